/*
 * Extends the byte form of a ByteRecord with three int fields. After the base bytes are built, 0
 * is written at position 16, count at 20 and size2 at 24.
 */
package easy.launcher;

public final class SizedHeader extends ByteRecord {

    public final int count;
    public final int size2;

    public SizedHeader(HeaderBuilder headerBuilder) {
        super(headerBuilder);
        this.count = headerBuilder.count;
        this.size2 = headerBuilder.size2;
    }

    @Override
    public final byte[] toBytes() {
        byte[] bytes = super.toBytes();
        ByteUtil.writeInt(0, 16, bytes);
        ByteUtil.writeInt(this.count, 20, bytes);
        ByteUtil.writeInt(this.size2, 24, bytes);
        return bytes;
    }
}
