package easy.launcher.calculator.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.g2;
import androidx.compose.material3.o2;
import androidx.compose.material3.s;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.platform.q;

import easy.launcher.BottomSheetInsets;
import easy.launcher.CalculatorButtonContent;
import easy.launcher.CalculatorButtonGridUpdate;
import easy.launcher.CalculatorButtonUpdate;
import easy.launcher.CalculatorHistoryViewModel;
import easy.launcher.CalculatorScreenContent;
import easy.launcher.CalculatorScreenUpdate;
import easy.launcher.CalculatorState;
import easy.launcher.ComposableLambdas;
import easy.launcher.Composer;
import easy.launcher.ConstraintMeasurePolicy;
import easy.launcher.ConstraintSetHolder;
import easy.launcher.Density;
import easy.launcher.EmptyMarker3;
import easy.launcher.EmptySlotHolder;
import easy.launcher.HapticFeedbackHolder;
import easy.launcher.KeyHandlerFunction;
import easy.launcher.MeasurePolicy;
import easy.launcher.Modifier2;
import easy.launcher.ModifierBase;
import easy.launcher.ModifierUtil;
import easy.launcher.MutableState;
import easy.launcher.MutableStateHolder;
import easy.launcher.PackageNameQuery;
import easy.launcher.PaddingFactory;
import easy.launcher.PaddingSpec;
import easy.launcher.PaddingValues;
import easy.launcher.PhotoClickHandler;
import easy.launcher.RememberEffects;
import easy.launcher.ReviewScreenContent;
import easy.launcher.ScopeUpdate;
import easy.launcher.ScreenContentLambda;
import easy.launcher.ScreenMetrics;
import easy.launcher.ShapeTokens;
import easy.launcher.SnapshotInitializer;
import easy.launcher.Strings;
import easy.launcher.SwitchSupplier;
import easy.launcher.ThemeColors;
import easy.launcher.ThemeTokens;
import easy.launcher.ToggleAction;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CalculatorUi {
    /**
     * Draws one button whose semantics come from str. Each argument has a 3-bit slot in changed: 4
     * means it differs from the last call and 2 means it is the same. Bit 8 of defaultFlags means
     * colorValue was not given and takes the theme default.
     */
    public static final void CalculatorButton(String onClick, String str, Modifier2 modifier2, long colorValue, ThemeColors themeColors,
                               Density density, Function0 function0, Composer composer, int changed, int defaultFlags) {
        androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
        composerImpl.Y(1361698489);
        int flags = changed;
        // A nonzero slot means the caller already knows whether this argument changed, so it is
        // only compared here when the slot is zero.
        if ((changed & 6) == 0) {
            flags |= composerImpl.g(onClick) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.g(str) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composerImpl.g(modifier2) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // When colorValue is defaulted it always counts as "unknown" (1024) and is never
            // compared, since the value passed in is replaced below.
            flags |= (defaultFlags & 8) == 0 && composerImpl.f(colorValue) ? 2048 : 1024;
        }
        // 24576 fills the themeColors slot without a comparison, because the defaults path below
        // overwrites themeColors.
        int d = flags | 24576;
        if ((196608 & changed) == 0) {
            d |= composerImpl.g(density) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            d |= composerImpl.i(function0) ? 1048576 : 524288;
        }
        // This skips the whole body only when every compared slot reads "same", the low force bit
        // is clear and the composer allows skipping. 599186 is that pattern and 599187 is the mask
        // that also covers the force bit.
        if ((599187 & d) == 599186 && composerImpl.x()) {
            composerImpl.P();
        } else {
            easy.launcher.calculator.R();
            // Defaults are applied on first composition or when the composer asks for them.
            // Otherwise they are skipped so earlier values stay in place.
            if ((changed & 1) == 0 || composerImpl.w()) {
                if ((defaultFlags & 8) != 0) {
                    colorValue = ((ThemeTokens) composerImpl.k(s.a)).containerColor;
                    // -7169 is ~7168 and clears bits 10–12, the colorValue slot. The replaced
                    // colour then is not reported as caller-compared.
                    d &= -7169;
                }
                themeColors = new PaddingValues(16, 16, 16, 16);
            } else {
                composerImpl.P();
                if ((defaultFlags & 8) != 0) {
                    d &= -7169;
                }
            }
            composerImpl.q();
            composerImpl.W(291298281);
            // A str slot of 32 means "changed". In that case the semantics block is rebuilt even
            // though a cached one exists.
            boolean labelChanged = (d & 112) == 32;
            Object cached = composerImpl.J();
            if (labelChanged || cached == EmptyMarker3.EMPTY) {
                cached = new PackageNameQuery(str, 4);
                composerImpl.h0(cached);
            }
            Function1 semanticsBlock = (Function1) cached;
            composerImpl.p(false);
            // The shifts move this function's slots into the callee's layout. (d >> 18) & 14
            // carries function0's slot, and (d << 3) & 57344 moves the colorValue slot from bits
            // 10–12 to 13–15.
            o2.d(function0, ModifierUtil.semantics(modifier2, false, semanticsBlock), false, PaddingFactory.DEFAULT, colorValue, 0L, 2, 1, null, null, ComposableLambdas.create(1504875908, composerImpl, new CalculatorButtonContent(themeColors, density, colorValue, onClick)), composerImpl, ((d >> 18) & 14) | 14155776 | ((d << 3) & 57344), 804);
        }
        // The restart scope stores the same arguments, so a later recomposition can call this
        // function again by itself.
        ScopeUpdate scope = composerImpl.r();
        if (scope != null) {
            scope.block = new CalculatorButtonUpdate(onClick, str, modifier2, colorValue, themeColors, density, function0, changed, defaultFlags);
        }
    }

    /**
     * Lays out the button grid with a constraint layout. Bit 8 of flagsCopy means modifier was
     * omitted and ModifierBase.INSTANCE is used.
     */
    public static final void CalculatorButtonGrid(CalculatorState state, Function1 onButtonClick, Function1 onSpecialClick, Modifier2 modifier, ScreenMetrics metrics, Density density, Composer composer, int flags, int flagsCopy) {
        Modifier2 modifier2;
        androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
        composerImpl.Y(-1233345938);
        int f = flags;
        if ((flags & 6) == 0) {
            f |= composerImpl.i(state) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            f |= composerImpl.i(onButtonClick) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            f |= composerImpl.i(onSpecialClick) ? 256 : 128;
        }
        // A defaulted modifier gets the "unknown" value 3072 and is never compared.
        if ((flagsCopy & 8) != 0) {
            f |= 3072;
            modifier2 = modifier;
        } else {
            if ((flags & 3072) == 0) {
                f |= composerImpl.g(modifier) ? 2048 : 1024;
            }
            modifier2 = modifier;
        }
        if ((flags & 24576) == 0) {
            f |= composerImpl.i(metrics) ? 16384 : 8192;
        }
        if ((flags & 196608) == 0) {
            f |= composerImpl.g(density) ? 131072 : 65536;
        }
        // 74898 means every checked slot is "same" with the force bit clear, and 74899 is the mask
        // for that test.
        if ((f & 74899) == 74898 && composerImpl.x()) {
            composerImpl.P();
        } else {
            if ((flagsCopy & 8) != 0) {
                modifier2 = ModifierBase.INSTANCE;
            }
            composerImpl.W(-1003410150);
            composerImpl.W(212064437);
            composerImpl.p(false);
            Density density2 = (Density) composerImpl.k(o.h);
            // Each slot is created only on the first pass, while it still holds EMPTY. Later
            // passes reuse the same instance, so the measurer and the holders keep their state
            // across recompositions.
            Object measurerSlot = composerImpl.J();
            EmptySlotHolder empty = EmptyMarker3.EMPTY;
            if (measurerSlot == empty) {
                measurerSlot = new androidx.constraintlayout.compose.e(density2);
                composerImpl.h0(measurerSlot);
            }
            androidx.constraintlayout.compose.e measurer = (androidx.constraintlayout.compose.e) measurerSlot;
            Object holderSlot = composerImpl.J();
            if (holderSlot == empty) {
                holderSlot = new ConstraintSetHolder();
                composerImpl.h0(holderSlot);
            }
            ConstraintSetHolder constraintSetHolder = (ConstraintSetHolder) holderSlot;
            Object visibleSlot = composerImpl.J();
            if (visibleSlot == empty) {
                visibleSlot = androidx.compose.runtime.d.j(Boolean.FALSE);
                composerImpl.h0(visibleSlot);
            }
            MutableStateHolder sheetVisibleState = (MutableStateHolder) visibleSlot;
            Object scopeSlot = composerImpl.J();
            if (scopeSlot == empty) {
                scopeSlot = new androidx.constraintlayout.compose.c(constraintSetHolder);
                composerImpl.h0(scopeSlot);
            }
            androidx.constraintlayout.compose.c scopeState = (androidx.constraintlayout.compose.c) scopeSlot;
            Object unitStateSlot = composerImpl.J();
            if (unitStateSlot == empty) {
                unitStateSlot = new MutableState(Unit.INSTANCE, SnapshotInitializer.INITIAL_VALUE);
                composerImpl.h0(unitStateSlot);
            }
            MutableStateHolder state2 = (MutableStateHolder) unitStateSlot;
            boolean state3 = composerImpl.i(measurer) | composerImpl.e(257);
            Object policySlot = composerImpl.J();
            // The measure policy is rebuilt when the measurer changes, so it never holds an old
            // measurer.
            if (state3 || policySlot == empty) {
                policySlot = new ConstraintMeasurePolicy(state2, measurer, scopeState, sheetVisibleState, 0);
                composerImpl.h0(policySlot);
            }
            MeasurePolicy measure = (MeasurePolicy) policySlot;
            Object invalidateSlot = composerImpl.J();
            if (invalidateSlot == empty) {
                invalidateSlot = new CalculatorScreenKt$CalculatorButtonGrid$$inlined$ConstraintLayout$3(sheetVisibleState, scopeState);
                composerImpl.h0(invalidateSlot);
            }
            Function0 function0 = (Function0) invalidateSlot;
            boolean measurerChanged = composerImpl.i(measurer);
            Object semanticsSlot = composerImpl.J();
            // The semantics block captures the measurer and is replaced whenever the measurer
            // changes.
            if (measurerChanged || semanticsSlot == empty) {
                semanticsSlot = new CalculatorScreenKt$CalculatorButtonGrid$$inlined$ConstraintLayout$4(measurer);
                composerImpl.h0(semanticsSlot);
            }
            androidx.compose.ui.layout.d.a(ModifierUtil.semantics(modifier2, false, (Function1) semanticsSlot), ComposableLambdas.create(1200550679, composerImpl, new CalculatorScreenKt$CalculatorButtonGrid$$inlined$ConstraintLayout$5(state2, constraintSetHolder, function0, density, metrics, state, onButtonClick, onSpecialClick)), measure, composerImpl, 48, 0);
            composerImpl.p(false);
        }
        ScopeUpdate scope = composerImpl.r();
        if (scope != null) {
            scope.block = new CalculatorButtonGridUpdate(state, onButtonClick, onSpecialClick, modifier2, metrics, density, flags, flagsCopy);
        }
    }

    /**
     * This is the calculator screen with a history bottom sheet. Skipping happens only when both
     * argument slots read "same" (18) and the force bit is clear (mask 19).
     */
    public static final void CalculatorScreen(CalculatorHistoryViewModel historyViewModel, Function0 onBack, Composer composer, int flags) {
        androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
        composerImpl.Y(337370006);
        int f = flags;
        if ((flags & 6) == 0) {
            f |= composerImpl.i(historyViewModel) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            f |= composerImpl.i(onBack) ? 32 : 16;
        }
        if ((f & 19) != 18 || !composerImpl.x()) {
            Object[] inputs = new Object[0];
            composerImpl.W(749576668);
            Object factorySlot = composerImpl.J();
            EmptySlotHolder empty = EmptyMarker3.EMPTY;
            if (factorySlot == empty) {
                factorySlot = new SwitchSupplier(7);
                composerImpl.h0(factorySlot);
            }
            Function0 function0 = (Function0) factorySlot;
            composerImpl.p(false);
            // The calculator state is restored through saveable state, so it outlives recreation.
            // The factory runs only when nothing was saved.
            CalculatorState calculatorState = (CalculatorState) ((MutableStateHolder) androidx.compose.runtime.saveable.a.d(inputs, null, null, function0, composerImpl, 3072, 6)).getValue();
            composerImpl.W(749581180);
            Object displaySlot = composerImpl.J();
            if (displaySlot == empty) {
                // The display text is read from the state once, on the first pass. After that it
                // changes only through the holders that write it.
                displaySlot = androidx.compose.runtime.d.j(calculatorState.getFormattedDisplay());
                composerImpl.h0(displaySlot);
            }
            MutableStateHolder mutableStateHolder = (MutableStateHolder) displaySlot;
            Object nullableSlot = Strings.nextSlot(composerImpl, false, 749583976);
            if (nullableSlot == empty) {
                nullableSlot = androidx.compose.runtime.d.j(null);
                composerImpl.h0(nullableSlot);
            }
            MutableStateHolder mutableStateHolder2 = (MutableStateHolder) nullableSlot;
            Object visibleSlot = Strings.nextSlot(composerImpl, false, 749586080);
            if (visibleSlot == empty) {
                visibleSlot = androidx.compose.runtime.d.j(Boolean.FALSE);
                composerImpl.h0(visibleSlot);
            }
            MutableStateHolder mutableStateHolder3 = (MutableStateHolder) visibleSlot;
            composerImpl.p(false);
            CollectionsKt.toList(calculatorState.history);
            ScreenMetrics screenMetrics = (ScreenMetrics) composerImpl.k(o.l);
            Configuration configuration = (Configuration) composerImpl.k(AndroidCompositionLocals_androidKt.a);
            Density density = (Density) composerImpl.k(o.h);
            HapticFeedbackHolder hapticFeedbackHolder = (HapticFeedbackHolder) composerImpl.k(o.a);
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            View view = (View) composerImpl.k(AndroidCompositionLocals_androidKt.f);
            composerImpl.W(749606230);
            boolean onBackChanged = (f & 112) == 32;
            Object backSlot = composerImpl.J();
            // The back action is rebuilt when onBack changes, so the newest callback is always the
            // one invoked.
            if (onBackChanged || backSlot == empty) {
                backSlot = new ToggleAction(onBack, mutableStateHolder3, 2);
                composerImpl.h0(backSlot);
            }
            Function0 function02 = (Function0) backSlot;
            composerImpl.p(false);
            // The back handler is passed true, so this screen always takes back presses while it
            // is shown.
            androidx.activity.compose.b.a(true, function02, composerImpl, 6, 0);
            Unit unit = Unit.INSTANCE;
            composerImpl.W(749615263);
            boolean state = composerImpl.i(calculatorState);
            Object startEffectSlot = composerImpl.J();
            if (state || startEffectSlot == empty) {
                startEffectSlot = new CalculatorScreenKt$CalculatorScreen$2$1(calculatorState, null);
                composerImpl.h0(startEffectSlot);
            }
            Function2 effect = (Function2) startEffectSlot;
            composerImpl.p(false);
            // This effect is keyed on Unit, so a new calculatorState replaces the cached lambda
            // but does not change the key.
            RememberEffects.launch(composerImpl, unit, effect);
            composerImpl.W(749628046);
            boolean state2 = composerImpl.i(calculatorState);
            Object keySlot = composerImpl.J();
            // The key handler is rebuilt for a new calculatorState, so key presses never go to an
            // old instance.
            if (state2 || keySlot == empty) {
                keySlot = new KeyHandlerFunction(0, calculatorState, mutableStateHolder);
                composerImpl.h0(keySlot);
            }
            Function1 function1 = (Function1) keySlot;
            composerImpl.p(false);
            String formattedDisplay = (String) mutableStateHolder.getValue();
            composerImpl.W(749803079);
            boolean state3 = composerImpl.i(view);
            Object displayEffectSlot = composerImpl.J();
            if (state3 || displayEffectSlot == empty) {
                displayEffectSlot = new CalculatorScreenKt$CalculatorScreen$3$1(view, mutableStateHolder2, mutableStateHolder, null);
                composerImpl.h0(displayEffectSlot);
            }
            Function2 function2 = (Function2) displayEffectSlot;
            composerImpl.p(false);
            // Keyed on the formatted display text, so this effect runs again each time the text
            // changes.
            RememberEffects.launch(composerImpl, formattedDisplay, function2);
            // The sheet always starts hidden. Its value-change callback goes to the shared
            // visibility holder.
            SheetValue sheetValue = SheetValue.Hidden;
            composerImpl.W(749820161);
            Object sheetChangeSlot = composerImpl.J();
            if (sheetChangeSlot == empty) {
                sheetChangeSlot = new PhotoClickHandler(2, mutableStateHolder3);
                composerImpl.h0(sheetChangeSlot);
            }
            Function1 function12 = (Function1) sheetChangeSlot;
            composerImpl.p(false);
            g2 sheetState = androidx.compose.material3.c.s(sheetValue, function12, composerImpl, 438, 0);
            BottomSheetInsets scaffoldState = androidx.compose.material3.c.r(sheetState, composerImpl, 2);
            boolean booleanValue = ((Boolean) mutableStateHolder3.getValue()).booleanValue();
            composerImpl.W(749838636);
            boolean sheetStateChanged = composerImpl.g(sheetState);
            Object sheetEffectSlot = composerImpl.J();
            if (sheetStateChanged || sheetEffectSlot == empty) {
                sheetEffectSlot = new CalculatorScreenKt$CalculatorScreen$4$1(sheetState, mutableStateHolder3, null);
                composerImpl.h0(sheetEffectSlot);
            }
            Function2 function22 = (Function2) sheetEffectSlot;
            composerImpl.p(false);
            // Keyed on the visibility flag, so every toggle of the flag runs the sheet effect
            // again.
            RememberEffects.launch(composerImpl, Boolean.valueOf(booleanValue), function22);
            Modifier2 rootModifier = androidx.compose.ui.b.a(androidx.compose.ui.input.key.a.a(ModifierBase.INSTANCE, function1).then(y.c), q.a, new WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1());
            long containerColor = ((ThemeTokens) composerImpl.k(s.a)).onContainerColor;
            // Top padding is 16 on the left and right only; the bottom corners get 0.
            PaddingSpec sheetPadding = PaddingFactory.create(16, 16, 0.0F, 0.0F, 12);
            float spacing = 8;
            androidx.compose.material3.c.b(ComposableLambdas.create(-748074523, composerImpl, new CalculatorScreenContent(historyViewModel, screenMetrics, calculatorState, context, mutableStateHolder, mutableStateHolder3)), rootModifier, scaffoldState, 0, 0.0F, sheetPadding, containerColor, 0L, spacing, spacing, ShapeTokens.DEFAULT, true, ComposableLambdas.create(1707525180, composerImpl, new ScreenContentLambda(0, mutableStateHolder3, onBack, calculatorState)), null, 0L, 0L, ComposableLambdas.create(149837499, composerImpl, new ReviewScreenContent(sheetState, calculatorState, historyViewModel, screenMetrics, density, mutableStateHolder, mutableStateHolder3, 0)), composerImpl, 905972742, 1573302, 57488);
        } else {
            composerImpl.P();
        }
        ScopeUpdate scope = composerImpl.r();
        if (scope != null) {
            scope.block = new CalculatorScreenUpdate(historyViewModel, onBack, flags, 2);
        }
    }

    /**
     * The holder must hold a Boolean. A null value would throw when it is unboxed.
     */
    public static final boolean isSheetVisible(MutableStateHolder mutableStateHolder) {
        return ((Boolean) mutableStateHolder.getValue()).booleanValue();
    }
}
