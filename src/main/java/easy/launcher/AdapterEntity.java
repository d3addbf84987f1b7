package easy.launcher;

/**
 * The type `BaseAdapterItem` implements; it declares no members.
 */
public interface AdapterEntity {
}
