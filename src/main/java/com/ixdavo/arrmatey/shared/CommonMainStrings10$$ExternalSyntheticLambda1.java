/*
 * Builds the StringResource for one Android string id, chosen by the byte $r8$classId that is
 * fixed when the instance is constructed. CommonMainStrings10 wraps each instance in LazyKt.lazy,
 * so invoke normally runs once per string, on the first read of that Lazy. Bytes 0 to 28 each map
 * to one named id, and every other byte falls through to the default. Each call to invoke creates
 * a new StringResource; only the Lazy wrapper caches it.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CommonMainStrings10$$ExternalSyntheticLambda1 implements Function0 {
    /**
     * Selects the branch taken in invoke. Because it is final, an instance always returns the same
     * string id, so one instance stands for exactly one string.
     */
    public final /* synthetic */ byte $r8$classId;

    public /* synthetic */ CommonMainStrings10$$ExternalSyntheticLambda1(byte classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The case numbers do not follow the alphabetical order of the names. For example, 4 is
        // instance_new_release and 5 is kapowarr_description. Renumbering a case silently changes
        // which string a CommonMainStrings10 field gets unless its byte changes too.
        switch (this.$r8$classId) {
            case 0:
                return new StringResource(R.string.integrations);
            case 1:
                return new StringResource(R.string.joined);
            case 2:
                return new StringResource(R.string.just_now);
            case 3:
                return new StringResource(R.string.kapowarr);
            case 4:
                return new StringResource(R.string.instance_new_release);
            case 5:
                return new StringResource(R.string.kapowarr_description);
            case 6:
                return new StringResource(R.string.keywords);
            case 7:
                return new StringResource(R.string.known_for);
            case 8:
                return new StringResource(R.string.label);
            case 9:
                return new StringResource(R.string.label_player_device);
            case 10:
                return new StringResource(R.string.lan);
            case 11:
                return new StringResource(R.string.lan_bandwidth);
            case 12:
                return new StringResource(R.string.integrations_description);
            case 13:
                return new StringResource(R.string.language);
            case 14:
                return new StringResource(R.string.languages);
            case 15:
                return new StringResource(R.string.large_screen_settings_title);
            case 16:
                return new StringResource(R.string.instance_notification_channel);
            case 17:
                return new StringResource(R.string.last_30_days);
            case 18:
                return new StringResource(R.string.last_7_days);
            case 19:
                return new StringResource(R.string.last_activity);
            case 20:
                return new StringResource(R.string.last_season);
            case 21:
                return new StringResource(R.string.last_watched);
            case 22:
                return new StringResource(R.string.latest_album);
            case 23:
                return new StringResource(R.string.interactive);
            case 24:
                return new StringResource(R.string.latest_book);
            case 25:
                return new StringResource(R.string.latest_seasons);
            case 26:
                return new StringResource(R.string.libraries);
            case 27:
                return new StringResource(R.string.library);
            case 28:
                return new StringResource(R.string.instance_switcher_toggle_description);
            // The default catches byte 29, which instance_switcher_toggle_title$delegate passes,
            // and also any byte outside 0 to 28, including negative ones. A new case 29 would take
            // over that field's string.
            default:
                return new StringResource(R.string.instance_switcher_toggle_title);
        }
    }
}
