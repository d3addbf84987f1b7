package easy.launcher;

/**
 * Converts objects to and from byte arrays.
 */
public interface ObjectSerializer2 {
    /**
     * Transform an object into data
     * @param object input object
     * @return the serialized message
     */
    byte[] serialize(Object object);

    /**
     * Transform a data into object
     * @param o input data
     * @return the deserialized object
     */
    Object deserialize(byte[] o);
}
