package easy.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder over the given GeneratedMessageLite, exposed through MessageBuilder.
 */
public final class LiteBuilderAdapter extends GeneratedMessageLite.a implements MessageBuilder {
    public LiteBuilderAdapter(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
