/*
 * Declares two interface constants whose initialisers build ObjectIdentifier values from
 * dotted-number strings. Interface fields are static and initialised in textual order, so
 * createOid runs before registerOids when OidRegistry is first initialised. Only the last
 * identifier from createOid is stored in oid, and registered always holds true because
 * registerOids can only return true or throw.
 */
package easy.launcher;

public interface OidRegistry {
    ObjectIdentifier oid = createOid();

    // Only the last identifier is kept
    static ObjectIdentifier createOid() {
        new ObjectIdentifier("1.3.6.1.4.1.11591.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.3");
        new ObjectIdentifier("1.3.6.1.4.1.11591.12");
        return new ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    }

    boolean registered = registerOids();

    static boolean registerOids() {
        new ObjectIdentifier("1.3.6.1.4.1.11591.13");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
        new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
        new ObjectIdentifier("1.3.6.1.4.1.11591.14");
        new ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
        // The last identifier is built relative to a parent by appending arc 1, instead of being
        // parsed from a full string.
        ObjectIdentifier parent = new ObjectIdentifier("1.3.6.1.4.1.11591.15");
        new ObjectIdentifier(parent, "1");
        return true;
    }
}
