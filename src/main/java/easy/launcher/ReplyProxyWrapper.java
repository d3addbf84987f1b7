/*
 * ReplyProxy subclass that holds a mutable reference to a WebView JavaScript reply proxy boundary
 * object.
 */
package easy.launcher;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxyWrapper extends ReplyProxy {

    public JsReplyProxyBoundaryInterface replyProxy;
}
