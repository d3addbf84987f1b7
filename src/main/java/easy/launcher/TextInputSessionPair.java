/*
 * Immutable pair holding an AtomicHolder and an InputServiceAdapter, both fixed at construction.
 */
package easy.launcher;

public final class TextInputSessionPair {
    public final AtomicHolder model;
    public final InputServiceAdapter session;

    public TextInputSessionPair(AtomicHolder model, InputServiceAdapter session) {
        this.model = model;
        this.session = session;
    }
}
