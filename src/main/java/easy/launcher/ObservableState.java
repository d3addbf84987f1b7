/*
 * Parent-data node whose applyParentData ignores density and incoming data and always returns the
 * node itself.
 */
package easy.launcher;

public final class ObservableState extends ItemFilter implements ParentDataNode {
    public boolean active;
    public StateOwner owner;

    @Override
    public final Object applyParentData(Density density, Object obj) {
        return this;
    }
}
