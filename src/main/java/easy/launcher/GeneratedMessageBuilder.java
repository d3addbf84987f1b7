/*
 * Builder for a protobuf-lite message. It keeps the default instance and a working message created
 * from it, and does all field work through the schema that SchemaRegistry returns for the message
 * class. buildPartial finishes the working message through that schema's makeImmutable and returns
 * it. build also throws UninitializedMessageException when GeneratedMessageLite.g rejects the
 * result. ensureMutable, which mergeFrom2 calls before parsing, can replace the working message
 * with a fresh instance that holds the merged contents. clone gives the finished message to a new
 * builder obtained from the default instance.
 */
package easy.launcher;

import androidx.glance.appwidget.protobuf.GeneratedMessageLite;
import androidx.glance.appwidget.protobuf.GeneratedMessageLite$MethodToInvoke;
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException;
import androidx.glance.appwidget.protobuf.UninitializedMessageException;

import java.io.IOException;

public abstract class GeneratedMessageBuilder implements Cloneable {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite message;

    public GeneratedMessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.h()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.message = defaultInstance.j();
    }

    /**
     * Merges obj2 into obj using the schema of obj's class for both objects.
     */
    public static void mergeMessages(Object obj, Object obj2) {
        SchemaRegistry.INSTANCE.schemaFor(obj.getClass()).mergeFrom(obj, obj2);
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite buildPartial = buildPartial();
        buildPartial.getClass();
        if (GeneratedMessageLite.g(buildPartial, true)) {
            return buildPartial;
        }
        throw new UninitializedMessageException(buildPartial);
    }

    public final GeneratedMessageLite buildPartial() {
        // Returns the working message as is when h() is false. Otherwise the schema's
        // makeImmutable and then i() run on it first.
        if (!this.message.h()) {
            return this.message;
        }
        GeneratedMessageLite current = this.message;
        current.getClass();
        SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
        current.i();
        return this.message;
    }

    @Override // java.lang.Object
    public final Object clone() {
        GeneratedMessageLite defaults = this.defaultInstance;
        defaults.getClass();
        GeneratedMessageBuilder generatedMessageBuilder = (GeneratedMessageBuilder) defaults.d(GeneratedMessageLite$MethodToInvoke.NEW_BUILDER);
        // The new builder holds this same finished message object instead of starting again from
        // the default instance.
        generatedMessageBuilder.message = buildPartial();
        return generatedMessageBuilder;
    }

    public final void ensureMutable() {
        if (this.message.h()) {
            return;
        }
        // Starts from a fresh instance of the default and merges the current contents into it.
        // After the swap, edits through this builder no longer reach the old message object.
        GeneratedMessageLite mutableCopy = this.defaultInstance.j();
        mergeMessages(mutableCopy, this.message);
        this.message = mutableCopy;
    }

    /**
     * Parses the whole array, from offset 0 to its length, into the working message, merging with
     * any fields already set.
     */
    public final GeneratedMessageBuilder mergeFrom2(byte[] bytes) {
        try {
            int length = bytes.length;
            ExtensionRegistry emptyRegistry = ExtensionRegistry.getEmptyRegistry();
            ensureMutable();
            try {
                ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(this.message.getClass());
                GeneratedMessageLite target = this.message;
                DecodeOptions decodeOptions = new DecodeOptions();
                // The registry is only null-checked here and is never handed to the parser.
                emptyRegistry.getClass();
                schema.mergeFromBytes(target, bytes, 0, length, decodeOptions);
                return this;
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IndexOutOfBoundsException e) {
                throw InvalidProtocolBufferException.truncatedMessage();
            } catch (IOException e) {
                throw new RuntimeException("Reading from byte array should not throw IOException.", e);
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions without declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write it after throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
