/*
 * Builds the calculator's Compose UI directly against the Compose runtime: a round clickable
 * button, a constraint-measured button grid, and the full screen with a bottom sheet. Each
 * composable opens a restart group and folds a change check for each argument into a flag word. It
 * skips its body when every argument reports unchanged and the composer is skipping; otherwise it
 * remembers its objects in slot groups whose keys and order must stay the same between
 * compositions. CalculatorScreen owns the shared holders (a saved CalculatorState, the display
 * string, a nullable holder and a boolean visibility flag) and passes them to the back handler,
 * the effects, the key handler and the scaffold lambdas. Each function ends by registering an
 * update scope that calls it again with the same arguments.
 */
package easy.launcher.calculator.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer;

import easy.launcher.CalculatorButtonContent;
import easy.launcher.CalculatorButtonGridUpdate;
import easy.launcher.CalculatorButtonUpdate;
import easy.launcher.CalculatorHistoryViewModel;
import easy.launcher.CalculatorScreenContent;
import easy.launcher.CalculatorScreenUpdate;
import easy.launcher.CalculatorState;
import easy.launcher.ComposeCallsKt;
import easy.launcher.ConstraintMeasurePolicy;
import easy.launcher.KeyHandlerFunction;
import easy.launcher.PackageNameQuery;
import easy.launcher.PhotoClickHandler;
import easy.launcher.ReviewScreenContent;
import easy.launcher.ScreenContentLambda;
import easy.launcher.SwitchSupplier;
import easy.launcher.ToggleAction;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds static composable functions and keeps no state of its own.
 */
public abstract class CalculatorUi {
    /**
     * Draws a circle-shaped clickable surface whose semantics are built from str, with function0
     * as the click action. Each argument has a three-bit slot in changed starting at bit 1
     * (onClick at bits 1–3, str at 4–6, and so on). defaultFlags has one bit per argument, so its
     * bit 3 (value 8) means colorValue was left to its default.
     */
    public static final void CalculatorButton(String onClick, String str, Modifier modifier2, long colorValue, PaddingValues themeColors,
                               Density density, Function0 function0, Composer composer, int changed, int defaultFlags) {
        Composer composerImpl = composer.startRestartGroup(1361698489);
        int flags = changed;
        // The composer is asked only when the caller left the slot at zero; 4 records a changed
        // argument and 2 an unchanged one, so a new onClick string gives flags |= 4.
        if ((changed & 6) == 0) {
            flags |= composerImpl.changed(onClick) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.changed(str) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composerImpl.changed(modifier2) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // A defaulted color counts as unchanged here because its real value is only computed
            // below.
            flags |= (defaultFlags & 8) == 0 && composerImpl.changed(colorValue) ? 2048 : 1024;
        }
        // 24576 sets both low bits of themeColors' slot (8192 + 16384), so that argument never
        // blocks skipping; the defaults path reassigns it anyway.
        int d = flags | 24576;
        if ((196608 & changed) == 0) {
            d |= composerImpl.changed(density) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            d |= composerImpl.changedInstance(function0) ? 1048576 : 524288;
        }
        // 599186 is the sum of each slot's unchanged bit (2 + 16 + 128 + 1024 + 8192 + 65536 +
        // 524288), and the mask adds bit 0. The body is therefore skipped only when all seven
        // arguments read unchanged or static, bit 0 is clear and the composer allows skipping.
        if ((599187 & d) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Defaults are recomputed when bit 0 of changed is clear or when the runtime has
            // invalidated them; otherwise the defaults group is skipped and the passed values are
            // kept.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                if ((defaultFlags & 8) != 0) {
                    // The color comes from the current theme's color scheme. -7169 is ~7168, which
                    // clears bits 10–12, so colorValue's slot returns to uncertain because the
                    // computed color was never compared.
                    colorValue = ComposeCallsKt.surfaceVariantOf((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    d &= -7169;
                }
                // On this path the padding passed in is replaced by 16 on every side.
                themeColors = ComposeCallsKt.paddingValues(16, 16, 16, 16);
            } else {
                composerImpl.skipToGroupEnd();
                if ((defaultFlags & 8) != 0) {
                    d &= -7169;
                }
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceableGroup(291298281);
            // (d & 112) == 32 means str's slot reads changed, so the remembered semantics block is
            // rebuilt for a new label. It is also built on the first composition, when the slot is
            // empty.
            boolean labelChanged = (d & 112) == 32;
            Object cached = composerImpl.rememberedValue();
            if (labelChanged || cached == Composer.Companion.getEmpty()) {
                cached = new PackageNameQuery(str, 4);
                composerImpl.updateRememberedValue(cached);
            }
            Function1 semanticsBlock = (Function1) cached;
            composerImpl.endReplaceableGroup();
            // The content lambda has a fixed key, so the runtime reuses the stored lambda across
            // recompositions; it captures the padding, density, color and the onClick string.
            ComposeCallsKt.ClickableSurface(function0, SemanticsModifierKt.semantics(modifier2, false, semanticsBlock), false, RoundedCornerShapeKt.getCircleShape(), colorValue, 2, 1, (Function2) ComposableLambdaKt.composableLambda(composerImpl, 1504875908, true, new CalculatorButtonContent(themeColors, density, colorValue, onClick)), composerImpl, 0);
        }
        // A null scope means nothing here needs restarting. Otherwise the update object lets the
        // runtime recompose this button alone with the same arguments and flags.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CalculatorButtonUpdate(onClick, str, modifier2, colorValue, themeColors, density, function0, changed, defaultFlags));
        }
    }

    /**
     * Lays out the grid with a multi-measure layout whose measuring goes through a remembered
     * constraint Measurer; state and both click callbacks go to the content lambda. Here bit 3
     * (value 8) of flagsCopy marks modifier as defaulted.
     */
    public static final void CalculatorButtonGrid(CalculatorState state, Function1 onButtonClick, Function1 onSpecialClick, Modifier modifier, LayoutDirection metrics, Density density, Composer composer, int flags, int flagsCopy) {
        Modifier modifier2;
        Composer composerImpl = composer.startRestartGroup(-1233345938);
        int f = flags;
        if ((flags & 6) == 0) {
            f |= composerImpl.changedInstance(state) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            f |= composerImpl.changedInstance(onButtonClick) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            f |= composerImpl.changedInstance(onSpecialClick) ? 256 : 128;
        }
        // A defaulted modifier's slot is set to 3072 (both bits), so it never blocks skipping; it
        // is replaced with the empty Modifier.Companion below.
        if ((flagsCopy & 8) != 0) {
            f |= 3072;
            modifier2 = modifier;
        } else {
            if ((flags & 3072) == 0) {
                f |= composerImpl.changed(modifier) ? 2048 : 1024;
            }
            modifier2 = modifier;
        }
        if ((flags & 24576) == 0) {
            f |= composerImpl.changedInstance(metrics) ? 16384 : 8192;
        }
        if ((flags & 196608) == 0) {
            f |= composerImpl.changed(density) ? 131072 : 65536;
        }
        // 74898 is the unchanged bit of each of the six slots (2 + 16 + 128 + 1024 + 8192 +
        // 65536), and the mask adds bit 0.
        if ((f & 74899) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if ((flagsCopy & 8) != 0) {
                modifier2 = Modifier.Companion;
            }
            composerImpl.startReplaceableGroup(-1003410150);
            // The Measurer is remembered without a key, so it keeps the density from the first
            // composition even if LocalDensity changes later.
            Density density2 = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            Object measurerSlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (measurerSlot == empty) {
                measurerSlot = new Measurer(density2);
                composerImpl.updateRememberedValue(measurerSlot);
            }
            Measurer measurer = (Measurer) measurerSlot;
            // Each following object is remembered in this exact order. Adding, removing or
            // reordering one would hand every later read the wrong slot.
            Object holderSlot = composerImpl.rememberedValue();
            if (holderSlot == empty) {
                holderSlot = new ConstraintLayoutScope();
                composerImpl.updateRememberedValue(holderSlot);
            }
            ConstraintLayoutScope constraintSetHolder = (ConstraintLayoutScope) holderSlot;
            Object visibleSlot = composerImpl.rememberedValue();
            if (visibleSlot == empty) {
                visibleSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(visibleSlot);
            }
            MutableState sheetVisibleState = (MutableState) visibleSlot;
            Object scopeSlot = composerImpl.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = new ConstraintSetForInlineDsl(constraintSetHolder);
                composerImpl.updateRememberedValue(scopeSlot);
            }
            ConstraintSetForInlineDsl scopeState = (ConstraintSetForInlineDsl) scopeSlot;
            Object unitStateSlot = composerImpl.rememberedValue();
            if (unitStateSlot == empty) {
                // neverEqualPolicy makes every write of Unit count as a change, so a write
                // invalidates readers even though the value never differs.
                unitStateSlot = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
                composerImpl.updateRememberedValue(unitStateSlot);
            }
            MutableState state2 = (MutableState) unitStateSlot;
            // The non-short-circuit | makes both change checks run on every composition. Each
            // check consumes a slot, so skipping one with || would shift every later slot. The
            // policy is rebuilt when either check reports a change.
            boolean state3 = composerImpl.changedInstance(measurer) | composerImpl.changed(257);
            Object policySlot = composerImpl.rememberedValue();
            if (state3 || policySlot == empty) {
                policySlot = new ConstraintMeasurePolicy(state2, measurer, scopeState, sheetVisibleState, 0);
                composerImpl.updateRememberedValue(policySlot);
            }
            MeasurePolicy measure = (MeasurePolicy) policySlot;
            Object invalidateSlot = composerImpl.rememberedValue();
            if (invalidateSlot == empty) {
                // Remembered once without a key, this object shares the boolean state and the
                // inline constraint set with the measure policy.
                invalidateSlot = new CalculatorButtonGridHelpers(sheetVisibleState, scopeState);
                composerImpl.updateRememberedValue(invalidateSlot);
            }
            Function0 function0 = (Function0) invalidateSlot;
            // Semantics are rebuilt only when the Measurer instance changes, which the unkeyed
            // remember above allows only in a new composition.
            boolean measurerChanged = composerImpl.changedInstance(measurer);
            Object semanticsSlot = composerImpl.rememberedValue();
            if (measurerChanged || semanticsSlot == empty) {
                semanticsSlot = new CalculatorButtonGridSemantics(measurer);
                composerImpl.updateRememberedValue(semanticsSlot);
            }
            // Runtime 1.6 keeps a group's slots ahead of its child groups, so this empty group
            // comes after the remembered values.
            composerImpl.startReplaceableGroup(212064437);
            composerImpl.endReplaceableGroup();
            // 48 sets both bits of the content argument's flag slot, marking it static. The
            // content lambda captures the Unit state, the constraint scope, the helper function,
            // both layout arguments, the state and the callbacks.
            LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(modifier2, false, (Function1) semanticsSlot), (Function2) ComposableLambdaKt.composableLambda(composerImpl, 1200550679, true, new CalculatorButtonGridContent(state2, constraintSetHolder, function0, density, metrics, state, onButtonClick, onSpecialClick)), measure, composerImpl, 48, 0);
            // Closes the group opened before the remembered objects, so the whole grid body forms
            // one replaceable group.
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // When defaulted, modifier2 is Modifier.Companion here, and flagsCopy still carries
            // bit 3, so a restart computes it the same way.
            scope.updateScope(new CalculatorButtonGridUpdate(state, onButtonClick, onSpecialClick, modifier2, metrics, density, flags, flagsCopy));
        }
    }

    /**
     * Restores a CalculatorState across recreation and mirrors its formatted display into a
     * holder. It also tracks a visibility flag and wires back presses, key events and three
     * effects into a sheet scaffold.
     */
    public static final void CalculatorScreen(CalculatorHistoryViewModel historyViewModel, Function0 onBack, Composer composer, int flags) {
        Composer composerImpl = composer.startRestartGroup(337370006);
        int f = flags;
        if ((flags & 6) == 0) {
            f |= composerImpl.changedInstance(historyViewModel) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            f |= composerImpl.changedInstance(onBack) ? 32 : 16;
        }
        // 18 is the unchanged bits of both slots (2 + 16). The body runs unless both arguments
        // read unchanged and the composer is skipping.
        if ((f & 19) != 18 || !composerImpl.getSkipping()) {
            // With an empty inputs array, no input change ever resets the saved value. The
            // remembered factory creates it once, and it is restored from saved instance state
            // afterwards.
            Object[] inputs = new Object[0];
            composerImpl.startReplaceableGroup(749576668);
            Object factorySlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (factorySlot == empty) {
                factorySlot = new SwitchSupplier(7);
                composerImpl.updateRememberedValue(factorySlot);
            }
            Function0 function0 = (Function0) factorySlot;
            composerImpl.endReplaceableGroup();
            // 3072 marks the factory argument static, and defaults mask 6 (bits 1 and 2) replaces
            // the null saver and key with rememberSaveable's defaults. Only the value read now is
            // used; the holder itself is not kept.
            CalculatorState calculatorState = (CalculatorState) ((MutableState) RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) null, (String) null, (Function0<? extends Object>) function0, composerImpl, 3072, 6)).getValue();
            composerImpl.startReplaceableGroup(749581180);
            Object displaySlot = composerImpl.rememberedValue();
            if (displaySlot == empty) {
                // The holder is seeded from the state's formatted display only on the first
                // composition. After that, the string changes only when code given this holder
                // writes to it.
                displaySlot = SnapshotStateKt.mutableStateOf(calculatorState.getFormattedDisplay(), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(displaySlot);
            }
            MutableState mutableStateHolder = (MutableState) displaySlot;
            // nextSlot closes the previous group before opening this one, so each of the three
            // holders sits in its own sibling group; the last group is closed after the third
            // holder.
            Object nullableSlot = nextSlot(composerImpl, 749583976);
            if (nullableSlot == empty) {
                nullableSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(nullableSlot);
            }
            MutableState mutableStateHolder2 = (MutableState) nullableSlot;
            Object visibleSlot = nextSlot(composerImpl, 749586080);
            if (visibleSlot == empty) {
                // Visibility flag, starting false. The back action, the sheet confirm callback,
                // the sheet effect, the scaffold lambdas and isSheetVisible all share this one
                // holder.
                visibleSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(visibleSlot);
            }
            MutableState mutableStateHolder3 = (MutableState) visibleSlot;
            composerImpl.endReplaceableGroup();
            CollectionsKt.toList(calculatorState.history);
            // Reading these locals here ties the screen to them, so a change in any of them
            // recomposes it.
            LayoutDirection screenMetrics = (LayoutDirection) composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
            Configuration configuration = (Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            HapticFeedback hapticFeedbackHolder = (HapticFeedback) composerImpl.consume(CompositionLocalsKt.getLocalHapticFeedback());
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            composerImpl.startReplaceableGroup(749606230);
            // (f & 112) == 32 means onBack's slot reads changed, so the back action is rebuilt for
            // a new callback and keeps the same visibility holder.
            boolean onBackChanged = (f & 112) == 32;
            Object backSlot = composerImpl.rememberedValue();
            if (onBackChanged || backSlot == empty) {
                backSlot = new ToggleAction(onBack, mutableStateHolder3, 2);
                composerImpl.updateRememberedValue(backSlot);
            }
            Function0 function02 = (Function0) backSlot;
            composerImpl.endReplaceableGroup();
            // Enabled is always true, so while this screen is composed each system back press goes
            // to the action above instead of the default handling.
            androidx.activity.compose.BackHandlerKt.BackHandler(true, function02, composerImpl, 6, 0);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceableGroup(749615263);
            boolean state = composerImpl.changedInstance(calculatorState);
            Object startEffectSlot = composerImpl.rememberedValue();
            if (state || startEffectSlot == empty) {
                startEffectSlot = new CalculatorScreenKt$CalculatorScreen$2$1(calculatorState, null);
                composerImpl.updateRememberedValue(startEffectSlot);
            }
            Function2 effect = (Function2) startEffectSlot;
            composerImpl.endReplaceableGroup();
            // Keyed on Unit, this coroutine starts once when the screen enters composition and is
            // not restarted by recomposition. LaunchedEffect keeps the block it started with while
            // the key is unchanged, so a rebuilt block never runs.
            EffectsKt.LaunchedEffect(unit, effect, composerImpl, 6);
            composerImpl.startReplaceableGroup(749628046);
            boolean state2 = composerImpl.changedInstance(calculatorState);
            Object keySlot = composerImpl.rememberedValue();
            if (state2 || keySlot == empty) {
                keySlot = new KeyHandlerFunction(0, calculatorState, mutableStateHolder);
                composerImpl.updateRememberedValue(keySlot);
            }
            Function1 function1 = (Function1) keySlot;
            composerImpl.endReplaceableGroup();
            // Reading the value here subscribes the screen to the display holder, so each new
            // string recomposes it. The effect keyed on that string is then cancelled and
            // relaunched with the view and both holders.
            String formattedDisplay = (String) mutableStateHolder.getValue();
            composerImpl.startReplaceableGroup(749803079);
            boolean state3 = composerImpl.changedInstance(view);
            Object displayEffectSlot = composerImpl.rememberedValue();
            if (state3 || displayEffectSlot == empty) {
                displayEffectSlot = new CalculatorScreenKt$CalculatorScreen$3$1(view, mutableStateHolder2, mutableStateHolder, null);
                composerImpl.updateRememberedValue(displayEffectSlot);
            }
            Function2 function2 = (Function2) displayEffectSlot;
            composerImpl.endReplaceableGroup();
            EffectsKt.LaunchedEffect(formattedDisplay, function2, composerImpl, 0);
            SheetValue sheetValue = SheetValue.Hidden;
            composerImpl.startReplaceableGroup(749820161);
            Object sheetChangeSlot = composerImpl.rememberedValue();
            if (sheetChangeSlot == empty) {
                sheetChangeSlot = new PhotoClickHandler(2, mutableStateHolder3);
                composerImpl.updateRememberedValue(sheetChangeSlot);
            }
            Function1 function12 = (Function1) sheetChangeSlot;
            composerImpl.endReplaceableGroup();
            // The sheet starts Hidden and consults the remembered callback, which holds the
            // visibility flag, before each value change. Passing false for skipHiddenState keeps
            // Hidden a reachable value.
            SheetState sheetState = BottomSheetScaffoldKt.rememberStandardBottomSheetState(sheetValue, function12, false, composerImpl, 438, 0);
            // Defaults mask 2 (bit 1) replaces the null snackbar host state with the default one.
            BottomSheetScaffoldState scaffoldState = BottomSheetScaffoldKt.rememberBottomSheetScaffoldState(sheetState, null, composerImpl, 0, 2);
            // Keying the effect on this value restarts it each time the flag flips; its block is
            // rebuilt only when sheetState compares changed.
            boolean booleanValue = ((Boolean) mutableStateHolder3.getValue()).booleanValue();
            composerImpl.startReplaceableGroup(749838636);
            boolean sheetStateChanged = composerImpl.changed(sheetState);
            Object sheetEffectSlot = composerImpl.rememberedValue();
            if (sheetStateChanged || sheetEffectSlot == empty) {
                sheetEffectSlot = new CalculatorScreenKt$CalculatorScreen$4$1(sheetState, mutableStateHolder3, null);
                composerImpl.updateRememberedValue(sheetEffectSlot);
            }
            Function2 function22 = (Function2) sheetEffectSlot;
            composerImpl.endReplaceableGroup();
            EffectsKt.LaunchedEffect(Boolean.valueOf(booleanValue), function22, composerImpl, 0);
            // Modifiers apply outside-in: the key handler wraps everything, the layout then fills
            // its parent, and navigation bar insets pad the content inside that full size.
            Modifier rootModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxSize(KeyInputModifierKt.onKeyEvent(Modifier.Companion, function1), 1.0F));
            long containerColor = ComposeCallsKt.surfaceContainerLowOf((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
            RoundedCornerShape sheetPadding = ComposeCallsKt.roundedCornerShape(16, 16, 0.0F, 0.0F);
            float spacing = 8;
            // Each composableLambda has its own fixed key, so the runtime reuses the stored lambda
            // and updates what it captures. All three lambdas share the state and the visibility
            // holder, and the third reaches ReviewScreenContent through content().
            ComposeCallsKt.SheetScaffold((Function3) ComposableLambdaKt.composableLambda(composerImpl, -748074523, true, new CalculatorScreenContent(historyViewModel, screenMetrics, calculatorState, context, mutableStateHolder, mutableStateHolder3)), rootModifier, scaffoldState, 0, sheetPadding, containerColor, spacing, spacing, true, (Function2) ComposableLambdaKt.composableLambda(composerImpl, 1707525180, true, new ScreenContentLambda(0, mutableStateHolder3, onBack, calculatorState)), (Function3) ComposableLambdaKt.composableLambda(composerImpl, 149837499, true, content(new ReviewScreenContent(sheetState, calculatorState, historyViewModel, screenMetrics, density, mutableStateHolder, mutableStateHolder3, 0))), composerImpl, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CalculatorScreenUpdate(historyViewModel, onBack, flags, 2));
        }
    }

    /**
     * The value is cast straight to Boolean, so the holder must hold a Boolean, such as the
     * visibility flag created in CalculatorScreen; a null value throws a NullPointerException and
     * any other type a ClassCastException.
     */
    public static final boolean isSheetVisible(MutableState mutableStateHolder) {
        return ((Boolean) mutableStateHolder.getValue()).booleanValue();
    }

    /**
     * Closes the current replaceable group, opens the next one and reads its first slot.
     */
    private static Object nextSlot(Composer composer, int key) {
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(key);
        // An empty result means the slot is new. The caller must then store a value with
        // updateRememberedValue so the next composition reads it back.
        return composer.rememberedValue();
    }

    /**
     * The screen's main content as the scaffold's content lambda.
     */
    private static Function3<PaddingValues, Composer, Integer, Unit> content(ReviewScreenContent content) {
        // The caller's changed flags are dropped and 0 is passed instead, so ReviewScreenContent
        // compares every argument itself rather than relying on the scaffold's flags.
        return (padding, composer, changed) -> {
            content.invoke(padding, composer, 0);
            return Unit.INSTANCE;
        };
    }
}
