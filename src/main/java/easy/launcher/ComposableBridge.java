/*
 * Static pass-throughs that let code building Compose calls by hand reach composables and Compose
 * internals, each given the current Composer. Some bridges forward the caller's changed and
 * defaults flags straight to the library. Others take the full Material or Lottie argument list
 * but hand only some arguments to app wrappers in ComposeCallsKt and ComposeContentNamesKt, with 0
 * as changed flags. In the text bridges, the defaults mask decides which arguments fall back, one
 * bit per parameter position.
 */
package easy.launcher;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.glance.GlanceModifier;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.LottieDynamicProperties;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupProperties;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Lets lowered Kotlin code call composables with a Composer: Kotlin itself cannot pass a Composer
 * to a composable.
 */
public final class ComposableBridge {
    /**
     * No instances; every member is static.
     */
    private ComposableBridge() {}

    public static void historyItemRow(HistoryItemWithTimestamp item, Function0<Unit> onClick, Composer composer, int changed) {
        // The caller's changed flags go through unaltered, so they must describe item and onClick
        // in HistoryItemRow's own parameter order.
        HistoryItemsKt.HistoryItemRow(item, onClick, composer, changed);
    }

    public static void item(LazyListScope scope, Object key, Function3 content) {
        // Adds one lazy item under key with a null content type.
        scope.item(key, null, content);
    }

    /**
     * Adds count rows; key and contentType map a row index to its key and type, and content draws
     * the row at that index.
     */
    public static void items(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 content) {
        scope.items(count, key, contentType, content);
    }

    public static ColorScheme colorScheme(Composer composer) {
        // Reads the colour scheme from its composition local; the cast holds because
        // LocalColorScheme provides a ColorScheme.
        return (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
    }

    public static void topAppBar(Function2 title, Function2 navigationIcon, Function3 actions, long containerColor,
                                 Composer composer, int changed) {
        // containerColor is a Compose Color packed into a long; the caller's flags go to
        // ColoredTopAppBar unaltered.
        ComposeCallsKt.ColoredTopAppBar(title, navigationIcon, actions, containerColor, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer,
                                                 int changed) {
        // The Row counterpart of the Column policy bridge; the flags pass through unchanged.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static void selectionContainer(Modifier modifier, Function2 content, Composer composer, int changed, int defaults) {
        // changed and defaults go straight to SelectionContainer, so the caller's defaults bits
        // decide whether modifier is taken as left out.
        SelectionContainerKt.SelectionContainer(modifier, content, composer, changed, defaults);
    }

    public static String stringResource(Composer composer, int id) {
        // The Composer comes before the id, the reverse of stringResource's order; 0 changed flags
        // make the composer compare id itself.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** An icon button; contentDescription and tint may be left out (defaults bits 4 and 8). */
    public static void iconButton(Function0 onClick, ImageVector icon, String contentDescription, long tint, Composer composer,
                                  int changed, int defaults) {
        // Only onClick, icon and contentDescription reach ToolbarIconButton. tint, changed and
        // defaults are dropped, so the wrapper's own tint applies even when the caller gave one.
        ComposeCallsKt.ToolbarIconButton(onClick, icon, contentDescription, composer, 0);
    }

    /** An icon in the content colour; modifier and tint are the defaults (defaults 12). */
    public static void icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer,
                            int changed, int defaults) {
        // Only icon and contentDescription reach PlainIcon; modifier and tint are dropped whatever
        // defaults says.
        ComposeCallsKt.PlainIcon(icon, contentDescription, composer, 0);
    }

    /**
     * A dropdown menu on containerColor; the other styling arguments are the defaults (defaults
     * 1916).
     */
    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
                                    ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor,
                                    float tonalElevation, float shadowElevation, BorderStroke border, Function3 content,
                                    Composer composer, int changed, int changed1, int defaults) {
        // Only expanded, onDismissRequest, containerColor and content reach ColoredDropdownMenu.
        // Offset, scroll state, popup properties, shape, both elevations and border are left to
        // the wrapper.
        ComposeCallsKt.ColoredDropdownMenu(expanded, onDismissRequest, containerColor, content, composer, 0);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        // The 0 changed flags leave both alignment and propagateMinConstraints to be compared by
        // the composer when the policy is remembered.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    /** A dialog window; properties may be left out (defaults bit 2). */
    public static void dialog(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer,
                              int changed, int defaults) {
        // changed and defaults pass straight to Dialog, so defaults bit 2 there makes Dialog use
        // its own properties instead of the argument.
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }

    // ComposeContentLambda's calls.

    public static ProvidableCompositionLocal<Typography> typographyLocal() {
        // Returns the local itself, so a caller can either read the current typography or provide
        // a new one.
        return TypographyKt.getLocalTypography();
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // A scroll state kept across recompositions, starting at offset 0.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static String stringResource(Object[] formatArgs, Composer composer, int id) {
        // Format-argument overload of the stringResource bridge, also with the Composer before the
        // id.
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 64);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        // Loads the drawable or vector resource id as a Painter, forwarding the caller's changed
        // flags.
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** An icon drawn by a painter in the content colour; modifier and tint are the defaults. */
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
                            int changed, int defaults) {
        // Only painter and contentDescription reach PainterIcon; modifier, tint, changed and
        // defaults are not forwarded.
        ComposeContentNamesKt.PainterIcon(painter, contentDescription, composer, 0);
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
                                  MutableInteractionSource interactionSource, Object content, Composer composer, int changed,
                                  int defaults) {
        // content arrives as Object and is cast to the Function2 composable that IconButton draws;
        // any other type fails the cast here.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, (Function2) content, composer, changed, defaults);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                                  ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
                                  MutableInteractionSource interactionSource, Object content, Composer composer, int changed,
                                  int defaults) {
        // content is cast to Function3 because TextButton runs its content in a RowScope; the
        // remaining arguments, changed and defaults pass through.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content,
                composer, changed, defaults);
    }

    public static void materialTheme(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content,
                                     Composer composer, int changed, int defaults) {
        // changed and defaults pass through, so the caller's defaults bits choose which of
        // colorScheme, shapes and typography take MaterialTheme's own.
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, defaults);
    }

    /** A top app bar with a title and a navigation icon; the other arguments are the defaults. */
    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
                                 float expandedHeight, Object windowInsets, Object colors, Composer composer, int changed,
                                 int defaults) {
        // Only title and navigationIcon are passed on. Every other slot gets null, and the
        // constant mask 122 replaces the caller's defaults, so modifier, actions, height, insets
        // and colours given by the caller are ignored.
        AppBarKt.TopAppBar(title, null, navigationIcon, null, null, null, null, composer, changed, 122);
    }

    /** A lazy column; the given padding, arrangement and content, the rest the defaults. */
    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
                                  Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
                                  FlingBehavior flingBehavior, boolean userScrollEnabled, Object overscrollEffect, Function1 content,
                                  Composer composer, int changed, int defaults) {
        // Only contentPadding, verticalArrangement and content come from the caller. The other
        // slots get null or false, and the constant mask 235 replaces the caller's defaults, so
        // that mask, not the caller, decides which of them count as left out.
        LazyDslKt.LazyColumn(null, null, contentPadding, false, verticalArrangement, null, null, false, content, composer, changed,
                235);
    }

    /**
     * Material text; the defaults bits leave overflow (11), softWrap (12), maxLines (13) and style
     * (16) at theirs.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                            Object fontFamily, long letterSpacing, Object textDecoration, TextAlignment textAlign, long lineHeight,
                            int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style,
                            Composer composer, int changed, int changed1, int defaults) {
        // Style is parameter 16 here, hence styleBit 16. color, fontStyle, fontWeight, fontFamily,
        // letterSpacing, textDecoration, lineHeight, minLines and onTextLayout are not forwarded.
        styledText(text, modifier, fontSize, textAlign, overflow, softWrap, maxLines, style, composer, defaults, 16);
    }

    /** Material text of an AnnotatedString; style is defaults bit 17. */
    public static void text(AnnotatedString text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                            Object fontFamily, long letterSpacing, Object textDecoration, TextAlignment textAlign, long lineHeight,
                            int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout,
                            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // The extra inlineContent parameter sits before style, shifting style to position 17;
        // otherwise this matches the String overload.
        styledText(text, modifier, fontSize, textAlign, overflow, softWrap, maxLines, style, composer, defaults, 17);
    }

    private static void styledText(Object text, Modifier modifier, long fontSize, TextAlignment textAlign, int overflow,
                                   boolean softWrap, int maxLines, TextStyle style, Composer composer, int defaults, int styleBit) {
        // Each defaults bit is 1 shifted by the parameter's position. Bit 3 (8) covers fontSize, 9
        // (512) textAlign, 11 (2048) overflow, 12 (4096) softWrap, 13 (8192) maxLines, and
        // styleBit covers style. A set bit swaps in the fallback: 0L, 0, 1, true,
        // Integer.MAX_VALUE or null. For example, defaults 8192 with maxLines 2 yields
        // Integer.MAX_VALUE lines, and a null textAlign also yields 0.
        ComposeContentNamesKt.StyledText(text, modifier, (defaults & 8) != 0 ? 0L : fontSize,
                textAlign == null || (defaults & 512) != 0 ? 0 : textAlign.value,
                (defaults & 2048) != 0 ? 1 : overflow, (defaults & 4096) != 0 || softWrap,
                (defaults & 8192) != 0 ? Integer.MAX_VALUE : maxLines, (defaults & (1 << styleBit)) != 0 ? null : style, composer, 0);
    }

    public static LottieCompositionResult lottieComposition(LottieCompositionSpec spec, Composer composer) {
        // Remembers the composition loaded for spec; the other loading arguments are null and the
        // constant defaults mask leaves them to the library.
        return RememberLottieCompositionKt.rememberLottieComposition(spec, null, null, null, null, null, composer, 0, 62);
    }

    /** A Lottie animation playing while isPlaying, with its dynamic properties; the rest the defaults. */
    public static void lottieAnimation(LottieComposition composition, Modifier modifier, boolean isPlaying, boolean restartOnPlay,
                                       float speed, int iterations, boolean outlineMasksAndMattes, boolean applyOpacityToLayers,
                                       boolean enableMergePaths, boolean reverseOnRepeat, Object renderMode,
                                       boolean maintainOriginalImageBounds, boolean clipToCompositionBounds,
                                       LottieDynamicProperties dynamicProperties, Object alignment, Object contentScale,
                                       boolean clipTextToBoundingBox, boolean safeMode, Object fontMap, boolean useCompositionFrameRate,
                                       Object asyncUpdates, Composer composer, int changed, int changed1, int changed2, int defaults) {
        // Only composition, modifier, isPlaying and dynamicProperties reach
        // PlayingLottieAnimation. Speed, iterations, render and scaling options and all flag
        // arguments are not forwarded.
        ComposeContentNamesKt.PlayingLottieAnimation(composition, modifier, isPlaying, dynamicProperties, composer, 0);
    }

    public static void glanceColumn(GlanceModifier modifier, int verticalAlignment, int horizontalAlignment, Function3 content,
                                    Composer composer, int changed, int defaults) {
        // Forwards modifier, both alignments and content to WidgetColumn with 0 changed flags; the
        // caller's changed and defaults are not used.
        ComposeContentNamesKt.WidgetColumn(modifier, verticalAlignment, horizontalAlignment, content, composer, 0);
    }
}
