/*
 * Single-method callback run when some work completes, carrying no result.
 */
package easy.launcher;

public interface CompletionListener {
   void onComplete();
}
