/*
 * Returns the shared LibsSerializerImpl instance as the kotlinx serializer for Libs.
 */
package easy.launcher;

import com.mikepenz.aboutlibraries.Libs;

import kotlinx.serialization.KSerializer;

public final class LibsSerializer {
    public final KSerializer<Libs> serializer() {
        return LibsSerializerImpl.INSTANCE;
    }
}
