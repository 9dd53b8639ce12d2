/*
 * Builds, each time it is invoked, a BasePagingSource for items related to one title, picking one
 * of two lookups by classId and then one repository paging call by the RequestType ordinal. Each
 * supported call gets the repository, the stored id and a byte tag, and is paired with a second
 * argument before both go to BasePagingSource. Case 0's unsupported-type message names Similar and
 * the default case's names Recommendations. For ordinal 2 or above no source is built; a helper is
 * called instead, and if it returns, invoke returns null.
 */
package com.ixdavo.arrmatey.seerr.usecase;

import androidx.compose.runtime.Recomposer$join$2;

import com.ixdavo.arrmatey.client.paging.BasePagingSource;
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository;
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository$getTvSimilarPaging$1;
import com.ixdavo.arrmatey.seerr.api.model.RequestType;
import com.patrykandpatrick.vico.compose.cartesian.AutoScrollCondition$Companion$$ExternalSyntheticLambda0;

import io.ktor.client.plugins.BodyProgressKt$BodyProgress$1$2;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SimilarPagingSourceFactory implements Function0 {
    /**
     * Chooses the branch in invoke: 0 takes the first case and every other byte value, negative
     * ones included, falls to the default.
     */
    public final /* synthetic */ byte classId;
    public final /* synthetic */ RequestType type;
    public final /* synthetic */ SeerrInstanceRepository repository;
    /**
     * Passed unchanged to every repository paging call this factory makes.
     */
    public final /* synthetic */ long id;

    public /* synthetic */ SimilarPagingSourceFactory(RequestType requestType, SeerrInstanceRepository seerrInstanceRepository, long j, byte b) {
        this.classId = b;
        this.type = requestType;
        this.repository = seerrInstanceRepository;
        this.id = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.classId;
        RequestType requestType = this.type;
        // Stays null on the unsupported-type paths, so the return below yields null there unless
        // the helper call ends the method first.
        BasePagingSource basePagingSource = null;
        switch (b) {
            case 0:
                int ordinal = requestType.ordinal();
                SeerrInstanceRepository seerrInstanceRepository = this.repository;
                long j = this.id;
                // Ordinals 0 and 1 each build a source; the repository tags 2 here and 0 for
                // ordinal 1, with 1 and 3 in the default case, plus the second arguments, are the
                // only differences between the four calls.
                if (ordinal == 0) {
                    basePagingSource = new BasePagingSource(new SeerrInstanceRepository$getTvSimilarPaging$1(seerrInstanceRepository, j, null, (byte) 2), new Recomposer$join$2(2, null, (byte) 28));
                } else if (ordinal != 1) {
                    // Ordinal 2 calls the helper with a message saying Person is not supported;
                    // any ordinal above 2 calls the no-argument helper.
                    if (ordinal != 2) {
                        AutoScrollCondition$Companion$$ExternalSyntheticLambda0.m();
                    } else {
                        AutoScrollCondition$Companion$$ExternalSyntheticLambda0.m$4("Similar not supported for Person");
                    }
                } else {
                    basePagingSource = new BasePagingSource(new SeerrInstanceRepository$getTvSimilarPaging$1(seerrInstanceRepository, j, null, (byte) 0), new BodyProgressKt$BodyProgress$1$2(2, null, (byte) 2));
                }
                return basePagingSource;
            // Any classId other than 0 lands here and mirrors case 0, but passes repository tags 1
            // and 3 with different second arguments.
            default:
                int ordinal2 = requestType.ordinal();
                SeerrInstanceRepository seerrInstanceRepository2 = this.repository;
                long j2 = this.id;
                if (ordinal2 == 0) {
                    basePagingSource = new BasePagingSource(new SeerrInstanceRepository$getTvSimilarPaging$1(seerrInstanceRepository2, j2, null, (byte) 1), new Recomposer$join$2(2, null, (byte) 27));
                } else if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        AutoScrollCondition$Companion$$ExternalSyntheticLambda0.m();
                    } else {
                        AutoScrollCondition$Companion$$ExternalSyntheticLambda0.m$4("Recommendations not supported for Person");
                    }
                } else {
                    basePagingSource = new BasePagingSource(new SeerrInstanceRepository$getTvSimilarPaging$1(seerrInstanceRepository2, j2, null, (byte) 3), new BodyProgressKt$BodyProgress$1$2(2, null, (byte) 1));
                }
                return basePagingSource;
        }
    }
}
