/*
 * Groups unrelated static helpers with abstract UI control methods for subclasses. One helper
 * draws a Compose FAQ section and stores a restart block for it. Another validates a FreeMarker
 * incompatibleImprovements version against the supported range. A third turns a buffered set of
 * text changes into an undo log entry, and the last throws VerifyException with a formatted
 * message when a condition fails.
 */
package easy.launcher;

import com.google.common.base.VerifyException;

import freemarker.template.Version;
import freemarker.template.utility.NullArgumentException;

import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class TemplateHelper {
    /**
     * Compose-style function: changed carries per-argument bits from the caller, and rendering is
     * skipped only when every argument is reported unchanged.
     */
    public static final void howToUninstallFaq(FaqContent content, Function0 onAction, List list, ComposerHandle composerHandle, int changed) {
        androidx.compose.runtime.c composer = (androidx.compose.runtime.c) composerHandle;
        composer.Y(716001125);
        int dirty;
        // Each parameter has its own bit field: content in mask 6, onAction in 0x30, list in
        // 0x180. When the caller left a field empty, the argument is checked through the composer
        // and scores 4, 32 or 256 when changed and 2, 16 or 128 when not.
        if ((changed & 6) == 0) {
            dirty = (composer.g(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onAction) ? 32 : 16;
        }
        // Masking with 0x93 keeps bits 0, 1, 4 and 7. The result is 146 only when all three
        // arguments scored unchanged (2 + 16 + 128) and bit 0 is clear. Only then, and only if
        // composer.x() also holds, is composer.P() called instead of rendering.
        if ((((changed & 0x180) == 0 ? dirty | (composer.i(list) ? 256 : 128) : dirty) & 0x93) == 146 && composer.x()) {
            composer.P();
        } else {
            // The section body is a FaqBody of kind 1 holding the same arguments, wrapped through
            // ComposableLambdas; 3078 is passed as render's own changed mask.
            FaqSection.render("faq_how_to_uninstall", null, null,
                    ComposableLambdas.create(-1711294828, composer, new FaqBody(content, list, onAction, 1)), composer, 3078);
        }
        RecomposeScopeHolder scope = composer.r();
        // When composer.r() yields a scope, a FaqRestart of kind 1 holding the same arguments and
        // mask becomes its updateBlock.
        if (scope != null) {
            scope.updateBlock = new FaqRestart(content, onAction, list, changed, 1);
        }
    }

    /**
     * Accepts versions from VersionLimits.MIN_INT_VALUE up to TemplateDefaults.CURRENT_VERSION
     * inclusive, comparing Version.intValue. A null version is rejected by
     * NullArgumentException.check before any comparison.
     */
    public static void checkIncompatibleImprovements(Version version) {
        NullArgumentException.check("incompatibleImprovements", version);
        int i = version.intValue();
        Version version2 = TemplateDefaults.CURRENT_VERSION;
        if (i > version2.intValue()) {
            throw new IllegalArgumentException("The FreeMarker version requested by \"incompatibleImprovements\" was " + version + ", but the installed FreeMarker version is only " + version2 + ". You may need to upgrade FreeMarker in your project.");
        } else if (i < VersionLimits.MIN_INT_VALUE) {
            throw new IllegalArgumentException("\"incompatibleImprovements\" must be at least 2.3.0.");
        }
    }

    /**
     * Reads the change buffer held in slideCallback. Two or more changes are logged as one edit
     * replacing the whole text from offset 0, with merging disabled. A single change is logged for
     * just its ranges with the caller's allowMerge. No changes log nothing.
     */
    public static final void recordEdit(ChangeLog log, AnnotatedText before, AnnotatedText after, SlideCallback slideCallback, boolean allowMerge) {
        ArrayStorage changes = (ArrayStorage) slideCallback.buffer;
        int count = changes.size;
        if (count > 1) {
            log.add(new TextEdit(0, before.text.toString(), after.text.toString(), before.selection, after.selection, 0L, false, 32));
        } else if (count == 1) {
            TextChange change = (TextChange) changes.items[0];
            long oldRange = BitPacker.packRange(change.oldStart, change.oldEnd);
            TextChange newChange = (TextChange) ((ArrayStorage) slideCallback.buffer).items[0];
            long newRange = BitPacker.packRange(newChange.newStart, newChange.newEnd);
            // A single change whose old and new ranges are both collapsed, such as 5..5 to 5..5,
            // is not recorded. Otherwise the edit starts at TextRangeUtils.minOf of the old range
            // and carries the old and new substrings.
            if (!TextRangeUtils.isCollapsed(oldRange) || !TextRangeUtils.isCollapsed(newRange)) {
                log.add(new TextEdit(TextRangeUtils.minOf(oldRange), BitPacker.substring(oldRange, before), BitPacker.substring(newRange, after), before.selection, after.selection, 0L, allowMerge, 32));
            }
        }
    }

    /**
     * ArrayChecks.format builds the message only when the condition fails, so a passing check
     * costs no formatting.
     */
    public static void verify(Object arg, String template, boolean condition) {
        if (!condition) {
            throw new VerifyException(ArrayChecks.format(template, arg));
        }
    }

    /**
     * The remaining members are abstract control operations left to subclasses; the static helpers
     * above do not call them.
     */
    public abstract void select(int position);

    public abstract boolean isActive();

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean isEnabled);

    public abstract void setVisible(boolean isVisible);

    public abstract void show();

    public abstract void hide();
}
