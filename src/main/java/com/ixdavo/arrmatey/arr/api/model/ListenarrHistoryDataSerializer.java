/*
 * Carries a map of history data through a format as a single string of JSON text. Reading parses
 * that string into an object of JSON elements and flattens each value to its text, turning JSON
 * null into a null entry. Writing turns the string map back into JSON text and encodes it as one
 * string, so numbers and booleans that were read come back quoted.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class ListenarrHistoryDataSerializer implements KSerializer {
    public static final ListenarrHistoryDataSerializer INSTANCE = new ListenarrHistoryDataSerializer();
    /**
     * A primitive string kind tells the format that this value is a single string, not a nested
     * object.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ListenarrHistoryData", PrimitiveKind.STRING.INSTANCE);

    // The history data arrives as a JSON object encoded in a string; its values are flattened to strings.
    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        String encoded = decoder.decodeString();
        Json json = Json.Default;
        json.getClass();
        // Uses the default Json configuration; text that is not a JSON object with string keys
        // fails here with a serialization exception.
        Map decoded = (Map) json.decodeFromString((KSerializer) BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElement.Companion.serializer()), encoded);
        // LinkedHashMap keeps the parsed key order, and mapCapacity sizes it for the entry count.
        Map result = new LinkedHashMap<>(MapsKt.mapCapacity(decoded.size()));
        for (Map.Entry entry : (Set<Map.Entry>) decoded.entrySet()) {
            Object key = entry.getKey();
            // A nested object or array value makes getJsonPrimitive throw, failing the whole
            // decode. Example: {"size":12,"name":"a","gone":null} becomes size="12", name="a",
            // gone=null.
            JsonPrimitive jsonPrimitive = JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue());
            result.put(key, jsonPrimitive instanceof JsonNull ? null : jsonPrimitive.getContent());
        }
        return result;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        Map value = (Map) obj;
        value.getClass();
        Json json = Json.Default;
        json.getClass();
        encoder.encodeString(json.encodeToString((KSerializer) BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BuiltinSerializersKt.getNullable(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE))), value));
    }
}
