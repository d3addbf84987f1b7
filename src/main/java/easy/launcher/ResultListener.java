/*
 * Single-method callback interface that is handed a BindingHolder through onResult.
 */
package easy.launcher;

public interface ResultListener {
    public void onResult(BindingHolder holder);
}
