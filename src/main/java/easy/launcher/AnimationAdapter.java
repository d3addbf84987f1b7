/*
 * Provides weight by forwarding its arguments unchanged to the shared ScopeDefaults.delegate and
 * returning that result.
 */
package easy.launcher;

public final class AnimationAdapter implements WeightScope, AlignScope {
    @Override
    public final Modifier2 weight(Modifier2 modifier2, float weight, boolean z) {
        return ScopeDefaults.delegate.weight(modifier2, weight, z);
    }
}
