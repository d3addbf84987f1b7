/*
 * Carries one Android DashPathEffect in a public final field, set once by the constructor.
 */
package easy.launcher;

public final class DashPathEffectHolder {
    public final android.graphics.DashPathEffect dashPathEffect;
    public DashPathEffectHolder(android.graphics.DashPathEffect dashPathEffect) {
        super();
        this.dashPathEffect = dashPathEffect;
    }
}
