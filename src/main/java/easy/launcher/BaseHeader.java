/*
 * A fixed-size record header made of an id, a timestamp, flags and a size, which serializes itself
 * into a 32-byte array. New headers start with all three mutable fields at zero.
 */
package easy.launcher;

public abstract class BaseHeader {
    public int flags;
    public long timestamp;
    public int size;

    public final int id;

    public BaseHeader(int type){
        flags = 0;
        timestamp = 0L;
        size = 0;
        this.id = type;
    }

    public BaseHeader(BaseHeader header){
        id = header.flags;
        timestamp = header.timestamp;
        flags = header.id;
        size = header.size;
    }

    // 32-byte layout: id at 0, timestamp at 4, flags at 12, size at 28.
    public byte[] toBytes() {
        byte[] data = new byte[32];
        ByteUtil.putInt(id,0,data);
        // The timestamp takes 8 bytes, offsets 4 to 11. Note the argument order differs from
        // putInt: data comes before the offset.
        ByteUtil.putLong(timestamp,data,4);
        ByteUtil.putInt(flags,12,data);
        // Bytes 16 to 27 are never written, so they stay zero.
        ByteUtil.putInt(size,28,data);
        return data;
    }
}
