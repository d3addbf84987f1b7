/*
 * Pairs a payload type with the bytes returned by OnBackPressedRegistrar.copyBytes, and passes
 * false to the base.
 */
package easy.launcher;

public final class ByteArrayPayload extends PayloadBase {
    public final byte[] bytes;

    public ByteArrayPayload(PayloadType payloadType, byte[] data) {
        super(false, payloadType);
        this.bytes = OnBackPressedRegistrar.copyBytes(data);
    }
}
