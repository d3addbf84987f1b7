/*
 * Lists the header names Transfer-Encoding and Upgrade in a fixed-size list backed by an array.
 */
package easy.launcher;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class HopByHopHeaders {
   public static final List hopByHopHeaders = ArraysKt.asList(new String[]{"Transfer-Encoding", "Upgrade"});
}
