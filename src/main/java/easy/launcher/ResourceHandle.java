/*
 * Declares a Closeable subtype that adds no methods beyond close.
 */
package easy.launcher;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {}
