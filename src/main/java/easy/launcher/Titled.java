/*
 * Contract for an object that has a title and receives show and hide calls.
 */
package easy.launcher;

public interface Titled {
    public String getTitle();

    public void onHide();

    public void onShow();
}
