/*
 * Static lookup tables for vCard property scribes, filled once when the class loads. Each scribe
 * is stored three times: by its upper-cased property name, by its id and by its property class, so
 * callers can resolve a scribe from parsed text, a numeric id or a Java type. Instances own two
 * empty per-object maps of their own, separate from the shared static tables.
 */
package easy.launcher;

import java.util.HashMap;

public final class VCardPropertyRegistry {
    /**
     * Keyed by upper-cased property name such as "TEL" or "SORT-STRING", so a name lookup must
     * also be upper-cased to match.
     */
    public static final HashMap NAMES_BY_NAME;
    /**
     * Keyed by each scribe's id; scribes that report the same id leave only the last one
     * registered in this map.
     */
    public static final HashMap BY_ID;
    /**
     * Keyed by property class, giving the single scribe for each property type.
     */
    public static final HashMap BY_CLASS;

    /**
     * Per-instance map, empty at construction and not shared with the static tables.
     */
    public final HashMap valuesByName;
    public final HashMap valuesByKey;

    /**
     * Upper-cases the name before storing, so "tel" and "TEL" share one key; a second registration
     * with an equal name, id or class replaces the earlier entry in that map. A null name throws
     * NullPointerException.
     */
    public static void register(PropertyScribe property) {
        String key = property.name.toUpperCase();
        NAMES_BY_NAME.put(key, property);
        BY_ID.put(property.id, property);
        BY_CLASS.put(property.propertyClass, property);
    }

    static {
        HashMap names = new HashMap();
        // The three maps are assigned before any register call, since register writes to these
        // static fields and would hit null if they were still unset.
        NAMES_BY_NAME = names;
        HashMap ids = new HashMap();
        BY_ID = ids;
        HashMap classes = new HashMap();
        BY_CLASS = classes;
        // Registration order matters only where keys collide, because the later put wins.
        register(new StructuredScribe(0, "ADR", AddressProperty.class));
        register(new StructuredScribe(1, "AGENT", AgentProperty.class));
        register(new DateScribe(0, "ANNIVERSARY", AnniversaryProperty.class));
        register(new DateScribe(1, "BDAY", BirthdayProperty.class));
        register(new UriScribe(0, "CALADRURI", CalendarRequestUriProperty.class));
        register(new UriScribe(1, "CALURI", CalendarUriProperty.class));
        register(new TextListScribe(0, "CATEGORIES", CategoriesProperty.class));
        register(new TextScribe(0, "CLASS", ClassProperty.class));
        register(new StructuredScribe(2, "CLIENTPIDMAP", ClientPidMapProperty.class));
        register(new TextScribe(1, "EMAIL", EmailProperty.class));
        register(new UriScribe(2, "FBURL", FreeBusyUrlProperty.class));
        register(new TextScribe(3, "FN", FormattedNameProperty.class));
        register(new StructuredScribe(3, "GENDER", GenderProperty.class));
        register(new StructuredScribe(4, "GEO", GeoProperty.class));
        register(new ImppScribe(ImppProperty.class, "IMPP"));
        register(new BinaryScribe(0, "KEY", KeyProperty.class));
        register(new TextScribe(6, "KIND", KindProperty.class));
        register(new TextScribe(7, "LABEL", LabelProperty.class));
        register(new TextScribe(LanguageProperty.class, "LANG", VCardDataType.LANGUAGE_TAG));
        register(new ImageScribe(0, "LOGO", LogoProperty.class));
        register(new TextScribe(9, "MAILER", MailerProperty.class));
        register(new TextScribe(10, "MEMBER", MemberProperty.class));
        register(new TextListScribe(1, "NICKNAME", NicknameProperty.class));
        register(new TextScribe(11, "NOTE", NoteProperty.class));
        register(new StructuredScribe(5, "ORG", OrganizationProperty.class));
        register(new ImageScribe(1, "PHOTO", PhotoProperty.class));
        register(new TextScribe(13, "PRODID", ProdIdProperty.class));
        register(new TextScribe(14, "PROFILE", ProfileProperty.class));
        register(new StructuredScribe(7, "RELATED", RelatedProperty.class));
        register(new StructuredScribe(8, "REV", RevisionProperty.class));
        register(new TextScribe(15, "ROLE", RoleProperty.class));
        register(new TextScribe(16, "SORT-STRING", SortStringProperty.class));
        register(new BinaryScribe(1, "SOUND", SoundProperty.class));
        register(new TextScribe(17, "NAME", NameProperty.class));
        register(new UriScribe(3, "SOURCE", SourceProperty.class));
        register(new StructuredScribe(9, "N", StructuredNameProperty.class));
        register(new StructuredScribe(10, "TEL", TelephoneProperty.class));
        register(new StructuredScribe(11, "TZ", TimezoneProperty.class));
        register(new TextScribe(18, "TITLE", TitleProperty.class));
        register(new UriScribe(4, "UID", UidProperty.class));
        register(new UriScribe(5, "URL", UrlProperty.class));
        register(new StructuredScribe(12, "XML", XmlProperty.class));
        register(new PlaceScribe(0, "BIRTHPLACE", BirthplaceProperty.class));
        register(new DateScribe(2, "DEATHDATE", DeathdateProperty.class));
        register(new PlaceScribe(1, "DEATHPLACE", DeathplaceProperty.class));
        register(new TextScribe(2, "EXPERTISE", ExpertiseProperty.class));
        register(new TextScribe(12, "ORG-DIRECTORY", OrgDirectoryProperty.class));
        register(new TextScribe(5, "INTEREST", InterestProperty.class));
        register(new TextScribe(4, "HOBBY", HobbyProperty.class));
    }

    public VCardPropertyRegistry() {
        // Maps start with capacity 0 and grow only when entries are added.
        HashMap hashMap = new HashMap(0);
        this.valuesByName = hashMap;
        HashMap hashMap2 = new HashMap(0);
        this.valuesByKey = hashMap2;
        new HashMap(0);
    }
}
