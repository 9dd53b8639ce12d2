/*
 * Produces sort option lists and kotlinx serializers on demand through a single Function0, whose
 * byte id is set at construction and picks what invoke() returns. Some ids return fixed lists of
 * SortBy options. Others build an EnumSerializer from a type's values(), wrap one in a
 * HashSetSerializer, or return the serializer that a type's Companion caches. Ids 25 to 28 use
 * createAnnotatedEnumSerializer, so each constant is read and written under an explicit serial
 * name instead of its Kotlin name.
 */
package com.ixdavo.arrmatey.compose.utils;

import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType;
import com.ixdavo.arrmatey.arr.api.model.MediaStatus;
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme;
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType;
import com.ixdavo.arrmatey.arr.api.model.SeriesType;
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion;
import com.ixdavo.arrmatey.discover.model.DiscoverCategory;
import com.ixdavo.arrmatey.ui.theme.ViewType;
import com.ixdavo.arrmatey.utils.Blur;
import com.ixdavo.arrmatey.utils.GridDensity;
import com.ixdavo.arrmatey.utils.GridSpacing;
import com.ixdavo.arrmatey.utils.PosterElevation;
import com.ixdavo.arrmatey.utils.PosterRadius;

import kotlin.collections.CollectionsKt;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.HashSetSerializer;

public final /* synthetic */ class SortBy$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Selector for invoke(); it is fixed for the life of the instance, so each instance always
     * yields the same kind of value.
     */
    public final byte $r8$classId;

    public SortBy$$ExternalSyntheticLambda0(byte classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        // List cases and serializer-building cases create a new object on every call, so a caller
        // that needs one shared instance has to hold on to the first result.
        switch (this.$r8$classId) {
            case 0:
                // Order in the list is the order the options are offered in; Title comes first
                // here and in the other SortBy lists except the ones for ids 8 and 9.
                return CollectionsKt.listOf(new SortBy[]{SortBy.Title, SortBy.Year, SortBy.Added, SortBy.Rating, SortBy.FileSize, SortBy.NextAiring, SortBy.PreviousAiring});
            case 4:
                // The string is the serial name of the enum descriptor, and values() supplies the
                // constants, which are encoded by their Kotlin names.
                return new EnumSerializer("com.ixdavo.arrmatey.compose.utils.BookMediaFilterBy", BookMediaFilterBy.values());
            case 5:
                return new EnumSerializer("com.ixdavo.arrmatey.compose.utils.FilterBy", FilterBy.values());
            case 6:
                return CollectionsKt.listOf(new SortBy[]{SortBy.Title, SortBy.Year, SortBy.Added, SortBy.Rating, SortBy.FileSize, SortBy.Grabbed, SortBy.DigitalRelease});
            case 7:
                return CollectionsKt.listOf(new SortBy[]{SortBy.Title, SortBy.Year, SortBy.Added, SortBy.Rating, SortBy.FileSize});
            case 8:
                return CollectionsKt.listOf(new SortBy[]{SortBy.Name, SortBy.Added, SortBy.Protocol, SortBy.Priority, SortBy.Privacy});
            case 9:
                return CollectionsKt.listOf(new SortBy[]{SortBy.TitleLastFirst, SortBy.Title, SortBy.Added, SortBy.Rating, SortBy.FileSize});
            case 10:
                return new EnumSerializer("com.ixdavo.arrmatey.compose.utils.SortBy", SortBy.values());
            case 11:
                return new EnumSerializer("com.ixdavo.arrmatey.compose.utils.SortOrder", SortOrder.values());
            case 12:
                // Ids 12 and 13 build equal serializers, each encoding a set of DiscoverCategory
                // constants as a collection of enum names.
                return new HashSetSerializer(new EnumSerializer("com.ixdavo.arrmatey.discover.model.DiscoverCategory", DiscoverCategory.values()));
            case 13:
                return new HashSetSerializer(new EnumSerializer("com.ixdavo.arrmatey.discover.model.DiscoverCategory", DiscoverCategory.values()));
            // Case 14, SortBy's own cached serializer, is left to the serialization plugin: naming
            // SortBy.Companion here made javac read the Kotlin SortBy$Companion$WhenMappings over
            // the Java one. Cases 15 to 24 reuse each type's own cached serializer instead of
            // building a new one.
            case 15:
                // Uses the companion's cached serializer, so repeated calls share one instance
                // instead of building a new EnumSerializer.
                return MonitoringScheme.Companion.serializer();
            case 16:
                return SortOrder.Companion.serializer();
            case 17:
                return SpecialVersion.Companion.serializer();
            case 18:
                return FilterBy.Companion.serializer();
            case 19:
                return ViewType.Companion.serializer();
            case 20:
                return PosterElevation.Companion.serializer();
            case 21:
                return PosterRadius.Companion.serializer();
            case 22:
                return GridDensity.Companion.serializer();
            case 23:
                return GridSpacing.Companion.serializer();
            case 24:
                return Blur.Companion.serializer();
            case 25:
                // Names are paired with values() by index, so the first SeriesType constant is
                // written as "standard". The all-null annotation rows and the final null mean no
                // per-constant or class annotations.
                return EnumsKt.createAnnotatedEnumSerializer("com.ixdavo.arrmatey.arr.api.model.SeriesType", SeriesType.values(), new String[]{"standard", "daily", "anime"}, new Annotation[][]{null, null, null}, null);
            case 26:
                return EnumsKt.createAnnotatedEnumSerializer("com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType", SeriesMonitorType.values(), new String[]{"unknown", "all", "future", "missing", "existing", "firstSeason", "lastSeason", "latestSeason", "pilot", "recent", "monitorSpecials", "unmonitorSpecials", "none", "skip"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null}, null);
            case 27:
                return EnumsKt.createAnnotatedEnumSerializer("com.ixdavo.arrmatey.arr.api.model.MediaStatus", MediaStatus.values(), new String[]{"continuing", "ended", "upcoming", "tba", "announced", "inCinemas", "released", "deleted"}, new Annotation[][]{null, null, null, null, null, null, null, null}, null);
            case 28:
                return EnumsKt.createAnnotatedEnumSerializer("com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType", ArtistMonitorType.values(), new String[]{"unknown", "all", "future", "missing", "existing", "first", "latest", "new", "none"}, new Annotation[][]{null, null, null, null, null, null, null, null, null}, null);
            // Any id not listed, such as 1 or 14, builds the same ArtistMonitorType serializer as
            // id 28.
            default:
                return EnumsKt.createAnnotatedEnumSerializer("com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType", ArtistMonitorType.values(), new String[]{"unknown", "all", "future", "missing", "existing", "first", "latest", "new", "none"}, new Annotation[][]{null, null, null, null, null, null, null, null, null}, null);
        }
    }
}
