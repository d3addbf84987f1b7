/*
 * Empty abstract base type with only a public no-argument constructor.
 */
package easy.launcher;

public abstract class BaseMarker {
    public BaseMarker() {
    }
}
