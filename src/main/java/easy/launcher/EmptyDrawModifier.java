/*
 * A draw operation that adds nothing of its own: draw only asks the recorder to draw the wrapped
 * content. DEFAULT is a shared instance built with arguments 0, 0 and 3.
 */
package easy.launcher;

public final class EmptyDrawModifier extends DrawOperation {
    public static final EmptyDrawModifier DEFAULT = new EmptyDrawModifier(0, 0, 3);

    @Override
    public final void draw(DrawArguments drawArguments, DrawTarget drawTarget, DrawRecorder drawRecorder, Size2 size2) {
        drawRecorder.drawContent();
    }

    public EmptyDrawModifier(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
