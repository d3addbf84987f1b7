/*
 * Substitutes a new body channel for an outgoing body while keeping the delegate's metadata.
 * Headers, content length, content type and version are copied once in the constructor, so later
 * changes on the delegate are not seen. getBody returns the substituted channel instead of the
 * delegate's.
 */
package easy.launcher;

public final class RequestContentWrapper extends ChannelBody {

    public final io.ktor.utils.io.a body;
    public final MimeType headers;
    public final Long contentLength;
    public final ContentTypeValue contentType;
    public final ProtocolVersion version;

  public RequestContentWrapper(OutgoingBody delegate, io.ktor.utils.io.a body) {
    super();
    this.body = body;
    this.headers = delegate.getHeaders();
    this.contentLength = delegate.getContentLength();
    this.contentType = delegate.getContentType();
    this.version = delegate.getVersion();
  }

  @Override
  public final Long getContentLength() {
    return this.contentLength;
  }

  @Override
  public final MimeType getHeaders() {
    return this.headers;
  }

  @Override
  public final ProtocolVersion getVersion() {
    return this.version;
  }

  @Override
  public final ContentTypeValue getContentType() {
    return this.contentType;
  }

  @Override
  public final ContentChannel getBody() {
    return this.body;
  }
}
