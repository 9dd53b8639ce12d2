/*
 * Reads and writes QBittorrentTransferInfoResponse as a structure of two optional elements,
 * dl_info_speed and up_info_speed, mapped by index to downloadSpeed and uploadSpeed. deserialize
 * records in seen1 which elements appeared so the constructor can apply defaults. serialize leaves
 * out a zero speed unless the encoder asks for defaults for that element.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class QBittorrentTransferInfoResponse$$serializer implements GeneratedSerializer {
    public static final QBittorrentTransferInfoResponse$$serializer INSTANCE = new QBittorrentTransferInfoResponse$$serializer();

    private static final SerialDescriptor descriptor;

    static {
        // The count 2 matches the two addElement calls that follow, and true marks both elements
        // optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.ixdavo.arrmatey.downloadclient.api.model.QBittorrentTransferInfoResponse", INSTANCE, 2);
        serialDescriptor.addElement("dl_info_speed", true);
        serialDescriptor.addElement("up_info_speed", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One LongSerializer per element, in index order.
        return new KSerializer[] {LongSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);

        long downloadSpeed = 0L;
        long uploadSpeed = 0L;
        // Bit 0 marks dl_info_speed and bit 1 marks up_info_speed; an empty object leaves seen1 =
        // 0 and both speeds at 0.
        int seen1 = 0;

        boolean running = true;
        while (running) {
            int index = dec.decodeElementIndex(desc);
            switch (index) {
                // -1 ends the loop once no elements remain.
                case -1:
                    running = false;
                    break;
                case 0:
                    downloadSpeed = dec.decodeLongElement(desc, 0);
                    seen1 |= 1;
                    break;
                case 1:
                    uploadSpeed = dec.decodeLongElement(desc, 1);
                    seen1 |= 2;
                    break;
                // Any index other than 0 or 1 throws UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        dec.endStructure(desc);
        // The constructor takes seen1 between the two speeds, so the argument order here must
        // match that signature.
        return new QBittorrentTransferInfoResponse(downloadSpeed, seen1, uploadSpeed);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        QBittorrentTransferInfoResponse self = (QBittorrentTransferInfoResponse) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);

        long downloadSpeed = self.downloadSpeed;
        // The default check is made per element index; a speed of 0 is written only when defaults
        // are requested, and an omitted speed reads back as 0.
        if (output.shouldEncodeElementDefault(desc, 0) || downloadSpeed != 0L) {
            output.encodeLongElement(desc, 0, downloadSpeed);
        }
        long uploadSpeed = self.uploadSpeed;
        if (output.shouldEncodeElementDefault(desc, 1) || uploadSpeed != 0L) {
            output.encodeLongElement(desc, 1, uploadSpeed);
        }

        output.endStructure(desc);
    }
}
