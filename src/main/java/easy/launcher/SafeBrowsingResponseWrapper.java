/*
 * Holds a platform SafeBrowsingResponse and a boundary interface in two mutable public fields, and
 * adds no behaviour of its own.
 */
package easy.launcher;

import android.webkit.SafeBrowsingResponse;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public final class SafeBrowsingResponseWrapper
    extends SafeBrowsingResponseBase {
    public SafeBrowsingResponseBoundaryInterface boundaryInterface;
    public SafeBrowsingResponse response;
}
