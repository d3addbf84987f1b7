/*
 * Holds a primary config, a secondary adapter and an index in final fields, with no null checks.
 */
package easy.launcher;

public final class ConfigBundle {
    public final PrimaryConfig primary;
    public final MixedAdapter secondary;
    public final int index;

    public ConfigBundle(PrimaryConfig primary, MixedAdapter secondary, int index) {
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
    }
}
