/*
 * Item holding a uri and a text, exported as an ordered map and compared by both fields plus the
 * superclass state.
 */
package easy.launcher;

import java.util.LinkedHashMap;

public final class UriTextItem extends MappableItem {
    public String uri;
    public String text;

    @Override
    public final LinkedHashMap toMap() {
        // LinkedHashMap keeps insertion order, so uri comes before text; null fields are stored as
        // null values.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("uri", this.uri);
        linkedHashMap.put("text", this.text);
        return linkedHashMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cast below relies on super.equals returning false for objects of any other class.
        if (!super.equals(obj)) {
            return false;
        }
        UriTextItem uriTextItem = (UriTextItem) obj;
        String str = this.text;
        // Null-safe: two null texts count as equal, while one null and one non-null do not.
        if (str == null) {
            if (uriTextItem.text != null) {
                return false;
            }
        } else if (!str.equals(uriTextItem.text)) {
            return false;
        }
        String str2 = this.uri;
        if (str2 == null) {
            if (uriTextItem.uri != null) {
                return false;
            }
        } else if (!str2.equals(uriTextItem.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with super hash h, text null and uri "a", the result is (h*31 + 0)*31 + 97 =
        // 961h + 97.
        int hashCode = super.hashCode() * 31;
        String str = this.text;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.uri;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }
}
