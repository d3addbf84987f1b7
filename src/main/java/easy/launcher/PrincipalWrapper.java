/*
 * Principal built from a NameSource's value, with its encoded form produced by EncodableName.
 */
package easy.launcher;

import java.io.IOException;
import java.security.Principal;

public final class PrincipalWrapper extends EncodableName implements Principal {

    public PrincipalWrapper(NameSource source) {
        super(source.value);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return toEncodedBytes();
        } catch (IOException e) {
            // Callers see an unchecked exception that carries only the IOException's toString text
            // as its message.
            throw new RuntimeException(e.toString());
        }
    }
}
