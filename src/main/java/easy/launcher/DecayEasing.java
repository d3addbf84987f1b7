/*
 * Moves offset back by 30% of limit. When |length| lies within limit but beyond its remaining 70%,
 * it moves back by limit minus |length| instead. For example, with limit 100 and |length| 90, the
 * result is offset minus 10.
 */
package easy.launcher;

public final class DecayEasing implements SnapCalculator {
    @Override
    public final float calculate(float offset, float length, float limit) {
        float distance = Math.abs(length + offset - offset);
        float step = (0.3f * limit) - (0.0f * distance);
        if (distance <= limit && (limit - step) < distance) {
            step = limit - distance;
        }
        return offset - step;
    }
}
