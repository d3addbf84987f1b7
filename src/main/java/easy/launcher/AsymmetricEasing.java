/*
 * Evaluates an easing value and its slope from the mutable fields sharpness and pivot, which
 * callers set before use. Each method reads both fields into locals once per call and picks its
 * branch by comparing x with pivot.
 */
package easy.launcher;

// Piecewise rational easing split at the pivot; derivative() is the slope of value().
public final class AsymmetricEasing extends EasingCurve {
    public double sharpness;
    public double pivot;

    @Override
    public final double value(double x) {
        double pivot = this.pivot;
        double sharpness = this.sharpness;
        return x < pivot ? pivot * x / ((pivot - x) * sharpness + x) : (x - 1.0) * (1.0 - pivot) / (1.0 - x - (pivot - x) * sharpness);
    }

    @Override
    public final double derivative(double x) {
        double pivot = this.pivot;
        double sharpness = this.sharpness;
        double result;
        if (x < pivot) {
            double denom = (pivot - x) * sharpness + x;
            // By the quotient rule on pivot*x/denom the x terms cancel, leaving
            // sharpness*pivot^2/denom^2. For pivot 0.5, sharpness 2 and x 0, denom is 1 and the
            // slope is 0.5.
            result = sharpness * pivot * pivot / (denom * denom);
        } else {
            double pivotMinusOne = pivot - 1.0;
            double denom2 = (pivot - x) * -sharpness - x + 1.0;
            result = pivotMinusOne * sharpness * pivotMinusOne / (denom2 * denom2);
        }
        return result;
    }
}
