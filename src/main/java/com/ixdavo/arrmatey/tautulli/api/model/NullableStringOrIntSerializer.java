/*
 * Reads a JSON field that may hold a string, a number or null and yields its text as a String, so
 * 42 and "42" both come out as "42". Decoding reads one whole JsonElement through a JsonDecoder;
 * encoding writes either a string or an explicit null.
 */
package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Deserializes a field that may be a JSON string, integer or null into its
 * string content. Anything that is not a JSON primitive becomes null.
 */
public final class NullableStringOrIntSerializer implements KSerializer {
    public static final NullableStringOrIntSerializer INSTANCE = new NullableStringOrIntSerializer();

    /**
     * Declared as a primitive STRING kind, matching what serialize emits.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("NullableStringOrInt",
            PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Any other decoder kind returns null without reading a value.
        if (decoder instanceof JsonDecoder) {
            JsonElement element = ((JsonDecoder) decoder).decodeJsonElement();
            if (element instanceof JsonNull)
                return null;
            if (element instanceof JsonPrimitive)
                return ((JsonPrimitive) element).getContent();
        }
        return null;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast requires a String or null, and a value first read from a number is written back
        // as a JSON string, for example 42 becomes "42".
        String s = (String) value;
        if (s == null) {
            encoder.encodeNull();
        } else {
            encoder.encodeString(s);
        }
    }
}
