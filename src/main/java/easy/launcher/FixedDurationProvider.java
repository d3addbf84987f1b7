/*
 * Duration provider that returns the constant millisecond value given at construction. resolve
 * maps input state 1 to RESOLVED; state 0 and every other value give UNRESOLVED.
 */
package easy.launcher;

public final class FixedDurationProvider implements DurationProvider {
    public final long durationMillis;

    public FixedDurationProvider(long j) {
        this.durationMillis = j;
    }

    @Override
    public final long getDuration() {
        return this.durationMillis;
    }

    @Override
    public final ResolveMode resolve(ResolveInput resolveInput) {
        int i = resolveInput.state;
        return i == 1 ? ResolveMode.RESOLVED : i == 0 ? ResolveMode.UNRESOLVED : ResolveMode.UNRESOLVED;
    }
}
