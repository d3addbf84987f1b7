/*
 * Declares two typed configuration keys, one for a target's name as a String and one for its
 * Class.
 */
package easy.launcher;

public interface CameraTargetConfig extends ConfigOptions {
    public static final ConfigKey TARGET_NAME = new ConfigKey("camerax.core.target.name", String.class, null);
    public static final ConfigKey TARGET_CLASS = new ConfigKey("camerax.core.target.class", Class.class, null);
}
