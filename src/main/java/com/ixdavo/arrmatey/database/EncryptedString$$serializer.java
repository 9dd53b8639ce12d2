/*
 * Serializes EncryptedString as an inline value class, so it is encoded as its bare string, not as
 * an object holding a "value" field. One shared INSTANCE carries a descriptor built once when the
 * class loads. deserialize and serialize both go through decodeInline and encodeInline with that
 * descriptor.
 */
package com.ixdavo.arrmatey.database;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for EncryptedString
 */
public final class EncryptedString$$serializer implements GeneratedSerializer {
    /**
     * Singleton that EncryptedString$Companion.serializer() returns; the descriptor below passes
     * it in while the class is still loading.
     */
    public static final EncryptedString$$serializer INSTANCE = new EncryptedString$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor inlineDescriptor = new InlineClassDescriptor("com.ixdavo.arrmatey.database.EncryptedString", INSTANCE);
        // The single element is required (false means not optional), and its name matches the
        // wrapped field.
        inlineDescriptor.addElement("value", false);
        descriptor = inlineDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Decodes one string through the inline decoder and wraps it; the string is never checked
        // for null or empty.
        return new EncryptedString(decoder.decodeInline(descriptor).decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Casts without checking, so a value of any other type throws ClassCastException.
        String raw = ((EncryptedString) value).value;
        Encoder inlineEncoder = encoder.encodeInline(descriptor);
        // When the encoder gives no inline encoder, nothing is written for this value.
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.encodeString(raw);
    }
}
