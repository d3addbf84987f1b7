/*
 * A callback with separate methods for plain messages and for warnings, each taking one string.
 */
package easy.launcher;

public interface StringListener {
    void onMessage(String str);

    void onWarning(String str);
}
