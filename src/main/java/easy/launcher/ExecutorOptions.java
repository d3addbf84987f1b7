/*
 * Declares the config key for an I/O Executor option.
 */
package easy.launcher;

import java.util.concurrent.Executor;

public interface ExecutorOptions extends ConfigOptions {
    ConfigKey IO_EXECUTOR = new ConfigKey("camerax.core.io.ioExecutor", Executor.class, null);
}
