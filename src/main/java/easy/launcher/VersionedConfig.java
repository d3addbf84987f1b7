/*
 * Object-wrapper settings extended with four boolean flags, which take part in equality and
 * hashing alongside the inherited settings.
 */
package easy.launcher;

import freemarker.template.Version;

public final class VersionedConfig extends ObjectWrapperSettings {
    public boolean skipEmpty;
    public boolean trimmed;
    public boolean strict;
    public boolean cached;

    public VersionedConfig(Version v, boolean autoInc) {
        super(v, autoInc);
    }

    @Override
    public final boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        VersionedConfig other = (VersionedConfig) o;

        return this.skipEmpty == other.skipEmpty &&
                this.trimmed == other.trimmed &&
                this.strict == other.strict &&
                this.cached == other.cached;
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode();

        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and each step
        // multiplies by 31 before adding.
        hash = hash * 31 + (skipEmpty ? 1231 : 1237);
        hash = hash * 31 + (trimmed ? 1231 : 1237);
        // A constant term, the same for every instance, so it shifts the hash without breaking the
        // rule that equal objects hash equally.
        hash = hash * 31 + 1237;
        hash = hash * 31 + (strict ? 1231 : 1237);
        hash = hash * 31 + (cached ? 1231 : 1237);

        return hash;
    }
}
