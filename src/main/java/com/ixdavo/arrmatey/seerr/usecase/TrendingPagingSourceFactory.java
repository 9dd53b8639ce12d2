/*
 * Returns, on invoke, one of several values chosen by classId over a single repository. Cases 0, 2
 * and 3 build a BasePagingSource over the repository's trending paging call with tags 0, 1 and 2.
 * Case 1 returns no paging source; it returns the helper's result for an error text and the
 * instance label. Case 4 and every other value build a source over the upcoming TV paging call,
 * passing the current local date as a string.
 */
package com.ixdavo.arrmatey.seerr.usecase;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.runtime.Recomposer$join$2;

import com.ixdavo.arrmatey.client.paging.BasePagingSource;
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository;
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository$getTrendingPaging$1;
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository$getUpcomingTvPaging$1;

import io.ktor.client.plugins.BodyProgressKt$BodyProgress$1$2;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;
import kotlin.time.InstantJvmKt;

import kotlinx.datetime.FixedOffsetTimeZone;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt__TimeZoneJvmKt;

public final /* synthetic */ class TrendingPagingSourceFactory implements Function0 {
    /**
     * Chooses the branch in invoke; values 0 to 4 have their own cases and any other byte,
     * negative ones included, uses the default.
     */
    public final /* synthetic */ byte classId;
    public final /* synthetic */ SeerrInstanceRepository repository;

    public /* synthetic */ TrendingPagingSourceFactory(SeerrInstanceRepository seerrInstanceRepository, byte b) {
        this.classId = b;
        this.repository = seerrInstanceRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.classId;
        SeerrInstanceRepository seerrInstanceRepository = this.repository;
        switch (b) {
            case 0:
                // Calling getClass throws NullPointerException when the repository is null, so a
                // null repository fails here before any paging source is built.
                seerrInstanceRepository.getClass();
                return new BasePagingSource(new SeerrInstanceRepository$getTrendingPaging$1(seerrInstanceRepository, null, (byte) 0), new Recomposer$join$2(2, null, (byte) 29));
            case 1:
                // Unlike the other cases this returns the helper's result built from the message
                // text and the instance label, so callers must not expect a paging source for tag
                // 1.
                return IntIntPair$$ExternalSyntheticOutline0.m("Error refreshing Seerr counts for ", seerrInstanceRepository.instance.label);
            case 2:
                seerrInstanceRepository.getClass();
                return new BasePagingSource(new SeerrInstanceRepository$getTrendingPaging$1(seerrInstanceRepository, null, (byte) 1), new Recomposer$join$2(2, null, (byte) 25));
            case 3:
                seerrInstanceRepository.getClass();
                return new BasePagingSource(new SeerrInstanceRepository$getTrendingPaging$1(seerrInstanceRepository, null, (byte) 2), new Recomposer$join$2(2, null, (byte) 26));
            case 4:
                seerrInstanceRepository.getClass();
                FixedOffsetTimeZone fixedOffsetTimeZone = TimeZone.UTC;
                // The date comes from the current instant in the zone returned by
                // CharsKt.currentSystemDefault(), keeping only the date part as a string; it is
                // read on each invoke, so sources built either side of midnight in that zone get
                // different dates.
                String localDate = TimeZoneKt__TimeZoneJvmKt.toLocalDateTime(InstantJvmKt.systemClock.now(), CharsKt.currentSystemDefault()).getDate().toString();
                return new BasePagingSource(new SeerrInstanceRepository$getUpcomingTvPaging$1(seerrInstanceRepository, localDate, null, (byte) 1), new BodyProgressKt$BodyProgress$1$2(2, null, (byte) 3));
            // Any classId of 5 or more, or below 0, lands here and builds the upcoming TV source
            // with repository tag 0 and second-argument tag 4.
            default:
                seerrInstanceRepository.getClass();
                FixedOffsetTimeZone fixedOffsetTimeZone2 = TimeZone.UTC;
                String localDate2 = TimeZoneKt__TimeZoneJvmKt.toLocalDateTime(InstantJvmKt.systemClock.now(), CharsKt.currentSystemDefault()).getDate().toString();
                return new BasePagingSource(new SeerrInstanceRepository$getUpcomingTvPaging$1(seerrInstanceRepository, localDate2, null, (byte) 0), new BodyProgressKt$BodyProgress$1$2(2, null, (byte) 4));
        }
    }
}
