/*
 * DocumentFormat for XHTML that reports its MIME type and display name. It is shared through one
 * static instance constructed with 2.
 */
package easy.launcher;

public final class XhtmlFormat extends DocumentFormat {
    public static final XhtmlFormat INSTANCE = new XhtmlFormat(2);

    @Override
    public final String mimeType() {
        return "application/xhtml+xml";
    }

    @Override
    public final String displayName() {
        return "XHTML";
    }

    public XhtmlFormat(int i) {
        super(i);
    }
}
