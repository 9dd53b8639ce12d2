/*
 * Builds kotlinx.serialization serializers on demand for lazy delegates, choosing one by the
 * numeric classId given at construction. MediaType, for example, creates its lazy with id 12, and
 * its companion's serializer() then reads that lazy. Ids map to enum serializers, to hash set and
 * hash map serializers over element serializers, or to a companion's already cached serializer. An
 * unlisted id yields Unit, and id 26 throws.
 */
package com.ixdavo.arrmatey.model;

import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserBaseItem$$serializer;
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserMediaSource$$serializer;
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserMediaStream$$serializer;
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserStudio$$serializer;
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType;
import com.ixdavo.arrmatey.mediaserver.model.MediaType;
import com.ixdavo.arrmatey.mediaserver.model.PlexDirectory$$serializer;
import com.ixdavo.arrmatey.mediaserver.model.PlexGuid$$serializer;
import com.ixdavo.arrmatey.mediaserver.model.PlexMediaItem$$serializer;
import com.ixdavo.arrmatey.mediaserver.model.PlexMetadataItem$$serializer;
import com.ixdavo.arrmatey.mediaserver.model.PlexPart$$serializer;
import com.ixdavo.arrmatey.mediaserver.model.PlexServerConnection$$serializer;
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.HashMapSerializer;
import kotlinx.serialization.internal.HashSetSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PairSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Shared supplier for lazy serializers; classId picks which one is built
public final class SerializerSupplier implements Function0 {
    /**
     * Fixed at construction, so one instance always builds the same kind of serializer, though
     * each invoke creates a new object for the collection and enum cases.
     */
    public final byte classId;

    public SerializerSupplier(byte b) {
        this.classId = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Enum[] colors = AppColor.values();
                colors.getClass();
                return new EnumSerializer("com.ixdavo.arrmatey.model.AppColor", colors);
            case 1:
                return new HashSetSerializer(StringSerializer.INSTANCE, (byte) 1);
            case 2:
                return new HashSetSerializer(MediaBrowserStudio$$serializer.INSTANCE, (byte) 1);
            case 3:
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // One String serializer is used for both keys and values, giving a String to
                // String map.
                return new HashMapSerializer(stringSerializer, stringSerializer, (byte) 1);
            case 4:
                return new HashSetSerializer(MediaBrowserMediaSource$$serializer.INSTANCE, (byte) 1);
            case 5:
                return new HashSetSerializer(MediaBrowserBaseItem$$serializer.INSTANCE, (byte) 1);
            case 6:
                return new HashSetSerializer(MediaBrowserMediaStream$$serializer.INSTANCE, (byte) 1);
            case 7:
                // Cases 7, 20 and 22 reuse MediaServerType's cached serializer instead of building
                // a new one.
                return MediaServerType.Companion.serializer();
            case 8:
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                // Keys are pairs of Ints and values are Booleans; cases 9 and 10 use String values
                // instead.
                return new HashMapSerializer(new PairSerializer(intSerializer, intSerializer, (byte) 0), BooleanSerializer.INSTANCE, (byte) 1);
            case 9:
                IntSerializer intSerializer2 = IntSerializer.INSTANCE;
                return new HashMapSerializer(new PairSerializer(intSerializer2, intSerializer2, (byte) 0), StringSerializer.INSTANCE, (byte) 1);
            case 10:
                IntSerializer intSerializer3 = IntSerializer.INSTANCE;
                return new HashMapSerializer(new PairSerializer(intSerializer3, intSerializer3, (byte) 0), StringSerializer.INSTANCE, (byte) 1);
            case 11:
                Enum[] serverTypes = MediaServerType.values();
                serverTypes.getClass();
                return new EnumSerializer("com.ixdavo.arrmatey.mediaserver.model.MediaServerType", serverTypes);
            case 12:
                // Must be built here directly, because MediaType's own lazy uses id 12, and going
                // through MediaType.Companion.serializer() would read that lazy while it is still
                // being computed.
                Enum[] mediaTypes = MediaType.values();
                mediaTypes.getClass();
                return new EnumSerializer("com.ixdavo.arrmatey.mediaserver.model.MediaType", mediaTypes);
            case 13:
                return new HashSetSerializer(PlexDirectory$$serializer.INSTANCE, (byte) 1);
            case 14:
                return new HashSetSerializer(PlexPart$$serializer.INSTANCE, (byte) 1);
            case 15:
                return new HashSetSerializer(PlexMetadataItem$$serializer.INSTANCE, (byte) 1);
            case 16:
                return new HashSetSerializer(PlexGuid$$serializer.INSTANCE, (byte) 1);
            case 17:
                return new HashSetSerializer(PlexMediaItem$$serializer.INSTANCE, (byte) 1);
            case 18:
                return new HashSetSerializer(PlexServerConnection$$serializer.INSTANCE, (byte) 1);
            case 19:
                // Cases 19 and 21 return the serializer cached by MediaType's lazy, which case 12
                // built.
                return MediaType.Companion.serializer();
            case 20:
                return MediaServerType.Companion.serializer();
            case 21:
                return MediaType.Companion.serializer();
            case 22:
                return MediaServerType.Companion.serializer();
            case 23:
                Enum[] filters = WatchedFilter.values();
                filters.getClass();
                return new EnumSerializer("com.ixdavo.arrmatey.mediaserver.model.WatchedFilter", filters);
            case 24:
                Enum[] themes = AppTheme.values();
                themes.getClass();
                return new EnumSerializer("com.ixdavo.arrmatey.model.AppTheme", themes);
            case 25:
                Enum[] actions = SmartAddSeerrAction.values();
                actions.getClass();
                return new EnumSerializer("com.ixdavo.arrmatey.model.SmartAddSeerrAction", actions);
            case 26:
                // Id 26 is not a serializer slot; invoking it always fails with this message.
                throw new IllegalStateException("No NavigationManager provided");
            default:
                // Any other id gives Unit rather than a serializer.
                return unit;
        }
    }
}
