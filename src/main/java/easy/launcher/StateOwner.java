/*
 * Component type that also exposes its use-case configuration info through getConfigInfo.
 */
package easy.launcher;

public interface StateOwner extends ComponentType {

    UseCaseConfigInfo getConfigInfo();
}
