/*
 * Wraps an encoded curve point, and that encoding is what gets serialized. Built from bytes, it
 * decodes the point lazily on first request; built from a point, it stores the point normalized
 * and encodes it at once.
 */
package easy.launcher;

public final class CertificateContainer extends EncodableObject 
{
  public Curve certFactory;
  public final OctetValue encoded;
  public CurvePoint certificate;

  public CertificateContainer(Curve factory, byte[] data)
  {
    certFactory = factory;
    // The bytes are cloned so later changes to the caller's array cannot alter the stored
    // encoding.
    encoded = new OctetValue(CommonUtils.cloneBytes(data), 0);
  }

  public CertificateContainer(CurvePoint cert, boolean compressed)
  {
    certificate = cert.normalize();
    encoded = new OctetValue(cert.getEncoded(compressed), 0);
  }

  public CurvePoint getCertificate()
    {
        // Locking ensures that concurrent first calls decode the point only once and all return
        // the same instance.
        synchronized (this) {
            if (certificate == null) {
                certificate = certFactory.decodePoint(encoded.bytes).normalize();
            }
            return certificate;
        }
    }

  @Override
  public EncodedPrimitive toASN1Primitive()
  {
    return encoded;
  }
}
