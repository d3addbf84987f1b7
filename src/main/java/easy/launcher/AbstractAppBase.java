/*
 * Abstract class that extends AppComponentBase and declares no members of its own.
 */
package easy.launcher;

public abstract class AbstractAppBase extends AppComponentBase {
}
