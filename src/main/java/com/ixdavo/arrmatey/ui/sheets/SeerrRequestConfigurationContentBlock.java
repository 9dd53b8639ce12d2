/*
 * Holds every argument of one SeerrRequestConfigurationContent call, so the composition can rerun
 * that call when its scope is invalidated. Its invoke takes the composer as the first argument,
 * ignores the second, and replays the call with the stored values.
 */
package com.ixdavo.arrmatey.ui.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails;
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeerrRequestConfigurationContentBlock implements Function2 {
    public final RequestMediaDetails details;

    public final ServiceDetails serviceDetails;

    public final boolean showProfiles;

    public final boolean showUsers;

    public final List users;

    public final Long selectedProfileId;

    public final Function1 onProfileSelected;

    public final String selectedRootFolderPath;

    public final Function1 onRootFolderSelected;

    public final Long selectedUserId;

    public final Function1 onUserSelected;

    public final Set selectedSeasons;

    public final Function1 onSeasonsChanged;

    public final boolean show4k;

    public final boolean is4k;

    public final Function1 on4kChanged;

    public final boolean enabled;

    /**
     * The modifier the call resolved, which can be the empty Modifier instead of the one its own
     * caller passed.
     */
    public final Modifier modifier;

    /**
     * The changed flags the original call received, not the dirty bits it computed from them.
     */
    public final int changed;

    public SeerrRequestConfigurationContentBlock(RequestMediaDetails details, ServiceDetails serviceDetails,
            boolean showProfiles, boolean showUsers, List users, Long selectedProfileId, Function1 onProfileSelected,
            String selectedRootFolderPath, Function1 onRootFolderSelected, Long selectedUserId,
            Function1 onUserSelected, Set selectedSeasons, Function1 onSeasonsChanged, boolean show4k, boolean is4k,
            Function1 on4kChanged, boolean enabled, Modifier modifier, int changed) {
        this.details = details;
        this.serviceDetails = serviceDetails;
        this.showProfiles = showProfiles;
        this.showUsers = showUsers;
        this.users = users;
        this.selectedProfileId = selectedProfileId;
        this.onProfileSelected = onProfileSelected;
        this.selectedRootFolderPath = selectedRootFolderPath;
        this.onRootFolderSelected = onRootFolderSelected;
        this.selectedUserId = selectedUserId;
        this.onUserSelected = onUserSelected;
        this.selectedSeasons = selectedSeasons;
        this.onSeasonsChanged = onSeasonsChanged;
        this.show4k = show4k;
        this.is4k = is4k;
        this.on4kChanged = on4kChanged;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 0 of the stored flags forces the replayed call to run its body instead of
        // skipping it. The result goes through Updater.updateChangedFlags before it is passed back
        // in.
        SeerrRequestSheetKt.SeerrRequestConfigurationContent(details, serviceDetails, showProfiles, showUsers, users,
                selectedProfileId, onProfileSelected, selectedRootFolderPath, onRootFolderSelected, selectedUserId,
                onUserSelected, selectedSeasons, onSeasonsChanged, show4k, is4k, on4kChanged, enabled, modifier,
                composer, Updater.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
