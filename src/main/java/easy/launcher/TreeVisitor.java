/*
 * Walks nested elements by calling accept(this, true) on the target of each element it is given,
 * whether a single Element2, an array of Element2 or an array of Item.
 */
package easy.launcher;

import java.io.IOException;

public class TreeVisitor extends BaseNode {
    /**
     * Returns this, so callers get the TreeVisitor type.
     */
    @Override
    public final TreeVisitor self() {
        return this;
    }

    @Override
    public void visitEach(Item[] e) throws IOException {
        // Each item first goes through element() before reaching the same target().accept call; an
        // empty array visits nothing.
        for (Item item : e) {
            item.element().target().accept(this, true);
        }
    }

    @Override
    public void visit(Element2 e) throws IOException {
        e.target().accept(this, true);
    }

    @Override
    public void visitAll(Element2[] e) throws IOException {
        for (Element2 elem : e) {
            elem.target().accept(this, true);
        }
    }

    /**
     * Passes lexenv and prog unchanged to the BaseNode constructor.
     */
    public TreeVisitor(Object lexenv, int prog) {
        super(lexenv, prog);

    }
}
