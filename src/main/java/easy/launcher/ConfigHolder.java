/*
 * Keeps one shared instance whose ConfigStore starts from defaultConfig.
 */
package easy.launcher;

public final class ConfigHolder {
    public final ConfigStore store = new ConfigStore(ConfigHolder.defaultConfig);
    public static final Config defaultConfig = new Config(true, null, null);
    /**
     * Must stay below defaultConfig, because static fields initialize in textual order; otherwise
     * null would reach the ConfigStore constructor.
     */
    public static final ConfigHolder instance = new ConfigHolder();
}
