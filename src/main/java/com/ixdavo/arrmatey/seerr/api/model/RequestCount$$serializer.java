/*
 * Converts RequestCount to and from any kotlinx.serialization format as a structure of nine
 * optional integer fields. One shared instance holds a descriptor that names each field and gives
 * it an index. deserialize reads elements in whatever order the decoder yields them and records
 * each index it sees in a bitmask. The RequestCount constructor uses that mask to zero the absent
 * fields. serialize writes only non-zero fields unless the encoder asks for defaults.
 */
package com.ixdavo.arrmatey.seerr.api.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RequestCount$$serializer implements GeneratedSerializer<RequestCount> {
    public static final RequestCount$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RequestCount$$serializer instance = new RequestCount$$serializer();
        INSTANCE = instance;
        // The order of the addElement calls fixes each field's index, from total at 0 to completed
        // at 8. deserialize, serialize and childSerializers all depend on that order, so adding or
        // moving a field means changing all of them together. The true flag marks every element
        // optional, so input may leave out any of them.
        PluginGeneratedSerialDescriptor pluginClass = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.seerr.api.model.RequestCount", instance, 9);
        pluginClass.addElement("total", true);
        pluginClass.addElement("movie", true);
        pluginClass.addElement("tv", true);
        pluginClass.addElement("pending", true);
        pluginClass.addElement("approved", true);
        pluginClass.addElement("declined", true);
        pluginClass.addElement("processing", true);
        pluginClass.addElement("available", true);
        pluginClass.addElement("completed", true);
        descriptor = pluginClass;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // There is one IntSerializer per element, in descriptor order, since all nine fields are
        // ints.
        KSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, intSerializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public RequestCount deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDesc);
        boolean reading = true;
        // Bit i is set when element i is read; for example, reading only total and pending gives 1
        // | 8 = 9.
        int seenFields = 0;
        int total = 0;
        int movie = 0;
        int tv = 0;
        int pending = 0;
        int approved = 0;
        int declined = 0;
        int processing = 0;
        int available = 0;
        int completed = 0;
        while (reading) {
            // Indices come in input order, not always 0 to 8. An index of -1 ends the loop, and
            // any index above 8 throws UnknownFieldException.
            int index = composite.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    total = composite.decodeIntElement(serialDesc, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    movie = composite.decodeIntElement(serialDesc, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    tv = composite.decodeIntElement(serialDesc, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    pending = composite.decodeIntElement(serialDesc, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    approved = composite.decodeIntElement(serialDesc, 4);
                    seenFields |= 0x10;
                    break;
                case 5:
                    declined = composite.decodeIntElement(serialDesc, 5);
                    seenFields |= 0x20;
                    break;
                case 6:
                    processing = composite.decodeIntElement(serialDesc, 6);
                    seenFields |= 0x40;
                    break;
                case 7:
                    available = composite.decodeIntElement(serialDesc, 7);
                    seenFields |= 0x80;
                    break;
                case 8:
                    completed = composite.decodeIntElement(serialDesc, 8);
                    seenFields |= 0x100;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed only after the loop has consumed every element, and before the
        // object is built.
        composite.endStructure(serialDesc);
        // Fields that were absent still hold their initial 0 here, and the constructor zeroes them
        // again through the mask.
        return new RequestCount(seenFields, total, movie, tv, pending, approved, declined, processing, available, completed);
    }

    @Override
    public void serialize(Encoder encoder, RequestCount value) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        // A zero count is skipped because it equals the value the constructor gives an absent
        // field, so a round trip still yields 0. It is written anyway when
        // shouldEncodeElementDefault returns true.
        if ((composite.shouldEncodeElementDefault(serialDesc, 0)) || value.total != 0) {
            composite.encodeIntElement(serialDesc, 0, value.total);
        }
        if ((composite.shouldEncodeElementDefault(serialDesc, 1)) || value.movie != 0) {
            composite.encodeIntElement(serialDesc, 1, value.movie);
        }
        if ((composite.shouldEncodeElementDefault(serialDesc, 2)) || value.tv != 0) {
            composite.encodeIntElement(serialDesc, 2, value.tv);
        }
        if ((composite.shouldEncodeElementDefault(serialDesc, 3)) || value.pending != 0) {
            composite.encodeIntElement(serialDesc, 3, value.pending);
        }
        if ((composite.shouldEncodeElementDefault(serialDesc, 4)) || value.approved != 0) {
            composite.encodeIntElement(serialDesc, 4, value.approved);
        }
        if ((composite.shouldEncodeElementDefault(serialDesc, 5)) || value.declined != 0) {
            composite.encodeIntElement(serialDesc, 5, value.declined);
        }
        if ((composite.shouldEncodeElementDefault(serialDesc, 6)) || value.processing != 0) {
            composite.encodeIntElement(serialDesc, 6, value.processing);
        }
        if ((composite.shouldEncodeElementDefault(serialDesc, 7)) || value.available != 0) {
            composite.encodeIntElement(serialDesc, 7, value.available);
        }
        if ((composite.shouldEncodeElementDefault(serialDesc, 8)) || value.completed != 0) {
            composite.encodeIntElement(serialDesc, 8, value.completed);
        }
        composite.endStructure(serialDesc);
    }
}
