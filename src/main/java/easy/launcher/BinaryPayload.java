/*
 * Holds a public byte array for a payload built on a parent descriptor; getData returns it through
 * OnBackPressedRegistrar.copyBytes.
 */
package easy.launcher;

public final class BinaryPayload extends BasePayload {

    public byte[] data;

    public final byte[] getData() {
        return OnBackPressedRegistrar.copyBytes(this.data);
    }

    public BinaryPayload(PayloadDescriptor parent) {
        super(parent);
    }
}
