/*
 * Maps one argument to a result through one of several behaviours chosen by a byte fixed at
 * construction. Most cases treat the argument as an index, fetch that element from the list or
 * enum entries held in one field, and pass it to the lambda in the other field. Some of those
 * cases discard the lambda's result and return a fixed string, which is then the same for every
 * index. Case 10 instead takes a DiscoverResult and stores it into a MutableState unless a boolean
 * MutableState is true.
 */
package com.ixdavo.arrmatey.ui.screens.requests;

import androidx.compose.runtime.MutableState;

import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult;
import com.ixdavo.arrmatey.ui.screens.SettingsScreenKt$$ExternalSyntheticLambda21;
import com.ixdavo.arrmatey.ui.screens.TracearrUserScreenKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.tabs.SeerrTabKt$$ExternalSyntheticLambda3;

import io.ktor.client.HttpClient$$ExternalSyntheticLambda0;

import java.util.List;

import kotlin.Unit;
import kotlin.enums.EnumEntriesList;
import kotlin.jvm.functions.Function1;

/**
 * Shared key, content-type and click lambdas for lazy lists; the class id selects the behaviour.
 */
public final class IssuesListKt$IssuesList$lambda$4$0$$inlined$items$default$2 implements Function1 {

    /**
     * Selects the branch of invoke; it is final, values 1 to 9 share one branch, and any value
     * without its own case, including negative bytes, goes to the default branch.
     */
    public final byte $r8$classId;

    /**
     * Holds the lambda called with the fetched element, or for case 10 the MutableState whose
     * boolean value blocks the update.
     */
    public final Object $key;

    /**
     * Holds the List or EnumEntriesList indexed by the argument, or for case 10 the MutableState
     * that receives the DiscoverResult.
     */
    public final Object $items;

    /**
     * The selector is the last parameter here although it is the first field.
     */
    public IssuesListKt$IssuesList$lambda$4$0$$inlined$items$default$2(Object key, Object items, byte classId) {
        this.$r8$classId = classId;
        this.$key = key;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        Object key = this.$key;
        Object items = this.$items;
        // The fields are final and only read here, so each call depends only on the argument and
        // the object's fields.
        switch (this.$r8$classId) {
            case 0: {
                // The argument must be a Number; an index outside the list makes get throw
                // IndexOutOfBoundsException before the lambda runs.
                int index = ((Number) obj).intValue();
                // For example, index 2 fetches items.get(2), and whatever the lambda returns for
                // that element is returned unchanged.
                return ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            // Nine selector values reach this one branch, so they behave identically apart from
            // the objects passed to the constructor.
            case 9: {
                int index = ((Number) obj).intValue();
                return ((SettingsScreenKt$$ExternalSyntheticLambda21) key).invoke(((List) items).get(index));
            }
            case 10: {
                DiscoverResult result = (DiscoverResult) obj;
                // The cast unboxes the guard's value; when it is true the result is dropped, and
                // Unit is returned in both cases.
                if (!(Boolean) ((MutableState) key).getValue()) {
                    ((MutableState) items).setValue(result);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                int index = ((Number) obj).intValue();
                // This lambda receives both the index and the element, so its result can depend on
                // position as well as content.
                return ((TracearrUserScreenKt$$ExternalSyntheticLambda0) key).invoke(index, ((List) items).get(index));
            }
            case 12: {
                int index = ((Number) obj).intValue();
                return ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
            }
            case 13: {
                int index = ((Number) obj).intValue();
                ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
                // The lambda still runs for the element, but its result is discarded; indexes 0
                // and 5 both yield "continue_watching_item".
                return "continue_watching_item";
            }
            case 14: {
                int index = ((Number) obj).intValue();
                return ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
            }
            case 15: {
                int index = ((Number) obj).intValue();
                ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
                return "discover_category_chip";
            }
            case 16: {
                int index = ((Number) obj).intValue();
                return ((HttpClient$$ExternalSyntheticLambda0) key).invoke(((List) items).get(index));
            }
            case 17: {
                int index = ((Number) obj).intValue();
                ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
                return "discover_feed_poster";
            }
            case 18: {
                int index = ((Number) obj).intValue();
                // Indexes enum entries rather than a List, so the index must be below the number
                // of entries.
                return ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((EnumEntriesList) items).get(index));
            }
            case 19: {
                int index = ((Number) obj).intValue();
                ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((EnumEntriesList) items).get(index));
                // Every enum entry in this case maps to the same fixed string after the lambda
                // runs.
                return "issue_state_chip";
            }
            case 20: {
                int index = ((Number) obj).intValue();
                return ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
            }
            case 21: {
                int index = ((Number) obj).intValue();
                ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
                return "compact_issue_card";
            }
            case 22: {
                int index = ((Number) obj).intValue();
                return ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((EnumEntriesList) items).get(index));
            }
            case 23: {
                int index = ((Number) obj).intValue();
                ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((EnumEntriesList) items).get(index));
                return "request_state_chip";
            }
            case 24: {
                int index = ((Number) obj).intValue();
                return ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
            }
            case 25: {
                int index = ((Number) obj).intValue();
                ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
                return "compact_request_card";
            }
            case 26: {
                int index = ((Number) obj).intValue();
                // Like case 11, both the index and the element are passed to the lambda.
                return ((NavigationSetupPageKt$$ExternalSyntheticLambda4) key).invoke(index, ((List) items).get(index));
            }
            case 27: {
                int index = ((Number) obj).intValue();
                return ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
            }
            case 28: {
                int index = ((Number) obj).intValue();
                return ((IssuesListKt$$ExternalSyntheticLambda3) key).invoke(((List) items).get(index));
            }
            default: {
                int index = ((Number) obj).intValue();
                // Reached for selector values above 28 and for negative ones; it passes the index
                // together with the element.
                return ((SeerrTabKt$$ExternalSyntheticLambda3) key).invoke(index, ((List) items).get(index));
            }
        }
    }
}
