/*
 * Declares the operations a graphics-layer backend must supply. These are getters and setters over
 * float, long and int values, a matrix, an outline with a size, an effect, a draw target, and a
 * recording call that takes density, layout direction, a layer and a Function1 block. Only o has a
 * body.
 */
package easy.launcher;

import android.graphics.Matrix;
import android.graphics.Outline;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

/**
 * Backend of a graphics layer: property accessors, placement, outline and recording.
 */
public interface GraphicsLayerImpl {
    androidx.compose.ui.graphics.layer.b a = androidx.compose.ui.graphics.layer.b.a;

    float A();

    LayerEffect B();

    int C();

    void D(LayerEffect effect);

    void E(int x, int y, long size);

    long F();

    void G(Density density, LayoutDirection layoutDirection, androidx.compose.ui.graphics.layer.a layer, Function1 block);

    long H();

    void I(long value);

    void J(boolean value);

    void K(long value);

    Matrix L();

    int M();

    void N(float value);

    void O(Outline outline, long size);

    void P(DrawTarget target);

    void Q(long value);

    void R(int value);

    float S();

    float a();

    void b(float value);

    void c(float value);

    void d(float value);

    void e(float value);

    void f(float value);

    void g(float value);

    void h(float value);

    void i(float value);

    void j(float value);

    void l();

    float n();

    /**
     * Returns true unless an implementation overrides it.
     */
    default boolean o() {
        return true;
    }

    float p();

    float q();

    float s();

    float w();

    float x();

    float z();
}
