package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHistoryItem$$serializer;
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatRow$$serializer;
import com.ixdavo.arrmatey.tautulli.api.model.TautulliSession$$serializer;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrActivityConcurrent$$serializer;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrActivityPlay$$serializer;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServerType;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.HashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The byte picks what invoke returns. Indices 0 to 20 give StringResource objects for
 * CommonMainStrings9, while 21 and above give serializers. A caller must use an index from the
 * half whose type it casts to.
 */
public final class CommonMainStrings9Provider implements Function0 {
    public final byte classId;

    public CommonMainStrings9Provider(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke() {
        // Java bytes are signed, so negative values, 29, and anything above 29 all reach default.
        switch (this.classId) {
            case 0:
                return new StringResource(R.string.hide_in_library_content_description);
            case 1:
                return new StringResource(R.string.include_preferences);
            case 2:
                return new StringResource(R.string.indexer);
            case 3:
                return new StringResource(R.string.indexer_health);
            case 4:
                return new StringResource(R.string.indexers);
            case 5:
                return new StringResource(R.string.information);
            case 6:
                return new StringResource(R.string.initial_failure);
            case 7:
                return new StringResource(R.string.install_type);
            case 8:
                return new StringResource(R.string.instance_connect_error);
            case 9:
                return new StringResource(R.string.hdr);
            case 10:
                return new StringResource(R.string.header_name);
            case 11:
                return new StringResource(R.string.header_value);
            case 12:
                return new StringResource(R.string.health);
            case 13:
                return new StringResource(R.string.healthy_indexers);
            case 14:
                return new StringResource(R.string.hide_floating_navigation_bar_labels_description);
            case 15:
                return new StringResource(R.string.history);
            case 16:
                return new StringResource(R.string.history_state_deleted);
            case 17:
                return new StringResource(R.string.history_state_failed);
            case 18:
                return new StringResource(R.string.history_state_ignored);
            case 19:
                return new StringResource(R.string.history_state_imported);
            case 20:
                return new StringResource(R.string.history_state_renamed);
            case 21:
                // Each call builds a new serializer. Reuse comes only from a lazy holder wrapping
                // this factory.
                return new HashSetSerializer(TautulliSession$$serializer.INSTANCE, (byte) 1);
            case 22:
                return new HashSetSerializer(TautulliHistoryItem$$serializer.INSTANCE, (byte) 1);
            case 23:
                return new HashSetSerializer(TautulliHomeStatRow$$serializer.INSTANCE, (byte) 1);
            case 24:
                // Indices 24 and 25 build equal String set serializers. Dropping case 25 would
                // send 25 to default and return the concurrent-activity serializer instead.
                return new HashSetSerializer(StringSerializer.INSTANCE, (byte) 1);
            case 25:
                return new HashSetSerializer(StringSerializer.INSTANCE, (byte) 1);
            case 26:
                return TracearrServerType.Companion.serializer();
            case 27:
                return TracearrPeriod.Companion.serializer();
            case 28:
                return new HashSetSerializer(TracearrActivityPlay$$serializer.INSTANCE, (byte) 1);
            // Default also serves as index 29, so an unexpected index silently becomes this
            // serializer instead of failing.
            default:
                return new HashSetSerializer(TracearrActivityConcurrent$$serializer.INSTANCE, (byte) 1);
        }
    }
}
