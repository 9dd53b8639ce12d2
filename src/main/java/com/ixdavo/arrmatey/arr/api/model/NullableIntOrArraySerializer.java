/*
 * Reads an optional int from JSON that may arrive as a number, a numeric string, null or an array,
 * and writes it back as a plain int or null. Decoding works only through a JSON decoder: it reads
 * the whole element first and then branches on the element's kind. An array is reduced to its
 * first element, which is parsed the same way as a lone primitive. Any value that cannot be read
 * as an int becomes null rather than an error.
 */
package com.ixdavo.arrmatey.arr.api.model;


import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class NullableIntOrArraySerializer implements KSerializer<Integer> {
    public static final NullableIntOrArraySerializer INSTANCE = new NullableIntOrArraySerializer();
    public static final SerialDescriptor descriptor;

    static {
        // The descriptor is a primitive int kind even though arrays are accepted on input.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("NullableIntOrArray", PrimitiveKind.INT.INSTANCE);
    }

    // Accepts a number, a numeric string, or an array whose first element is one of those
    public Integer deserialize(final Decoder decoder) {
        Integer content=null;
        if (decoder instanceof JsonDecoder) {
            JsonElement element = ((JsonDecoder)decoder).decodeJsonElement();
             if (element instanceof JsonNull) {
                return null;
            }
             else if ( element instanceof JsonPrimitive ) {
                JsonPrimitive primitive = (JsonPrimitive)element;
                // If this first attempt yields null, the raw content string is parsed as a
                // fallback; text such as abc or 4.5 still ends as null.
                content  = JsonElementKt.getIntOrNull(primitive);
                if (content == null) {
                    content  = kotlin.text.StringsKt.toIntOrNull(primitive.getContent());
                }
                return content;

            }
            else {
                if (element instanceof JsonArray) {
                    // Only the first item counts: [7, 9] gives 7, an empty array gives null, and a
                    // nested array or object in first place also gives null.
                    Object firstElement = CollectionsKt.firstOrNull((Iterable)((JsonArray)element));
                    if (firstElement != null) {
                        if (firstElement instanceof JsonPrimitive) {
                            JsonPrimitive primitive =  (JsonPrimitive)firstElement;
                            content  = JsonElementKt.getIntOrNull(primitive);
                            if (content == null) {
                                content  = kotlin.text.StringsKt.toIntOrNull(primitive.getContent());
                            }
                            return content;
                        }
                    }
                }
            }
          // JSON objects, and arrays without a usable first primitive, fall through to null.
          return null;
        }
       else {
            // Formats other than JSON are refused outright.
            throw new IllegalArgumentException("Failed requirement.");
        }

    }


    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor)descriptor;
    }

    public void serialize(Encoder encoder, Integer value) {
        // A null value is written as null, and any other value as a single int, so [7, 9] read and
        // then written back comes out as 7.
        if (value == null)  {
            encoder.encodeNull();
        }
        else {
            encoder.encodeInt(value);
        }
    }
}
