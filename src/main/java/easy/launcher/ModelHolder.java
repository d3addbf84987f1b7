/*
 * Holder for one LibraryModel reference, fixed at construction.
 */
package easy.launcher;

public final class ModelHolder {
    public final LibraryModel model;

    public ModelHolder(LibraryModel libraryModel) {
        this.model = libraryModel;
    }
}
