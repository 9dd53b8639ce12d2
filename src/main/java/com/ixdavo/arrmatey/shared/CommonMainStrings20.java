package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * String resources whose keys sort after server and before source_header: the keys that the code
 * names in that range, each behind its own synchronized lazy holder.
 */
public abstract class CommonMainStrings20 {
    public static final Lazy server_name$delegate = LazyKt.lazy(() -> new StringResource(R.string.server_name));
    public static final Lazy server_url$delegate = LazyKt.lazy(() -> new StringResource(R.string.server_url));
    public static final Lazy service$delegate = LazyKt.lazy(() -> new StringResource(R.string.service));
    public static final Lazy service_icons_description$delegate = LazyKt.lazy(() -> new StringResource(R.string.service_icons_description));
    public static final Lazy service_icons_title$delegate = LazyKt.lazy(() -> new StringResource(R.string.service_icons_title));
    public static final Lazy services$delegate = LazyKt.lazy(() -> new StringResource(R.string.services));
    public static final Lazy session$delegate = LazyKt.lazy(() -> new StringResource(R.string.session));
    public static final Lazy session_details$delegate = LazyKt.lazy(() -> new StringResource(R.string.session_details));
    public static final Lazy sessions$delegate = LazyKt.lazy(() -> new StringResource(R.string.sessions));
    public static final Lazy settings$delegate = LazyKt.lazy(() -> new StringResource(R.string.settings));
    public static final Lazy setup_seerr_for_in_app_details$delegate = LazyKt.lazy(() -> new StringResource(R.string.setup_seerr_for_in_app_details));
    public static final Lazy share$delegate = LazyKt.lazy(() -> new StringResource(R.string.share));
    public static final Lazy share_crash_log$delegate = LazyKt.lazy(() -> new StringResource(R.string.share_crash_log));
    public static final Lazy share_crash_log_message$delegate = LazyKt.lazy(() -> new StringResource(R.string.share_crash_log_message));
    public static final Lazy share_logs$delegate = LazyKt.lazy(() -> new StringResource(R.string.share_logs));
    public static final Lazy shortcuts_configuration$delegate = LazyKt.lazy(() -> new StringResource(R.string.shortcuts_configuration));
    public static final Lazy show_full_details$delegate = LazyKt.lazy(() -> new StringResource(R.string.show_full_details));
    public static final Lazy shuffle$delegate = LazyKt.lazy(() -> new StringResource(R.string.shuffle));
    public static final Lazy sign_in$delegate = LazyKt.lazy(() -> new StringResource(R.string.sign_in));
    public static final Lazy sign_in_with_plex$delegate = LazyKt.lazy(() -> new StringResource(R.string.sign_in_with_plex));
    public static final Lazy sign_out$delegate = LazyKt.lazy(() -> new StringResource(R.string.sign_out));
    public static final Lazy similar$delegate = LazyKt.lazy(() -> new StringResource(R.string.similar));
    public static final Lazy simulate_crash$delegate = LazyKt.lazy(() -> new StringResource(R.string.simulate_crash));
    public static final Lazy size_on_disk$delegate = LazyKt.lazy(() -> new StringResource(R.string.size_on_disk));
    public static final Lazy slack$delegate = LazyKt.lazy(() -> new StringResource(R.string.slack));
    public static final Lazy smart_add_seerr_message$delegate = LazyKt.lazy(() -> new StringResource(R.string.smart_add_seerr_message));
    public static final Lazy smart_add_seerr_title$delegate = LazyKt.lazy(() -> new StringResource(R.string.smart_add_seerr_title));
    public static final Lazy sort$delegate = LazyKt.lazy(() -> new StringResource(R.string.sort));
    public static final Lazy sort_ascending$delegate = LazyKt.lazy(() -> new StringResource(R.string.sort_ascending));
    public static final Lazy sort_by$delegate = LazyKt.lazy(() -> new StringResource(R.string.sort_by));
    public static final Lazy sort_descending$delegate = LazyKt.lazy(() -> new StringResource(R.string.sort_descending));

    public static List<StringResource> values$ArrMatey_shared() {
        return CollectionsKt.listOf(new StringResource[]{(StringResource) server_name$delegate.getValue(), (StringResource) server_url$delegate.getValue(), (StringResource) service$delegate.getValue(), (StringResource) service_icons_description$delegate.getValue(), (StringResource) service_icons_title$delegate.getValue(), (StringResource) services$delegate.getValue(), (StringResource) session$delegate.getValue(), (StringResource) session_details$delegate.getValue(), (StringResource) sessions$delegate.getValue(), (StringResource) settings$delegate.getValue(), (StringResource) setup_seerr_for_in_app_details$delegate.getValue(), (StringResource) share$delegate.getValue(), (StringResource) share_crash_log$delegate.getValue(), (StringResource) share_crash_log_message$delegate.getValue(), (StringResource) share_logs$delegate.getValue(), (StringResource) shortcuts_configuration$delegate.getValue(), (StringResource) show_full_details$delegate.getValue(), (StringResource) shuffle$delegate.getValue(), (StringResource) sign_in$delegate.getValue(), (StringResource) sign_in_with_plex$delegate.getValue(), (StringResource) sign_out$delegate.getValue(), (StringResource) similar$delegate.getValue(), (StringResource) simulate_crash$delegate.getValue(), (StringResource) size_on_disk$delegate.getValue(), (StringResource) slack$delegate.getValue(), (StringResource) smart_add_seerr_message$delegate.getValue(), (StringResource) smart_add_seerr_title$delegate.getValue(), (StringResource) sort$delegate.getValue(), (StringResource) sort_ascending$delegate.getValue(), (StringResource) sort_by$delegate.getValue(), (StringResource) sort_descending$delegate.getValue()});
    }
}
