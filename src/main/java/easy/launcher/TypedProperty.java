/*
 * Extends PropertyCondition with a property name and an optional data type, and both equals and
 * hashCode ignore letter case in the name.
 */
package easy.launcher;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class TypedProperty extends PropertyCondition {
    public final String propertyName;
    public DataType dataType;

    public TypedProperty(String propertyName, String str) {
        super(str);
        this.propertyName = propertyName;
        // dataType starts as null; no constructor sets it.
        this.dataType = null;
    }

    @Override
    public final LinkedHashMap toMap() {
        // Entries keep insertion order (propertyName, dataType, value), and a null dataType is
        // stored as null.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("propertyName", this.propertyName);
        linkedHashMap.put("dataType", this.dataType);
        linkedHashMap.put("value", this.value);
        return linkedHashMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // super.equals must reject objects of other classes, because the cast below assumes a
        // TypedProperty.
        if (!super.equals(obj)) {
            return false;
        }
        TypedProperty typedProperty = (TypedProperty) obj;
        DataType type = this.dataType;
        if (type == null) {
            if (typedProperty.dataType != null) {
                return false;
            }
        } else if (!type.equals(typedProperty.dataType)) {
            return false;
        }
        String str = this.propertyName;
        if (str == null) {
            if (typedProperty.propertyName != null) {
                return false;
            }
        } else if (!str.equalsIgnoreCase(typedProperty.propertyName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = (super.hashCode() * 31) + (this.dataType == null ? 0 : this.dataType.hashCode());
        String str = this.propertyName;
        // Lower-casing with Locale.ROOT keeps the hash in line with the case-insensitive
        // comparison: "Name" and "NAME" both hash as "name".
        return (hash * 31) + (str != null ? str.toLowerCase(Locale.ROOT).hashCode() : 0);
    }
}
