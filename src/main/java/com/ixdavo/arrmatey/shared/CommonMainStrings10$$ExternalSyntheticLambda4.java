/*
 * Builds the StringResource for one Android string id, chosen by the byte $r8$classId that is
 * fixed at construction, and is used as a Function0 inside LazyKt.lazy by CommonMainStrings10. It
 * follows the same scheme as the Lambda1 class, but the numbering is separate. The same byte
 * passed here and there selects unrelated strings: for example, 4 gives instances_overview here
 * and instance_new_release there. Bytes 0 to 28 map to named ids and every other byte falls to the
 * default.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CommonMainStrings10$$ExternalSyntheticLambda4 implements Function0 {
    /**
     * The value is set once in the constructor and never changes, so each instance always yields
     * the same resource.
     */
    public final /* synthetic */ byte $r8$classId;

    public /* synthetic */ CommonMainStrings10$$ExternalSyntheticLambda4(byte classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Worked example: instance_type$delegate constructs this class with (byte) 1, so the first
        // getValue on that Lazy lands on case 1 and returns a StringResource for
        // R.string.instance_type.
        switch (this.$r8$classId) {
            case 0:
                return new StringResource(R.string.interactive_import);
            case 1:
                return new StringResource(R.string.instance_type);
            case 2:
                return new StringResource(R.string.instance_url_exists);
            case 3:
                return new StringResource(R.string.instances);
            case 4:
                return new StringResource(R.string.instances_overview);
            case 5:
                return new StringResource(R.string.interactive_import_scanned_description);
            case 6:
                return new StringResource(R.string.invalid_backup_file);
            case 7:
                return new StringResource(R.string.invalid_host);
            case 8:
                return new StringResource(R.string.invalid_url);
            case 9:
                return new StringResource(R.string.ip_address);
            case 10:
                return new StringResource(R.string.library_view_customization);
            case 11:
                return new StringResource(R.string.local_network_switching);
            case 12:
                return new StringResource(R.string.library_view_customization_description);
            case 13:
                return new StringResource(R.string.local_network_url);
            case 14:
                return new StringResource(R.string.local_only);
            case 15:
                return new StringResource(R.string.location);
            case 16:
                return new StringResource(R.string.location_denied);
            case 17:
                return new StringResource(R.string.location_denied_message);
            case 18:
                return new StringResource(R.string.location_rationale_description_android);
            case 19:
                return new StringResource(R.string.location_rationale_description_ios);
            case 20:
                return new StringResource(R.string.location_rationale_title);
            case 21:
                return new StringResource(R.string.load_more_history);
            case 22:
                return new StringResource(R.string.mac_address);
            case 23:
                return new StringResource(R.string.macos);
            case 24:
                return new StringResource(R.string.lidarr_description);
            case 25:
                return new StringResource(R.string.manage);
            case 26:
                return new StringResource(R.string.manual_import);
            case 27:
                return new StringResource(R.string.manual_import_directory_description);
            case 28:
                return new StringResource(R.string.manual_import_failed);
            // The default serves byte 29 and any value outside 0 to 28. The result is
            // manual_token, so a mistyped byte returns that string instead of failing.
            default:
                return new StringResource(R.string.manual_token);
        }
    }
}
