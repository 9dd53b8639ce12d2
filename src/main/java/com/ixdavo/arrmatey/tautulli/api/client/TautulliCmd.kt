/*
 * Pairs each Tautulli command with the exact string sent as the cmd query parameter. Kotlin names
 * can differ from those strings, so CheckUpdate sends update_check and StatusLite sends status.
 */
package com.ixdavo.arrmatey.tautulli.api.client

/** The `cmd` values of Tautulli's `api/v2` endpoint that [TautulliClient] sends. */
enum class TautulliCmd(val value: String) {
    GetInfo("get_tautulli_info"),
    GetActivity("get_activity"),
    GetUsers("get_users"),
    GetLibraries("get_libraries"),
    CheckUpdate("update_check"),
    GetPmsUpdate("get_pms_update"),
    GetServerInfo("get_server_info"),
    StatusLite("status"),
    TerminateSession("terminate_session"),
    GetHistory("get_history"),
    GetHomeStats("get_home_stats"),
    GetUserWatchTimeStats("get_user_watch_time_stats"),
}
