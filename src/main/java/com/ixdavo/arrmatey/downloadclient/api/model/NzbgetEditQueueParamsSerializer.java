/*
 * Writes NzbgetEditQueueParams as a positional JSON array and refuses to read it back. Output is
 * produced only through a JsonEncoder. The map-kind descriptor has no elements and is never
 * consulted when writing.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonPrimitive;

public final class NzbgetEditQueueParamsSerializer implements KSerializer {
    /**
     * Single shared instance returned by the companion.
     */
    public static final NzbgetEditQueueParamsSerializer INSTANCE = new NzbgetEditQueueParamsSerializer();
    public static final SerialDescriptorImpl descriptor = (SerialDescriptorImpl) SerialDescriptorsKt.buildSerialDescriptor(
            "NzbgetEditQueueParams", StructureKind.MAP.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // Only writing is supported; any attempt to decode this type fails here.
        throw new UnsupportedOperationException("Deserialization of NzbgetEditQueueParams is not supported");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Writes the params as the positional JSON array [action, offset, text, [ids]].
    @Override
    public final void serialize(Encoder encoder, Object value) {
        NzbgetEditQueueParams params = (NzbgetEditQueueParams) value;
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        // With an encoder that is not a JsonEncoder, nothing at all is written.
        if (jsonEncoder != null) {
            List elements = new ArrayList();
            JsonPrimitive element = JsonElementKt.JsonPrimitive(params.action.value);
            elements.add(element);
            // The offset slot is always 0, since the params class holds no offset.
            element = JsonElementKt.JsonPrimitive(Integer.valueOf(0));
            elements.add(element);
            element = JsonElementKt.JsonPrimitive(params.text);
            elements.add(element);
            List idElements = new ArrayList();
            Iterator iterator = params.ids.iterator();

            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Each id must be a Number and is narrowed to int. For example, action GroupPause
                // with ids [3, 7] produces ["GroupPause",0,"",[3,7]].
                int id = ((Number) next).intValue();
                JsonPrimitive idElement = JsonElementKt.JsonPrimitive(Integer.valueOf(id));
                idElements.add(idElement);
            }

            // The ids go in as a nested array in the fourth position; an empty list still produces
            // [].
            elements.add(new JsonArray(idElements));
            JsonElement array = new JsonArray(elements);
            jsonEncoder.encodeJsonElement(array);
        }

    }
}
