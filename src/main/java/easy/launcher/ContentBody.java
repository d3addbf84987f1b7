/*
 * Request body made from string or byte data and a media type, both handed to RequestBodyBase.
 */
package easy.launcher;

public final class ContentBody extends RequestBodyBase {
    public ContentBody(String data, MediaType type) {
        super(data, type);
    }

    public ContentBody(byte[] data, MediaType type) {
        super(data, type);
    }
}
