/*
 * Tree node for a tagged document structure. It holds a tag name, a property dictionary used as
 * its header, and an ordered list of children that mixes nested nodes, embedded items and text
 * chunks. The create factory returns an ArtifactTagNode for the ARTIFACT value and a plain node
 * otherwise. The header getters look up title, subtitle, description, link and level, and return
 * null, or -1 for level, when there are no properties.
 */
package easy.launcher;

import java.util.ArrayList;
import java.util.List;

public class TagNode {

    private final String tag;
    private final List<Object> contents;
    private final PropertyDictionary properties;

    public static TagNode create(ValueFactory bi, PropertyDictionary uh) {
        // equals is called on the constant, so a null bi falls through to a plain node.
        if(ValueFactory.ARTIFACT.equals(bi)) {
            return new ArtifactTagNode(uh);
        } else {
            return new TagNode(bi, uh);
        }
    }

    public TagNode(ValueFactory bi, PropertyDictionary uh) {
        if(bi == null) {
            // A null tag name is kept when no value is given.
            tag = null;
        } else {
            tag = bi.name;
        }
        this.properties = uh;
        this.contents = new ArrayList<>();
    }

    public void addChild(TagNode childNode) {
        // Children are added through getChildren rather than the field, so an override of
        // getChildren changes where additions land.
        getChildren().add(childNode);
    }

    public void addItem(EmbeddedItem item) {
        getChildren().add(item);
    }

    public void addContent(TextChunk text) {
        getChildren().add(text);
    }

    public String getTitle() {
        return getHeader() == null ? null : getHeader().getString(ValueFactory.TITLE);
    }

    public String getSubtitle() {
        return getHeader() == null ? null : getHeader().getString(ValueFactory.SUBTITLE);
    }

    public List<Object> getChildren() {
        return contents;
    }

    public String getDescription() {
        return getHeader() == null ? null : getHeader().getString(ValueFactory.DESCRIPTION);
    }

    public String getLink() {
        return getHeader() == null ? null : getHeader().getNameAsString(ValueFactory.LINK);
    }

    public int getLevel() {
        return getHeader() == null ? -1 : getHeader().getInt(ValueFactory.LEVEL, null, -1);
    }

    public PropertyDictionary getHeader() {
        return properties;
    }

    public String getTagName() {
        return tag;
    }

    @Override
    public String toString() {
        return "tag=" + tag + ", properties=" + properties + ", contents=" + contents;
    }
}
