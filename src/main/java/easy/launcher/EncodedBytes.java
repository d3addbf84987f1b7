/*
 * Key parameter that stores its encoded bytes through ByteArrays.copy and returns them through the
 * same call on each read.
 */
package easy.launcher;

public final class EncodedBytes extends KeyParameterBase {

    public final byte[] encoded;

    public EncodedBytes(KeyParameterSpec parameters, byte[] encoded) {
        super(true, parameters);
        this.encoded = ByteArrays.copy(encoded);
    }

    public byte[] getEncoded() {
        return ByteArrays.copy(this.encoded);
    }
}
