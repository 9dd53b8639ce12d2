/*
 * Reads and writes NzbgetError, which holds a nullable code and a nullable message. Reading
 * decodes the raw JsonElement and branches on its kind, so the error may arrive as bare text,
 * another primitive, an object or an array. Non-JSON decoders are read as a single string. Writing
 * emits a structure containing only the non-null fields, using the two optional elements of the
 * descriptor.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class NzbgetErrorSerializer implements KSerializer {
    public static final NzbgetErrorSerializer INSTANCE = new NzbgetErrorSerializer();
    /**
     * Built once with two optional nullable elements, so the structure may carry either field,
     * both or neither.
     */
    public static final SerialDescriptorImpl descriptor = (SerialDescriptorImpl) SerialDescriptorsKt
            .buildClassSerialDescriptor("NzbgetError", new SerialDescriptor[0],
                    builder -> {
                        // Index 0 is code and index 1 is message; serialize writes by these
                        // indexes, so the order must stay as is.
                        builder.element("code", SerialDescriptorsKt.getNullable(IntSerializer.INSTANCE.getDescriptor()),
                                CollectionsKt.emptyList(), true);
                        builder.element("message", SerialDescriptorsKt.getNullable(StringSerializer.INSTANCE.getDescriptor()),
                                CollectionsKt.emptyList(), true);
                        return Unit.INSTANCE;
                    });

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Accepts an error given as a string, any other primitive, or an object with code and message or name.
    @Override
    public final Object deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            JsonElement element = jsonDecoder.decodeJsonElement();
            Integer code;
            String message;
            JsonObject object;
            if (element instanceof JsonPrimitive && ((JsonPrimitive) element).isString()) {
                // A string primitive becomes the message without its quotes; for example,
                // "timeout" gives message timeout and no code.
                message = ((JsonPrimitive) element).getContent();
                code = null;
                return new NzbgetError(code, message);
            } else if (element instanceof JsonPrimitive) {
                // Other primitives keep their JSON text: 42 gives message 42, and a JSON null
                // gives the text null.
                return new NzbgetError(null, ((JsonPrimitive) element).toString());
            } else if (element instanceof JsonObject) {
                object = (JsonObject) element;
                JsonElement codeElement = object.get("code");
                if (codeElement != null) {
                    // getJsonPrimitive throws if code is an object or array; getIntOrNull gives
                    // null when the content does not parse as an int.
                    code = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(codeElement));
                } else {
                    code = null;
                }

                JsonElement messageElement = object.get("message");
                if (messageElement != null) {
                    // An explicit JSON null yields a missing message, so the name fallback applies.
                    message = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(messageElement));
                } else {
                    message = null;
                }

                String result = message;
                // name is used only when there is no message key or the message is null. For example,
                // {"code":1,"name":"E"} becomes code 1 with message E. If neither key is present,
                // the message is null.
                if (message == null) {
                    JsonElement nameElement = object.get("name");
                    if (nameElement != null) {
                        result = JsonElementKt.getJsonPrimitive(nameElement).getContent();
                    }
                }

                return new NzbgetError(code, result);
            } else {
                // Anything else, such as an array, is kept as its JSON text; for example, [1,2]
                // gives message [1,2].
                return new NzbgetError(null, element.toString());
            }
        } else {
            // Without a JSON decoder only a bare string can be read, and it becomes the message.
            String message = decoder.decodeString();
            return new NzbgetError(null, message);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        NzbgetError error = (NzbgetError) value;
        SerialDescriptor descriptor = NzbgetErrorSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Integer code = error.code;
        // A null code or message is left out rather than written as null.
        if (code != null) {
            output.encodeIntElement(descriptor, 0, code.intValue());
        }

        String message = error.message;
        if (message != null) {
            output.encodeStringElement(descriptor, 1, message);
        }

        output.endStructure(descriptor);
    }
}
