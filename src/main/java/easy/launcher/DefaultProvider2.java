/*
 * Interface whose only member is the default navigator constant KIND_15.
 */
package easy.launcher;

public interface DefaultProvider2 {

    MixedAdapter DEFAULT_NAVIGATOR = MixedAdapter.KIND_15;
}
