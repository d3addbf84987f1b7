/*
 * Named layout policy whose measure always throws IllegalStateException, so any layout that
 * measures it fails there.
 */
package easy.launcher;

import java.util.List;

public final class UnmeasurableNode extends NamedLayoutPolicy {
    @Override
    public final LayoutResult measure(LayoutScope scope, List list, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }

    public UnmeasurableNode(String name) {
        super(name);
    }
}
