/*
 * Dictionary wrapper tied to a kind, which fixes which type entry its dictionary must carry;
 * construction fails on any other type.
 */
package easy.launcher;

public final class TypedDictionary extends DictionaryWrapper {
    public final int kind;

    /** Requires the dictionary's type entry to match the type expected for the given kind. */
    public TypedDictionary(DictionaryObject dictionary, int kind) {
        super(dictionary);
        this.kind = kind;
        // Kind 1 must carry alternateType, and every other kind, 0 included, must carry
        // defaultType; a mismatch throws IllegalArgumentException naming the expected type.
        switch (kind) {
            case 1: {
                StringValue dictType = dictionary.getItem(ValueFactory.typeKey);
                if (!dictType.equals(ValueFactory.alternateType)) {
                    throw new IllegalArgumentException("Provided dictionary is not of type '"+ ValueFactory.alternateType +"'");
                }
                return;
            }
            default: {
                StringValue dictType = dictionary.getItem(ValueFactory.typeKey);
                if (!dictType.equals(ValueFactory.defaultType)) {
                    throw new IllegalArgumentException("Provided dictionary is not of type '"+ ValueFactory.defaultType +"'");
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 appends the dictionary's label in parentheses; kind 2, for example, passes
        // the defaultType check but prints only the wrapper's text.
        switch (kind) {
            case 0:
                return super.toString()
                        + " ("
                        + dictionary.getNameAsString(ValueFactory.labelKey)
                        + ")";
            default:
                return super.toString();
        }
    }
}
