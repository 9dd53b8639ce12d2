package com.ixdavo.arrmatey.shared

import com.ixdavo.arrmatey.R
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails
import dev.icerock.moko.resources.StringResource

/**
 * Root holder for four resource containers: files, images, plurals and strings. MR itself holds no
 * resources. Each container is a static nested class reached through its own INSTANCE field, not
 * through MR.INSTANCE, so code can load one container without touching the others' fields.
 */
object MR {
    /**
     * Public constant that this class never reads itself. Treat it as an opaque value and do not
     * derive anything from its contents.
     */
    const val contentHash: String = "cfebbff66234763efcda3ee1f93abc61"

    /**
     * Container for every file resource, handed out through ResourceContainer<FileResource>.
     * INSTANCE is the only object of this type because the constructor is private.
     */
    object files : ResourceContainer<FileResource> {
        /**
         * Built once when the class is initialised and never reassigned. Every
         * get__platformDetails call on this container returns this same object, so state held in
         * it is shared by all callers. Each of the four containers constructs its own
         * ResourcePlatformDetails; files does not share one with images, plurals or strings.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        override fun values(): List<FileResource> {
            // The list follows the character order of the entry names, not version order. It
            // starts with release_0_0_4, then release_0_10_0 through release_0_10_3, and only then
            // release_0_1_0. That is because after the shared prefix "release_0_1" the next
            // character is '0' in one name and '_' in the other, and '0' sorts before '_'. The
            // same rule puts release_0_4_0_ios before release_0_4_0: after "release_0_4_0_", 'i'
            // sorts before 't'. The 0_9 entries come after 0_8_0 and before release_1_0_0, so
            // release_1_2_1 is last only because of where its name falls. Any caller that needs
            // newest-first or true version order must parse the names and sort them itself, not
            // rely on position. There are 22 entries. Adding a file at its name-order place shifts
            // the index of every entry after it.
            return listOf(CommonMainFiles0.`release_0_0_4_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_10_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_10_1_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_10_2_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_10_3_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_1_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_3_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_4_0_ios_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_4_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_4_2_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_5_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_6_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_7_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_8_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_9_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_9_1_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_9_2_txt$delegate`.value as FileResource, CommonMainFiles0.`release_0_9_3_txt$delegate`.value as FileResource, CommonMainFiles0.`release_1_0_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_1_1_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_1_2_0_txt$delegate`.value as FileResource, CommonMainFiles0.`release_1_2_1_txt$delegate`.value as FileResource)
        }
    }

    /**
     * Container for every image resource, handed out through ResourceContainer<ImageResource>.
     * Like the other containers it is a singleton with a private constructor.
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * One details object for the images container, created once and shared by every caller of
         * get__platformDetails. It is not the same object as the one in files, plurals or strings.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        override fun values(): List<ImageResource> {
            // Images are split into two chunks joined by flatten. The first has 50 entries from
            // CommonMainImages0, bazarr to sonarr_tab. The second has 8 from CommonMainImages1,
            // tautulli to transmission_tab. That gives 58 entries in total. Name order continues
            // across the split, so sonarr_tab at index 49 is directly followed by tautulli at
            // index 50. Adding an image to the first chunk pushes every CommonMainImages1 entry
            // one index later.
            return listOf(
                            listOf(
                                    CommonMainImages0.`bazarr$delegate`.value as ImageResource,
                                    CommonMainImages0.`bazarr_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`bookshelf$delegate`.value as ImageResource,
                                    CommonMainImages0.`bookshelf_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`chaptarr$delegate`.value as ImageResource,
                                    CommonMainImages0.`chaptarr_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`deluge$delegate`.value as ImageResource,
                                    CommonMainImages0.`deluge_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`emby$delegate`.value as ImageResource,
                                    CommonMainImages0.`emby_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`github$delegate`.value as ImageResource,
                                    CommonMainImages0.`icon$delegate`.value as ImageResource,
                                    CommonMainImages0.`imdb$delegate`.value as ImageResource,
                                    CommonMainImages0.`jellyfin$delegate`.value as ImageResource,
                                    CommonMainImages0.`jellyfin_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`kapowarr$delegate`.value as ImageResource,
                                    CommonMainImages0.`kapowarr_mock_poster$delegate`.value as ImageResource,
                                    CommonMainImages0.`kapowarr_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`lidarr$delegate`.value as ImageResource,
                                    CommonMainImages0.`lidarr_mock_cover$delegate`.value as ImageResource,
                                    CommonMainImages0.`lidarr_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`listenarr$delegate`.value as ImageResource,
                                    CommonMainImages0.`listenarr_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`nzbget$delegate`.value as ImageResource,
                                    CommonMainImages0.`nzbget_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`plex$delegate`.value as ImageResource,
                                    CommonMainImages0.`plex_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`prowlarr$delegate`.value as ImageResource,
                                    CommonMainImages0.`prowlarr_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`qbittorrent$delegate`.value as ImageResource,
                                    CommonMainImages0.`qbittorrent_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`radarr$delegate`.value as ImageResource,
                                    CommonMainImages0.`radarr_mock_poster$delegate`.value as ImageResource,
                                    CommonMainImages0.`radarr_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`rating_star$delegate`.value as ImageResource,
                                    CommonMainImages0.`readarr_mock_cover$delegate`.value as ImageResource,
                                    CommonMainImages0.`readarr_mock_cover_portrait$delegate`.value as ImageResource,
                                    CommonMainImages0.`rt_aud_fresh$delegate`.value as ImageResource,
                                    CommonMainImages0.`rt_aud_rotten$delegate`.value as ImageResource,
                                    CommonMainImages0.`rt_fresh$delegate`.value as ImageResource,
                                    CommonMainImages0.`rt_rotten$delegate`.value as ImageResource,
                                    CommonMainImages0.`rtorrent$delegate`.value as ImageResource,
                                    CommonMainImages0.`rtorrent_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`sabnzbd$delegate`.value as ImageResource,
                                    CommonMainImages0.`sabnzbd_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`seerr$delegate`.value as ImageResource,
                                    CommonMainImages0.`seerr_tab$delegate`.value as ImageResource,
                                    CommonMainImages0.`sonarr$delegate`.value as ImageResource,
                                    CommonMainImages0.`sonarr_mock_poster$delegate`.value as ImageResource,
                                    CommonMainImages0.`sonarr_tab$delegate`.value as ImageResource
                            ),
                            listOf(
                                    CommonMainImages1.`tautulli$delegate`.value as ImageResource,
                                    CommonMainImages1.`tautulli_tab$delegate`.value as ImageResource,
                                    CommonMainImages1.`tmdb$delegate`.value as ImageResource,
                                    CommonMainImages1.`tracearr$delegate`.value as ImageResource,
                                    CommonMainImages1.`tracearr_tab$delegate`.value as ImageResource,
                                    CommonMainImages1.`trakt$delegate`.value as ImageResource,
                                    CommonMainImages1.`transmission$delegate`.value as ImageResource,
                                    CommonMainImages1.`transmission_tab$delegate`.value as ImageResource
                            )
            ).flatten()
        }
    }

    /**
     * Container for every plural resource, handed out through ResourceContainer<PluralsResource>.
     * It is a singleton with a private constructor, like its siblings.
     */
    object plurals : ResourceContainer<PluralsResource> {
        /**
         * One details object for the plurals container, created once and shared by all callers. It
         * is separate from the other containers' details objects.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        override fun values(): List<PluralsResource> {
            // Plurals fit in a single chunk, so unlike images and strings no flatten is needed.
            // The list is exactly 22 entries in key order, albums at index 0 through viewers_count
            // at index 21. episodes and seasons here are PluralsResource entries. Plain strings of
            // similar names live in the strings container and are not mixed into this list. Every
            // call reads all 22 delegates again and returns a new list. A delegate holding
            // anything other than a PluralsResource makes the cast throw ClassCastException from
            // values().
            return listOf(
                    CommonMainPlurals0.`albums$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`bazarr_embedded_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`bazarr_files_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`bazarr_missing_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`bazarr_movie_missing_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`bazarr_movie_subtitles_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`bazarr_series_subtitle_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`books_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`clients_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`days_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`download_clients_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`episodes$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`plays_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`search_downloads$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`seasons$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`selected_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`servers_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`services_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`streams$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`tag_count$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`tracks$delegate`.value as PluralsResource,
                    CommonMainPlurals0.`viewers_count$delegate`.value as PluralsResource
            )
        }
    }

    /**
     * Container for every string resource, handed out through ResourceContainer<StringResource>.
     * It is the largest container. Its values() mixes inline chunks with chunks supplied by the
     * later holder classes.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * One details object for the strings container, created once and shared by all callers. It
         * is separate from the other containers' details objects.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        override fun values(): List<StringResource> {
            // The result joins 26 chunks in a fixed order. The first twenty are written out inline
            // from CommonMainStrings0 to CommonMainStrings19. The last six come from
            // values$ArrMatey_shared() on CommonMainStrings20 to CommonMainStrings25, in that
            // order. Key order carries across chunk boundaries. CommonMainStrings0 ends at
            // all_seasons and CommonMainStrings1 starts at all_time; CommonMainStrings19 ends at
            // server, so whatever CommonMainStrings20 returns follows server. flatten concatenates
            // without reordering. An entry's index is therefore the total size of all earlier
            // chunks plus its position in its own chunk. CommonMainStrings0 alone holds 50
            // entries, from abandoned to all_seasons, so all_time in CommonMainStrings1 sits at
            // index 50. Growing or shrinking any chunk moves the index of everything in later
            // chunks.
            return listOf(
                            listOf(
                                    CommonMainStrings0.`abandoned$delegate`.value as StringResource,
                                    CommonMainStrings0.`accounts$delegate`.value as StringResource,
                                    CommonMainStrings0.`acknowledged$delegate`.value as StringResource,
                                    CommonMainStrings0.`active$delegate`.value as StringResource,
                                    CommonMainStrings0.`active_downloads$delegate`.value as StringResource,
                                    CommonMainStrings0.`active_only$delegate`.value as StringResource,
                                    CommonMainStrings0.`active_peers$delegate`.value as StringResource,
                                    CommonMainStrings0.`active_streams$delegate`.value as StringResource,
                                    CommonMainStrings0.`active_users$delegate`.value as StringResource,
                                    CommonMainStrings0.`activity$delegate`.value as StringResource,
                                    CommonMainStrings0.`activity_by_day_of_week$delegate`.value as StringResource,
                                    CommonMainStrings0.`activity_by_hour_of_day$delegate`.value as StringResource,
                                    CommonMainStrings0.`activity_cards$delegate`.value as StringResource,
                                    CommonMainStrings0.`activity_cards_description$delegate`.value as StringResource,
                                    CommonMainStrings0.`add$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_audiobooks$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_audiobooks_ebooks$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_custom_webpage$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_dashboard_cards$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_download_client$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_ebooks$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_exclusion$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_exclusion_description$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_header$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_instance$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_media_server$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_tautulli$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_to_arr$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_tracearr$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_volume$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_webpage$delegate`.value as StringResource,
                                    CommonMainStrings0.`add_wol_device$delegate`.value as StringResource,
                                    CommonMainStrings0.`added$delegate`.value as StringResource,
                                    CommonMainStrings0.`added_on$delegate`.value as StringResource,
                                    CommonMainStrings0.`additional_items_count$delegate`.value as StringResource,
                                    CommonMainStrings0.`admin$delegate`.value as StringResource,
                                    CommonMainStrings0.`advanced$delegate`.value as StringResource,
                                    CommonMainStrings0.`age$delegate`.value as StringResource,
                                    CommonMainStrings0.`airing_next$delegate`.value as StringResource,
                                    CommonMainStrings0.`airing_next_format$delegate`.value as StringResource,
                                    CommonMainStrings0.`album_import_incomplete$delegate`.value as StringResource,
                                    CommonMainStrings0.`albums_header$delegate`.value as StringResource,
                                    CommonMainStrings0.`alerts$delegate`.value as StringResource,
                                    CommonMainStrings0.`all$delegate`.value as StringResource,
                                    CommonMainStrings0.`all_albums$delegate`.value as StringResource,
                                    CommonMainStrings0.`all_books$delegate`.value as StringResource,
                                    CommonMainStrings0.`all_cards_added$delegate`.value as StringResource,
                                    CommonMainStrings0.`all_episodes$delegate`.value as StringResource,
                                    CommonMainStrings0.`all_libraries$delegate`.value as StringResource,
                                    CommonMainStrings0.`all_seasons$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings1.`all_time$delegate`.value as StringResource,
                                    CommonMainStrings1.`allow_self_signed_certs$delegate`.value as StringResource,
                                    CommonMainStrings1.`alltime_downloaded$delegate`.value as StringResource,
                                    CommonMainStrings1.`alltime_uploaded$delegate`.value as StringResource,
                                    CommonMainStrings1.`also_known_as$delegate`.value as StringResource,
                                    CommonMainStrings1.`always_ask$delegate`.value as StringResource,
                                    CommonMainStrings1.`amoled$delegate`.value as StringResource,
                                    CommonMainStrings1.`analytics$delegate`.value as StringResource,
                                    CommonMainStrings1.`anime$delegate`.value as StringResource,
                                    CommonMainStrings1.`announced$delegate`.value as StringResource,
                                    CommonMainStrings1.`any$delegate`.value as StringResource,
                                    CommonMainStrings1.`api_key$delegate`.value as StringResource,
                                    CommonMainStrings1.`api_key_in_browser$delegate`.value as StringResource,
                                    CommonMainStrings1.`api_key_placeholder$delegate`.value as StringResource,
                                    CommonMainStrings1.`app_data_path$delegate`.value as StringResource,
                                    CommonMainStrings1.`app_link$delegate`.value as StringResource,
                                    CommonMainStrings1.`app_name$delegate`.value as StringResource,
                                    CommonMainStrings1.`appearance$delegate`.value as StringResource,
                                    CommonMainStrings1.`appearances$delegate`.value as StringResource,
                                    CommonMainStrings1.`apply_globally$delegate`.value as StringResource,
                                    CommonMainStrings1.`apply_globally_message$delegate`.value as StringResource,
                                    CommonMainStrings1.`approve$delegate`.value as StringResource,
                                    CommonMainStrings1.`approve_request$delegate`.value as StringResource,
                                    CommonMainStrings1.`approved$delegate`.value as StringResource,
                                    CommonMainStrings1.`approved_by$delegate`.value as StringResource,
                                    CommonMainStrings1.`approved_requests$delegate`.value as StringResource,
                                    CommonMainStrings1.`are_you_sure$delegate`.value as StringResource,
                                    CommonMainStrings1.`arr_library_shortcut$delegate`.value as StringResource,
                                    CommonMainStrings1.`arr_search_shortcut$delegate`.value as StringResource,
                                    CommonMainStrings1.`arrmatey$delegate`.value as StringResource,
                                    CommonMainStrings1.`artist_monitoring$delegate`.value as StringResource,
                                    CommonMainStrings1.`at_least_one_section_visible$delegate`.value as StringResource,
                                    CommonMainStrings1.`audio$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobook$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobook_file_added$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobook_file_deleted$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobook_info_authors$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobook_info_narrators$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobook_metadata_profile$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobook_quality_profile$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobook_root_folder$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobooks$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobooks_not_configured$delegate`.value as StringResource,
                                    CommonMainStrings1.`audiobooks_not_configured_desc$delegate`.value as StringResource,
                                    CommonMainStrings1.`auth_type$delegate`.value as StringResource,
                                    CommonMainStrings1.`auth_type_api_key$delegate`.value as StringResource,
                                    CommonMainStrings1.`auth_type_jellyfin$delegate`.value as StringResource,
                                    CommonMainStrings1.`auth_type_local$delegate`.value as StringResource,
                                    CommonMainStrings1.`auth_type_plex$delegate`.value as StringResource,
                                    CommonMainStrings1.`auth_type_quick_connect$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings2.`authenticated_session$delegate`.value as StringResource,
                                    CommonMainStrings2.`authentication$delegate`.value as StringResource,
                                    CommonMainStrings2.`automatic$delegate`.value as StringResource,
                                    CommonMainStrings2.`automatically_switch_release$delegate`.value as StringResource,
                                    CommonMainStrings2.`automatically_switch_releass_description$delegate`.value as StringResource,
                                    CommonMainStrings2.`available$delegate`.value as StringResource,
                                    CommonMainStrings2.`available_endpoints$delegate`.value as StringResource,
                                    CommonMainStrings2.`available_on_server$delegate`.value as StringResource,
                                    CommonMainStrings2.`back$delegate`.value as StringResource,
                                    CommonMainStrings2.`backup$delegate`.value as StringResource,
                                    CommonMainStrings2.`backup_database$delegate`.value as StringResource,
                                    CommonMainStrings2.`backup_description$delegate`.value as StringResource,
                                    CommonMainStrings2.`backup_restore$delegate`.value as StringResource,
                                    CommonMainStrings2.`backup_restore_description$delegate`.value as StringResource,
                                    CommonMainStrings2.`bandwidth$delegate`.value as StringResource,
                                    CommonMainStrings2.`bandwidth_kbps$delegate`.value as StringResource,
                                    CommonMainStrings2.`bandwidth_mbps$delegate`.value as StringResource,
                                    CommonMainStrings2.`banner_blur$delegate`.value as StringResource,
                                    CommonMainStrings2.`banner_blur_high$delegate`.value as StringResource,
                                    CommonMainStrings2.`banner_blur_low$delegate`.value as StringResource,
                                    CommonMainStrings2.`banner_blur_normal$delegate`.value as StringResource,
                                    CommonMainStrings2.`banner_blur_off$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_auto_search$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_delete_subtitle$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_description$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_details_integration_description$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_details_integration_title$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_download_subtitle$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_missing_subtitles$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_movie_subtitle_summary$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_no_results$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_no_subtitles$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_no_wanted_episodes$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_no_wanted_movies$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_providers$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_reset_providers$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_search_subtitles$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_subtitles$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_wanted_episodes$delegate`.value as StringResource,
                                    CommonMainStrings2.`bazarr_wanted_movies$delegate`.value as StringResource,
                                    CommonMainStrings2.`bitrate$delegate`.value as StringResource,
                                    CommonMainStrings2.`blocklist$delegate`.value as StringResource,
                                    CommonMainStrings2.`blocklist_message$delegate`.value as StringResource,
                                    CommonMainStrings2.`blocklist_title$delegate`.value as StringResource,
                                    CommonMainStrings2.`bmac_link$delegate`.value as StringResource,
                                    CommonMainStrings2.`book_delete_message$delegate`.value as StringResource,
                                    CommonMainStrings2.`book_file_deleted$delegate`.value as StringResource,
                                    CommonMainStrings2.`book_file_imported$delegate`.value as StringResource,
                                    CommonMainStrings2.`book_file_renamed$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings3.`book_import_incomplete$delegate`.value as StringResource,
                                    CommonMainStrings3.`book_monitoring$delegate`.value as StringResource,
                                    CommonMainStrings3.`books$delegate`.value as StringResource,
                                    CommonMainStrings3.`books_area_books_tab$delegate`.value as StringResource,
                                    CommonMainStrings3.`books_area_series_tab$delegate`.value as StringResource,
                                    CommonMainStrings3.`bookshelf_description$delegate`.value as StringResource,
                                    CommonMainStrings3.`born_on$delegate`.value as StringResource,
                                    CommonMainStrings3.`both$delegate`.value as StringResource,
                                    CommonMainStrings3.`browse_folder$delegate`.value as StringResource,
                                    CommonMainStrings3.`browse_folder_title$delegate`.value as StringResource,
                                    CommonMainStrings3.`budget$delegate`.value as StringResource,
                                    CommonMainStrings3.`bug_report$delegate`.value as StringResource,
                                    CommonMainStrings3.`bug_report_link$delegate`.value as StringResource,
                                    CommonMainStrings3.`cache_on_disk$delegate`.value as StringResource,
                                    CommonMainStrings3.`cache_on_disk_description$delegate`.value as StringResource,
                                    CommonMainStrings3.`calendar$delegate`.value as StringResource,
                                    CommonMainStrings3.`calendar_cards$delegate`.value as StringResource,
                                    CommonMainStrings3.`calendar_cards_description$delegate`.value as StringResource,
                                    CommonMainStrings3.`calendar_focus_yesterday$delegate`.value as StringResource,
                                    CommonMainStrings3.`calendar_focus_yesterday_desc$delegate`.value as StringResource,
                                    CommonMainStrings3.`camera_permission_required$delegate`.value as StringResource,
                                    CommonMainStrings3.`cancel$delegate`.value as StringResource,
                                    CommonMainStrings3.`cancel_request$delegate`.value as StringResource,
                                    CommonMainStrings3.`cast$delegate`.value as StringResource,
                                    CommonMainStrings3.`changelog$delegate`.value as StringResource,
                                    CommonMainStrings3.`channels$delegate`.value as StringResource,
                                    CommonMainStrings3.`chaptarr$delegate`.value as StringResource,
                                    CommonMainStrings3.`chaptarr_description$delegate`.value as StringResource,
                                    CommonMainStrings3.`clear_all$delegate`.value as StringResource,
                                    CommonMainStrings3.`clear_data$delegate`.value as StringResource,
                                    CommonMainStrings3.`clear_data_confirm$delegate`.value as StringResource,
                                    CommonMainStrings3.`client_api_key$delegate`.value as StringResource,
                                    CommonMainStrings3.`client_enabled$delegate`.value as StringResource,
                                    CommonMainStrings3.`client_label$delegate`.value as StringResource,
                                    CommonMainStrings3.`client_password$delegate`.value as StringResource,
                                    CommonMainStrings3.`client_remove_message$delegate`.value as StringResource,
                                    CommonMainStrings3.`client_remove_title$delegate`.value as StringResource,
                                    CommonMainStrings3.`client_type$delegate`.value as StringResource,
                                    CommonMainStrings3.`client_url$delegate`.value as StringResource,
                                    CommonMainStrings3.`client_username$delegate`.value as StringResource,
                                    CommonMainStrings3.`close$delegate`.value as StringResource,
                                    CommonMainStrings3.`closed$delegate`.value as StringResource,
                                    CommonMainStrings3.`codec$delegate`.value as StringResource,
                                    CommonMainStrings3.`collapse_all$delegate`.value as StringResource,
                                    CommonMainStrings3.`color$delegate`.value as StringResource,
                                    CommonMainStrings3.`combine_seerr_arr_media_description$delegate`.value as StringResource,
                                    CommonMainStrings3.`combine_seerr_arr_media_title$delegate`.value as StringResource,
                                    CommonMainStrings3.`comics$delegate`.value as StringResource,
                                    CommonMainStrings3.`command_queued$delegate`.value as StringResource,
                                    CommonMainStrings3.`comment$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings4.`comments$delegate`.value as StringResource,
                                    CommonMainStrings4.`commit_tag$delegate`.value as StringResource,
                                    CommonMainStrings4.`completed$delegate`.value as StringResource,
                                    CommonMainStrings4.`completed_only$delegate`.value as StringResource,
                                    CommonMainStrings4.`concurrent_streams$delegate`.value as StringResource,
                                    CommonMainStrings4.`configure_audiobooks$delegate`.value as StringResource,
                                    CommonMainStrings4.`configure_ebooks$delegate`.value as StringResource,
                                    CommonMainStrings4.`configure_links$delegate`.value as StringResource,
                                    CommonMainStrings4.`configure_server$delegate`.value as StringResource,
                                    CommonMainStrings4.`confirm$delegate`.value as StringResource,
                                    CommonMainStrings4.`confirm_close_issue$delegate`.value as StringResource,
                                    CommonMainStrings4.`confirm_delete$delegate`.value as StringResource,
                                    CommonMainStrings4.`confirm_delete_custom_webpage$delegate`.value as StringResource,
                                    CommonMainStrings4.`confirm_delete_download_client$delegate`.value as StringResource,
                                    CommonMainStrings4.`confirm_delete_file$delegate`.value as StringResource,
                                    CommonMainStrings4.`confirm_delete_instance$delegate`.value as StringResource,
                                    CommonMainStrings4.`confirm_delete_wol_device$delegate`.value as StringResource,
                                    CommonMainStrings4.`confirm_grab_release$delegate`.value as StringResource,
                                    CommonMainStrings4.`conflict_on_fields$delegate`.value as StringResource,
                                    CommonMainStrings4.`connect$delegate`.value as StringResource,
                                    CommonMainStrings4.`connected$delegate`.value as StringResource,
                                    CommonMainStrings4.`connected_servers$delegate`.value as StringResource,
                                    CommonMainStrings4.`connected_to_ssid$delegate`.value as StringResource,
                                    CommonMainStrings4.`connection_failed$delegate`.value as StringResource,
                                    CommonMainStrings4.`connection_status$delegate`.value as StringResource,
                                    CommonMainStrings4.`connection_success$delegate`.value as StringResource,
                                    CommonMainStrings4.`container$delegate`.value as StringResource,
                                    CommonMainStrings4.`continue_watching$delegate`.value as StringResource,
                                    CommonMainStrings4.`continuing$delegate`.value as StringResource,
                                    CommonMainStrings4.`continuing_only$delegate`.value as StringResource,
                                    CommonMainStrings4.`continuing_unknown$delegate`.value as StringResource,
                                    CommonMainStrings4.`copied_to_clipboard$delegate`.value as StringResource,
                                    CommonMainStrings4.`copy_link$delegate`.value as StringResource,
                                    CommonMainStrings4.`copy_sign_in_link$delegate`.value as StringResource,
                                    CommonMainStrings4.`couldnt_connect$delegate`.value as StringResource,
                                    CommonMainStrings4.`couldnt_connect_message$delegate`.value as StringResource,
                                    CommonMainStrings4.`cpu_cores$delegate`.value as StringResource,
                                    CommonMainStrings4.`crash_report_subject$delegate`.value as StringResource,
                                    CommonMainStrings4.`crew$delegate`.value as StringResource,
                                    CommonMainStrings4.`current_network$delegate`.value as StringResource,
                                    CommonMainStrings4.`custom_filters$delegate`.value as StringResource,
                                    CommonMainStrings4.`custom_format$delegate`.value as StringResource,
                                    CommonMainStrings4.`custom_headers$delegate`.value as StringResource,
                                    CommonMainStrings4.`custom_headers_description$delegate`.value as StringResource,
                                    CommonMainStrings4.`custom_page_description$delegate`.value as StringResource,
                                    CommonMainStrings4.`custom_page_placeholder$delegate`.value as StringResource,
                                    CommonMainStrings4.`custom_score$delegate`.value as StringResource,
                                    CommonMainStrings4.`custom_timeout_seconds$delegate`.value as StringResource,
                                    CommonMainStrings4.`custom_webpage$delegate`.value as StringResource,
                                    CommonMainStrings4.`custom_webpages$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings5.`customization_options$delegate`.value as StringResource,
                                    CommonMainStrings5.`customize_navigation$delegate`.value as StringResource,
                                    CommonMainStrings5.`customize_navigation_description$delegate`.value as StringResource,
                                    CommonMainStrings5.`customize_shortcuts$delegate`.value as StringResource,
                                    CommonMainStrings5.`customize_shortcuts_description$delegate`.value as StringResource,
                                    CommonMainStrings5.`cutoff_unmet$delegate`.value as StringResource,
                                    CommonMainStrings5.`daily$delegate`.value as StringResource,
                                    CommonMainStrings5.`dark$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_activity_queue_overview$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_arr_overview$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_bazarr_overview$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_discover_feed$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_discover_quick_pick$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_discover_spotlight$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_download_clients_overview$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_first_launch$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_instance_dashboards$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_network_monitor$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_pending_issues$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_pending_requests$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_playback_overview$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_prowlarr_overview$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_recently_added$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_seerr_overview$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_todays_releases$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_tracearr_active_streams$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_tracearr_overview$delegate`.value as StringResource,
                                    CommonMainStrings5.`dashboard_upcoming_releases$delegate`.value as StringResource,
                                    CommonMainStrings5.`decision$delegate`.value as StringResource,
                                    CommonMainStrings5.`decline$delegate`.value as StringResource,
                                    CommonMainStrings5.`decline_request$delegate`.value as StringResource,
                                    CommonMainStrings5.`declined$delegate`.value as StringResource,
                                    CommonMainStrings5.`deep_links$delegate`.value as StringResource,
                                    CommonMainStrings5.`deep_links_description$delegate`.value as StringResource,
                                    CommonMainStrings5.`deep_links_title$delegate`.value as StringResource,
                                    CommonMainStrings5.`default_label$delegate`.value as StringResource,
                                    CommonMainStrings5.`delete$delegate`.value as StringResource,
                                    CommonMainStrings5.`delete_album$delegate`.value as StringResource,
                                    CommonMainStrings5.`delete_album_confirm$delegate`.value as StringResource,
                                    CommonMainStrings5.`delete_files$delegate`.value as StringResource,
                                    CommonMainStrings5.`delete_files_description$delegate`.value as StringResource,
                                    CommonMainStrings5.`delete_request$delegate`.value as StringResource,
                                    CommonMainStrings5.`delete_season$delegate`.value as StringResource,
                                    CommonMainStrings5.`delete_season_confirm$delegate`.value as StringResource,
                                    CommonMainStrings5.`deleted$delegate`.value as StringResource,
                                    CommonMainStrings5.`deluge_description$delegate`.value as StringResource,
                                    CommonMainStrings5.`description$delegate`.value as StringResource,
                                    CommonMainStrings5.`destination$delegate`.value as StringResource,
                                    CommonMainStrings5.`details$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings6.`dev_settings_launch_onboarding$delegate`.value as StringResource,
                                    CommonMainStrings6.`developer_settings$delegate`.value as StringResource,
                                    CommonMainStrings6.`device$delegate`.value as StringResource,
                                    CommonMainStrings6.`device_id$delegate`.value as StringResource,
                                    CommonMainStrings6.`dht_nodes$delegate`.value as StringResource,
                                    CommonMainStrings6.`digital_release$delegate`.value as StringResource,
                                    CommonMainStrings6.`digital_release_on$delegate`.value as StringResource,
                                    CommonMainStrings6.`direct$delegate`.value as StringResource,
                                    CommonMainStrings6.`direct_http$delegate`.value as StringResource,
                                    CommonMainStrings6.`direct_play$delegate`.value as StringResource,
                                    CommonMainStrings6.`direct_stream$delegate`.value as StringResource,
                                    CommonMainStrings6.`direction$delegate`.value as StringResource,
                                    CommonMainStrings6.`disabled$delegate`.value as StringResource,
                                    CommonMainStrings6.`disabled_until$delegate`.value as StringResource,
                                    CommonMainStrings6.`discography_pack$delegate`.value as StringResource,
                                    CommonMainStrings6.`disconnect$delegate`.value as StringResource,
                                    CommonMainStrings6.`disconnect_media_server$delegate`.value as StringResource,
                                    CommonMainStrings6.`disconnect_media_server_confirm$delegate`.value as StringResource,
                                    CommonMainStrings6.`discover$delegate`.value as StringResource,
                                    CommonMainStrings6.`discover_sections$delegate`.value as StringResource,
                                    CommonMainStrings6.`discovered_plex_servers$delegate`.value as StringResource,
                                    CommonMainStrings6.`disk_almost_full$delegate`.value as StringResource,
                                    CommonMainStrings6.`disk_space$delegate`.value as StringResource,
                                    CommonMainStrings6.`dismiss_request$delegate`.value as StringResource,
                                    CommonMainStrings6.`docker$delegate`.value as StringResource,
                                    CommonMainStrings6.`docker_bridge_unroutable$delegate`.value as StringResource,
                                    CommonMainStrings6.`donate$delegate`.value as StringResource,
                                    CommonMainStrings6.`done$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_client$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_client_authentication$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_clients$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_complete$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_directory$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_failed$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_folder_imported$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_ignored$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_imported$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_queue_error$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_queue_success$delegate`.value as StringResource,
                                    CommonMainStrings6.`download_speed$delegate`.value as StringResource,
                                    CommonMainStrings6.`downloaded$delegate`.value as StringResource,
                                    CommonMainStrings6.`downloading$delegate`.value as StringResource,
                                    CommonMainStrings6.`downloading_file$delegate`.value as StringResource,
                                    CommonMainStrings6.`downloading_progress$delegate`.value as StringResource,
                                    CommonMainStrings6.`downloads$delegate`.value as StringResource,
                                    CommonMainStrings6.`dual_panel_support_description$delegate`.value as StringResource,
                                    CommonMainStrings6.`dual_panel_support_title$delegate`.value as StringResource,
                                    CommonMainStrings6.`dynamic$delegate`.value as StringResource,
                                    CommonMainStrings6.`ebook$delegate`.value as StringResource,
                                    CommonMainStrings6.`ebook_metadata_profile$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings7.`ebook_quality_profile$delegate`.value as StringResource,
                                    CommonMainStrings7.`ebook_root_folder$delegate`.value as StringResource,
                                    CommonMainStrings7.`ebooks$delegate`.value as StringResource,
                                    CommonMainStrings7.`ebooks_not_configured$delegate`.value as StringResource,
                                    CommonMainStrings7.`ebooks_not_configured_desc$delegate`.value as StringResource,
                                    CommonMainStrings7.`edit$delegate`.value as StringResource,
                                    CommonMainStrings7.`edit_download_client$delegate`.value as StringResource,
                                    CommonMainStrings7.`edit_instance$delegate`.value as StringResource,
                                    CommonMainStrings7.`edit_path$delegate`.value as StringResource,
                                    CommonMainStrings7.`edit_webpage$delegate`.value as StringResource,
                                    CommonMainStrings7.`edit_wol_device$delegate`.value as StringResource,
                                    CommonMainStrings7.`email$delegate`.value as StringResource,
                                    CommonMainStrings7.`emby$delegate`.value as StringResource,
                                    CommonMainStrings7.`empty_dashboard_message$delegate`.value as StringResource,
                                    CommonMainStrings7.`empty_library$delegate`.value as StringResource,
                                    CommonMainStrings7.`empty_library_message$delegate`.value as StringResource,
                                    CommonMainStrings7.`enable_activity_polling$delegate`.value as StringResource,
                                    CommonMainStrings7.`enable_notifications$delegate`.value as StringResource,
                                    CommonMainStrings7.`enable_notifications_description$delegate`.value as StringResource,
                                    CommonMainStrings7.`enabled$delegate`.value as StringResource,
                                    CommonMainStrings7.`ended$delegate`.value as StringResource,
                                    CommonMainStrings7.`ended_only$delegate`.value as StringResource,
                                    CommonMainStrings7.`episode$delegate`.value as StringResource,
                                    CommonMainStrings7.`episode_delete_message$delegate`.value as StringResource,
                                    CommonMainStrings7.`episode_file_deleted$delegate`.value as StringResource,
                                    CommonMainStrings7.`episode_file_renamed$delegate`.value as StringResource,
                                    CommonMainStrings7.`episodes$delegate`.value as StringResource,
                                    CommonMainStrings7.`episodes_label_short$delegate`.value as StringResource,
                                    CommonMainStrings7.`error$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_adding_item$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_deleting_item$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_editing_item$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_enter_folder_path$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_generic_title$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_get_manual_import_files$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_network_title$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_timeout_configure_instance$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_timeout_description$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_timeout_tip$delegate`.value as StringResource,
                                    CommonMainStrings7.`error_timeout_title$delegate`.value as StringResource,
                                    CommonMainStrings7.`eta$delegate`.value as StringResource,
                                    CommonMainStrings7.`exclude$delegate`.value as StringResource,
                                    CommonMainStrings7.`existing$delegate`.value as StringResource,
                                    CommonMainStrings7.`existing_albums$delegate`.value as StringResource,
                                    CommonMainStrings7.`existing_books$delegate`.value as StringResource,
                                    CommonMainStrings7.`expand_all$delegate`.value as StringResource,
                                    CommonMainStrings7.`export_data$delegate`.value as StringResource,
                                    CommonMainStrings7.`export_password_prompt$delegate`.value as StringResource,
                                    CommonMainStrings7.`export_ready$delegate`.value as StringResource,
                                    CommonMainStrings7.`failed$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings8.`failed_to_delete$delegate`.value as StringResource,
                                    CommonMainStrings8.`failed_to_load_directory$delegate`.value as StringResource,
                                    CommonMainStrings8.`failing_indexers$delegate`.value as StringResource,
                                    CommonMainStrings8.`failure$delegate`.value as StringResource,
                                    CommonMainStrings8.`feature_request$delegate`.value as StringResource,
                                    CommonMainStrings8.`feature_request_link$delegate`.value as StringResource,
                                    CommonMainStrings8.`field_conflict$delegate`.value as StringResource,
                                    CommonMainStrings8.`file_size$delegate`.value as StringResource,
                                    CommonMainStrings8.`files$delegate`.value as StringResource,
                                    CommonMainStrings8.`filter$delegate`.value as StringResource,
                                    CommonMainStrings8.`filter_by$delegate`.value as StringResource,
                                    CommonMainStrings8.`filter_by_state$delegate`.value as StringResource,
                                    CommonMainStrings8.`filter_existing_files$delegate`.value as StringResource,
                                    CommonMainStrings8.`filter_existing_files_description$delegate`.value as StringResource,
                                    CommonMainStrings8.`filters$delegate`.value as StringResource,
                                    CommonMainStrings8.`finales_only$delegate`.value as StringResource,
                                    CommonMainStrings8.`first_album$delegate`.value as StringResource,
                                    CommonMainStrings8.`first_book$delegate`.value as StringResource,
                                    CommonMainStrings8.`first_season$delegate`.value as StringResource,
                                    CommonMainStrings8.`floating_navigation_bar_toggle_description$delegate`.value as StringResource,
                                    CommonMainStrings8.`floating_navigation_bar_toggle_title$delegate`.value as StringResource,
                                    CommonMainStrings8.`folder_label$delegate`.value as StringResource,
                                    CommonMainStrings8.`folder_path$delegate`.value as StringResource,
                                    CommonMainStrings8.`folder_path_placeholder$delegate`.value as StringResource,
                                    CommonMainStrings8.`forward$delegate`.value as StringResource,
                                    CommonMainStrings8.`framerate$delegate`.value as StringResource,
                                    CommonMainStrings8.`free_space$delegate`.value as StringResource,
                                    CommonMainStrings8.`free_space_lowercase$delegate`.value as StringResource,
                                    CommonMainStrings8.`fri$delegate`.value as StringResource,
                                    CommonMainStrings8.`future$delegate`.value as StringResource,
                                    CommonMainStrings8.`future_albums$delegate`.value as StringResource,
                                    CommonMainStrings8.`future_books$delegate`.value as StringResource,
                                    CommonMainStrings8.`generate$delegate`.value as StringResource,
                                    CommonMainStrings8.`generate_qr_code$delegate`.value as StringResource,
                                    CommonMainStrings8.`generate_qr_code_description$delegate`.value as StringResource,
                                    CommonMainStrings8.`genres$delegate`.value as StringResource,
                                    CommonMainStrings8.`github$delegate`.value as StringResource,
                                    CommonMainStrings8.`grab$delegate`.value as StringResource,
                                    CommonMainStrings8.`grab_release_message$delegate`.value as StringResource,
                                    CommonMainStrings8.`grab_release_title$delegate`.value as StringResource,
                                    CommonMainStrings8.`grabbed$delegate`.value as StringResource,
                                    CommonMainStrings8.`grant_camera_permission$delegate`.value as StringResource,
                                    CommonMainStrings8.`grid_density$delegate`.value as StringResource,
                                    CommonMainStrings8.`grid_density_compact$delegate`.value as StringResource,
                                    CommonMainStrings8.`grid_density_large$delegate`.value as StringResource,
                                    CommonMainStrings8.`grid_density_normal$delegate`.value as StringResource,
                                    CommonMainStrings8.`grid_density_small$delegate`.value as StringResource,
                                    CommonMainStrings8.`grid_density_xlarge$delegate`.value as StringResource,
                                    CommonMainStrings8.`grid_spacing$delegate`.value as StringResource,
                                    CommonMainStrings8.`grid_spacing_large$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings9.`grid_spacing_medium$delegate`.value as StringResource,
                                    CommonMainStrings9.`grid_spacing_none$delegate`.value as StringResource,
                                    CommonMainStrings9.`grid_spacing_small$delegate`.value as StringResource,
                                    CommonMainStrings9.`grid_view$delegate`.value as StringResource,
                                    CommonMainStrings9.`hdr$delegate`.value as StringResource,
                                    CommonMainStrings9.`header_name$delegate`.value as StringResource,
                                    CommonMainStrings9.`header_value$delegate`.value as StringResource,
                                    CommonMainStrings9.`health$delegate`.value as StringResource,
                                    CommonMainStrings9.`healthy_indexers$delegate`.value as StringResource,
                                    CommonMainStrings9.`hide_floating_navigation_bar_labels_description$delegate`.value as StringResource,
                                    CommonMainStrings9.`hide_floating_navigation_bar_labels_title$delegate`.value as StringResource,
                                    CommonMainStrings9.`hide_in_library_content$delegate`.value as StringResource,
                                    CommonMainStrings9.`hide_in_library_content_description$delegate`.value as StringResource,
                                    CommonMainStrings9.`history$delegate`.value as StringResource,
                                    CommonMainStrings9.`history_state_deleted$delegate`.value as StringResource,
                                    CommonMainStrings9.`history_state_failed$delegate`.value as StringResource,
                                    CommonMainStrings9.`history_state_ignored$delegate`.value as StringResource,
                                    CommonMainStrings9.`history_state_imported$delegate`.value as StringResource,
                                    CommonMainStrings9.`history_state_renamed$delegate`.value as StringResource,
                                    CommonMainStrings9.`home$delegate`.value as StringResource,
                                    CommonMainStrings9.`host$delegate`.value as StringResource,
                                    CommonMainStrings9.`host_description$delegate`.value as StringResource,
                                    CommonMainStrings9.`host_endpoint$delegate`.value as StringResource,
                                    CommonMainStrings9.`host_os$delegate`.value as StringResource,
                                    CommonMainStrings9.`host_placeholder$delegate`.value as StringResource,
                                    CommonMainStrings9.`host_platform$delegate`.value as StringResource,
                                    CommonMainStrings9.`hour_ago$delegate`.value as StringResource,
                                    CommonMainStrings9.`hours_ago$delegate`.value as StringResource,
                                    CommonMainStrings9.`http_logging_level$delegate`.value as StringResource,
                                    CommonMainStrings9.`import_action$delegate`.value as StringResource,
                                    CommonMainStrings9.`import_complete$delegate`.value as StringResource,
                                    CommonMainStrings9.`import_data$delegate`.value as StringResource,
                                    CommonMainStrings9.`import_mode$delegate`.value as StringResource,
                                    CommonMainStrings9.`import_mode_copy$delegate`.value as StringResource,
                                    CommonMainStrings9.`import_mode_move$delegate`.value as StringResource,
                                    CommonMainStrings9.`import_password_prompt$delegate`.value as StringResource,
                                    CommonMainStrings9.`import_queued$delegate`.value as StringResource,
                                    CommonMainStrings9.`import_selected$delegate`.value as StringResource,
                                    CommonMainStrings9.`in_cinemas$delegate`.value as StringResource,
                                    CommonMainStrings9.`in_cinemas_on$delegate`.value as StringResource,
                                    CommonMainStrings9.`in_library$delegate`.value as StringResource,
                                    CommonMainStrings9.`include_overview$delegate`.value as StringResource,
                                    CommonMainStrings9.`include_preferences$delegate`.value as StringResource,
                                    CommonMainStrings9.`indexer$delegate`.value as StringResource,
                                    CommonMainStrings9.`indexer_health$delegate`.value as StringResource,
                                    CommonMainStrings9.`indexers$delegate`.value as StringResource,
                                    CommonMainStrings9.`information$delegate`.value as StringResource,
                                    CommonMainStrings9.`initial_failure$delegate`.value as StringResource,
                                    CommonMainStrings9.`install_type$delegate`.value as StringResource,
                                    CommonMainStrings9.`instance_connect_error$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings10.`instance_connect_error_ios$delegate`.value as StringResource,
                                    CommonMainStrings10.`instance_label_exists$delegate`.value as StringResource,
                                    CommonMainStrings10.`instance_new_release$delegate`.value as StringResource,
                                    CommonMainStrings10.`instance_notification_channel$delegate`.value as StringResource,
                                    CommonMainStrings10.`instance_switcher_toggle_description$delegate`.value as StringResource,
                                    CommonMainStrings10.`instance_switcher_toggle_title$delegate`.value as StringResource,
                                    CommonMainStrings10.`instance_type$delegate`.value as StringResource,
                                    CommonMainStrings10.`instance_url_exists$delegate`.value as StringResource,
                                    CommonMainStrings10.`instances$delegate`.value as StringResource,
                                    CommonMainStrings10.`instances_overview$delegate`.value as StringResource,
                                    CommonMainStrings10.`integrations$delegate`.value as StringResource,
                                    CommonMainStrings10.`integrations_description$delegate`.value as StringResource,
                                    CommonMainStrings10.`interactive$delegate`.value as StringResource,
                                    CommonMainStrings10.`interactive_import$delegate`.value as StringResource,
                                    CommonMainStrings10.`interactive_import_scanned_description$delegate`.value as StringResource,
                                    CommonMainStrings10.`invalid_backup_file$delegate`.value as StringResource,
                                    CommonMainStrings10.`invalid_host$delegate`.value as StringResource,
                                    CommonMainStrings10.`invalid_url$delegate`.value as StringResource,
                                    CommonMainStrings10.`ip_address$delegate`.value as StringResource,
                                    CommonMainStrings10.`issue_closed$delegate`.value as StringResource,
                                    CommonMainStrings10.`issues$delegate`.value as StringResource,
                                    CommonMainStrings10.`item_added_successfully$delegate`.value as StringResource,
                                    CommonMainStrings10.`item_deleted_successfully$delegate`.value as StringResource,
                                    CommonMainStrings10.`item_edited_successfully$delegate`.value as StringResource,
                                    CommonMainStrings10.`item_updated_successfully$delegate`.value as StringResource,
                                    CommonMainStrings10.`jellyfin$delegate`.value as StringResource,
                                    CommonMainStrings10.`jellyfin_emby_url_placeholder$delegate`.value as StringResource,
                                    CommonMainStrings10.`joined$delegate`.value as StringResource,
                                    CommonMainStrings10.`just_now$delegate`.value as StringResource,
                                    CommonMainStrings10.`kapowarr$delegate`.value as StringResource,
                                    CommonMainStrings10.`kapowarr_description$delegate`.value as StringResource,
                                    CommonMainStrings10.`keywords$delegate`.value as StringResource,
                                    CommonMainStrings10.`known_for$delegate`.value as StringResource,
                                    CommonMainStrings10.`label$delegate`.value as StringResource,
                                    CommonMainStrings10.`label_player_device$delegate`.value as StringResource,
                                    CommonMainStrings10.`lan$delegate`.value as StringResource,
                                    CommonMainStrings10.`lan_bandwidth$delegate`.value as StringResource,
                                    CommonMainStrings10.`language$delegate`.value as StringResource,
                                    CommonMainStrings10.`languages$delegate`.value as StringResource,
                                    CommonMainStrings10.`large_screen_settings_title$delegate`.value as StringResource,
                                    CommonMainStrings10.`last_30_days$delegate`.value as StringResource,
                                    CommonMainStrings10.`last_7_days$delegate`.value as StringResource,
                                    CommonMainStrings10.`last_activity$delegate`.value as StringResource,
                                    CommonMainStrings10.`last_season$delegate`.value as StringResource,
                                    CommonMainStrings10.`last_watched$delegate`.value as StringResource,
                                    CommonMainStrings10.`latest_album$delegate`.value as StringResource,
                                    CommonMainStrings10.`latest_book$delegate`.value as StringResource,
                                    CommonMainStrings10.`latest_seasons$delegate`.value as StringResource,
                                    CommonMainStrings10.`libraries$delegate`.value as StringResource,
                                    CommonMainStrings10.`library$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings11.`library_view_customization$delegate`.value as StringResource,
                                    CommonMainStrings11.`library_view_customization_description$delegate`.value as StringResource,
                                    CommonMainStrings11.`lidarr_description$delegate`.value as StringResource,
                                    CommonMainStrings11.`light$delegate`.value as StringResource,
                                    CommonMainStrings11.`links_not_verified$delegate`.value as StringResource,
                                    CommonMainStrings11.`links_verified$delegate`.value as StringResource,
                                    CommonMainStrings11.`linux$delegate`.value as StringResource,
                                    CommonMainStrings11.`list_view$delegate`.value as StringResource,
                                    CommonMainStrings11.`listen_port$delegate`.value as StringResource,
                                    CommonMainStrings11.`listenarr_description$delegate`.value as StringResource,
                                    CommonMainStrings11.`load_more_history$delegate`.value as StringResource,
                                    CommonMainStrings11.`loading_indexers$delegate`.value as StringResource,
                                    CommonMainStrings11.`local_network$delegate`.value as StringResource,
                                    CommonMainStrings11.`local_network_denied_description$delegate`.value as StringResource,
                                    CommonMainStrings11.`local_network_denied_title$delegate`.value as StringResource,
                                    CommonMainStrings11.`local_network_description$delegate`.value as StringResource,
                                    CommonMainStrings11.`local_network_endpoint$delegate`.value as StringResource,
                                    CommonMainStrings11.`local_network_rationale_description$delegate`.value as StringResource,
                                    CommonMainStrings11.`local_network_rationale_title$delegate`.value as StringResource,
                                    CommonMainStrings11.`local_network_switching$delegate`.value as StringResource,
                                    CommonMainStrings11.`local_network_url$delegate`.value as StringResource,
                                    CommonMainStrings11.`local_only$delegate`.value as StringResource,
                                    CommonMainStrings11.`location$delegate`.value as StringResource,
                                    CommonMainStrings11.`location_denied$delegate`.value as StringResource,
                                    CommonMainStrings11.`location_denied_message$delegate`.value as StringResource,
                                    CommonMainStrings11.`location_rationale_description_android$delegate`.value as StringResource,
                                    CommonMainStrings11.`location_rationale_description_ios$delegate`.value as StringResource,
                                    CommonMainStrings11.`location_rationale_title$delegate`.value as StringResource,
                                    CommonMainStrings11.`mac_address$delegate`.value as StringResource,
                                    CommonMainStrings11.`macos$delegate`.value as StringResource,
                                    CommonMainStrings11.`manage$delegate`.value as StringResource,
                                    CommonMainStrings11.`manual_import$delegate`.value as StringResource,
                                    CommonMainStrings11.`manual_import_directory_description$delegate`.value as StringResource,
                                    CommonMainStrings11.`manual_import_failed$delegate`.value as StringResource,
                                    CommonMainStrings11.`manual_token$delegate`.value as StringResource,
                                    CommonMainStrings11.`mark_all_seasons_as_available$delegate`.value as StringResource,
                                    CommonMainStrings11.`mark_as_available$delegate`.value as StringResource,
                                    CommonMainStrings11.`media$delegate`.value as StringResource,
                                    CommonMainStrings11.`media_files$delegate`.value as StringResource,
                                    CommonMainStrings11.`media_length$delegate`.value as StringResource,
                                    CommonMainStrings11.`media_library$delegate`.value as StringResource,
                                    CommonMainStrings11.`media_not_found_in_cache$delegate`.value as StringResource,
                                    CommonMainStrings11.`media_server$delegate`.value as StringResource,
                                    CommonMainStrings11.`media_servers$delegate`.value as StringResource,
                                    CommonMainStrings11.`media_servers_description$delegate`.value as StringResource,
                                    CommonMainStrings11.`mediums_short$delegate`.value as StringResource,
                                    CommonMainStrings11.`message$delegate`.value as StringResource,
                                    CommonMainStrings11.`message_optional$delegate`.value as StringResource,
                                    CommonMainStrings11.`metadata_profile$delegate`.value as StringResource,
                                    CommonMainStrings11.`midseason_finale$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings12.`minimum_availability$delegate`.value as StringResource,
                                    CommonMainStrings12.`minute_ago$delegate`.value as StringResource,
                                    CommonMainStrings12.`minutes_ago$delegate`.value as StringResource,
                                    CommonMainStrings12.`missing$delegate`.value as StringResource,
                                    CommonMainStrings12.`missing_albums$delegate`.value as StringResource,
                                    CommonMainStrings12.`missing_books$delegate`.value as StringResource,
                                    CommonMainStrings12.`modified_by$delegate`.value as StringResource,
                                    CommonMainStrings12.`mon$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_author$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_authors_audiobooks$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_authors_ebooks$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_new_albums$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_new_audiobooks$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_new_books$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_new_ebooks$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_new_issues$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_new_issues_desc$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_new_seasons$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_specials$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitor_volume$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitored$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitoring$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitoring_scheme$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitoring_scheme_all$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitoring_scheme_desc$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitoring_scheme_edit_desc$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitoring_scheme_missing$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitoring_scheme_none$delegate`.value as StringResource,
                                    CommonMainStrings12.`monitoring_updated_successfully$delegate`.value as StringResource,
                                    CommonMainStrings12.`month$delegate`.value as StringResource,
                                    CommonMainStrings12.`most_recent_failure$delegate`.value as StringResource,
                                    CommonMainStrings12.`move_files$delegate`.value as StringResource,
                                    CommonMainStrings12.`move_files_confirm$delegate`.value as StringResource,
                                    CommonMainStrings12.`move_files_description$delegate`.value as StringResource,
                                    CommonMainStrings12.`movie$delegate`.value as StringResource,
                                    CommonMainStrings12.`movie_file_deleted$delegate`.value as StringResource,
                                    CommonMainStrings12.`movie_file_imported$delegate`.value as StringResource,
                                    CommonMainStrings12.`movie_file_renamed$delegate`.value as StringResource,
                                    CommonMainStrings12.`movie_folder_imported$delegate`.value as StringResource,
                                    CommonMainStrings12.`movie_singular$delegate`.value as StringResource,
                                    CommonMainStrings12.`movies$delegate`.value as StringResource,
                                    CommonMainStrings12.`music$delegate`.value as StringResource,
                                    CommonMainStrings12.`name$delegate`.value as StringResource,
                                    CommonMainStrings12.`narrated_by$delegate`.value as StringResource,
                                    CommonMainStrings12.`navigation$delegate`.value as StringResource,
                                    CommonMainStrings12.`navigation_bar_configuration$delegate`.value as StringResource,
                                    CommonMainStrings12.`navigation_items_drawer$delegate`.value as StringResource,
                                    CommonMainStrings12.`navigation_items_hidden$delegate`.value as StringResource,
                                    CommonMainStrings12.`navigation_items_selected$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings13.`navigation_items_visible$delegate`.value as StringResource,
                                    CommonMainStrings13.`network$delegate`.value as StringResource,
                                    CommonMainStrings13.`network_status$delegate`.value as StringResource,
                                    CommonMainStrings13.`new_album$delegate`.value as StringResource,
                                    CommonMainStrings13.`new_albums$delegate`.value as StringResource,
                                    CommonMainStrings13.`new_book$delegate`.value as StringResource,
                                    CommonMainStrings13.`new_books$delegate`.value as StringResource,
                                    CommonMainStrings13.`new_episode$delegate`.value as StringResource,
                                    CommonMainStrings13.`new_release$delegate`.value as StringResource,
                                    CommonMainStrings13.`new_seasons$delegate`.value as StringResource,
                                    CommonMainStrings13.`new_version_available$delegate`.value as StringResource,
                                    CommonMainStrings13.`next_airing$delegate`.value as StringResource,
                                    CommonMainStrings13.`next_album$delegate`.value as StringResource,
                                    CommonMainStrings13.`next_book$delegate`.value as StringResource,
                                    CommonMainStrings13.`no$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_active_streams$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_activity$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_api_key$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_app_found$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_audiobook_root_folder_configured$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_audiobook_root_folder_selected$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_auth_required$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_blocklist$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_change$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_download_clients$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_downloaded_media$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_ebook_root_folder_configured$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_ebook_root_folder_selected$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_episodes_found_for_series$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_files$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_history$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_importable_files_found$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_importable_files_found_directory$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_indexers_configured$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_issues$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_issues_found$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_media_found$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_media_info$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_media_servers_configured$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_media_servers_description$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_network$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_pending_issues$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_pending_requests$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_query_results$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_query_results_label$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_query_results_link$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_requests_found$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_results_found$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_stats_available$delegate`.value as StringResource,
                                    CommonMainStrings13.`no_stream_history$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings14.`no_type_instances$delegate`.value as StringResource,
                                    CommonMainStrings14.`no_type_instances_message$delegate`.value as StringResource,
                                    CommonMainStrings14.`no_violations_found$delegate`.value as StringResource,
                                    CommonMainStrings14.`no_wanted_items$delegate`.value as StringResource,
                                    CommonMainStrings14.`none$delegate`.value as StringResource,
                                    CommonMainStrings14.`not_a_sonarr_instance$delegate`.value as StringResource,
                                    CommonMainStrings14.`not_added$delegate`.value as StringResource,
                                    CommonMainStrings14.`not_configured$delegate`.value as StringResource,
                                    CommonMainStrings14.`not_requested$delegate`.value as StringResource,
                                    CommonMainStrings14.`not_tested$delegate`.value as StringResource,
                                    CommonMainStrings14.`nothing_on_today$delegate`.value as StringResource,
                                    CommonMainStrings14.`nothing_recently_added$delegate`.value as StringResource,
                                    CommonMainStrings14.`nothing_to_continue_watching$delegate`.value as StringResource,
                                    CommonMainStrings14.`nothing_upcoming$delegate`.value as StringResource,
                                    CommonMainStrings14.`now_playing$delegate`.value as StringResource,
                                    CommonMainStrings14.`nzbget_description$delegate`.value as StringResource,
                                    CommonMainStrings14.`offline$delegate`.value as StringResource,
                                    CommonMainStrings14.`ok$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_add_instance$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_back$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_choice_backup_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_choice_backup_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_choice_fresh_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_choice_fresh_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_choice_skip_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_choice_skip_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_connected_format$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_continue$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_activity_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_activity_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_backup_sync_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_backup_sync_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_calendar_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_calendar_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_cross_service_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_cross_service_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_local_network_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_local_network_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_multi_instance_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_multi_instance_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_search_indexers_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_search_indexers_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_unified_library_desc$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_feature_unified_library_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_features_media_subtitle$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_features_media_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_features_power_subtitle$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_features_power_title$delegate`.value as StringResource,
                                    CommonMainStrings14.`onboarding_features_subtitle$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings15.`onboarding_features_title$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_get_started$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_instances_empty$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_instances_subtitle$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_instances_title$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_next$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_notifications_enable_button$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_notifications_enabled$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_dynamic_color$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_dynamic_color_desc$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_nav_logos$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_nav_logos_desc$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_nav_reorder_button$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_nav_reorder_desc$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_nav_reorder_title$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_nav_style_floating$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_nav_style_standard$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_nav_tabs_desc$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_nav_tabs_title$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_notifications_desc$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_notifications_title$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_polling$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_polling_desc$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_pref_theme$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_preferences_subtitle$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_preferences_title$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_ready_explore$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_ready_subtitle$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_ready_title$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_services_and_clients_connected$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_set_sail$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_setup_choice_subtitle$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_setup_choice_title$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_skip$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_supported_services$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_welcome_subtitle$delegate`.value as StringResource,
                                    CommonMainStrings15.`onboarding_welcome_title$delegate`.value as StringResource,
                                    CommonMainStrings15.`online$delegate`.value as StringResource,
                                    CommonMainStrings15.`open$delegate`.value as StringResource,
                                    CommonMainStrings15.`open_in_browser$delegate`.value as StringResource,
                                    CommonMainStrings15.`open_issues$delegate`.value as StringResource,
                                    CommonMainStrings15.`open_location_permissions$delegate`.value as StringResource,
                                    CommonMainStrings15.`open_page_again$delegate`.value as StringResource,
                                    CommonMainStrings15.`open_settings$delegate`.value as StringResource,
                                    CommonMainStrings15.`opened_by$delegate`.value as StringResource,
                                    CommonMainStrings15.`operating_system$delegate`.value as StringResource,
                                    CommonMainStrings15.`or$delegate`.value as StringResource,
                                    CommonMainStrings15.`original$delegate`.value as StringResource,
                                    CommonMainStrings15.`original_language$delegate`.value as StringResource,
                                    CommonMainStrings15.`other$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings16.`overlay_tab_back_opens_drawer_description$delegate`.value as StringResource,
                                    CommonMainStrings16.`overlay_tab_back_opens_drawer_title$delegate`.value as StringResource,
                                    CommonMainStrings16.`overview$delegate`.value as StringResource,
                                    CommonMainStrings16.`package_version$delegate`.value as StringResource,
                                    CommonMainStrings16.`parent_folder$delegate`.value as StringResource,
                                    CommonMainStrings16.`partially_available$delegate`.value as StringResource,
                                    CommonMainStrings16.`password$delegate`.value as StringResource,
                                    CommonMainStrings16.`path$delegate`.value as StringResource,
                                    CommonMainStrings16.`pause$delegate`.value as StringResource,
                                    CommonMainStrings16.`paused$delegate`.value as StringResource,
                                    CommonMainStrings16.`pending$delegate`.value as StringResource,
                                    CommonMainStrings16.`pending_request$delegate`.value as StringResource,
                                    CommonMainStrings16.`pending_requests$delegate`.value as StringResource,
                                    CommonMainStrings16.`per_server_breakdown$delegate`.value as StringResource,
                                    CommonMainStrings16.`physical_release$delegate`.value as StringResource,
                                    CommonMainStrings16.`physical_release_on$delegate`.value as StringResource,
                                    CommonMainStrings16.`pilot$delegate`.value as StringResource,
                                    CommonMainStrings16.`platform$delegate`.value as StringResource,
                                    CommonMainStrings16.`platforms$delegate`.value as StringResource,
                                    CommonMainStrings16.`playback$delegate`.value as StringResource,
                                    CommonMainStrings16.`player$delegate`.value as StringResource,
                                    CommonMainStrings16.`playing$delegate`.value as StringResource,
                                    CommonMainStrings16.`plays$delegate`.value as StringResource,
                                    CommonMainStrings16.`plays_over_time$delegate`.value as StringResource,
                                    CommonMainStrings16.`plex$delegate`.value as StringResource,
                                    CommonMainStrings16.`plex_auth_token$delegate`.value as StringResource,
                                    CommonMainStrings16.`plex_server$delegate`.value as StringResource,
                                    CommonMainStrings16.`plex_server_version$delegate`.value as StringResource,
                                    CommonMainStrings16.`plex_sign_in_instructions$delegate`.value as StringResource,
                                    CommonMainStrings16.`plex_sign_in_link$delegate`.value as StringResource,
                                    CommonMainStrings16.`plex_url_placeholder$delegate`.value as StringResource,
                                    CommonMainStrings16.`popular_movies$delegate`.value as StringResource,
                                    CommonMainStrings16.`popular_music$delegate`.value as StringResource,
                                    CommonMainStrings16.`popular_series$delegate`.value as StringResource,
                                    CommonMainStrings16.`popular_tv$delegate`.value as StringResource,
                                    CommonMainStrings16.`port$delegate`.value as StringResource,
                                    CommonMainStrings16.`poster_elevation$delegate`.value as StringResource,
                                    CommonMainStrings16.`poster_elevation_high$delegate`.value as StringResource,
                                    CommonMainStrings16.`poster_elevation_low$delegate`.value as StringResource,
                                    CommonMainStrings16.`poster_elevation_medium$delegate`.value as StringResource,
                                    CommonMainStrings16.`poster_elevation_none$delegate`.value as StringResource,
                                    CommonMainStrings16.`poster_radius$delegate`.value as StringResource,
                                    CommonMainStrings16.`poster_radius_large$delegate`.value as StringResource,
                                    CommonMainStrings16.`poster_radius_medium$delegate`.value as StringResource,
                                    CommonMainStrings16.`poster_radius_none$delegate`.value as StringResource,
                                    CommonMainStrings16.`poster_radius_small$delegate`.value as StringResource,
                                    CommonMainStrings16.`premier$delegate`.value as StringResource,
                                    CommonMainStrings16.`premiers_only$delegate`.value as StringResource,
                                    CommonMainStrings16.`press_again_to_exit$delegate`.value as StringResource,
                                    CommonMainStrings16.`previous_airing$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings17.`priority$delegate`.value as StringResource,
                                    CommonMainStrings17.`privacy$delegate`.value as StringResource,
                                    CommonMainStrings17.`processing$delegate`.value as StringResource,
                                    CommonMainStrings17.`product$delegate`.value as StringResource,
                                    CommonMainStrings17.`production_countries$delegate`.value as StringResource,
                                    CommonMainStrings17.`profile$delegate`.value as StringResource,
                                    CommonMainStrings17.`progress$delegate`.value as StringResource,
                                    CommonMainStrings17.`protocol$delegate`.value as StringResource,
                                    CommonMainStrings17.`provider_issues$delegate`.value as StringResource,
                                    CommonMainStrings17.`prowlarr$delegate`.value as StringResource,
                                    CommonMainStrings17.`prowlarr_description$delegate`.value as StringResource,
                                    CommonMainStrings17.`prowlarr_search_hint$delegate`.value as StringResource,
                                    CommonMainStrings17.`publisher$delegate`.value as StringResource,
                                    CommonMainStrings17.`python_version$delegate`.value as StringResource,
                                    CommonMainStrings17.`qbitt_description$delegate`.value as StringResource,
                                    CommonMainStrings17.`qr_code_expiration_note$delegate`.value as StringResource,
                                    CommonMainStrings17.`qr_code_expired$delegate`.value as StringResource,
                                    CommonMainStrings17.`qr_code_missing_timestamp$delegate`.value as StringResource,
                                    CommonMainStrings17.`qr_code_too_large$delegate`.value as StringResource,
                                    CommonMainStrings17.`quality$delegate`.value as StringResource,
                                    CommonMainStrings17.`quality_profile$delegate`.value as StringResource,
                                    CommonMainStrings17.`queued$delegate`.value as StringResource,
                                    CommonMainStrings17.`quick_connect_instructions$delegate`.value as StringResource,
                                    CommonMainStrings17.`quick_connect_start$delegate`.value as StringResource,
                                    CommonMainStrings17.`quick_connect_waiting$delegate`.value as StringResource,
                                    CommonMainStrings17.`quick_request$delegate`.value as StringResource,
                                    CommonMainStrings17.`radarr_description$delegate`.value as StringResource,
                                    CommonMainStrings17.`rating$delegate`.value as StringResource,
                                    CommonMainStrings17.`recent$delegate`.value as StringResource,
                                    CommonMainStrings17.`recent_sessions$delegate`.value as StringResource,
                                    CommonMainStrings17.`recently_added$delegate`.value as StringResource,
                                    CommonMainStrings17.`recently_downloaded$delegate`.value as StringResource,
                                    CommonMainStrings17.`recommended$delegate`.value as StringResource,
                                    CommonMainStrings17.`refresh$delegate`.value as StringResource,
                                    CommonMainStrings17.`relative_path$delegate`.value as StringResource,
                                    CommonMainStrings17.`release_date$delegate`.value as StringResource,
                                    CommonMainStrings17.`release_schedule$delegate`.value as StringResource,
                                    CommonMainStrings17.`released$delegate`.value as StringResource,
                                    CommonMainStrings17.`releases$delegate`.value as StringResource,
                                    CommonMainStrings17.`relevance$delegate`.value as StringResource,
                                    CommonMainStrings17.`remember_choice$delegate`.value as StringResource,
                                    CommonMainStrings17.`remote$delegate`.value as StringResource,
                                    CommonMainStrings17.`remote_only$delegate`.value as StringResource,
                                    CommonMainStrings17.`remote_vpn$delegate`.value as StringResource,
                                    CommonMainStrings17.`remove$delegate`.value as StringResource,
                                    CommonMainStrings17.`remove_audiobooks$delegate`.value as StringResource,
                                    CommonMainStrings17.`remove_ebooks$delegate`.value as StringResource,
                                    CommonMainStrings17.`remove_from_blocklist$delegate`.value as StringResource,
                                    CommonMainStrings17.`remove_from_radarr$delegate`.value as StringResource,
                                    CommonMainStrings17.`remove_from_service$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings18.`remove_from_service_confirm$delegate`.value as StringResource,
                                    CommonMainStrings18.`remove_from_sonarr$delegate`.value as StringResource,
                                    CommonMainStrings18.`remove_navigation_tab_confirm$delegate`.value as StringResource,
                                    CommonMainStrings18.`reorganize_hide_sections$delegate`.value as StringResource,
                                    CommonMainStrings18.`replace_url_with_current$delegate`.value as StringResource,
                                    CommonMainStrings18.`report_an_issue$delegate`.value as StringResource,
                                    CommonMainStrings18.`report_issue$delegate`.value as StringResource,
                                    CommonMainStrings18.`request$delegate`.value as StringResource,
                                    CommonMainStrings18.`request_approved$delegate`.value as StringResource,
                                    CommonMainStrings18.`request_as$delegate`.value as StringResource,
                                    CommonMainStrings18.`request_auto_approve$delegate`.value as StringResource,
                                    CommonMainStrings18.`request_declined$delegate`.value as StringResource,
                                    CommonMainStrings18.`request_for_approval$delegate`.value as StringResource,
                                    CommonMainStrings18.`request_in_4k$delegate`.value as StringResource,
                                    CommonMainStrings18.`request_more$delegate`.value as StringResource,
                                    CommonMainStrings18.`request_no_permission$delegate`.value as StringResource,
                                    CommonMainStrings18.`request_will_auto_approve$delegate`.value as StringResource,
                                    CommonMainStrings18.`request_will_require_approval$delegate`.value as StringResource,
                                    CommonMainStrings18.`requested_by$delegate`.value as StringResource,
                                    CommonMainStrings18.`requests$delegate`.value as StringResource,
                                    CommonMainStrings18.`requests_label$delegate`.value as StringResource,
                                    CommonMainStrings18.`reset$delegate`.value as StringResource,
                                    CommonMainStrings18.`resolution$delegate`.value as StringResource,
                                    CommonMainStrings18.`restore$delegate`.value as StringResource,
                                    CommonMainStrings18.`restore_description$delegate`.value as StringResource,
                                    CommonMainStrings18.`restore_mode_file$delegate`.value as StringResource,
                                    CommonMainStrings18.`restore_mode_qr$delegate`.value as StringResource,
                                    CommonMainStrings18.`resume$delegate`.value as StringResource,
                                    CommonMainStrings18.`retry$delegate`.value as StringResource,
                                    CommonMainStrings18.`revenue$delegate`.value as StringResource,
                                    CommonMainStrings18.`root_folder$delegate`.value as StringResource,
                                    CommonMainStrings18.`rtorrent_description$delegate`.value as StringResource,
                                    CommonMainStrings18.`run_rss_sync$delegate`.value as StringResource,
                                    CommonMainStrings18.`sabnzbd_description$delegate`.value as StringResource,
                                    CommonMainStrings18.`sample_rate$delegate`.value as StringResource,
                                    CommonMainStrings18.`sampled$delegate`.value as StringResource,
                                    CommonMainStrings18.`sat$delegate`.value as StringResource,
                                    CommonMainStrings18.`save$delegate`.value as StringResource,
                                    CommonMainStrings18.`saving_will_add_audiobook_support$delegate`.value as StringResource,
                                    CommonMainStrings18.`saving_will_add_ebook_support$delegate`.value as StringResource,
                                    CommonMainStrings18.`scan_qr_code$delegate`.value as StringResource,
                                    CommonMainStrings18.`scan_qr_code_description$delegate`.value as StringResource,
                                    CommonMainStrings18.`schedule$delegate`.value as StringResource,
                                    CommonMainStrings18.`search$delegate`.value as StringResource,
                                    CommonMainStrings18.`search_all$delegate`.value as StringResource,
                                    CommonMainStrings18.`search_all_missing$delegate`.value as StringResource,
                                    CommonMainStrings18.`search_artists$delegate`.value as StringResource,
                                    CommonMainStrings18.`search_books$delegate`.value as StringResource,
                                    CommonMainStrings18.`search_error$delegate`.value as StringResource,
                                    CommonMainStrings18.`search_filtered$delegate`.value as StringResource
                            ),
                            listOf(
                                    CommonMainStrings19.`search_initiated$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_media$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_missing_volume$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_monitored$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_movies$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_on_add_label$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_placeholder$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_queued$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_releases_placeholder$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_result_cards$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_result_cards_description$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_results$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_series$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_show_banners$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_show_banners_description$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_show_instance_indicator_shadow$delegate`.value as StringResource,
                                    CommonMainStrings19.`search_show_instance_indicator_shadow_description$delegate`.value as StringResource,
                                    CommonMainStrings19.`season$delegate`.value as StringResource,
                                    CommonMainStrings19.`season_finale$delegate`.value as StringResource,
                                    CommonMainStrings19.`season_folders$delegate`.value as StringResource,
                                    CommonMainStrings19.`season_label$delegate`.value as StringResource,
                                    CommonMainStrings19.`season_label_short$delegate`.value as StringResource,
                                    CommonMainStrings19.`season_pack$delegate`.value as StringResource,
                                    CommonMainStrings19.`seasons_header$delegate`.value as StringResource,
                                    CommonMainStrings19.`secure_https$delegate`.value as StringResource,
                                    CommonMainStrings19.`see_more$delegate`.value as StringResource,
                                    CommonMainStrings19.`seeders$delegate`.value as StringResource,
                                    CommonMainStrings19.`seeding$delegate`.value as StringResource,
                                    CommonMainStrings19.`seerr$delegate`.value as StringResource,
                                    CommonMainStrings19.`seerr_description$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_all$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_artist$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_book$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_episode$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_folder$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_items_to_export$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_items_to_import$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_media$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_movie$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_season$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_series$delegate`.value as StringResource,
                                    CommonMainStrings19.`select_server$delegate`.value as StringResource,
                                    CommonMainStrings19.`selected_of_total_count$delegate`.value as StringResource,
                                    CommonMainStrings19.`selected_path$delegate`.value as StringResource,
                                    CommonMainStrings19.`series$delegate`.value as StringResource,
                                    CommonMainStrings19.`series_finale$delegate`.value as StringResource,
                                    CommonMainStrings19.`series_folder_imported$delegate`.value as StringResource,
                                    CommonMainStrings19.`series_monitoring$delegate`.value as StringResource,
                                    CommonMainStrings19.`series_type$delegate`.value as StringResource,
                                    CommonMainStrings19.`server$delegate`.value as StringResource
                            ),
                            CommonMainStrings20.`values$ArrMatey_shared`(),
                            CommonMainStrings21.`values$ArrMatey_shared`(),
                            CommonMainStrings22.`values$ArrMatey_shared`(),
                            CommonMainStrings23.`values$ArrMatey_shared`(),
                            CommonMainStrings24.`values$ArrMatey_shared`(),
                            CommonMainStrings25.`values$ArrMatey_shared`()
            ).flatten()
        }
    }
}

// Kotlin callers read each resource as MR.<container>.<key>, backed by the lazy fields of the tables.
val MR.files.release_0_0_4_txt: FileResource get() = CommonMainFiles0.`release_0_0_4_txt$delegate`.value as FileResource
val MR.files.release_0_10_0_txt: FileResource get() = CommonMainFiles0.`release_0_10_0_txt$delegate`.value as FileResource
val MR.files.release_0_10_1_txt: FileResource get() = CommonMainFiles0.`release_0_10_1_txt$delegate`.value as FileResource
val MR.files.release_0_10_2_txt: FileResource get() = CommonMainFiles0.`release_0_10_2_txt$delegate`.value as FileResource
val MR.files.release_0_10_3_txt: FileResource get() = CommonMainFiles0.`release_0_10_3_txt$delegate`.value as FileResource
val MR.files.release_0_1_0_txt: FileResource get() = CommonMainFiles0.`release_0_1_0_txt$delegate`.value as FileResource
val MR.files.release_0_3_0_txt: FileResource get() = CommonMainFiles0.`release_0_3_0_txt$delegate`.value as FileResource
val MR.files.release_0_4_0_ios_txt: FileResource get() = CommonMainFiles0.`release_0_4_0_ios_txt$delegate`.value as FileResource
val MR.files.release_0_4_0_txt: FileResource get() = CommonMainFiles0.`release_0_4_0_txt$delegate`.value as FileResource
val MR.files.release_0_4_2_txt: FileResource get() = CommonMainFiles0.`release_0_4_2_txt$delegate`.value as FileResource
val MR.files.release_0_5_0_txt: FileResource get() = CommonMainFiles0.`release_0_5_0_txt$delegate`.value as FileResource
val MR.files.release_0_6_0_txt: FileResource get() = CommonMainFiles0.`release_0_6_0_txt$delegate`.value as FileResource
val MR.files.release_0_7_0_txt: FileResource get() = CommonMainFiles0.`release_0_7_0_txt$delegate`.value as FileResource
val MR.files.release_0_8_0_txt: FileResource get() = CommonMainFiles0.`release_0_8_0_txt$delegate`.value as FileResource
val MR.files.release_0_9_0_txt: FileResource get() = CommonMainFiles0.`release_0_9_0_txt$delegate`.value as FileResource
val MR.files.release_0_9_1_txt: FileResource get() = CommonMainFiles0.`release_0_9_1_txt$delegate`.value as FileResource
val MR.files.release_0_9_2_txt: FileResource get() = CommonMainFiles0.`release_0_9_2_txt$delegate`.value as FileResource
val MR.files.release_0_9_3_txt: FileResource get() = CommonMainFiles0.`release_0_9_3_txt$delegate`.value as FileResource
val MR.files.release_1_0_0_txt: FileResource get() = CommonMainFiles0.`release_1_0_0_txt$delegate`.value as FileResource
val MR.files.release_1_1_0_txt: FileResource get() = CommonMainFiles0.`release_1_1_0_txt$delegate`.value as FileResource
val MR.files.release_1_2_0_txt: FileResource get() = CommonMainFiles0.`release_1_2_0_txt$delegate`.value as FileResource
val MR.files.release_1_2_1_txt: FileResource get() = CommonMainFiles0.`release_1_2_1_txt$delegate`.value as FileResource
val MR.images.bazarr: ImageResource get() = CommonMainImages0.`bazarr$delegate`.value as ImageResource
val MR.images.bazarr_tab: ImageResource get() = CommonMainImages0.`bazarr_tab$delegate`.value as ImageResource
val MR.images.bookshelf: ImageResource get() = CommonMainImages0.`bookshelf$delegate`.value as ImageResource
val MR.images.bookshelf_tab: ImageResource get() = CommonMainImages0.`bookshelf_tab$delegate`.value as ImageResource
val MR.images.chaptarr: ImageResource get() = CommonMainImages0.`chaptarr$delegate`.value as ImageResource
val MR.images.chaptarr_tab: ImageResource get() = CommonMainImages0.`chaptarr_tab$delegate`.value as ImageResource
val MR.images.deluge: ImageResource get() = CommonMainImages0.`deluge$delegate`.value as ImageResource
val MR.images.deluge_tab: ImageResource get() = CommonMainImages0.`deluge_tab$delegate`.value as ImageResource
val MR.images.emby: ImageResource get() = CommonMainImages0.`emby$delegate`.value as ImageResource
val MR.images.emby_tab: ImageResource get() = CommonMainImages0.`emby_tab$delegate`.value as ImageResource
val MR.images.github: ImageResource get() = CommonMainImages0.`github$delegate`.value as ImageResource
val MR.images.icon: ImageResource get() = CommonMainImages0.`icon$delegate`.value as ImageResource
val MR.images.imdb: ImageResource get() = CommonMainImages0.`imdb$delegate`.value as ImageResource
val MR.images.jellyfin: ImageResource get() = CommonMainImages0.`jellyfin$delegate`.value as ImageResource
val MR.images.jellyfin_tab: ImageResource get() = CommonMainImages0.`jellyfin_tab$delegate`.value as ImageResource
val MR.images.kapowarr: ImageResource get() = CommonMainImages0.`kapowarr$delegate`.value as ImageResource
val MR.images.kapowarr_mock_poster: ImageResource get() = CommonMainImages0.`kapowarr_mock_poster$delegate`.value as ImageResource
val MR.images.kapowarr_tab: ImageResource get() = CommonMainImages0.`kapowarr_tab$delegate`.value as ImageResource
val MR.images.lidarr: ImageResource get() = CommonMainImages0.`lidarr$delegate`.value as ImageResource
val MR.images.lidarr_mock_cover: ImageResource get() = CommonMainImages0.`lidarr_mock_cover$delegate`.value as ImageResource
val MR.images.lidarr_tab: ImageResource get() = CommonMainImages0.`lidarr_tab$delegate`.value as ImageResource
val MR.images.listenarr: ImageResource get() = CommonMainImages0.`listenarr$delegate`.value as ImageResource
val MR.images.listenarr_tab: ImageResource get() = CommonMainImages0.`listenarr_tab$delegate`.value as ImageResource
val MR.images.nzbget: ImageResource get() = CommonMainImages0.`nzbget$delegate`.value as ImageResource
val MR.images.nzbget_tab: ImageResource get() = CommonMainImages0.`nzbget_tab$delegate`.value as ImageResource
val MR.images.plex: ImageResource get() = CommonMainImages0.`plex$delegate`.value as ImageResource
val MR.images.plex_tab: ImageResource get() = CommonMainImages0.`plex_tab$delegate`.value as ImageResource
val MR.images.prowlarr: ImageResource get() = CommonMainImages0.`prowlarr$delegate`.value as ImageResource
val MR.images.prowlarr_tab: ImageResource get() = CommonMainImages0.`prowlarr_tab$delegate`.value as ImageResource
val MR.images.qbittorrent: ImageResource get() = CommonMainImages0.`qbittorrent$delegate`.value as ImageResource
val MR.images.qbittorrent_tab: ImageResource get() = CommonMainImages0.`qbittorrent_tab$delegate`.value as ImageResource
val MR.images.radarr: ImageResource get() = CommonMainImages0.`radarr$delegate`.value as ImageResource
val MR.images.radarr_mock_poster: ImageResource get() = CommonMainImages0.`radarr_mock_poster$delegate`.value as ImageResource
val MR.images.radarr_tab: ImageResource get() = CommonMainImages0.`radarr_tab$delegate`.value as ImageResource
val MR.images.rating_star: ImageResource get() = CommonMainImages0.`rating_star$delegate`.value as ImageResource
val MR.images.readarr_mock_cover: ImageResource get() = CommonMainImages0.`readarr_mock_cover$delegate`.value as ImageResource
val MR.images.readarr_mock_cover_portrait: ImageResource get() = CommonMainImages0.`readarr_mock_cover_portrait$delegate`.value as ImageResource
val MR.images.rt_aud_fresh: ImageResource get() = CommonMainImages0.`rt_aud_fresh$delegate`.value as ImageResource
val MR.images.rt_aud_rotten: ImageResource get() = CommonMainImages0.`rt_aud_rotten$delegate`.value as ImageResource
val MR.images.rt_fresh: ImageResource get() = CommonMainImages0.`rt_fresh$delegate`.value as ImageResource
val MR.images.rt_rotten: ImageResource get() = CommonMainImages0.`rt_rotten$delegate`.value as ImageResource
val MR.images.rtorrent: ImageResource get() = CommonMainImages0.`rtorrent$delegate`.value as ImageResource
val MR.images.rtorrent_tab: ImageResource get() = CommonMainImages0.`rtorrent_tab$delegate`.value as ImageResource
val MR.images.sabnzbd: ImageResource get() = CommonMainImages0.`sabnzbd$delegate`.value as ImageResource
val MR.images.sabnzbd_tab: ImageResource get() = CommonMainImages0.`sabnzbd_tab$delegate`.value as ImageResource
val MR.images.seerr: ImageResource get() = CommonMainImages0.`seerr$delegate`.value as ImageResource
val MR.images.seerr_tab: ImageResource get() = CommonMainImages0.`seerr_tab$delegate`.value as ImageResource
val MR.images.sonarr: ImageResource get() = CommonMainImages0.`sonarr$delegate`.value as ImageResource
val MR.images.sonarr_mock_poster: ImageResource get() = CommonMainImages0.`sonarr_mock_poster$delegate`.value as ImageResource
val MR.images.sonarr_tab: ImageResource get() = CommonMainImages0.`sonarr_tab$delegate`.value as ImageResource
val MR.images.tautulli: ImageResource get() = CommonMainImages1.`tautulli$delegate`.value as ImageResource
val MR.images.tautulli_tab: ImageResource get() = CommonMainImages1.`tautulli_tab$delegate`.value as ImageResource
val MR.images.tmdb: ImageResource get() = CommonMainImages1.`tmdb$delegate`.value as ImageResource
val MR.images.tracearr: ImageResource get() = CommonMainImages1.`tracearr$delegate`.value as ImageResource
val MR.images.tracearr_tab: ImageResource get() = CommonMainImages1.`tracearr_tab$delegate`.value as ImageResource
val MR.images.trakt: ImageResource get() = CommonMainImages1.`trakt$delegate`.value as ImageResource
val MR.images.transmission: ImageResource get() = CommonMainImages1.`transmission$delegate`.value as ImageResource
val MR.images.transmission_tab: ImageResource get() = CommonMainImages1.`transmission_tab$delegate`.value as ImageResource
val MR.plurals.albums: PluralsResource get() = CommonMainPlurals0.`albums$delegate`.value as PluralsResource
val MR.plurals.bazarr_embedded_count: PluralsResource get() = CommonMainPlurals0.`bazarr_embedded_count$delegate`.value as PluralsResource
val MR.plurals.bazarr_files_count: PluralsResource get() = CommonMainPlurals0.`bazarr_files_count$delegate`.value as PluralsResource
val MR.plurals.bazarr_missing_count: PluralsResource get() = CommonMainPlurals0.`bazarr_missing_count$delegate`.value as PluralsResource
val MR.plurals.bazarr_movie_missing_count: PluralsResource get() = CommonMainPlurals0.`bazarr_movie_missing_count$delegate`.value as PluralsResource
val MR.plurals.bazarr_movie_subtitles_count: PluralsResource get() = CommonMainPlurals0.`bazarr_movie_subtitles_count$delegate`.value as PluralsResource
val MR.plurals.bazarr_series_subtitle_count: PluralsResource get() = CommonMainPlurals0.`bazarr_series_subtitle_count$delegate`.value as PluralsResource
val MR.plurals.books_count: PluralsResource get() = CommonMainPlurals0.`books_count$delegate`.value as PluralsResource
val MR.plurals.clients_count: PluralsResource get() = CommonMainPlurals0.`clients_count$delegate`.value as PluralsResource
val MR.plurals.days_count: PluralsResource get() = CommonMainPlurals0.`days_count$delegate`.value as PluralsResource
val MR.plurals.download_clients_count: PluralsResource get() = CommonMainPlurals0.`download_clients_count$delegate`.value as PluralsResource
val MR.plurals.episodes: PluralsResource get() = CommonMainPlurals0.`episodes$delegate`.value as PluralsResource
val MR.plurals.plays_count: PluralsResource get() = CommonMainPlurals0.`plays_count$delegate`.value as PluralsResource
val MR.plurals.search_downloads: PluralsResource get() = CommonMainPlurals0.`search_downloads$delegate`.value as PluralsResource
val MR.plurals.seasons: PluralsResource get() = CommonMainPlurals0.`seasons$delegate`.value as PluralsResource
val MR.plurals.selected_count: PluralsResource get() = CommonMainPlurals0.`selected_count$delegate`.value as PluralsResource
val MR.plurals.servers_count: PluralsResource get() = CommonMainPlurals0.`servers_count$delegate`.value as PluralsResource
val MR.plurals.services_count: PluralsResource get() = CommonMainPlurals0.`services_count$delegate`.value as PluralsResource
val MR.plurals.streams: PluralsResource get() = CommonMainPlurals0.`streams$delegate`.value as PluralsResource
val MR.plurals.tag_count: PluralsResource get() = CommonMainPlurals0.`tag_count$delegate`.value as PluralsResource
val MR.plurals.tracks: PluralsResource get() = CommonMainPlurals0.`tracks$delegate`.value as PluralsResource
val MR.plurals.viewers_count: PluralsResource get() = CommonMainPlurals0.`viewers_count$delegate`.value as PluralsResource
val MR.strings.abandoned: StringResource get() = CommonMainStrings0.`abandoned$delegate`.value as StringResource
val MR.strings.accounts: StringResource get() = CommonMainStrings0.`accounts$delegate`.value as StringResource
val MR.strings.acknowledged: StringResource get() = CommonMainStrings0.`acknowledged$delegate`.value as StringResource
val MR.strings.active: StringResource get() = CommonMainStrings0.`active$delegate`.value as StringResource
val MR.strings.active_downloads: StringResource get() = CommonMainStrings0.`active_downloads$delegate`.value as StringResource
val MR.strings.active_only: StringResource get() = CommonMainStrings0.`active_only$delegate`.value as StringResource
val MR.strings.active_peers: StringResource get() = CommonMainStrings0.`active_peers$delegate`.value as StringResource
val MR.strings.active_streams: StringResource get() = CommonMainStrings0.`active_streams$delegate`.value as StringResource
val MR.strings.active_users: StringResource get() = CommonMainStrings0.`active_users$delegate`.value as StringResource
val MR.strings.activity: StringResource get() = CommonMainStrings0.`activity$delegate`.value as StringResource
val MR.strings.activity_by_day_of_week: StringResource get() = CommonMainStrings0.`activity_by_day_of_week$delegate`.value as StringResource
val MR.strings.activity_by_hour_of_day: StringResource get() = CommonMainStrings0.`activity_by_hour_of_day$delegate`.value as StringResource
val MR.strings.activity_cards: StringResource get() = CommonMainStrings0.`activity_cards$delegate`.value as StringResource
val MR.strings.activity_cards_description: StringResource get() = CommonMainStrings0.`activity_cards_description$delegate`.value as StringResource
val MR.strings.add: StringResource get() = CommonMainStrings0.`add$delegate`.value as StringResource
val MR.strings.add_audiobooks: StringResource get() = CommonMainStrings0.`add_audiobooks$delegate`.value as StringResource
val MR.strings.add_audiobooks_ebooks: StringResource get() = CommonMainStrings0.`add_audiobooks_ebooks$delegate`.value as StringResource
val MR.strings.add_custom_webpage: StringResource get() = CommonMainStrings0.`add_custom_webpage$delegate`.value as StringResource
val MR.strings.add_dashboard_cards: StringResource get() = CommonMainStrings0.`add_dashboard_cards$delegate`.value as StringResource
val MR.strings.add_download_client: StringResource get() = CommonMainStrings0.`add_download_client$delegate`.value as StringResource
val MR.strings.add_ebooks: StringResource get() = CommonMainStrings0.`add_ebooks$delegate`.value as StringResource
val MR.strings.add_exclusion: StringResource get() = CommonMainStrings0.`add_exclusion$delegate`.value as StringResource
val MR.strings.add_exclusion_description: StringResource get() = CommonMainStrings0.`add_exclusion_description$delegate`.value as StringResource
val MR.strings.add_header: StringResource get() = CommonMainStrings0.`add_header$delegate`.value as StringResource
val MR.strings.add_instance: StringResource get() = CommonMainStrings0.`add_instance$delegate`.value as StringResource
val MR.strings.add_media_server: StringResource get() = CommonMainStrings0.`add_media_server$delegate`.value as StringResource
val MR.strings.add_tautulli: StringResource get() = CommonMainStrings0.`add_tautulli$delegate`.value as StringResource
val MR.strings.add_to_arr: StringResource get() = CommonMainStrings0.`add_to_arr$delegate`.value as StringResource
val MR.strings.add_tracearr: StringResource get() = CommonMainStrings0.`add_tracearr$delegate`.value as StringResource
val MR.strings.add_volume: StringResource get() = CommonMainStrings0.`add_volume$delegate`.value as StringResource
val MR.strings.add_webpage: StringResource get() = CommonMainStrings0.`add_webpage$delegate`.value as StringResource
val MR.strings.add_wol_device: StringResource get() = CommonMainStrings0.`add_wol_device$delegate`.value as StringResource
val MR.strings.added: StringResource get() = CommonMainStrings0.`added$delegate`.value as StringResource
val MR.strings.added_on: StringResource get() = CommonMainStrings0.`added_on$delegate`.value as StringResource
val MR.strings.additional_items_count: StringResource get() = CommonMainStrings0.`additional_items_count$delegate`.value as StringResource
val MR.strings.admin: StringResource get() = CommonMainStrings0.`admin$delegate`.value as StringResource
val MR.strings.advanced: StringResource get() = CommonMainStrings0.`advanced$delegate`.value as StringResource
val MR.strings.age: StringResource get() = CommonMainStrings0.`age$delegate`.value as StringResource
val MR.strings.airing_next: StringResource get() = CommonMainStrings0.`airing_next$delegate`.value as StringResource
val MR.strings.airing_next_format: StringResource get() = CommonMainStrings0.`airing_next_format$delegate`.value as StringResource
val MR.strings.album_import_incomplete: StringResource get() = CommonMainStrings0.`album_import_incomplete$delegate`.value as StringResource
val MR.strings.albums_header: StringResource get() = CommonMainStrings0.`albums_header$delegate`.value as StringResource
val MR.strings.alerts: StringResource get() = CommonMainStrings0.`alerts$delegate`.value as StringResource
val MR.strings.all: StringResource get() = CommonMainStrings0.`all$delegate`.value as StringResource
val MR.strings.all_albums: StringResource get() = CommonMainStrings0.`all_albums$delegate`.value as StringResource
val MR.strings.all_books: StringResource get() = CommonMainStrings0.`all_books$delegate`.value as StringResource
val MR.strings.all_cards_added: StringResource get() = CommonMainStrings0.`all_cards_added$delegate`.value as StringResource
val MR.strings.all_episodes: StringResource get() = CommonMainStrings0.`all_episodes$delegate`.value as StringResource
val MR.strings.all_libraries: StringResource get() = CommonMainStrings0.`all_libraries$delegate`.value as StringResource
val MR.strings.all_seasons: StringResource get() = CommonMainStrings0.`all_seasons$delegate`.value as StringResource
val MR.strings.all_time: StringResource get() = CommonMainStrings1.`all_time$delegate`.value as StringResource
val MR.strings.allow_self_signed_certs: StringResource get() = CommonMainStrings1.`allow_self_signed_certs$delegate`.value as StringResource
val MR.strings.alltime_downloaded: StringResource get() = CommonMainStrings1.`alltime_downloaded$delegate`.value as StringResource
val MR.strings.alltime_uploaded: StringResource get() = CommonMainStrings1.`alltime_uploaded$delegate`.value as StringResource
val MR.strings.also_known_as: StringResource get() = CommonMainStrings1.`also_known_as$delegate`.value as StringResource
val MR.strings.always_ask: StringResource get() = CommonMainStrings1.`always_ask$delegate`.value as StringResource
val MR.strings.amoled: StringResource get() = CommonMainStrings1.`amoled$delegate`.value as StringResource
val MR.strings.analytics: StringResource get() = CommonMainStrings1.`analytics$delegate`.value as StringResource
val MR.strings.anime: StringResource get() = CommonMainStrings1.`anime$delegate`.value as StringResource
val MR.strings.announced: StringResource get() = CommonMainStrings1.`announced$delegate`.value as StringResource
val MR.strings.any: StringResource get() = CommonMainStrings1.`any$delegate`.value as StringResource
val MR.strings.api_key: StringResource get() = CommonMainStrings1.`api_key$delegate`.value as StringResource
val MR.strings.api_key_in_browser: StringResource get() = CommonMainStrings1.`api_key_in_browser$delegate`.value as StringResource
val MR.strings.api_key_placeholder: StringResource get() = CommonMainStrings1.`api_key_placeholder$delegate`.value as StringResource
val MR.strings.app_data_path: StringResource get() = CommonMainStrings1.`app_data_path$delegate`.value as StringResource
val MR.strings.app_link: StringResource get() = CommonMainStrings1.`app_link$delegate`.value as StringResource
val MR.strings.app_name: StringResource get() = CommonMainStrings1.`app_name$delegate`.value as StringResource
val MR.strings.appearance: StringResource get() = CommonMainStrings1.`appearance$delegate`.value as StringResource
val MR.strings.appearances: StringResource get() = CommonMainStrings1.`appearances$delegate`.value as StringResource
val MR.strings.apply_globally: StringResource get() = CommonMainStrings1.`apply_globally$delegate`.value as StringResource
val MR.strings.apply_globally_message: StringResource get() = CommonMainStrings1.`apply_globally_message$delegate`.value as StringResource
val MR.strings.approve: StringResource get() = CommonMainStrings1.`approve$delegate`.value as StringResource
val MR.strings.approve_request: StringResource get() = CommonMainStrings1.`approve_request$delegate`.value as StringResource
val MR.strings.approved: StringResource get() = CommonMainStrings1.`approved$delegate`.value as StringResource
val MR.strings.approved_by: StringResource get() = CommonMainStrings1.`approved_by$delegate`.value as StringResource
val MR.strings.approved_requests: StringResource get() = CommonMainStrings1.`approved_requests$delegate`.value as StringResource
val MR.strings.are_you_sure: StringResource get() = CommonMainStrings1.`are_you_sure$delegate`.value as StringResource
val MR.strings.arr_library_shortcut: StringResource get() = CommonMainStrings1.`arr_library_shortcut$delegate`.value as StringResource
val MR.strings.arr_search_shortcut: StringResource get() = CommonMainStrings1.`arr_search_shortcut$delegate`.value as StringResource
val MR.strings.arrmatey: StringResource get() = CommonMainStrings1.`arrmatey$delegate`.value as StringResource
val MR.strings.artist_monitoring: StringResource get() = CommonMainStrings1.`artist_monitoring$delegate`.value as StringResource
val MR.strings.at_least_one_section_visible: StringResource get() = CommonMainStrings1.`at_least_one_section_visible$delegate`.value as StringResource
val MR.strings.audio: StringResource get() = CommonMainStrings1.`audio$delegate`.value as StringResource
val MR.strings.audiobook: StringResource get() = CommonMainStrings1.`audiobook$delegate`.value as StringResource
val MR.strings.audiobook_file_added: StringResource get() = CommonMainStrings1.`audiobook_file_added$delegate`.value as StringResource
val MR.strings.audiobook_file_deleted: StringResource get() = CommonMainStrings1.`audiobook_file_deleted$delegate`.value as StringResource
val MR.strings.audiobook_info_authors: StringResource get() = CommonMainStrings1.`audiobook_info_authors$delegate`.value as StringResource
val MR.strings.audiobook_info_narrators: StringResource get() = CommonMainStrings1.`audiobook_info_narrators$delegate`.value as StringResource
val MR.strings.audiobook_metadata_profile: StringResource get() = CommonMainStrings1.`audiobook_metadata_profile$delegate`.value as StringResource
val MR.strings.audiobook_quality_profile: StringResource get() = CommonMainStrings1.`audiobook_quality_profile$delegate`.value as StringResource
val MR.strings.audiobook_root_folder: StringResource get() = CommonMainStrings1.`audiobook_root_folder$delegate`.value as StringResource
val MR.strings.audiobooks: StringResource get() = CommonMainStrings1.`audiobooks$delegate`.value as StringResource
val MR.strings.audiobooks_not_configured: StringResource get() = CommonMainStrings1.`audiobooks_not_configured$delegate`.value as StringResource
val MR.strings.audiobooks_not_configured_desc: StringResource get() = CommonMainStrings1.`audiobooks_not_configured_desc$delegate`.value as StringResource
val MR.strings.auth_type: StringResource get() = CommonMainStrings1.`auth_type$delegate`.value as StringResource
val MR.strings.auth_type_api_key: StringResource get() = CommonMainStrings1.`auth_type_api_key$delegate`.value as StringResource
val MR.strings.auth_type_jellyfin: StringResource get() = CommonMainStrings1.`auth_type_jellyfin$delegate`.value as StringResource
val MR.strings.auth_type_local: StringResource get() = CommonMainStrings1.`auth_type_local$delegate`.value as StringResource
val MR.strings.auth_type_plex: StringResource get() = CommonMainStrings1.`auth_type_plex$delegate`.value as StringResource
val MR.strings.auth_type_quick_connect: StringResource get() = CommonMainStrings1.`auth_type_quick_connect$delegate`.value as StringResource
val MR.strings.authenticated_session: StringResource get() = CommonMainStrings2.`authenticated_session$delegate`.value as StringResource
val MR.strings.authentication: StringResource get() = CommonMainStrings2.`authentication$delegate`.value as StringResource
val MR.strings.automatic: StringResource get() = CommonMainStrings2.`automatic$delegate`.value as StringResource
val MR.strings.automatically_switch_release: StringResource get() = CommonMainStrings2.`automatically_switch_release$delegate`.value as StringResource
val MR.strings.automatically_switch_releass_description: StringResource get() = CommonMainStrings2.`automatically_switch_releass_description$delegate`.value as StringResource
val MR.strings.available: StringResource get() = CommonMainStrings2.`available$delegate`.value as StringResource
val MR.strings.available_endpoints: StringResource get() = CommonMainStrings2.`available_endpoints$delegate`.value as StringResource
val MR.strings.available_on_server: StringResource get() = CommonMainStrings2.`available_on_server$delegate`.value as StringResource
val MR.strings.back: StringResource get() = CommonMainStrings2.`back$delegate`.value as StringResource
val MR.strings.backup: StringResource get() = CommonMainStrings2.`backup$delegate`.value as StringResource
val MR.strings.backup_database: StringResource get() = CommonMainStrings2.`backup_database$delegate`.value as StringResource
val MR.strings.backup_description: StringResource get() = CommonMainStrings2.`backup_description$delegate`.value as StringResource
val MR.strings.backup_restore: StringResource get() = CommonMainStrings2.`backup_restore$delegate`.value as StringResource
val MR.strings.backup_restore_description: StringResource get() = CommonMainStrings2.`backup_restore_description$delegate`.value as StringResource
val MR.strings.bandwidth: StringResource get() = CommonMainStrings2.`bandwidth$delegate`.value as StringResource
val MR.strings.bandwidth_kbps: StringResource get() = CommonMainStrings2.`bandwidth_kbps$delegate`.value as StringResource
val MR.strings.bandwidth_mbps: StringResource get() = CommonMainStrings2.`bandwidth_mbps$delegate`.value as StringResource
val MR.strings.banner_blur: StringResource get() = CommonMainStrings2.`banner_blur$delegate`.value as StringResource
val MR.strings.banner_blur_high: StringResource get() = CommonMainStrings2.`banner_blur_high$delegate`.value as StringResource
val MR.strings.banner_blur_low: StringResource get() = CommonMainStrings2.`banner_blur_low$delegate`.value as StringResource
val MR.strings.banner_blur_normal: StringResource get() = CommonMainStrings2.`banner_blur_normal$delegate`.value as StringResource
val MR.strings.banner_blur_off: StringResource get() = CommonMainStrings2.`banner_blur_off$delegate`.value as StringResource
val MR.strings.bazarr: StringResource get() = CommonMainStrings2.`bazarr$delegate`.value as StringResource
val MR.strings.bazarr_auto_search: StringResource get() = CommonMainStrings2.`bazarr_auto_search$delegate`.value as StringResource
val MR.strings.bazarr_delete_subtitle: StringResource get() = CommonMainStrings2.`bazarr_delete_subtitle$delegate`.value as StringResource
val MR.strings.bazarr_description: StringResource get() = CommonMainStrings2.`bazarr_description$delegate`.value as StringResource
val MR.strings.bazarr_details_integration_description: StringResource get() = CommonMainStrings2.`bazarr_details_integration_description$delegate`.value as StringResource
val MR.strings.bazarr_details_integration_title: StringResource get() = CommonMainStrings2.`bazarr_details_integration_title$delegate`.value as StringResource
val MR.strings.bazarr_download_subtitle: StringResource get() = CommonMainStrings2.`bazarr_download_subtitle$delegate`.value as StringResource
val MR.strings.bazarr_missing_subtitles: StringResource get() = CommonMainStrings2.`bazarr_missing_subtitles$delegate`.value as StringResource
val MR.strings.bazarr_movie_subtitle_summary: StringResource get() = CommonMainStrings2.`bazarr_movie_subtitle_summary$delegate`.value as StringResource
val MR.strings.bazarr_no_results: StringResource get() = CommonMainStrings2.`bazarr_no_results$delegate`.value as StringResource
val MR.strings.bazarr_no_subtitles: StringResource get() = CommonMainStrings2.`bazarr_no_subtitles$delegate`.value as StringResource
val MR.strings.bazarr_no_wanted_episodes: StringResource get() = CommonMainStrings2.`bazarr_no_wanted_episodes$delegate`.value as StringResource
val MR.strings.bazarr_no_wanted_movies: StringResource get() = CommonMainStrings2.`bazarr_no_wanted_movies$delegate`.value as StringResource
val MR.strings.bazarr_providers: StringResource get() = CommonMainStrings2.`bazarr_providers$delegate`.value as StringResource
val MR.strings.bazarr_reset_providers: StringResource get() = CommonMainStrings2.`bazarr_reset_providers$delegate`.value as StringResource
val MR.strings.bazarr_search_subtitles: StringResource get() = CommonMainStrings2.`bazarr_search_subtitles$delegate`.value as StringResource
val MR.strings.bazarr_subtitles: StringResource get() = CommonMainStrings2.`bazarr_subtitles$delegate`.value as StringResource
val MR.strings.bazarr_wanted_episodes: StringResource get() = CommonMainStrings2.`bazarr_wanted_episodes$delegate`.value as StringResource
val MR.strings.bazarr_wanted_movies: StringResource get() = CommonMainStrings2.`bazarr_wanted_movies$delegate`.value as StringResource
val MR.strings.bitrate: StringResource get() = CommonMainStrings2.`bitrate$delegate`.value as StringResource
val MR.strings.blocklist: StringResource get() = CommonMainStrings2.`blocklist$delegate`.value as StringResource
val MR.strings.blocklist_message: StringResource get() = CommonMainStrings2.`blocklist_message$delegate`.value as StringResource
val MR.strings.blocklist_title: StringResource get() = CommonMainStrings2.`blocklist_title$delegate`.value as StringResource
val MR.strings.bmac_link: StringResource get() = CommonMainStrings2.`bmac_link$delegate`.value as StringResource
val MR.strings.book_delete_message: StringResource get() = CommonMainStrings2.`book_delete_message$delegate`.value as StringResource
val MR.strings.book_file_deleted: StringResource get() = CommonMainStrings2.`book_file_deleted$delegate`.value as StringResource
val MR.strings.book_file_imported: StringResource get() = CommonMainStrings2.`book_file_imported$delegate`.value as StringResource
val MR.strings.book_file_renamed: StringResource get() = CommonMainStrings2.`book_file_renamed$delegate`.value as StringResource
val MR.strings.book_import_incomplete: StringResource get() = CommonMainStrings3.`book_import_incomplete$delegate`.value as StringResource
val MR.strings.book_monitoring: StringResource get() = CommonMainStrings3.`book_monitoring$delegate`.value as StringResource
val MR.strings.books: StringResource get() = CommonMainStrings3.`books$delegate`.value as StringResource
val MR.strings.books_area_books_tab: StringResource get() = CommonMainStrings3.`books_area_books_tab$delegate`.value as StringResource
val MR.strings.books_area_series_tab: StringResource get() = CommonMainStrings3.`books_area_series_tab$delegate`.value as StringResource
val MR.strings.bookshelf_description: StringResource get() = CommonMainStrings3.`bookshelf_description$delegate`.value as StringResource
val MR.strings.born_on: StringResource get() = CommonMainStrings3.`born_on$delegate`.value as StringResource
val MR.strings.both: StringResource get() = CommonMainStrings3.`both$delegate`.value as StringResource
val MR.strings.browse_folder: StringResource get() = CommonMainStrings3.`browse_folder$delegate`.value as StringResource
val MR.strings.browse_folder_title: StringResource get() = CommonMainStrings3.`browse_folder_title$delegate`.value as StringResource
val MR.strings.budget: StringResource get() = CommonMainStrings3.`budget$delegate`.value as StringResource
val MR.strings.bug_report: StringResource get() = CommonMainStrings3.`bug_report$delegate`.value as StringResource
val MR.strings.bug_report_link: StringResource get() = CommonMainStrings3.`bug_report_link$delegate`.value as StringResource
val MR.strings.cache_on_disk: StringResource get() = CommonMainStrings3.`cache_on_disk$delegate`.value as StringResource
val MR.strings.cache_on_disk_description: StringResource get() = CommonMainStrings3.`cache_on_disk_description$delegate`.value as StringResource
val MR.strings.calendar: StringResource get() = CommonMainStrings3.`calendar$delegate`.value as StringResource
val MR.strings.calendar_cards: StringResource get() = CommonMainStrings3.`calendar_cards$delegate`.value as StringResource
val MR.strings.calendar_cards_description: StringResource get() = CommonMainStrings3.`calendar_cards_description$delegate`.value as StringResource
val MR.strings.calendar_focus_yesterday: StringResource get() = CommonMainStrings3.`calendar_focus_yesterday$delegate`.value as StringResource
val MR.strings.calendar_focus_yesterday_desc: StringResource get() = CommonMainStrings3.`calendar_focus_yesterday_desc$delegate`.value as StringResource
val MR.strings.camera_permission_required: StringResource get() = CommonMainStrings3.`camera_permission_required$delegate`.value as StringResource
val MR.strings.cancel: StringResource get() = CommonMainStrings3.`cancel$delegate`.value as StringResource
val MR.strings.cancel_request: StringResource get() = CommonMainStrings3.`cancel_request$delegate`.value as StringResource
val MR.strings.cast: StringResource get() = CommonMainStrings3.`cast$delegate`.value as StringResource
val MR.strings.changelog: StringResource get() = CommonMainStrings3.`changelog$delegate`.value as StringResource
val MR.strings.channels: StringResource get() = CommonMainStrings3.`channels$delegate`.value as StringResource
val MR.strings.chaptarr: StringResource get() = CommonMainStrings3.`chaptarr$delegate`.value as StringResource
val MR.strings.chaptarr_description: StringResource get() = CommonMainStrings3.`chaptarr_description$delegate`.value as StringResource
val MR.strings.clear_all: StringResource get() = CommonMainStrings3.`clear_all$delegate`.value as StringResource
val MR.strings.clear_data: StringResource get() = CommonMainStrings3.`clear_data$delegate`.value as StringResource
val MR.strings.clear_data_confirm: StringResource get() = CommonMainStrings3.`clear_data_confirm$delegate`.value as StringResource
val MR.strings.client_api_key: StringResource get() = CommonMainStrings3.`client_api_key$delegate`.value as StringResource
val MR.strings.client_enabled: StringResource get() = CommonMainStrings3.`client_enabled$delegate`.value as StringResource
val MR.strings.client_label: StringResource get() = CommonMainStrings3.`client_label$delegate`.value as StringResource
val MR.strings.client_password: StringResource get() = CommonMainStrings3.`client_password$delegate`.value as StringResource
val MR.strings.client_remove_message: StringResource get() = CommonMainStrings3.`client_remove_message$delegate`.value as StringResource
val MR.strings.client_remove_title: StringResource get() = CommonMainStrings3.`client_remove_title$delegate`.value as StringResource
val MR.strings.client_type: StringResource get() = CommonMainStrings3.`client_type$delegate`.value as StringResource
val MR.strings.client_url: StringResource get() = CommonMainStrings3.`client_url$delegate`.value as StringResource
val MR.strings.client_username: StringResource get() = CommonMainStrings3.`client_username$delegate`.value as StringResource
val MR.strings.close: StringResource get() = CommonMainStrings3.`close$delegate`.value as StringResource
val MR.strings.closed: StringResource get() = CommonMainStrings3.`closed$delegate`.value as StringResource
val MR.strings.codec: StringResource get() = CommonMainStrings3.`codec$delegate`.value as StringResource
val MR.strings.collapse_all: StringResource get() = CommonMainStrings3.`collapse_all$delegate`.value as StringResource
val MR.strings.color: StringResource get() = CommonMainStrings3.`color$delegate`.value as StringResource
val MR.strings.combine_seerr_arr_media_description: StringResource get() = CommonMainStrings3.`combine_seerr_arr_media_description$delegate`.value as StringResource
val MR.strings.combine_seerr_arr_media_title: StringResource get() = CommonMainStrings3.`combine_seerr_arr_media_title$delegate`.value as StringResource
val MR.strings.comics: StringResource get() = CommonMainStrings3.`comics$delegate`.value as StringResource
val MR.strings.command_queued: StringResource get() = CommonMainStrings3.`command_queued$delegate`.value as StringResource
val MR.strings.comment: StringResource get() = CommonMainStrings3.`comment$delegate`.value as StringResource
val MR.strings.comments: StringResource get() = CommonMainStrings4.`comments$delegate`.value as StringResource
val MR.strings.commit_tag: StringResource get() = CommonMainStrings4.`commit_tag$delegate`.value as StringResource
val MR.strings.completed: StringResource get() = CommonMainStrings4.`completed$delegate`.value as StringResource
val MR.strings.completed_only: StringResource get() = CommonMainStrings4.`completed_only$delegate`.value as StringResource
val MR.strings.concurrent_streams: StringResource get() = CommonMainStrings4.`concurrent_streams$delegate`.value as StringResource
val MR.strings.configure_audiobooks: StringResource get() = CommonMainStrings4.`configure_audiobooks$delegate`.value as StringResource
val MR.strings.configure_ebooks: StringResource get() = CommonMainStrings4.`configure_ebooks$delegate`.value as StringResource
val MR.strings.configure_links: StringResource get() = CommonMainStrings4.`configure_links$delegate`.value as StringResource
val MR.strings.configure_server: StringResource get() = CommonMainStrings4.`configure_server$delegate`.value as StringResource
val MR.strings.confirm: StringResource get() = CommonMainStrings4.`confirm$delegate`.value as StringResource
val MR.strings.confirm_close_issue: StringResource get() = CommonMainStrings4.`confirm_close_issue$delegate`.value as StringResource
val MR.strings.confirm_delete: StringResource get() = CommonMainStrings4.`confirm_delete$delegate`.value as StringResource
val MR.strings.confirm_delete_custom_webpage: StringResource get() = CommonMainStrings4.`confirm_delete_custom_webpage$delegate`.value as StringResource
val MR.strings.confirm_delete_download_client: StringResource get() = CommonMainStrings4.`confirm_delete_download_client$delegate`.value as StringResource
val MR.strings.confirm_delete_file: StringResource get() = CommonMainStrings4.`confirm_delete_file$delegate`.value as StringResource
val MR.strings.confirm_delete_instance: StringResource get() = CommonMainStrings4.`confirm_delete_instance$delegate`.value as StringResource
val MR.strings.confirm_delete_wol_device: StringResource get() = CommonMainStrings4.`confirm_delete_wol_device$delegate`.value as StringResource
val MR.strings.confirm_grab_release: StringResource get() = CommonMainStrings4.`confirm_grab_release$delegate`.value as StringResource
val MR.strings.conflict_on_fields: StringResource get() = CommonMainStrings4.`conflict_on_fields$delegate`.value as StringResource
val MR.strings.connect: StringResource get() = CommonMainStrings4.`connect$delegate`.value as StringResource
val MR.strings.connected: StringResource get() = CommonMainStrings4.`connected$delegate`.value as StringResource
val MR.strings.connected_servers: StringResource get() = CommonMainStrings4.`connected_servers$delegate`.value as StringResource
val MR.strings.connected_to_ssid: StringResource get() = CommonMainStrings4.`connected_to_ssid$delegate`.value as StringResource
val MR.strings.connection_failed: StringResource get() = CommonMainStrings4.`connection_failed$delegate`.value as StringResource
val MR.strings.connection_status: StringResource get() = CommonMainStrings4.`connection_status$delegate`.value as StringResource
val MR.strings.connection_success: StringResource get() = CommonMainStrings4.`connection_success$delegate`.value as StringResource
val MR.strings.container: StringResource get() = CommonMainStrings4.`container$delegate`.value as StringResource
val MR.strings.continue_watching: StringResource get() = CommonMainStrings4.`continue_watching$delegate`.value as StringResource
val MR.strings.continuing: StringResource get() = CommonMainStrings4.`continuing$delegate`.value as StringResource
val MR.strings.continuing_only: StringResource get() = CommonMainStrings4.`continuing_only$delegate`.value as StringResource
val MR.strings.continuing_unknown: StringResource get() = CommonMainStrings4.`continuing_unknown$delegate`.value as StringResource
val MR.strings.copied_to_clipboard: StringResource get() = CommonMainStrings4.`copied_to_clipboard$delegate`.value as StringResource
val MR.strings.copy_link: StringResource get() = CommonMainStrings4.`copy_link$delegate`.value as StringResource
val MR.strings.copy_sign_in_link: StringResource get() = CommonMainStrings4.`copy_sign_in_link$delegate`.value as StringResource
val MR.strings.couldnt_connect: StringResource get() = CommonMainStrings4.`couldnt_connect$delegate`.value as StringResource
val MR.strings.couldnt_connect_message: StringResource get() = CommonMainStrings4.`couldnt_connect_message$delegate`.value as StringResource
val MR.strings.cpu_cores: StringResource get() = CommonMainStrings4.`cpu_cores$delegate`.value as StringResource
val MR.strings.crash_report_subject: StringResource get() = CommonMainStrings4.`crash_report_subject$delegate`.value as StringResource
val MR.strings.crew: StringResource get() = CommonMainStrings4.`crew$delegate`.value as StringResource
val MR.strings.current_network: StringResource get() = CommonMainStrings4.`current_network$delegate`.value as StringResource
val MR.strings.custom_filters: StringResource get() = CommonMainStrings4.`custom_filters$delegate`.value as StringResource
val MR.strings.custom_format: StringResource get() = CommonMainStrings4.`custom_format$delegate`.value as StringResource
val MR.strings.custom_headers: StringResource get() = CommonMainStrings4.`custom_headers$delegate`.value as StringResource
val MR.strings.custom_headers_description: StringResource get() = CommonMainStrings4.`custom_headers_description$delegate`.value as StringResource
val MR.strings.custom_page_description: StringResource get() = CommonMainStrings4.`custom_page_description$delegate`.value as StringResource
val MR.strings.custom_page_placeholder: StringResource get() = CommonMainStrings4.`custom_page_placeholder$delegate`.value as StringResource
val MR.strings.custom_score: StringResource get() = CommonMainStrings4.`custom_score$delegate`.value as StringResource
val MR.strings.custom_timeout_seconds: StringResource get() = CommonMainStrings4.`custom_timeout_seconds$delegate`.value as StringResource
val MR.strings.custom_webpage: StringResource get() = CommonMainStrings4.`custom_webpage$delegate`.value as StringResource
val MR.strings.custom_webpages: StringResource get() = CommonMainStrings4.`custom_webpages$delegate`.value as StringResource
val MR.strings.cutoff_unmet: StringResource get() = CommonMainStrings5.`cutoff_unmet$delegate`.value as StringResource
val MR.strings.daily: StringResource get() = CommonMainStrings5.`daily$delegate`.value as StringResource
val MR.strings.dark: StringResource get() = CommonMainStrings5.`dark$delegate`.value as StringResource
val MR.strings.dashboard: StringResource get() = CommonMainStrings5.`dashboard$delegate`.value as StringResource
val MR.strings.dashboard_activity_queue_overview: StringResource get() = CommonMainStrings5.`dashboard_activity_queue_overview$delegate`.value as StringResource
val MR.strings.dashboard_arr_overview: StringResource get() = CommonMainStrings5.`dashboard_arr_overview$delegate`.value as StringResource
val MR.strings.dashboard_bazarr_overview: StringResource get() = CommonMainStrings5.`dashboard_bazarr_overview$delegate`.value as StringResource
val MR.strings.dashboard_discover_feed: StringResource get() = CommonMainStrings5.`dashboard_discover_feed$delegate`.value as StringResource
val MR.strings.dashboard_discover_quick_pick: StringResource get() = CommonMainStrings5.`dashboard_discover_quick_pick$delegate`.value as StringResource
val MR.strings.dashboard_download_clients_overview: StringResource get() = CommonMainStrings5.`dashboard_download_clients_overview$delegate`.value as StringResource
val MR.strings.dashboard_discover_spotlight: StringResource get() = CommonMainStrings5.`dashboard_discover_spotlight$delegate`.value as StringResource
val MR.strings.dashboard_first_launch: StringResource get() = CommonMainStrings5.`dashboard_first_launch$delegate`.value as StringResource
val MR.strings.dashboard_instance_dashboards: StringResource get() = CommonMainStrings5.`dashboard_instance_dashboards$delegate`.value as StringResource
val MR.strings.dashboard_network_monitor: StringResource get() = CommonMainStrings5.`dashboard_network_monitor$delegate`.value as StringResource
val MR.strings.dashboard_prowlarr_overview: StringResource get() = CommonMainStrings5.`dashboard_prowlarr_overview$delegate`.value as StringResource
val MR.strings.dashboard_playback_overview: StringResource get() = CommonMainStrings5.`dashboard_playback_overview$delegate`.value as StringResource
val MR.strings.dashboard_pending_requests: StringResource get() = CommonMainStrings5.`dashboard_pending_requests$delegate`.value as StringResource
val MR.strings.dashboard_pending_issues: StringResource get() = CommonMainStrings5.`dashboard_pending_issues$delegate`.value as StringResource
val MR.strings.dashboard_recently_added: StringResource get() = CommonMainStrings5.`dashboard_recently_added$delegate`.value as StringResource
val MR.strings.dashboard_todays_releases: StringResource get() = CommonMainStrings5.`dashboard_todays_releases$delegate`.value as StringResource
val MR.strings.dashboard_tracearr_active_streams: StringResource get() = CommonMainStrings5.`dashboard_tracearr_active_streams$delegate`.value as StringResource
val MR.strings.dashboard_tracearr_overview: StringResource get() = CommonMainStrings5.`dashboard_tracearr_overview$delegate`.value as StringResource
val MR.strings.dashboard_seerr_overview: StringResource get() = CommonMainStrings5.`dashboard_seerr_overview$delegate`.value as StringResource
val MR.strings.dashboard_upcoming_releases: StringResource get() = CommonMainStrings5.`dashboard_upcoming_releases$delegate`.value as StringResource
val MR.strings.customization_options: StringResource get() = CommonMainStrings5.`customization_options$delegate`.value as StringResource
val MR.strings.customize_navigation: StringResource get() = CommonMainStrings5.`customize_navigation$delegate`.value as StringResource
val MR.strings.customize_navigation_description: StringResource get() = CommonMainStrings5.`customize_navigation_description$delegate`.value as StringResource
val MR.strings.customize_shortcuts: StringResource get() = CommonMainStrings5.`customize_shortcuts$delegate`.value as StringResource
val MR.strings.customize_shortcuts_description: StringResource get() = CommonMainStrings5.`customize_shortcuts_description$delegate`.value as StringResource
val MR.strings.decline: StringResource get() = CommonMainStrings5.`decline$delegate`.value as StringResource
val MR.strings.decline_request: StringResource get() = CommonMainStrings5.`decline_request$delegate`.value as StringResource
val MR.strings.declined: StringResource get() = CommonMainStrings5.`declined$delegate`.value as StringResource
val MR.strings.decision: StringResource get() = CommonMainStrings5.`decision$delegate`.value as StringResource
val MR.strings.default_label: StringResource get() = CommonMainStrings5.`default_label$delegate`.value as StringResource
val MR.strings.delete: StringResource get() = CommonMainStrings5.`delete$delegate`.value as StringResource
val MR.strings.delete_album: StringResource get() = CommonMainStrings5.`delete_album$delegate`.value as StringResource
val MR.strings.delete_album_confirm: StringResource get() = CommonMainStrings5.`delete_album_confirm$delegate`.value as StringResource
val MR.strings.delete_files_description: StringResource get() = CommonMainStrings5.`delete_files_description$delegate`.value as StringResource
val MR.strings.delete_files: StringResource get() = CommonMainStrings5.`delete_files$delegate`.value as StringResource
val MR.strings.delete_season_confirm: StringResource get() = CommonMainStrings5.`delete_season_confirm$delegate`.value as StringResource
val MR.strings.delete_season: StringResource get() = CommonMainStrings5.`delete_season$delegate`.value as StringResource
val MR.strings.delete_request: StringResource get() = CommonMainStrings5.`delete_request$delegate`.value as StringResource
val MR.strings.deleted: StringResource get() = CommonMainStrings5.`deleted$delegate`.value as StringResource
val MR.strings.deluge_description: StringResource get() = CommonMainStrings5.`deluge_description$delegate`.value as StringResource
val MR.strings.destination: StringResource get() = CommonMainStrings5.`destination$delegate`.value as StringResource
val MR.strings.description: StringResource get() = CommonMainStrings5.`description$delegate`.value as StringResource
val MR.strings.deep_links_title: StringResource get() = CommonMainStrings5.`deep_links_title$delegate`.value as StringResource
val MR.strings.deep_links_description: StringResource get() = CommonMainStrings5.`deep_links_description$delegate`.value as StringResource
val MR.strings.deep_links: StringResource get() = CommonMainStrings5.`deep_links$delegate`.value as StringResource
val MR.strings.details: StringResource get() = CommonMainStrings5.`details$delegate`.value as StringResource
val MR.strings.dev_settings_launch_onboarding: StringResource get() = CommonMainStrings6.`dev_settings_launch_onboarding$delegate`.value as StringResource
val MR.strings.developer_settings: StringResource get() = CommonMainStrings6.`developer_settings$delegate`.value as StringResource
val MR.strings.device: StringResource get() = CommonMainStrings6.`device$delegate`.value as StringResource
val MR.strings.device_id: StringResource get() = CommonMainStrings6.`device_id$delegate`.value as StringResource
val MR.strings.dht_nodes: StringResource get() = CommonMainStrings6.`dht_nodes$delegate`.value as StringResource
val MR.strings.digital_release: StringResource get() = CommonMainStrings6.`digital_release$delegate`.value as StringResource
val MR.strings.digital_release_on: StringResource get() = CommonMainStrings6.`digital_release_on$delegate`.value as StringResource
val MR.strings.direct: StringResource get() = CommonMainStrings6.`direct$delegate`.value as StringResource
val MR.strings.direct_http: StringResource get() = CommonMainStrings6.`direct_http$delegate`.value as StringResource
val MR.strings.direct_play: StringResource get() = CommonMainStrings6.`direct_play$delegate`.value as StringResource
val MR.strings.direct_stream: StringResource get() = CommonMainStrings6.`direct_stream$delegate`.value as StringResource
val MR.strings.direction: StringResource get() = CommonMainStrings6.`direction$delegate`.value as StringResource
val MR.strings.disabled: StringResource get() = CommonMainStrings6.`disabled$delegate`.value as StringResource
val MR.strings.disabled_until: StringResource get() = CommonMainStrings6.`disabled_until$delegate`.value as StringResource
val MR.strings.discography_pack: StringResource get() = CommonMainStrings6.`discography_pack$delegate`.value as StringResource
val MR.strings.disconnect: StringResource get() = CommonMainStrings6.`disconnect$delegate`.value as StringResource
val MR.strings.disconnect_media_server: StringResource get() = CommonMainStrings6.`disconnect_media_server$delegate`.value as StringResource
val MR.strings.disconnect_media_server_confirm: StringResource get() = CommonMainStrings6.`disconnect_media_server_confirm$delegate`.value as StringResource
val MR.strings.discover: StringResource get() = CommonMainStrings6.`discover$delegate`.value as StringResource
val MR.strings.discover_sections: StringResource get() = CommonMainStrings6.`discover_sections$delegate`.value as StringResource
val MR.strings.discovered_plex_servers: StringResource get() = CommonMainStrings6.`discovered_plex_servers$delegate`.value as StringResource
val MR.strings.disk_almost_full: StringResource get() = CommonMainStrings6.`disk_almost_full$delegate`.value as StringResource
val MR.strings.disk_space: StringResource get() = CommonMainStrings6.`disk_space$delegate`.value as StringResource
val MR.strings.dismiss_request: StringResource get() = CommonMainStrings6.`dismiss_request$delegate`.value as StringResource
val MR.strings.docker: StringResource get() = CommonMainStrings6.`docker$delegate`.value as StringResource
val MR.strings.docker_bridge_unroutable: StringResource get() = CommonMainStrings6.`docker_bridge_unroutable$delegate`.value as StringResource
val MR.strings.donate: StringResource get() = CommonMainStrings6.`donate$delegate`.value as StringResource
val MR.strings.done: StringResource get() = CommonMainStrings6.`done$delegate`.value as StringResource
val MR.strings.download_client: StringResource get() = CommonMainStrings6.`download_client$delegate`.value as StringResource
val MR.strings.download_client_authentication: StringResource get() = CommonMainStrings6.`download_client_authentication$delegate`.value as StringResource
val MR.strings.download_clients: StringResource get() = CommonMainStrings6.`download_clients$delegate`.value as StringResource
val MR.strings.download_complete: StringResource get() = CommonMainStrings6.`download_complete$delegate`.value as StringResource
val MR.strings.download_directory: StringResource get() = CommonMainStrings6.`download_directory$delegate`.value as StringResource
val MR.strings.download_failed: StringResource get() = CommonMainStrings6.`download_failed$delegate`.value as StringResource
val MR.strings.download_folder_imported: StringResource get() = CommonMainStrings6.`download_folder_imported$delegate`.value as StringResource
val MR.strings.download_ignored: StringResource get() = CommonMainStrings6.`download_ignored$delegate`.value as StringResource
val MR.strings.download_imported: StringResource get() = CommonMainStrings6.`download_imported$delegate`.value as StringResource
val MR.strings.download_queue_error: StringResource get() = CommonMainStrings6.`download_queue_error$delegate`.value as StringResource
val MR.strings.download_queue_success: StringResource get() = CommonMainStrings6.`download_queue_success$delegate`.value as StringResource
val MR.strings.download_speed: StringResource get() = CommonMainStrings6.`download_speed$delegate`.value as StringResource
val MR.strings.downloaded: StringResource get() = CommonMainStrings6.`downloaded$delegate`.value as StringResource
val MR.strings.downloading: StringResource get() = CommonMainStrings6.`downloading$delegate`.value as StringResource
val MR.strings.downloading_file: StringResource get() = CommonMainStrings6.`downloading_file$delegate`.value as StringResource
val MR.strings.downloading_progress: StringResource get() = CommonMainStrings6.`downloading_progress$delegate`.value as StringResource
val MR.strings.downloads: StringResource get() = CommonMainStrings6.`downloads$delegate`.value as StringResource
val MR.strings.dual_panel_support_description: StringResource get() = CommonMainStrings6.`dual_panel_support_description$delegate`.value as StringResource
val MR.strings.dual_panel_support_title: StringResource get() = CommonMainStrings6.`dual_panel_support_title$delegate`.value as StringResource
val MR.strings.dynamic: StringResource get() = CommonMainStrings6.`dynamic$delegate`.value as StringResource
val MR.strings.ebook: StringResource get() = CommonMainStrings6.`ebook$delegate`.value as StringResource
val MR.strings.ebook_metadata_profile: StringResource get() = CommonMainStrings6.`ebook_metadata_profile$delegate`.value as StringResource
val MR.strings.ebook_quality_profile: StringResource get() = CommonMainStrings7.`ebook_quality_profile$delegate`.value as StringResource
val MR.strings.ebook_root_folder: StringResource get() = CommonMainStrings7.`ebook_root_folder$delegate`.value as StringResource
val MR.strings.ebooks: StringResource get() = CommonMainStrings7.`ebooks$delegate`.value as StringResource
val MR.strings.ebooks_not_configured: StringResource get() = CommonMainStrings7.`ebooks_not_configured$delegate`.value as StringResource
val MR.strings.ebooks_not_configured_desc: StringResource get() = CommonMainStrings7.`ebooks_not_configured_desc$delegate`.value as StringResource
val MR.strings.edit: StringResource get() = CommonMainStrings7.`edit$delegate`.value as StringResource
val MR.strings.edit_download_client: StringResource get() = CommonMainStrings7.`edit_download_client$delegate`.value as StringResource
val MR.strings.edit_instance: StringResource get() = CommonMainStrings7.`edit_instance$delegate`.value as StringResource
val MR.strings.edit_path: StringResource get() = CommonMainStrings7.`edit_path$delegate`.value as StringResource
val MR.strings.edit_webpage: StringResource get() = CommonMainStrings7.`edit_webpage$delegate`.value as StringResource
val MR.strings.edit_wol_device: StringResource get() = CommonMainStrings7.`edit_wol_device$delegate`.value as StringResource
val MR.strings.email: StringResource get() = CommonMainStrings7.`email$delegate`.value as StringResource
val MR.strings.emby: StringResource get() = CommonMainStrings7.`emby$delegate`.value as StringResource
val MR.strings.empty_dashboard_message: StringResource get() = CommonMainStrings7.`empty_dashboard_message$delegate`.value as StringResource
val MR.strings.empty_library: StringResource get() = CommonMainStrings7.`empty_library$delegate`.value as StringResource
val MR.strings.empty_library_message: StringResource get() = CommonMainStrings7.`empty_library_message$delegate`.value as StringResource
val MR.strings.enable_activity_polling: StringResource get() = CommonMainStrings7.`enable_activity_polling$delegate`.value as StringResource
val MR.strings.enable_notifications: StringResource get() = CommonMainStrings7.`enable_notifications$delegate`.value as StringResource
val MR.strings.enable_notifications_description: StringResource get() = CommonMainStrings7.`enable_notifications_description$delegate`.value as StringResource
val MR.strings.enabled: StringResource get() = CommonMainStrings7.`enabled$delegate`.value as StringResource
val MR.strings.ended: StringResource get() = CommonMainStrings7.`ended$delegate`.value as StringResource
val MR.strings.ended_only: StringResource get() = CommonMainStrings7.`ended_only$delegate`.value as StringResource
val MR.strings.episode: StringResource get() = CommonMainStrings7.`episode$delegate`.value as StringResource
val MR.strings.episode_delete_message: StringResource get() = CommonMainStrings7.`episode_delete_message$delegate`.value as StringResource
val MR.strings.episode_file_deleted: StringResource get() = CommonMainStrings7.`episode_file_deleted$delegate`.value as StringResource
val MR.strings.episode_file_renamed: StringResource get() = CommonMainStrings7.`episode_file_renamed$delegate`.value as StringResource
val MR.strings.episodes: StringResource get() = CommonMainStrings7.`episodes$delegate`.value as StringResource
val MR.strings.episodes_label_short: StringResource get() = CommonMainStrings7.`episodes_label_short$delegate`.value as StringResource
val MR.strings.error: StringResource get() = CommonMainStrings7.`error$delegate`.value as StringResource
val MR.strings.error_adding_item: StringResource get() = CommonMainStrings7.`error_adding_item$delegate`.value as StringResource
val MR.strings.error_deleting_item: StringResource get() = CommonMainStrings7.`error_deleting_item$delegate`.value as StringResource
val MR.strings.error_editing_item: StringResource get() = CommonMainStrings7.`error_editing_item$delegate`.value as StringResource
val MR.strings.error_enter_folder_path: StringResource get() = CommonMainStrings7.`error_enter_folder_path$delegate`.value as StringResource
val MR.strings.error_generic_title: StringResource get() = CommonMainStrings7.`error_generic_title$delegate`.value as StringResource
val MR.strings.error_get_manual_import_files: StringResource get() = CommonMainStrings7.`error_get_manual_import_files$delegate`.value as StringResource
val MR.strings.error_network_title: StringResource get() = CommonMainStrings7.`error_network_title$delegate`.value as StringResource
val MR.strings.error_timeout_configure_instance: StringResource get() = CommonMainStrings7.`error_timeout_configure_instance$delegate`.value as StringResource
val MR.strings.error_timeout_description: StringResource get() = CommonMainStrings7.`error_timeout_description$delegate`.value as StringResource
val MR.strings.error_timeout_tip: StringResource get() = CommonMainStrings7.`error_timeout_tip$delegate`.value as StringResource
val MR.strings.error_timeout_title: StringResource get() = CommonMainStrings7.`error_timeout_title$delegate`.value as StringResource
val MR.strings.eta: StringResource get() = CommonMainStrings7.`eta$delegate`.value as StringResource
val MR.strings.exclude: StringResource get() = CommonMainStrings7.`exclude$delegate`.value as StringResource
val MR.strings.existing: StringResource get() = CommonMainStrings7.`existing$delegate`.value as StringResource
val MR.strings.existing_albums: StringResource get() = CommonMainStrings7.`existing_albums$delegate`.value as StringResource
val MR.strings.existing_books: StringResource get() = CommonMainStrings7.`existing_books$delegate`.value as StringResource
val MR.strings.expand_all: StringResource get() = CommonMainStrings7.`expand_all$delegate`.value as StringResource
val MR.strings.export_data: StringResource get() = CommonMainStrings7.`export_data$delegate`.value as StringResource
val MR.strings.export_password_prompt: StringResource get() = CommonMainStrings7.`export_password_prompt$delegate`.value as StringResource
val MR.strings.export_ready: StringResource get() = CommonMainStrings7.`export_ready$delegate`.value as StringResource
val MR.strings.failed: StringResource get() = CommonMainStrings7.`failed$delegate`.value as StringResource
val MR.strings.failed_to_delete: StringResource get() = CommonMainStrings8.`failed_to_delete$delegate`.value as StringResource
val MR.strings.failed_to_load_directory: StringResource get() = CommonMainStrings8.`failed_to_load_directory$delegate`.value as StringResource
val MR.strings.failing_indexers: StringResource get() = CommonMainStrings8.`failing_indexers$delegate`.value as StringResource
val MR.strings.failure: StringResource get() = CommonMainStrings8.`failure$delegate`.value as StringResource
val MR.strings.feature_request: StringResource get() = CommonMainStrings8.`feature_request$delegate`.value as StringResource
val MR.strings.feature_request_link: StringResource get() = CommonMainStrings8.`feature_request_link$delegate`.value as StringResource
val MR.strings.field_conflict: StringResource get() = CommonMainStrings8.`field_conflict$delegate`.value as StringResource
val MR.strings.file_size: StringResource get() = CommonMainStrings8.`file_size$delegate`.value as StringResource
val MR.strings.files: StringResource get() = CommonMainStrings8.`files$delegate`.value as StringResource
val MR.strings.filter: StringResource get() = CommonMainStrings8.`filter$delegate`.value as StringResource
val MR.strings.filter_by: StringResource get() = CommonMainStrings8.`filter_by$delegate`.value as StringResource
val MR.strings.filter_by_state: StringResource get() = CommonMainStrings8.`filter_by_state$delegate`.value as StringResource
val MR.strings.filter_existing_files: StringResource get() = CommonMainStrings8.`filter_existing_files$delegate`.value as StringResource
val MR.strings.filter_existing_files_description: StringResource get() = CommonMainStrings8.`filter_existing_files_description$delegate`.value as StringResource
val MR.strings.filters: StringResource get() = CommonMainStrings8.`filters$delegate`.value as StringResource
val MR.strings.finales_only: StringResource get() = CommonMainStrings8.`finales_only$delegate`.value as StringResource
val MR.strings.first_album: StringResource get() = CommonMainStrings8.`first_album$delegate`.value as StringResource
val MR.strings.first_book: StringResource get() = CommonMainStrings8.`first_book$delegate`.value as StringResource
val MR.strings.first_season: StringResource get() = CommonMainStrings8.`first_season$delegate`.value as StringResource
val MR.strings.floating_navigation_bar_toggle_description: StringResource get() = CommonMainStrings8.`floating_navigation_bar_toggle_description$delegate`.value as StringResource
val MR.strings.floating_navigation_bar_toggle_title: StringResource get() = CommonMainStrings8.`floating_navigation_bar_toggle_title$delegate`.value as StringResource
val MR.strings.folder_label: StringResource get() = CommonMainStrings8.`folder_label$delegate`.value as StringResource
val MR.strings.folder_path: StringResource get() = CommonMainStrings8.`folder_path$delegate`.value as StringResource
val MR.strings.folder_path_placeholder: StringResource get() = CommonMainStrings8.`folder_path_placeholder$delegate`.value as StringResource
val MR.strings.forward: StringResource get() = CommonMainStrings8.`forward$delegate`.value as StringResource
val MR.strings.framerate: StringResource get() = CommonMainStrings8.`framerate$delegate`.value as StringResource
val MR.strings.free_space: StringResource get() = CommonMainStrings8.`free_space$delegate`.value as StringResource
val MR.strings.free_space_lowercase: StringResource get() = CommonMainStrings8.`free_space_lowercase$delegate`.value as StringResource
val MR.strings.fri: StringResource get() = CommonMainStrings8.`fri$delegate`.value as StringResource
val MR.strings.future: StringResource get() = CommonMainStrings8.`future$delegate`.value as StringResource
val MR.strings.future_albums: StringResource get() = CommonMainStrings8.`future_albums$delegate`.value as StringResource
val MR.strings.future_books: StringResource get() = CommonMainStrings8.`future_books$delegate`.value as StringResource
val MR.strings.generate: StringResource get() = CommonMainStrings8.`generate$delegate`.value as StringResource
val MR.strings.generate_qr_code: StringResource get() = CommonMainStrings8.`generate_qr_code$delegate`.value as StringResource
val MR.strings.generate_qr_code_description: StringResource get() = CommonMainStrings8.`generate_qr_code_description$delegate`.value as StringResource
val MR.strings.genres: StringResource get() = CommonMainStrings8.`genres$delegate`.value as StringResource
val MR.strings.github: StringResource get() = CommonMainStrings8.`github$delegate`.value as StringResource
val MR.strings.grab: StringResource get() = CommonMainStrings8.`grab$delegate`.value as StringResource
val MR.strings.grab_release_message: StringResource get() = CommonMainStrings8.`grab_release_message$delegate`.value as StringResource
val MR.strings.grab_release_title: StringResource get() = CommonMainStrings8.`grab_release_title$delegate`.value as StringResource
val MR.strings.grabbed: StringResource get() = CommonMainStrings8.`grabbed$delegate`.value as StringResource
val MR.strings.grant_camera_permission: StringResource get() = CommonMainStrings8.`grant_camera_permission$delegate`.value as StringResource
val MR.strings.grid_density: StringResource get() = CommonMainStrings8.`grid_density$delegate`.value as StringResource
val MR.strings.grid_density_compact: StringResource get() = CommonMainStrings8.`grid_density_compact$delegate`.value as StringResource
val MR.strings.grid_density_large: StringResource get() = CommonMainStrings8.`grid_density_large$delegate`.value as StringResource
val MR.strings.grid_density_normal: StringResource get() = CommonMainStrings8.`grid_density_normal$delegate`.value as StringResource
val MR.strings.grid_density_small: StringResource get() = CommonMainStrings8.`grid_density_small$delegate`.value as StringResource
val MR.strings.grid_density_xlarge: StringResource get() = CommonMainStrings8.`grid_density_xlarge$delegate`.value as StringResource
val MR.strings.grid_spacing: StringResource get() = CommonMainStrings8.`grid_spacing$delegate`.value as StringResource
val MR.strings.grid_spacing_large: StringResource get() = CommonMainStrings8.`grid_spacing_large$delegate`.value as StringResource
val MR.strings.grid_spacing_medium: StringResource get() = CommonMainStrings9.`grid_spacing_medium$delegate`.value as StringResource
val MR.strings.grid_spacing_none: StringResource get() = CommonMainStrings9.`grid_spacing_none$delegate`.value as StringResource
val MR.strings.grid_spacing_small: StringResource get() = CommonMainStrings9.`grid_spacing_small$delegate`.value as StringResource
val MR.strings.grid_view: StringResource get() = CommonMainStrings9.`grid_view$delegate`.value as StringResource
val MR.strings.hdr: StringResource get() = CommonMainStrings9.`hdr$delegate`.value as StringResource
val MR.strings.header_name: StringResource get() = CommonMainStrings9.`header_name$delegate`.value as StringResource
val MR.strings.header_value: StringResource get() = CommonMainStrings9.`header_value$delegate`.value as StringResource
val MR.strings.health: StringResource get() = CommonMainStrings9.`health$delegate`.value as StringResource
val MR.strings.healthy_indexers: StringResource get() = CommonMainStrings9.`healthy_indexers$delegate`.value as StringResource
val MR.strings.hide_floating_navigation_bar_labels_description: StringResource get() = CommonMainStrings9.`hide_floating_navigation_bar_labels_description$delegate`.value as StringResource
val MR.strings.hide_floating_navigation_bar_labels_title: StringResource get() = CommonMainStrings9.`hide_floating_navigation_bar_labels_title$delegate`.value as StringResource
val MR.strings.hide_in_library_content: StringResource get() = CommonMainStrings9.`hide_in_library_content$delegate`.value as StringResource
val MR.strings.hide_in_library_content_description: StringResource get() = CommonMainStrings9.`hide_in_library_content_description$delegate`.value as StringResource
val MR.strings.history: StringResource get() = CommonMainStrings9.`history$delegate`.value as StringResource
val MR.strings.history_state_deleted: StringResource get() = CommonMainStrings9.`history_state_deleted$delegate`.value as StringResource
val MR.strings.history_state_failed: StringResource get() = CommonMainStrings9.`history_state_failed$delegate`.value as StringResource
val MR.strings.history_state_ignored: StringResource get() = CommonMainStrings9.`history_state_ignored$delegate`.value as StringResource
val MR.strings.history_state_imported: StringResource get() = CommonMainStrings9.`history_state_imported$delegate`.value as StringResource
val MR.strings.history_state_renamed: StringResource get() = CommonMainStrings9.`history_state_renamed$delegate`.value as StringResource
val MR.strings.home: StringResource get() = CommonMainStrings9.`home$delegate`.value as StringResource
val MR.strings.host: StringResource get() = CommonMainStrings9.`host$delegate`.value as StringResource
val MR.strings.host_description: StringResource get() = CommonMainStrings9.`host_description$delegate`.value as StringResource
val MR.strings.host_endpoint: StringResource get() = CommonMainStrings9.`host_endpoint$delegate`.value as StringResource
val MR.strings.host_os: StringResource get() = CommonMainStrings9.`host_os$delegate`.value as StringResource
val MR.strings.host_placeholder: StringResource get() = CommonMainStrings9.`host_placeholder$delegate`.value as StringResource
val MR.strings.host_platform: StringResource get() = CommonMainStrings9.`host_platform$delegate`.value as StringResource
val MR.strings.hour_ago: StringResource get() = CommonMainStrings9.`hour_ago$delegate`.value as StringResource
val MR.strings.hours_ago: StringResource get() = CommonMainStrings9.`hours_ago$delegate`.value as StringResource
val MR.strings.http_logging_level: StringResource get() = CommonMainStrings9.`http_logging_level$delegate`.value as StringResource
val MR.strings.import_action: StringResource get() = CommonMainStrings9.`import_action$delegate`.value as StringResource
val MR.strings.import_complete: StringResource get() = CommonMainStrings9.`import_complete$delegate`.value as StringResource
val MR.strings.import_data: StringResource get() = CommonMainStrings9.`import_data$delegate`.value as StringResource
val MR.strings.import_mode: StringResource get() = CommonMainStrings9.`import_mode$delegate`.value as StringResource
val MR.strings.import_mode_copy: StringResource get() = CommonMainStrings9.`import_mode_copy$delegate`.value as StringResource
val MR.strings.import_mode_move: StringResource get() = CommonMainStrings9.`import_mode_move$delegate`.value as StringResource
val MR.strings.import_password_prompt: StringResource get() = CommonMainStrings9.`import_password_prompt$delegate`.value as StringResource
val MR.strings.import_queued: StringResource get() = CommonMainStrings9.`import_queued$delegate`.value as StringResource
val MR.strings.import_selected: StringResource get() = CommonMainStrings9.`import_selected$delegate`.value as StringResource
val MR.strings.in_cinemas: StringResource get() = CommonMainStrings9.`in_cinemas$delegate`.value as StringResource
val MR.strings.in_cinemas_on: StringResource get() = CommonMainStrings9.`in_cinemas_on$delegate`.value as StringResource
val MR.strings.in_library: StringResource get() = CommonMainStrings9.`in_library$delegate`.value as StringResource
val MR.strings.include_overview: StringResource get() = CommonMainStrings9.`include_overview$delegate`.value as StringResource
val MR.strings.include_preferences: StringResource get() = CommonMainStrings9.`include_preferences$delegate`.value as StringResource
val MR.strings.indexer: StringResource get() = CommonMainStrings9.`indexer$delegate`.value as StringResource
val MR.strings.indexer_health: StringResource get() = CommonMainStrings9.`indexer_health$delegate`.value as StringResource
val MR.strings.indexers: StringResource get() = CommonMainStrings9.`indexers$delegate`.value as StringResource
val MR.strings.information: StringResource get() = CommonMainStrings9.`information$delegate`.value as StringResource
val MR.strings.initial_failure: StringResource get() = CommonMainStrings9.`initial_failure$delegate`.value as StringResource
val MR.strings.install_type: StringResource get() = CommonMainStrings9.`install_type$delegate`.value as StringResource
val MR.strings.instance_connect_error: StringResource get() = CommonMainStrings9.`instance_connect_error$delegate`.value as StringResource
val MR.strings.instance_connect_error_ios: StringResource get() = CommonMainStrings10.`instance_connect_error_ios$delegate`.value as StringResource
val MR.strings.instance_label_exists: StringResource get() = CommonMainStrings10.`instance_label_exists$delegate`.value as StringResource
val MR.strings.instance_new_release: StringResource get() = CommonMainStrings10.`instance_new_release$delegate`.value as StringResource
val MR.strings.instance_notification_channel: StringResource get() = CommonMainStrings10.`instance_notification_channel$delegate`.value as StringResource
val MR.strings.instance_switcher_toggle_description: StringResource get() = CommonMainStrings10.`instance_switcher_toggle_description$delegate`.value as StringResource
val MR.strings.instance_switcher_toggle_title: StringResource get() = CommonMainStrings10.`instance_switcher_toggle_title$delegate`.value as StringResource
val MR.strings.instance_type: StringResource get() = CommonMainStrings10.`instance_type$delegate`.value as StringResource
val MR.strings.instance_url_exists: StringResource get() = CommonMainStrings10.`instance_url_exists$delegate`.value as StringResource
val MR.strings.instances: StringResource get() = CommonMainStrings10.`instances$delegate`.value as StringResource
val MR.strings.instances_overview: StringResource get() = CommonMainStrings10.`instances_overview$delegate`.value as StringResource
val MR.strings.integrations: StringResource get() = CommonMainStrings10.`integrations$delegate`.value as StringResource
val MR.strings.integrations_description: StringResource get() = CommonMainStrings10.`integrations_description$delegate`.value as StringResource
val MR.strings.interactive: StringResource get() = CommonMainStrings10.`interactive$delegate`.value as StringResource
val MR.strings.interactive_import: StringResource get() = CommonMainStrings10.`interactive_import$delegate`.value as StringResource
val MR.strings.interactive_import_scanned_description: StringResource get() = CommonMainStrings10.`interactive_import_scanned_description$delegate`.value as StringResource
val MR.strings.invalid_backup_file: StringResource get() = CommonMainStrings10.`invalid_backup_file$delegate`.value as StringResource
val MR.strings.invalid_host: StringResource get() = CommonMainStrings10.`invalid_host$delegate`.value as StringResource
val MR.strings.invalid_url: StringResource get() = CommonMainStrings10.`invalid_url$delegate`.value as StringResource
val MR.strings.ip_address: StringResource get() = CommonMainStrings10.`ip_address$delegate`.value as StringResource
val MR.strings.issue_closed: StringResource get() = CommonMainStrings10.`issue_closed$delegate`.value as StringResource
val MR.strings.issues: StringResource get() = CommonMainStrings10.`issues$delegate`.value as StringResource
val MR.strings.item_added_successfully: StringResource get() = CommonMainStrings10.`item_added_successfully$delegate`.value as StringResource
val MR.strings.item_deleted_successfully: StringResource get() = CommonMainStrings10.`item_deleted_successfully$delegate`.value as StringResource
val MR.strings.item_edited_successfully: StringResource get() = CommonMainStrings10.`item_edited_successfully$delegate`.value as StringResource
val MR.strings.item_updated_successfully: StringResource get() = CommonMainStrings10.`item_updated_successfully$delegate`.value as StringResource
val MR.strings.jellyfin: StringResource get() = CommonMainStrings10.`jellyfin$delegate`.value as StringResource
val MR.strings.jellyfin_emby_url_placeholder: StringResource get() = CommonMainStrings10.`jellyfin_emby_url_placeholder$delegate`.value as StringResource
val MR.strings.joined: StringResource get() = CommonMainStrings10.`joined$delegate`.value as StringResource
val MR.strings.just_now: StringResource get() = CommonMainStrings10.`just_now$delegate`.value as StringResource
val MR.strings.kapowarr: StringResource get() = CommonMainStrings10.`kapowarr$delegate`.value as StringResource
val MR.strings.kapowarr_description: StringResource get() = CommonMainStrings10.`kapowarr_description$delegate`.value as StringResource
val MR.strings.keywords: StringResource get() = CommonMainStrings10.`keywords$delegate`.value as StringResource
val MR.strings.known_for: StringResource get() = CommonMainStrings10.`known_for$delegate`.value as StringResource
val MR.strings.label: StringResource get() = CommonMainStrings10.`label$delegate`.value as StringResource
val MR.strings.label_player_device: StringResource get() = CommonMainStrings10.`label_player_device$delegate`.value as StringResource
val MR.strings.lan: StringResource get() = CommonMainStrings10.`lan$delegate`.value as StringResource
val MR.strings.lan_bandwidth: StringResource get() = CommonMainStrings10.`lan_bandwidth$delegate`.value as StringResource
val MR.strings.language: StringResource get() = CommonMainStrings10.`language$delegate`.value as StringResource
val MR.strings.languages: StringResource get() = CommonMainStrings10.`languages$delegate`.value as StringResource
val MR.strings.large_screen_settings_title: StringResource get() = CommonMainStrings10.`large_screen_settings_title$delegate`.value as StringResource
val MR.strings.last_30_days: StringResource get() = CommonMainStrings10.`last_30_days$delegate`.value as StringResource
val MR.strings.last_7_days: StringResource get() = CommonMainStrings10.`last_7_days$delegate`.value as StringResource
val MR.strings.last_activity: StringResource get() = CommonMainStrings10.`last_activity$delegate`.value as StringResource
val MR.strings.last_season: StringResource get() = CommonMainStrings10.`last_season$delegate`.value as StringResource
val MR.strings.last_watched: StringResource get() = CommonMainStrings10.`last_watched$delegate`.value as StringResource
val MR.strings.latest_album: StringResource get() = CommonMainStrings10.`latest_album$delegate`.value as StringResource
val MR.strings.latest_book: StringResource get() = CommonMainStrings10.`latest_book$delegate`.value as StringResource
val MR.strings.latest_seasons: StringResource get() = CommonMainStrings10.`latest_seasons$delegate`.value as StringResource
val MR.strings.libraries: StringResource get() = CommonMainStrings10.`libraries$delegate`.value as StringResource
val MR.strings.library: StringResource get() = CommonMainStrings10.`library$delegate`.value as StringResource
val MR.strings.library_view_customization: StringResource get() = CommonMainStrings11.`library_view_customization$delegate`.value as StringResource
val MR.strings.library_view_customization_description: StringResource get() = CommonMainStrings11.`library_view_customization_description$delegate`.value as StringResource
val MR.strings.lidarr_description: StringResource get() = CommonMainStrings11.`lidarr_description$delegate`.value as StringResource
val MR.strings.light: StringResource get() = CommonMainStrings11.`light$delegate`.value as StringResource
val MR.strings.links_not_verified: StringResource get() = CommonMainStrings11.`links_not_verified$delegate`.value as StringResource
val MR.strings.links_verified: StringResource get() = CommonMainStrings11.`links_verified$delegate`.value as StringResource
val MR.strings.linux: StringResource get() = CommonMainStrings11.`linux$delegate`.value as StringResource
val MR.strings.list_view: StringResource get() = CommonMainStrings11.`list_view$delegate`.value as StringResource
val MR.strings.listen_port: StringResource get() = CommonMainStrings11.`listen_port$delegate`.value as StringResource
val MR.strings.listenarr_description: StringResource get() = CommonMainStrings11.`listenarr_description$delegate`.value as StringResource
val MR.strings.load_more_history: StringResource get() = CommonMainStrings11.`load_more_history$delegate`.value as StringResource
val MR.strings.loading_indexers: StringResource get() = CommonMainStrings11.`loading_indexers$delegate`.value as StringResource
val MR.strings.local_network: StringResource get() = CommonMainStrings11.`local_network$delegate`.value as StringResource
val MR.strings.local_network_denied_description: StringResource get() = CommonMainStrings11.`local_network_denied_description$delegate`.value as StringResource
val MR.strings.local_network_denied_title: StringResource get() = CommonMainStrings11.`local_network_denied_title$delegate`.value as StringResource
val MR.strings.local_network_description: StringResource get() = CommonMainStrings11.`local_network_description$delegate`.value as StringResource
val MR.strings.local_network_endpoint: StringResource get() = CommonMainStrings11.`local_network_endpoint$delegate`.value as StringResource
val MR.strings.local_network_rationale_description: StringResource get() = CommonMainStrings11.`local_network_rationale_description$delegate`.value as StringResource
val MR.strings.local_network_rationale_title: StringResource get() = CommonMainStrings11.`local_network_rationale_title$delegate`.value as StringResource
val MR.strings.local_network_switching: StringResource get() = CommonMainStrings11.`local_network_switching$delegate`.value as StringResource
val MR.strings.local_network_url: StringResource get() = CommonMainStrings11.`local_network_url$delegate`.value as StringResource
val MR.strings.local_only: StringResource get() = CommonMainStrings11.`local_only$delegate`.value as StringResource
val MR.strings.location: StringResource get() = CommonMainStrings11.`location$delegate`.value as StringResource
val MR.strings.location_denied: StringResource get() = CommonMainStrings11.`location_denied$delegate`.value as StringResource
val MR.strings.location_denied_message: StringResource get() = CommonMainStrings11.`location_denied_message$delegate`.value as StringResource
val MR.strings.location_rationale_description_android: StringResource get() = CommonMainStrings11.`location_rationale_description_android$delegate`.value as StringResource
val MR.strings.location_rationale_description_ios: StringResource get() = CommonMainStrings11.`location_rationale_description_ios$delegate`.value as StringResource
val MR.strings.location_rationale_title: StringResource get() = CommonMainStrings11.`location_rationale_title$delegate`.value as StringResource
val MR.strings.mac_address: StringResource get() = CommonMainStrings11.`mac_address$delegate`.value as StringResource
val MR.strings.macos: StringResource get() = CommonMainStrings11.`macos$delegate`.value as StringResource
val MR.strings.manage: StringResource get() = CommonMainStrings11.`manage$delegate`.value as StringResource
val MR.strings.manual_import: StringResource get() = CommonMainStrings11.`manual_import$delegate`.value as StringResource
val MR.strings.manual_import_directory_description: StringResource get() = CommonMainStrings11.`manual_import_directory_description$delegate`.value as StringResource
val MR.strings.manual_import_failed: StringResource get() = CommonMainStrings11.`manual_import_failed$delegate`.value as StringResource
val MR.strings.manual_token: StringResource get() = CommonMainStrings11.`manual_token$delegate`.value as StringResource
val MR.strings.mark_all_seasons_as_available: StringResource get() = CommonMainStrings11.`mark_all_seasons_as_available$delegate`.value as StringResource
val MR.strings.mark_as_available: StringResource get() = CommonMainStrings11.`mark_as_available$delegate`.value as StringResource
val MR.strings.media: StringResource get() = CommonMainStrings11.`media$delegate`.value as StringResource
val MR.strings.media_files: StringResource get() = CommonMainStrings11.`media_files$delegate`.value as StringResource
val MR.strings.media_length: StringResource get() = CommonMainStrings11.`media_length$delegate`.value as StringResource
val MR.strings.media_library: StringResource get() = CommonMainStrings11.`media_library$delegate`.value as StringResource
val MR.strings.media_not_found_in_cache: StringResource get() = CommonMainStrings11.`media_not_found_in_cache$delegate`.value as StringResource
val MR.strings.media_server: StringResource get() = CommonMainStrings11.`media_server$delegate`.value as StringResource
val MR.strings.media_servers: StringResource get() = CommonMainStrings11.`media_servers$delegate`.value as StringResource
val MR.strings.media_servers_description: StringResource get() = CommonMainStrings11.`media_servers_description$delegate`.value as StringResource
val MR.strings.mediums_short: StringResource get() = CommonMainStrings11.`mediums_short$delegate`.value as StringResource
val MR.strings.message: StringResource get() = CommonMainStrings11.`message$delegate`.value as StringResource
val MR.strings.message_optional: StringResource get() = CommonMainStrings11.`message_optional$delegate`.value as StringResource
val MR.strings.metadata_profile: StringResource get() = CommonMainStrings11.`metadata_profile$delegate`.value as StringResource
val MR.strings.midseason_finale: StringResource get() = CommonMainStrings11.`midseason_finale$delegate`.value as StringResource
val MR.strings.minimum_availability: StringResource get() = CommonMainStrings12.`minimum_availability$delegate`.value as StringResource
val MR.strings.minute_ago: StringResource get() = CommonMainStrings12.`minute_ago$delegate`.value as StringResource
val MR.strings.minutes_ago: StringResource get() = CommonMainStrings12.`minutes_ago$delegate`.value as StringResource
val MR.strings.missing: StringResource get() = CommonMainStrings12.`missing$delegate`.value as StringResource
val MR.strings.missing_albums: StringResource get() = CommonMainStrings12.`missing_albums$delegate`.value as StringResource
val MR.strings.missing_books: StringResource get() = CommonMainStrings12.`missing_books$delegate`.value as StringResource
val MR.strings.modified_by: StringResource get() = CommonMainStrings12.`modified_by$delegate`.value as StringResource
val MR.strings.mon: StringResource get() = CommonMainStrings12.`mon$delegate`.value as StringResource
val MR.strings.monitor: StringResource get() = CommonMainStrings12.`monitor$delegate`.value as StringResource
val MR.strings.monitor_author: StringResource get() = CommonMainStrings12.`monitor_author$delegate`.value as StringResource
val MR.strings.monitor_authors_audiobooks: StringResource get() = CommonMainStrings12.`monitor_authors_audiobooks$delegate`.value as StringResource
val MR.strings.monitor_authors_ebooks: StringResource get() = CommonMainStrings12.`monitor_authors_ebooks$delegate`.value as StringResource
val MR.strings.monitor_new_albums: StringResource get() = CommonMainStrings12.`monitor_new_albums$delegate`.value as StringResource
val MR.strings.monitor_new_audiobooks: StringResource get() = CommonMainStrings12.`monitor_new_audiobooks$delegate`.value as StringResource
val MR.strings.monitor_new_books: StringResource get() = CommonMainStrings12.`monitor_new_books$delegate`.value as StringResource
val MR.strings.monitor_new_ebooks: StringResource get() = CommonMainStrings12.`monitor_new_ebooks$delegate`.value as StringResource
val MR.strings.monitor_new_issues: StringResource get() = CommonMainStrings12.`monitor_new_issues$delegate`.value as StringResource
val MR.strings.monitor_new_issues_desc: StringResource get() = CommonMainStrings12.`monitor_new_issues_desc$delegate`.value as StringResource
val MR.strings.monitor_new_seasons: StringResource get() = CommonMainStrings12.`monitor_new_seasons$delegate`.value as StringResource
val MR.strings.monitor_specials: StringResource get() = CommonMainStrings12.`monitor_specials$delegate`.value as StringResource
val MR.strings.monitor_volume: StringResource get() = CommonMainStrings12.`monitor_volume$delegate`.value as StringResource
val MR.strings.monitored: StringResource get() = CommonMainStrings12.`monitored$delegate`.value as StringResource
val MR.strings.monitoring: StringResource get() = CommonMainStrings12.`monitoring$delegate`.value as StringResource
val MR.strings.monitoring_scheme: StringResource get() = CommonMainStrings12.`monitoring_scheme$delegate`.value as StringResource
val MR.strings.monitoring_scheme_all: StringResource get() = CommonMainStrings12.`monitoring_scheme_all$delegate`.value as StringResource
val MR.strings.monitoring_scheme_desc: StringResource get() = CommonMainStrings12.`monitoring_scheme_desc$delegate`.value as StringResource
val MR.strings.monitoring_scheme_edit_desc: StringResource get() = CommonMainStrings12.`monitoring_scheme_edit_desc$delegate`.value as StringResource
val MR.strings.monitoring_scheme_missing: StringResource get() = CommonMainStrings12.`monitoring_scheme_missing$delegate`.value as StringResource
val MR.strings.monitoring_scheme_none: StringResource get() = CommonMainStrings12.`monitoring_scheme_none$delegate`.value as StringResource
val MR.strings.monitoring_updated_successfully: StringResource get() = CommonMainStrings12.`monitoring_updated_successfully$delegate`.value as StringResource
val MR.strings.month: StringResource get() = CommonMainStrings12.`month$delegate`.value as StringResource
val MR.strings.most_recent_failure: StringResource get() = CommonMainStrings12.`most_recent_failure$delegate`.value as StringResource
val MR.strings.move_files: StringResource get() = CommonMainStrings12.`move_files$delegate`.value as StringResource
val MR.strings.move_files_confirm: StringResource get() = CommonMainStrings12.`move_files_confirm$delegate`.value as StringResource
val MR.strings.move_files_description: StringResource get() = CommonMainStrings12.`move_files_description$delegate`.value as StringResource
val MR.strings.movie: StringResource get() = CommonMainStrings12.`movie$delegate`.value as StringResource
val MR.strings.movie_file_deleted: StringResource get() = CommonMainStrings12.`movie_file_deleted$delegate`.value as StringResource
val MR.strings.movie_file_imported: StringResource get() = CommonMainStrings12.`movie_file_imported$delegate`.value as StringResource
val MR.strings.movie_file_renamed: StringResource get() = CommonMainStrings12.`movie_file_renamed$delegate`.value as StringResource
val MR.strings.movie_folder_imported: StringResource get() = CommonMainStrings12.`movie_folder_imported$delegate`.value as StringResource
val MR.strings.movie_singular: StringResource get() = CommonMainStrings12.`movie_singular$delegate`.value as StringResource
val MR.strings.movies: StringResource get() = CommonMainStrings12.`movies$delegate`.value as StringResource
val MR.strings.music: StringResource get() = CommonMainStrings12.`music$delegate`.value as StringResource
val MR.strings.name: StringResource get() = CommonMainStrings12.`name$delegate`.value as StringResource
val MR.strings.narrated_by: StringResource get() = CommonMainStrings12.`narrated_by$delegate`.value as StringResource
val MR.strings.navigation: StringResource get() = CommonMainStrings12.`navigation$delegate`.value as StringResource
val MR.strings.navigation_bar_configuration: StringResource get() = CommonMainStrings12.`navigation_bar_configuration$delegate`.value as StringResource
val MR.strings.navigation_items_drawer: StringResource get() = CommonMainStrings12.`navigation_items_drawer$delegate`.value as StringResource
val MR.strings.navigation_items_hidden: StringResource get() = CommonMainStrings12.`navigation_items_hidden$delegate`.value as StringResource
val MR.strings.navigation_items_selected: StringResource get() = CommonMainStrings12.`navigation_items_selected$delegate`.value as StringResource
val MR.strings.navigation_items_visible: StringResource get() = CommonMainStrings13.`navigation_items_visible$delegate`.value as StringResource
val MR.strings.network: StringResource get() = CommonMainStrings13.`network$delegate`.value as StringResource
val MR.strings.network_status: StringResource get() = CommonMainStrings13.`network_status$delegate`.value as StringResource
val MR.strings.new_album: StringResource get() = CommonMainStrings13.`new_album$delegate`.value as StringResource
val MR.strings.new_albums: StringResource get() = CommonMainStrings13.`new_albums$delegate`.value as StringResource
val MR.strings.new_book: StringResource get() = CommonMainStrings13.`new_book$delegate`.value as StringResource
val MR.strings.new_books: StringResource get() = CommonMainStrings13.`new_books$delegate`.value as StringResource
val MR.strings.new_episode: StringResource get() = CommonMainStrings13.`new_episode$delegate`.value as StringResource
val MR.strings.new_release: StringResource get() = CommonMainStrings13.`new_release$delegate`.value as StringResource
val MR.strings.new_seasons: StringResource get() = CommonMainStrings13.`new_seasons$delegate`.value as StringResource
val MR.strings.new_version_available: StringResource get() = CommonMainStrings13.`new_version_available$delegate`.value as StringResource
val MR.strings.next_airing: StringResource get() = CommonMainStrings13.`next_airing$delegate`.value as StringResource
val MR.strings.next_album: StringResource get() = CommonMainStrings13.`next_album$delegate`.value as StringResource
val MR.strings.next_book: StringResource get() = CommonMainStrings13.`next_book$delegate`.value as StringResource
val MR.strings.no: StringResource get() = CommonMainStrings13.`no$delegate`.value as StringResource
val MR.strings.no_active_streams: StringResource get() = CommonMainStrings13.`no_active_streams$delegate`.value as StringResource
val MR.strings.no_activity: StringResource get() = CommonMainStrings13.`no_activity$delegate`.value as StringResource
val MR.strings.no_api_key: StringResource get() = CommonMainStrings13.`no_api_key$delegate`.value as StringResource
val MR.strings.no_app_found: StringResource get() = CommonMainStrings13.`no_app_found$delegate`.value as StringResource
val MR.strings.no_audiobook_root_folder_configured: StringResource get() = CommonMainStrings13.`no_audiobook_root_folder_configured$delegate`.value as StringResource
val MR.strings.no_audiobook_root_folder_selected: StringResource get() = CommonMainStrings13.`no_audiobook_root_folder_selected$delegate`.value as StringResource
val MR.strings.no_auth_required: StringResource get() = CommonMainStrings13.`no_auth_required$delegate`.value as StringResource
val MR.strings.no_blocklist: StringResource get() = CommonMainStrings13.`no_blocklist$delegate`.value as StringResource
val MR.strings.no_change: StringResource get() = CommonMainStrings13.`no_change$delegate`.value as StringResource
val MR.strings.no_download_clients: StringResource get() = CommonMainStrings13.`no_download_clients$delegate`.value as StringResource
val MR.strings.no_downloaded_media: StringResource get() = CommonMainStrings13.`no_downloaded_media$delegate`.value as StringResource
val MR.strings.no_ebook_root_folder_configured: StringResource get() = CommonMainStrings13.`no_ebook_root_folder_configured$delegate`.value as StringResource
val MR.strings.no_ebook_root_folder_selected: StringResource get() = CommonMainStrings13.`no_ebook_root_folder_selected$delegate`.value as StringResource
val MR.strings.no_episodes_found_for_series: StringResource get() = CommonMainStrings13.`no_episodes_found_for_series$delegate`.value as StringResource
val MR.strings.no_files: StringResource get() = CommonMainStrings13.`no_files$delegate`.value as StringResource
val MR.strings.no_history: StringResource get() = CommonMainStrings13.`no_history$delegate`.value as StringResource
val MR.strings.no_importable_files_found: StringResource get() = CommonMainStrings13.`no_importable_files_found$delegate`.value as StringResource
val MR.strings.no_importable_files_found_directory: StringResource get() = CommonMainStrings13.`no_importable_files_found_directory$delegate`.value as StringResource
val MR.strings.no_indexers_configured: StringResource get() = CommonMainStrings13.`no_indexers_configured$delegate`.value as StringResource
val MR.strings.no_issues: StringResource get() = CommonMainStrings13.`no_issues$delegate`.value as StringResource
val MR.strings.no_issues_found: StringResource get() = CommonMainStrings13.`no_issues_found$delegate`.value as StringResource
val MR.strings.no_media_found: StringResource get() = CommonMainStrings13.`no_media_found$delegate`.value as StringResource
val MR.strings.no_media_info: StringResource get() = CommonMainStrings13.`no_media_info$delegate`.value as StringResource
val MR.strings.no_media_servers_configured: StringResource get() = CommonMainStrings13.`no_media_servers_configured$delegate`.value as StringResource
val MR.strings.no_media_servers_description: StringResource get() = CommonMainStrings13.`no_media_servers_description$delegate`.value as StringResource
val MR.strings.no_network: StringResource get() = CommonMainStrings13.`no_network$delegate`.value as StringResource
val MR.strings.no_pending_issues: StringResource get() = CommonMainStrings13.`no_pending_issues$delegate`.value as StringResource
val MR.strings.no_pending_requests: StringResource get() = CommonMainStrings13.`no_pending_requests$delegate`.value as StringResource
val MR.strings.no_query_results: StringResource get() = CommonMainStrings13.`no_query_results$delegate`.value as StringResource
val MR.strings.no_query_results_label: StringResource get() = CommonMainStrings13.`no_query_results_label$delegate`.value as StringResource
val MR.strings.no_query_results_link: StringResource get() = CommonMainStrings13.`no_query_results_link$delegate`.value as StringResource
val MR.strings.no_requests_found: StringResource get() = CommonMainStrings13.`no_requests_found$delegate`.value as StringResource
val MR.strings.no_results_found: StringResource get() = CommonMainStrings13.`no_results_found$delegate`.value as StringResource
val MR.strings.no_stats_available: StringResource get() = CommonMainStrings13.`no_stats_available$delegate`.value as StringResource
val MR.strings.no_stream_history: StringResource get() = CommonMainStrings13.`no_stream_history$delegate`.value as StringResource
val MR.strings.no_type_instances: StringResource get() = CommonMainStrings14.`no_type_instances$delegate`.value as StringResource
val MR.strings.no_type_instances_message: StringResource get() = CommonMainStrings14.`no_type_instances_message$delegate`.value as StringResource
val MR.strings.no_violations_found: StringResource get() = CommonMainStrings14.`no_violations_found$delegate`.value as StringResource
val MR.strings.no_wanted_items: StringResource get() = CommonMainStrings14.`no_wanted_items$delegate`.value as StringResource
val MR.strings.none: StringResource get() = CommonMainStrings14.`none$delegate`.value as StringResource
val MR.strings.not_a_sonarr_instance: StringResource get() = CommonMainStrings14.`not_a_sonarr_instance$delegate`.value as StringResource
val MR.strings.not_added: StringResource get() = CommonMainStrings14.`not_added$delegate`.value as StringResource
val MR.strings.not_configured: StringResource get() = CommonMainStrings14.`not_configured$delegate`.value as StringResource
val MR.strings.not_requested: StringResource get() = CommonMainStrings14.`not_requested$delegate`.value as StringResource
val MR.strings.not_tested: StringResource get() = CommonMainStrings14.`not_tested$delegate`.value as StringResource
val MR.strings.nothing_on_today: StringResource get() = CommonMainStrings14.`nothing_on_today$delegate`.value as StringResource
val MR.strings.nothing_recently_added: StringResource get() = CommonMainStrings14.`nothing_recently_added$delegate`.value as StringResource
val MR.strings.nothing_to_continue_watching: StringResource get() = CommonMainStrings14.`nothing_to_continue_watching$delegate`.value as StringResource
val MR.strings.nothing_upcoming: StringResource get() = CommonMainStrings14.`nothing_upcoming$delegate`.value as StringResource
val MR.strings.now_playing: StringResource get() = CommonMainStrings14.`now_playing$delegate`.value as StringResource
val MR.strings.nzbget_description: StringResource get() = CommonMainStrings14.`nzbget_description$delegate`.value as StringResource
val MR.strings.offline: StringResource get() = CommonMainStrings14.`offline$delegate`.value as StringResource
val MR.strings.ok: StringResource get() = CommonMainStrings14.`ok$delegate`.value as StringResource
val MR.strings.onboarding: StringResource get() = CommonMainStrings14.`onboarding$delegate`.value as StringResource
val MR.strings.onboarding_add_instance: StringResource get() = CommonMainStrings14.`onboarding_add_instance$delegate`.value as StringResource
val MR.strings.onboarding_back: StringResource get() = CommonMainStrings14.`onboarding_back$delegate`.value as StringResource
val MR.strings.onboarding_choice_backup_desc: StringResource get() = CommonMainStrings14.`onboarding_choice_backup_desc$delegate`.value as StringResource
val MR.strings.onboarding_choice_backup_title: StringResource get() = CommonMainStrings14.`onboarding_choice_backup_title$delegate`.value as StringResource
val MR.strings.onboarding_choice_fresh_desc: StringResource get() = CommonMainStrings14.`onboarding_choice_fresh_desc$delegate`.value as StringResource
val MR.strings.onboarding_choice_fresh_title: StringResource get() = CommonMainStrings14.`onboarding_choice_fresh_title$delegate`.value as StringResource
val MR.strings.onboarding_choice_skip_desc: StringResource get() = CommonMainStrings14.`onboarding_choice_skip_desc$delegate`.value as StringResource
val MR.strings.onboarding_choice_skip_title: StringResource get() = CommonMainStrings14.`onboarding_choice_skip_title$delegate`.value as StringResource
val MR.strings.onboarding_connected_format: StringResource get() = CommonMainStrings14.`onboarding_connected_format$delegate`.value as StringResource
val MR.strings.onboarding_continue: StringResource get() = CommonMainStrings14.`onboarding_continue$delegate`.value as StringResource
val MR.strings.onboarding_feature_activity_desc: StringResource get() = CommonMainStrings14.`onboarding_feature_activity_desc$delegate`.value as StringResource
val MR.strings.onboarding_feature_activity_title: StringResource get() = CommonMainStrings14.`onboarding_feature_activity_title$delegate`.value as StringResource
val MR.strings.onboarding_feature_backup_sync_desc: StringResource get() = CommonMainStrings14.`onboarding_feature_backup_sync_desc$delegate`.value as StringResource
val MR.strings.onboarding_feature_backup_sync_title: StringResource get() = CommonMainStrings14.`onboarding_feature_backup_sync_title$delegate`.value as StringResource
val MR.strings.onboarding_feature_calendar_desc: StringResource get() = CommonMainStrings14.`onboarding_feature_calendar_desc$delegate`.value as StringResource
val MR.strings.onboarding_feature_calendar_title: StringResource get() = CommonMainStrings14.`onboarding_feature_calendar_title$delegate`.value as StringResource
val MR.strings.onboarding_feature_cross_service_desc: StringResource get() = CommonMainStrings14.`onboarding_feature_cross_service_desc$delegate`.value as StringResource
val MR.strings.onboarding_feature_cross_service_title: StringResource get() = CommonMainStrings14.`onboarding_feature_cross_service_title$delegate`.value as StringResource
val MR.strings.onboarding_feature_local_network_desc: StringResource get() = CommonMainStrings14.`onboarding_feature_local_network_desc$delegate`.value as StringResource
val MR.strings.onboarding_feature_local_network_title: StringResource get() = CommonMainStrings14.`onboarding_feature_local_network_title$delegate`.value as StringResource
val MR.strings.onboarding_feature_multi_instance_desc: StringResource get() = CommonMainStrings14.`onboarding_feature_multi_instance_desc$delegate`.value as StringResource
val MR.strings.onboarding_feature_multi_instance_title: StringResource get() = CommonMainStrings14.`onboarding_feature_multi_instance_title$delegate`.value as StringResource
val MR.strings.onboarding_feature_search_indexers_desc: StringResource get() = CommonMainStrings14.`onboarding_feature_search_indexers_desc$delegate`.value as StringResource
val MR.strings.onboarding_feature_search_indexers_title: StringResource get() = CommonMainStrings14.`onboarding_feature_search_indexers_title$delegate`.value as StringResource
val MR.strings.onboarding_feature_unified_library_desc: StringResource get() = CommonMainStrings14.`onboarding_feature_unified_library_desc$delegate`.value as StringResource
val MR.strings.onboarding_feature_unified_library_title: StringResource get() = CommonMainStrings14.`onboarding_feature_unified_library_title$delegate`.value as StringResource
val MR.strings.onboarding_features_media_subtitle: StringResource get() = CommonMainStrings14.`onboarding_features_media_subtitle$delegate`.value as StringResource
val MR.strings.onboarding_features_media_title: StringResource get() = CommonMainStrings14.`onboarding_features_media_title$delegate`.value as StringResource
val MR.strings.onboarding_features_power_subtitle: StringResource get() = CommonMainStrings14.`onboarding_features_power_subtitle$delegate`.value as StringResource
val MR.strings.onboarding_features_power_title: StringResource get() = CommonMainStrings14.`onboarding_features_power_title$delegate`.value as StringResource
val MR.strings.onboarding_features_subtitle: StringResource get() = CommonMainStrings14.`onboarding_features_subtitle$delegate`.value as StringResource
val MR.strings.onboarding_features_title: StringResource get() = CommonMainStrings15.`onboarding_features_title$delegate`.value as StringResource
val MR.strings.onboarding_get_started: StringResource get() = CommonMainStrings15.`onboarding_get_started$delegate`.value as StringResource
val MR.strings.onboarding_instances_empty: StringResource get() = CommonMainStrings15.`onboarding_instances_empty$delegate`.value as StringResource
val MR.strings.onboarding_instances_subtitle: StringResource get() = CommonMainStrings15.`onboarding_instances_subtitle$delegate`.value as StringResource
val MR.strings.onboarding_instances_title: StringResource get() = CommonMainStrings15.`onboarding_instances_title$delegate`.value as StringResource
val MR.strings.onboarding_next: StringResource get() = CommonMainStrings15.`onboarding_next$delegate`.value as StringResource
val MR.strings.onboarding_notifications_enable_button: StringResource get() = CommonMainStrings15.`onboarding_notifications_enable_button$delegate`.value as StringResource
val MR.strings.onboarding_notifications_enabled: StringResource get() = CommonMainStrings15.`onboarding_notifications_enabled$delegate`.value as StringResource
val MR.strings.onboarding_pref_dynamic_color: StringResource get() = CommonMainStrings15.`onboarding_pref_dynamic_color$delegate`.value as StringResource
val MR.strings.onboarding_pref_dynamic_color_desc: StringResource get() = CommonMainStrings15.`onboarding_pref_dynamic_color_desc$delegate`.value as StringResource
val MR.strings.onboarding_pref_nav_logos: StringResource get() = CommonMainStrings15.`onboarding_pref_nav_logos$delegate`.value as StringResource
val MR.strings.onboarding_pref_nav_logos_desc: StringResource get() = CommonMainStrings15.`onboarding_pref_nav_logos_desc$delegate`.value as StringResource
val MR.strings.onboarding_pref_nav_reorder_button: StringResource get() = CommonMainStrings15.`onboarding_pref_nav_reorder_button$delegate`.value as StringResource
val MR.strings.onboarding_pref_nav_reorder_desc: StringResource get() = CommonMainStrings15.`onboarding_pref_nav_reorder_desc$delegate`.value as StringResource
val MR.strings.onboarding_pref_nav_reorder_title: StringResource get() = CommonMainStrings15.`onboarding_pref_nav_reorder_title$delegate`.value as StringResource
val MR.strings.onboarding_pref_nav_style_floating: StringResource get() = CommonMainStrings15.`onboarding_pref_nav_style_floating$delegate`.value as StringResource
val MR.strings.onboarding_pref_nav_style_standard: StringResource get() = CommonMainStrings15.`onboarding_pref_nav_style_standard$delegate`.value as StringResource
val MR.strings.onboarding_pref_nav_tabs_desc: StringResource get() = CommonMainStrings15.`onboarding_pref_nav_tabs_desc$delegate`.value as StringResource
val MR.strings.onboarding_pref_nav_tabs_title: StringResource get() = CommonMainStrings15.`onboarding_pref_nav_tabs_title$delegate`.value as StringResource
val MR.strings.onboarding_pref_notifications_desc: StringResource get() = CommonMainStrings15.`onboarding_pref_notifications_desc$delegate`.value as StringResource
val MR.strings.onboarding_pref_notifications_title: StringResource get() = CommonMainStrings15.`onboarding_pref_notifications_title$delegate`.value as StringResource
val MR.strings.onboarding_pref_polling: StringResource get() = CommonMainStrings15.`onboarding_pref_polling$delegate`.value as StringResource
val MR.strings.onboarding_pref_polling_desc: StringResource get() = CommonMainStrings15.`onboarding_pref_polling_desc$delegate`.value as StringResource
val MR.strings.onboarding_pref_theme: StringResource get() = CommonMainStrings15.`onboarding_pref_theme$delegate`.value as StringResource
val MR.strings.onboarding_preferences_subtitle: StringResource get() = CommonMainStrings15.`onboarding_preferences_subtitle$delegate`.value as StringResource
val MR.strings.onboarding_preferences_title: StringResource get() = CommonMainStrings15.`onboarding_preferences_title$delegate`.value as StringResource
val MR.strings.onboarding_ready_explore: StringResource get() = CommonMainStrings15.`onboarding_ready_explore$delegate`.value as StringResource
val MR.strings.onboarding_ready_subtitle: StringResource get() = CommonMainStrings15.`onboarding_ready_subtitle$delegate`.value as StringResource
val MR.strings.onboarding_ready_title: StringResource get() = CommonMainStrings15.`onboarding_ready_title$delegate`.value as StringResource
val MR.strings.onboarding_services_and_clients_connected: StringResource get() = CommonMainStrings15.`onboarding_services_and_clients_connected$delegate`.value as StringResource
val MR.strings.onboarding_set_sail: StringResource get() = CommonMainStrings15.`onboarding_set_sail$delegate`.value as StringResource
val MR.strings.onboarding_setup_choice_subtitle: StringResource get() = CommonMainStrings15.`onboarding_setup_choice_subtitle$delegate`.value as StringResource
val MR.strings.onboarding_setup_choice_title: StringResource get() = CommonMainStrings15.`onboarding_setup_choice_title$delegate`.value as StringResource
val MR.strings.onboarding_skip: StringResource get() = CommonMainStrings15.`onboarding_skip$delegate`.value as StringResource
val MR.strings.onboarding_supported_services: StringResource get() = CommonMainStrings15.`onboarding_supported_services$delegate`.value as StringResource
val MR.strings.onboarding_welcome_subtitle: StringResource get() = CommonMainStrings15.`onboarding_welcome_subtitle$delegate`.value as StringResource
val MR.strings.onboarding_welcome_title: StringResource get() = CommonMainStrings15.`onboarding_welcome_title$delegate`.value as StringResource
val MR.strings.online: StringResource get() = CommonMainStrings15.`online$delegate`.value as StringResource
val MR.strings.open: StringResource get() = CommonMainStrings15.`open$delegate`.value as StringResource
val MR.strings.open_in_browser: StringResource get() = CommonMainStrings15.`open_in_browser$delegate`.value as StringResource
val MR.strings.open_issues: StringResource get() = CommonMainStrings15.`open_issues$delegate`.value as StringResource
val MR.strings.open_location_permissions: StringResource get() = CommonMainStrings15.`open_location_permissions$delegate`.value as StringResource
val MR.strings.open_page_again: StringResource get() = CommonMainStrings15.`open_page_again$delegate`.value as StringResource
val MR.strings.open_settings: StringResource get() = CommonMainStrings15.`open_settings$delegate`.value as StringResource
val MR.strings.opened_by: StringResource get() = CommonMainStrings15.`opened_by$delegate`.value as StringResource
val MR.strings.operating_system: StringResource get() = CommonMainStrings15.`operating_system$delegate`.value as StringResource
val MR.strings.or: StringResource get() = CommonMainStrings15.`or$delegate`.value as StringResource
val MR.strings.original: StringResource get() = CommonMainStrings15.`original$delegate`.value as StringResource
val MR.strings.original_language: StringResource get() = CommonMainStrings15.`original_language$delegate`.value as StringResource
val MR.strings.other: StringResource get() = CommonMainStrings15.`other$delegate`.value as StringResource
val MR.strings.overlay_tab_back_opens_drawer_description: StringResource get() = CommonMainStrings16.`overlay_tab_back_opens_drawer_description$delegate`.value as StringResource
val MR.strings.overlay_tab_back_opens_drawer_title: StringResource get() = CommonMainStrings16.`overlay_tab_back_opens_drawer_title$delegate`.value as StringResource
val MR.strings.overview: StringResource get() = CommonMainStrings16.`overview$delegate`.value as StringResource
val MR.strings.package_version: StringResource get() = CommonMainStrings16.`package_version$delegate`.value as StringResource
val MR.strings.parent_folder: StringResource get() = CommonMainStrings16.`parent_folder$delegate`.value as StringResource
val MR.strings.partially_available: StringResource get() = CommonMainStrings16.`partially_available$delegate`.value as StringResource
val MR.strings.password: StringResource get() = CommonMainStrings16.`password$delegate`.value as StringResource
val MR.strings.path: StringResource get() = CommonMainStrings16.`path$delegate`.value as StringResource
val MR.strings.pause: StringResource get() = CommonMainStrings16.`pause$delegate`.value as StringResource
val MR.strings.paused: StringResource get() = CommonMainStrings16.`paused$delegate`.value as StringResource
val MR.strings.pending: StringResource get() = CommonMainStrings16.`pending$delegate`.value as StringResource
val MR.strings.pending_request: StringResource get() = CommonMainStrings16.`pending_request$delegate`.value as StringResource
val MR.strings.pending_requests: StringResource get() = CommonMainStrings16.`pending_requests$delegate`.value as StringResource
val MR.strings.per_server_breakdown: StringResource get() = CommonMainStrings16.`per_server_breakdown$delegate`.value as StringResource
val MR.strings.physical_release: StringResource get() = CommonMainStrings16.`physical_release$delegate`.value as StringResource
val MR.strings.physical_release_on: StringResource get() = CommonMainStrings16.`physical_release_on$delegate`.value as StringResource
val MR.strings.pilot: StringResource get() = CommonMainStrings16.`pilot$delegate`.value as StringResource
val MR.strings.platform: StringResource get() = CommonMainStrings16.`platform$delegate`.value as StringResource
val MR.strings.platforms: StringResource get() = CommonMainStrings16.`platforms$delegate`.value as StringResource
val MR.strings.playback: StringResource get() = CommonMainStrings16.`playback$delegate`.value as StringResource
val MR.strings.player: StringResource get() = CommonMainStrings16.`player$delegate`.value as StringResource
val MR.strings.playing: StringResource get() = CommonMainStrings16.`playing$delegate`.value as StringResource
val MR.strings.plays: StringResource get() = CommonMainStrings16.`plays$delegate`.value as StringResource
val MR.strings.plays_over_time: StringResource get() = CommonMainStrings16.`plays_over_time$delegate`.value as StringResource
val MR.strings.plex: StringResource get() = CommonMainStrings16.`plex$delegate`.value as StringResource
val MR.strings.plex_auth_token: StringResource get() = CommonMainStrings16.`plex_auth_token$delegate`.value as StringResource
val MR.strings.plex_server: StringResource get() = CommonMainStrings16.`plex_server$delegate`.value as StringResource
val MR.strings.plex_server_version: StringResource get() = CommonMainStrings16.`plex_server_version$delegate`.value as StringResource
val MR.strings.plex_sign_in_instructions: StringResource get() = CommonMainStrings16.`plex_sign_in_instructions$delegate`.value as StringResource
val MR.strings.plex_sign_in_link: StringResource get() = CommonMainStrings16.`plex_sign_in_link$delegate`.value as StringResource
val MR.strings.plex_url_placeholder: StringResource get() = CommonMainStrings16.`plex_url_placeholder$delegate`.value as StringResource
val MR.strings.popular_movies: StringResource get() = CommonMainStrings16.`popular_movies$delegate`.value as StringResource
val MR.strings.popular_music: StringResource get() = CommonMainStrings16.`popular_music$delegate`.value as StringResource
val MR.strings.popular_series: StringResource get() = CommonMainStrings16.`popular_series$delegate`.value as StringResource
val MR.strings.popular_tv: StringResource get() = CommonMainStrings16.`popular_tv$delegate`.value as StringResource
val MR.strings.port: StringResource get() = CommonMainStrings16.`port$delegate`.value as StringResource
val MR.strings.poster_elevation: StringResource get() = CommonMainStrings16.`poster_elevation$delegate`.value as StringResource
val MR.strings.poster_elevation_high: StringResource get() = CommonMainStrings16.`poster_elevation_high$delegate`.value as StringResource
val MR.strings.poster_elevation_low: StringResource get() = CommonMainStrings16.`poster_elevation_low$delegate`.value as StringResource
val MR.strings.poster_elevation_medium: StringResource get() = CommonMainStrings16.`poster_elevation_medium$delegate`.value as StringResource
val MR.strings.poster_elevation_none: StringResource get() = CommonMainStrings16.`poster_elevation_none$delegate`.value as StringResource
val MR.strings.poster_radius: StringResource get() = CommonMainStrings16.`poster_radius$delegate`.value as StringResource
val MR.strings.poster_radius_large: StringResource get() = CommonMainStrings16.`poster_radius_large$delegate`.value as StringResource
val MR.strings.poster_radius_medium: StringResource get() = CommonMainStrings16.`poster_radius_medium$delegate`.value as StringResource
val MR.strings.poster_radius_none: StringResource get() = CommonMainStrings16.`poster_radius_none$delegate`.value as StringResource
val MR.strings.poster_radius_small: StringResource get() = CommonMainStrings16.`poster_radius_small$delegate`.value as StringResource
val MR.strings.premier: StringResource get() = CommonMainStrings16.`premier$delegate`.value as StringResource
val MR.strings.premiers_only: StringResource get() = CommonMainStrings16.`premiers_only$delegate`.value as StringResource
val MR.strings.press_again_to_exit: StringResource get() = CommonMainStrings16.`press_again_to_exit$delegate`.value as StringResource
val MR.strings.previous_airing: StringResource get() = CommonMainStrings16.`previous_airing$delegate`.value as StringResource
val MR.strings.priority: StringResource get() = CommonMainStrings17.`priority$delegate`.value as StringResource
val MR.strings.privacy: StringResource get() = CommonMainStrings17.`privacy$delegate`.value as StringResource
val MR.strings.processing: StringResource get() = CommonMainStrings17.`processing$delegate`.value as StringResource
val MR.strings.product: StringResource get() = CommonMainStrings17.`product$delegate`.value as StringResource
val MR.strings.production_countries: StringResource get() = CommonMainStrings17.`production_countries$delegate`.value as StringResource
val MR.strings.profile: StringResource get() = CommonMainStrings17.`profile$delegate`.value as StringResource
val MR.strings.progress: StringResource get() = CommonMainStrings17.`progress$delegate`.value as StringResource
val MR.strings.protocol: StringResource get() = CommonMainStrings17.`protocol$delegate`.value as StringResource
val MR.strings.provider_issues: StringResource get() = CommonMainStrings17.`provider_issues$delegate`.value as StringResource
val MR.strings.prowlarr: StringResource get() = CommonMainStrings17.`prowlarr$delegate`.value as StringResource
val MR.strings.prowlarr_description: StringResource get() = CommonMainStrings17.`prowlarr_description$delegate`.value as StringResource
val MR.strings.prowlarr_search_hint: StringResource get() = CommonMainStrings17.`prowlarr_search_hint$delegate`.value as StringResource
val MR.strings.publisher: StringResource get() = CommonMainStrings17.`publisher$delegate`.value as StringResource
val MR.strings.python_version: StringResource get() = CommonMainStrings17.`python_version$delegate`.value as StringResource
val MR.strings.qbitt_description: StringResource get() = CommonMainStrings17.`qbitt_description$delegate`.value as StringResource
val MR.strings.qr_code_expiration_note: StringResource get() = CommonMainStrings17.`qr_code_expiration_note$delegate`.value as StringResource
val MR.strings.qr_code_expired: StringResource get() = CommonMainStrings17.`qr_code_expired$delegate`.value as StringResource
val MR.strings.qr_code_missing_timestamp: StringResource get() = CommonMainStrings17.`qr_code_missing_timestamp$delegate`.value as StringResource
val MR.strings.qr_code_too_large: StringResource get() = CommonMainStrings17.`qr_code_too_large$delegate`.value as StringResource
val MR.strings.quality: StringResource get() = CommonMainStrings17.`quality$delegate`.value as StringResource
val MR.strings.quality_profile: StringResource get() = CommonMainStrings17.`quality_profile$delegate`.value as StringResource
val MR.strings.queued: StringResource get() = CommonMainStrings17.`queued$delegate`.value as StringResource
val MR.strings.quick_connect_instructions: StringResource get() = CommonMainStrings17.`quick_connect_instructions$delegate`.value as StringResource
val MR.strings.quick_connect_start: StringResource get() = CommonMainStrings17.`quick_connect_start$delegate`.value as StringResource
val MR.strings.quick_connect_waiting: StringResource get() = CommonMainStrings17.`quick_connect_waiting$delegate`.value as StringResource
val MR.strings.quick_request: StringResource get() = CommonMainStrings17.`quick_request$delegate`.value as StringResource
val MR.strings.radarr_description: StringResource get() = CommonMainStrings17.`radarr_description$delegate`.value as StringResource
val MR.strings.rating: StringResource get() = CommonMainStrings17.`rating$delegate`.value as StringResource
val MR.strings.recent: StringResource get() = CommonMainStrings17.`recent$delegate`.value as StringResource
val MR.strings.recent_sessions: StringResource get() = CommonMainStrings17.`recent_sessions$delegate`.value as StringResource
val MR.strings.recently_added: StringResource get() = CommonMainStrings17.`recently_added$delegate`.value as StringResource
val MR.strings.recently_downloaded: StringResource get() = CommonMainStrings17.`recently_downloaded$delegate`.value as StringResource
val MR.strings.recommended: StringResource get() = CommonMainStrings17.`recommended$delegate`.value as StringResource
val MR.strings.refresh: StringResource get() = CommonMainStrings17.`refresh$delegate`.value as StringResource
val MR.strings.relative_path: StringResource get() = CommonMainStrings17.`relative_path$delegate`.value as StringResource
val MR.strings.release_date: StringResource get() = CommonMainStrings17.`release_date$delegate`.value as StringResource
val MR.strings.release_schedule: StringResource get() = CommonMainStrings17.`release_schedule$delegate`.value as StringResource
val MR.strings.released: StringResource get() = CommonMainStrings17.`released$delegate`.value as StringResource
val MR.strings.releases: StringResource get() = CommonMainStrings17.`releases$delegate`.value as StringResource
val MR.strings.relevance: StringResource get() = CommonMainStrings17.`relevance$delegate`.value as StringResource
val MR.strings.remember_choice: StringResource get() = CommonMainStrings17.`remember_choice$delegate`.value as StringResource
val MR.strings.remote: StringResource get() = CommonMainStrings17.`remote$delegate`.value as StringResource
val MR.strings.remote_only: StringResource get() = CommonMainStrings17.`remote_only$delegate`.value as StringResource
val MR.strings.remote_vpn: StringResource get() = CommonMainStrings17.`remote_vpn$delegate`.value as StringResource
val MR.strings.remove: StringResource get() = CommonMainStrings17.`remove$delegate`.value as StringResource
val MR.strings.remove_audiobooks: StringResource get() = CommonMainStrings17.`remove_audiobooks$delegate`.value as StringResource
val MR.strings.remove_ebooks: StringResource get() = CommonMainStrings17.`remove_ebooks$delegate`.value as StringResource
val MR.strings.remove_from_blocklist: StringResource get() = CommonMainStrings17.`remove_from_blocklist$delegate`.value as StringResource
val MR.strings.remove_from_radarr: StringResource get() = CommonMainStrings17.`remove_from_radarr$delegate`.value as StringResource
val MR.strings.remove_from_service: StringResource get() = CommonMainStrings17.`remove_from_service$delegate`.value as StringResource
val MR.strings.remove_from_service_confirm: StringResource get() = CommonMainStrings18.`remove_from_service_confirm$delegate`.value as StringResource
val MR.strings.remove_from_sonarr: StringResource get() = CommonMainStrings18.`remove_from_sonarr$delegate`.value as StringResource
val MR.strings.remove_navigation_tab_confirm: StringResource get() = CommonMainStrings18.`remove_navigation_tab_confirm$delegate`.value as StringResource
val MR.strings.reorganize_hide_sections: StringResource get() = CommonMainStrings18.`reorganize_hide_sections$delegate`.value as StringResource
val MR.strings.replace_url_with_current: StringResource get() = CommonMainStrings18.`replace_url_with_current$delegate`.value as StringResource
val MR.strings.report_an_issue: StringResource get() = CommonMainStrings18.`report_an_issue$delegate`.value as StringResource
val MR.strings.report_issue: StringResource get() = CommonMainStrings18.`report_issue$delegate`.value as StringResource
val MR.strings.request: StringResource get() = CommonMainStrings18.`request$delegate`.value as StringResource
val MR.strings.request_approved: StringResource get() = CommonMainStrings18.`request_approved$delegate`.value as StringResource
val MR.strings.request_as: StringResource get() = CommonMainStrings18.`request_as$delegate`.value as StringResource
val MR.strings.request_auto_approve: StringResource get() = CommonMainStrings18.`request_auto_approve$delegate`.value as StringResource
val MR.strings.request_declined: StringResource get() = CommonMainStrings18.`request_declined$delegate`.value as StringResource
val MR.strings.request_for_approval: StringResource get() = CommonMainStrings18.`request_for_approval$delegate`.value as StringResource
val MR.strings.request_in_4k: StringResource get() = CommonMainStrings18.`request_in_4k$delegate`.value as StringResource
val MR.strings.request_more: StringResource get() = CommonMainStrings18.`request_more$delegate`.value as StringResource
val MR.strings.request_no_permission: StringResource get() = CommonMainStrings18.`request_no_permission$delegate`.value as StringResource
val MR.strings.request_will_auto_approve: StringResource get() = CommonMainStrings18.`request_will_auto_approve$delegate`.value as StringResource
val MR.strings.request_will_require_approval: StringResource get() = CommonMainStrings18.`request_will_require_approval$delegate`.value as StringResource
val MR.strings.requested_by: StringResource get() = CommonMainStrings18.`requested_by$delegate`.value as StringResource
val MR.strings.requests: StringResource get() = CommonMainStrings18.`requests$delegate`.value as StringResource
val MR.strings.requests_label: StringResource get() = CommonMainStrings18.`requests_label$delegate`.value as StringResource
val MR.strings.reset: StringResource get() = CommonMainStrings18.`reset$delegate`.value as StringResource
val MR.strings.resolution: StringResource get() = CommonMainStrings18.`resolution$delegate`.value as StringResource
val MR.strings.restore: StringResource get() = CommonMainStrings18.`restore$delegate`.value as StringResource
val MR.strings.restore_description: StringResource get() = CommonMainStrings18.`restore_description$delegate`.value as StringResource
val MR.strings.restore_mode_file: StringResource get() = CommonMainStrings18.`restore_mode_file$delegate`.value as StringResource
val MR.strings.restore_mode_qr: StringResource get() = CommonMainStrings18.`restore_mode_qr$delegate`.value as StringResource
val MR.strings.resume: StringResource get() = CommonMainStrings18.`resume$delegate`.value as StringResource
val MR.strings.retry: StringResource get() = CommonMainStrings18.`retry$delegate`.value as StringResource
val MR.strings.revenue: StringResource get() = CommonMainStrings18.`revenue$delegate`.value as StringResource
val MR.strings.root_folder: StringResource get() = CommonMainStrings18.`root_folder$delegate`.value as StringResource
val MR.strings.rtorrent_description: StringResource get() = CommonMainStrings18.`rtorrent_description$delegate`.value as StringResource
val MR.strings.run_rss_sync: StringResource get() = CommonMainStrings18.`run_rss_sync$delegate`.value as StringResource
val MR.strings.sabnzbd_description: StringResource get() = CommonMainStrings18.`sabnzbd_description$delegate`.value as StringResource
val MR.strings.sample_rate: StringResource get() = CommonMainStrings18.`sample_rate$delegate`.value as StringResource
val MR.strings.sampled: StringResource get() = CommonMainStrings18.`sampled$delegate`.value as StringResource
val MR.strings.sat: StringResource get() = CommonMainStrings18.`sat$delegate`.value as StringResource
val MR.strings.save: StringResource get() = CommonMainStrings18.`save$delegate`.value as StringResource
val MR.strings.saving_will_add_audiobook_support: StringResource get() = CommonMainStrings18.`saving_will_add_audiobook_support$delegate`.value as StringResource
val MR.strings.saving_will_add_ebook_support: StringResource get() = CommonMainStrings18.`saving_will_add_ebook_support$delegate`.value as StringResource
val MR.strings.scan_qr_code: StringResource get() = CommonMainStrings18.`scan_qr_code$delegate`.value as StringResource
val MR.strings.scan_qr_code_description: StringResource get() = CommonMainStrings18.`scan_qr_code_description$delegate`.value as StringResource
val MR.strings.schedule: StringResource get() = CommonMainStrings18.`schedule$delegate`.value as StringResource
val MR.strings.search: StringResource get() = CommonMainStrings18.`search$delegate`.value as StringResource
val MR.strings.search_all: StringResource get() = CommonMainStrings18.`search_all$delegate`.value as StringResource
val MR.strings.search_all_missing: StringResource get() = CommonMainStrings18.`search_all_missing$delegate`.value as StringResource
val MR.strings.search_artists: StringResource get() = CommonMainStrings18.`search_artists$delegate`.value as StringResource
val MR.strings.search_books: StringResource get() = CommonMainStrings18.`search_books$delegate`.value as StringResource
val MR.strings.search_error: StringResource get() = CommonMainStrings18.`search_error$delegate`.value as StringResource
val MR.strings.search_filtered: StringResource get() = CommonMainStrings18.`search_filtered$delegate`.value as StringResource
val MR.strings.search_initiated: StringResource get() = CommonMainStrings19.`search_initiated$delegate`.value as StringResource
val MR.strings.search_media: StringResource get() = CommonMainStrings19.`search_media$delegate`.value as StringResource
val MR.strings.search_missing_volume: StringResource get() = CommonMainStrings19.`search_missing_volume$delegate`.value as StringResource
val MR.strings.search_monitored: StringResource get() = CommonMainStrings19.`search_monitored$delegate`.value as StringResource
val MR.strings.search_movies: StringResource get() = CommonMainStrings19.`search_movies$delegate`.value as StringResource
val MR.strings.search_on_add_label: StringResource get() = CommonMainStrings19.`search_on_add_label$delegate`.value as StringResource
val MR.strings.search_placeholder: StringResource get() = CommonMainStrings19.`search_placeholder$delegate`.value as StringResource
val MR.strings.search_queued: StringResource get() = CommonMainStrings19.`search_queued$delegate`.value as StringResource
val MR.strings.search_releases_placeholder: StringResource get() = CommonMainStrings19.`search_releases_placeholder$delegate`.value as StringResource
val MR.strings.search_result_cards: StringResource get() = CommonMainStrings19.`search_result_cards$delegate`.value as StringResource
val MR.strings.search_result_cards_description: StringResource get() = CommonMainStrings19.`search_result_cards_description$delegate`.value as StringResource
val MR.strings.search_results: StringResource get() = CommonMainStrings19.`search_results$delegate`.value as StringResource
val MR.strings.search_series: StringResource get() = CommonMainStrings19.`search_series$delegate`.value as StringResource
val MR.strings.search_show_banners: StringResource get() = CommonMainStrings19.`search_show_banners$delegate`.value as StringResource
val MR.strings.search_show_banners_description: StringResource get() = CommonMainStrings19.`search_show_banners_description$delegate`.value as StringResource
val MR.strings.search_show_instance_indicator_shadow: StringResource get() = CommonMainStrings19.`search_show_instance_indicator_shadow$delegate`.value as StringResource
val MR.strings.search_show_instance_indicator_shadow_description: StringResource get() = CommonMainStrings19.`search_show_instance_indicator_shadow_description$delegate`.value as StringResource
val MR.strings.season: StringResource get() = CommonMainStrings19.`season$delegate`.value as StringResource
val MR.strings.season_finale: StringResource get() = CommonMainStrings19.`season_finale$delegate`.value as StringResource
val MR.strings.season_folders: StringResource get() = CommonMainStrings19.`season_folders$delegate`.value as StringResource
val MR.strings.season_label: StringResource get() = CommonMainStrings19.`season_label$delegate`.value as StringResource
val MR.strings.season_label_short: StringResource get() = CommonMainStrings19.`season_label_short$delegate`.value as StringResource
val MR.strings.season_pack: StringResource get() = CommonMainStrings19.`season_pack$delegate`.value as StringResource
val MR.strings.seasons_header: StringResource get() = CommonMainStrings19.`seasons_header$delegate`.value as StringResource
val MR.strings.secure_https: StringResource get() = CommonMainStrings19.`secure_https$delegate`.value as StringResource
val MR.strings.see_more: StringResource get() = CommonMainStrings19.`see_more$delegate`.value as StringResource
val MR.strings.seeders: StringResource get() = CommonMainStrings19.`seeders$delegate`.value as StringResource
val MR.strings.seeding: StringResource get() = CommonMainStrings19.`seeding$delegate`.value as StringResource
val MR.strings.seerr: StringResource get() = CommonMainStrings19.`seerr$delegate`.value as StringResource
val MR.strings.seerr_description: StringResource get() = CommonMainStrings19.`seerr_description$delegate`.value as StringResource
val MR.strings.select_all: StringResource get() = CommonMainStrings19.`select_all$delegate`.value as StringResource
val MR.strings.select_artist: StringResource get() = CommonMainStrings19.`select_artist$delegate`.value as StringResource
val MR.strings.select_book: StringResource get() = CommonMainStrings19.`select_book$delegate`.value as StringResource
val MR.strings.select_episode: StringResource get() = CommonMainStrings19.`select_episode$delegate`.value as StringResource
val MR.strings.select_folder: StringResource get() = CommonMainStrings19.`select_folder$delegate`.value as StringResource
val MR.strings.select_items_to_export: StringResource get() = CommonMainStrings19.`select_items_to_export$delegate`.value as StringResource
val MR.strings.select_items_to_import: StringResource get() = CommonMainStrings19.`select_items_to_import$delegate`.value as StringResource
val MR.strings.select_media: StringResource get() = CommonMainStrings19.`select_media$delegate`.value as StringResource
val MR.strings.select_movie: StringResource get() = CommonMainStrings19.`select_movie$delegate`.value as StringResource
val MR.strings.select_season: StringResource get() = CommonMainStrings19.`select_season$delegate`.value as StringResource
val MR.strings.select_series: StringResource get() = CommonMainStrings19.`select_series$delegate`.value as StringResource
val MR.strings.select_server: StringResource get() = CommonMainStrings19.`select_server$delegate`.value as StringResource
val MR.strings.selected_of_total_count: StringResource get() = CommonMainStrings19.`selected_of_total_count$delegate`.value as StringResource
val MR.strings.selected_path: StringResource get() = CommonMainStrings19.`selected_path$delegate`.value as StringResource
val MR.strings.series: StringResource get() = CommonMainStrings19.`series$delegate`.value as StringResource
val MR.strings.series_finale: StringResource get() = CommonMainStrings19.`series_finale$delegate`.value as StringResource
val MR.strings.series_folder_imported: StringResource get() = CommonMainStrings19.`series_folder_imported$delegate`.value as StringResource
val MR.strings.series_monitoring: StringResource get() = CommonMainStrings19.`series_monitoring$delegate`.value as StringResource
val MR.strings.series_type: StringResource get() = CommonMainStrings19.`series_type$delegate`.value as StringResource
val MR.strings.server: StringResource get() = CommonMainStrings19.`server$delegate`.value as StringResource
val MR.strings.server_name: StringResource get() = CommonMainStrings20.`server_name$delegate`.value as StringResource
val MR.strings.server_url: StringResource get() = CommonMainStrings20.`server_url$delegate`.value as StringResource
val MR.strings.service: StringResource get() = CommonMainStrings20.`service$delegate`.value as StringResource
val MR.strings.service_icons_description: StringResource get() = CommonMainStrings20.`service_icons_description$delegate`.value as StringResource
val MR.strings.service_icons_title: StringResource get() = CommonMainStrings20.`service_icons_title$delegate`.value as StringResource
val MR.strings.services: StringResource get() = CommonMainStrings20.`services$delegate`.value as StringResource
val MR.strings.session: StringResource get() = CommonMainStrings20.`session$delegate`.value as StringResource
val MR.strings.session_details: StringResource get() = CommonMainStrings20.`session_details$delegate`.value as StringResource
val MR.strings.sessions: StringResource get() = CommonMainStrings20.`sessions$delegate`.value as StringResource
val MR.strings.settings: StringResource get() = CommonMainStrings20.`settings$delegate`.value as StringResource
val MR.strings.setup_seerr_for_in_app_details: StringResource get() = CommonMainStrings20.`setup_seerr_for_in_app_details$delegate`.value as StringResource
val MR.strings.share: StringResource get() = CommonMainStrings20.`share$delegate`.value as StringResource
val MR.strings.share_crash_log: StringResource get() = CommonMainStrings20.`share_crash_log$delegate`.value as StringResource
val MR.strings.share_crash_log_message: StringResource get() = CommonMainStrings20.`share_crash_log_message$delegate`.value as StringResource
val MR.strings.share_logs: StringResource get() = CommonMainStrings20.`share_logs$delegate`.value as StringResource
val MR.strings.shortcuts_configuration: StringResource get() = CommonMainStrings20.`shortcuts_configuration$delegate`.value as StringResource
val MR.strings.show_full_details: StringResource get() = CommonMainStrings20.`show_full_details$delegate`.value as StringResource
val MR.strings.shuffle: StringResource get() = CommonMainStrings20.`shuffle$delegate`.value as StringResource
val MR.strings.sign_in: StringResource get() = CommonMainStrings20.`sign_in$delegate`.value as StringResource
val MR.strings.sign_in_with_plex: StringResource get() = CommonMainStrings20.`sign_in_with_plex$delegate`.value as StringResource
val MR.strings.sign_out: StringResource get() = CommonMainStrings20.`sign_out$delegate`.value as StringResource
val MR.strings.similar: StringResource get() = CommonMainStrings20.`similar$delegate`.value as StringResource
val MR.strings.simulate_crash: StringResource get() = CommonMainStrings20.`simulate_crash$delegate`.value as StringResource
val MR.strings.size_on_disk: StringResource get() = CommonMainStrings20.`size_on_disk$delegate`.value as StringResource
val MR.strings.slack: StringResource get() = CommonMainStrings20.`slack$delegate`.value as StringResource
val MR.strings.smart_add_seerr_message: StringResource get() = CommonMainStrings20.`smart_add_seerr_message$delegate`.value as StringResource
val MR.strings.smart_add_seerr_title: StringResource get() = CommonMainStrings20.`smart_add_seerr_title$delegate`.value as StringResource
val MR.strings.sort: StringResource get() = CommonMainStrings20.`sort$delegate`.value as StringResource
val MR.strings.sort_ascending: StringResource get() = CommonMainStrings20.`sort_ascending$delegate`.value as StringResource
val MR.strings.sort_by: StringResource get() = CommonMainStrings20.`sort_by$delegate`.value as StringResource
val MR.strings.sort_descending: StringResource get() = CommonMainStrings20.`sort_descending$delegate`.value as StringResource
val MR.strings.source_header: StringResource get() = CommonMainStrings21.`source_header$delegate`.value as StringResource
val MR.strings.special_version: StringResource get() = CommonMainStrings21.`special_version$delegate`.value as StringResource
val MR.strings.special_version_auto: StringResource get() = CommonMainStrings21.`special_version_auto$delegate`.value as StringResource
val MR.strings.special_version_desc: StringResource get() = CommonMainStrings21.`special_version_desc$delegate`.value as StringResource
val MR.strings.special_version_hardcover: StringResource get() = CommonMainStrings21.`special_version_hardcover$delegate`.value as StringResource
val MR.strings.special_version_normal: StringResource get() = CommonMainStrings21.`special_version_normal$delegate`.value as StringResource
val MR.strings.special_version_omnibus: StringResource get() = CommonMainStrings21.`special_version_omnibus$delegate`.value as StringResource
val MR.strings.special_version_oneshot: StringResource get() = CommonMainStrings21.`special_version_oneshot$delegate`.value as StringResource
val MR.strings.special_version_tpb: StringResource get() = CommonMainStrings21.`special_version_tpb$delegate`.value as StringResource
val MR.strings.special_version_volume_as_issue: StringResource get() = CommonMainStrings21.`special_version_volume_as_issue$delegate`.value as StringResource
val MR.strings.specials: StringResource get() = CommonMainStrings21.`specials$delegate`.value as StringResource
val MR.strings.ssid_get_error: StringResource get() = CommonMainStrings21.`ssid_get_error$delegate`.value as StringResource
val MR.strings.stalled: StringResource get() = CommonMainStrings21.`stalled$delegate`.value as StringResource
val MR.strings.standard: StringResource get() = CommonMainStrings21.`standard$delegate`.value as StringResource
val MR.strings.start_search_for_missing_books: StringResource get() = CommonMainStrings21.`start_search_for_missing_books$delegate`.value as StringResource
val MR.strings.start_week_on_monday: StringResource get() = CommonMainStrings21.`start_week_on_monday$delegate`.value as StringResource
val MR.strings.start_week_on_monday_desc: StringResource get() = CommonMainStrings21.`start_week_on_monday_desc$delegate`.value as StringResource
val MR.strings.started: StringResource get() = CommonMainStrings21.`started$delegate`.value as StringResource
val MR.strings.startup_path: StringResource get() = CommonMainStrings21.`startup_path$delegate`.value as StringResource
val MR.strings.state: StringResource get() = CommonMainStrings21.`state$delegate`.value as StringResource
val MR.strings.statistics: StringResource get() = CommonMainStrings21.`statistics$delegate`.value as StringResource
val MR.strings.status: StringResource get() = CommonMainStrings21.`status$delegate`.value as StringResource
val MR.strings.storage_breakdown: StringResource get() = CommonMainStrings21.`storage_breakdown$delegate`.value as StringResource
val MR.strings.storage_warnings: StringResource get() = CommonMainStrings21.`storage_warnings$delegate`.value as StringResource
val MR.strings.stream: StringResource get() = CommonMainStrings21.`stream$delegate`.value as StringResource
val MR.strings.stream_decision_direct_play: StringResource get() = CommonMainStrings21.`stream_decision_direct_play$delegate`.value as StringResource
val MR.strings.stream_decision_direct_stream: StringResource get() = CommonMainStrings21.`stream_decision_direct_stream$delegate`.value as StringResource
val MR.strings.stream_decision_transcode: StringResource get() = CommonMainStrings21.`stream_decision_transcode$delegate`.value as StringResource
val MR.strings.stream_details: StringResource get() = CommonMainStrings21.`stream_details$delegate`.value as StringResource
val MR.strings.stream_header: StringResource get() = CommonMainStrings21.`stream_header$delegate`.value as StringResource
val MR.strings.stream_quality: StringResource get() = CommonMainStrings21.`stream_quality$delegate`.value as StringResource
val MR.strings.streams_label: StringResource get() = CommonMainStrings21.`streams_label$delegate`.value as StringResource
val MR.strings.studios: StringResource get() = CommonMainStrings21.`studios$delegate`.value as StringResource
val MR.strings.submit: StringResource get() = CommonMainStrings21.`submit$delegate`.value as StringResource
val MR.strings.submit_request: StringResource get() = CommonMainStrings21.`submit_request$delegate`.value as StringResource
val MR.strings.subtitle: StringResource get() = CommonMainStrings21.`subtitle$delegate`.value as StringResource
val MR.strings.subtitle_format: StringResource get() = CommonMainStrings21.`subtitle_format$delegate`.value as StringResource
val MR.strings.success: StringResource get() = CommonMainStrings21.`success$delegate`.value as StringResource
val MR.strings.sun: StringResource get() = CommonMainStrings21.`sun$delegate`.value as StringResource
val MR.strings.surprise_me: StringResource get() = CommonMainStrings21.`surprise_me$delegate`.value as StringResource
val MR.strings.swipe_sensitivity: StringResource get() = CommonMainStrings21.`swipe_sensitivity$delegate`.value as StringResource
val MR.strings.swipe_sensitivity_description: StringResource get() = CommonMainStrings21.`swipe_sensitivity_description$delegate`.value as StringResource
val MR.strings.sync_profile: StringResource get() = CommonMainStrings21.`sync_profile$delegate`.value as StringResource
val MR.strings.system: StringResource get() = CommonMainStrings21.`system$delegate`.value as StringResource
val MR.strings.system_info: StringResource get() = CommonMainStrings21.`system_info$delegate`.value as StringResource
val MR.strings.tags: StringResource get() = CommonMainStrings21.`tags$delegate`.value as StringResource
val MR.strings.tautulli: StringResource get() = CommonMainStrings21.`tautulli$delegate`.value as StringResource
val MR.strings.tautulli_description: StringResource get() = CommonMainStrings21.`tautulli_description$delegate`.value as StringResource
val MR.strings.tba: StringResource get() = CommonMainStrings21.`tba$delegate`.value as StringResource
val MR.strings.terminate: StringResource get() = CommonMainStrings21.`terminate$delegate`.value as StringResource
val MR.strings.terminate_stream: StringResource get() = CommonMainStrings22.`terminate_stream$delegate`.value as StringResource
val MR.strings.terminate_stream_confirm: StringResource get() = CommonMainStrings22.`terminate_stream_confirm$delegate`.value as StringResource
val MR.strings.terminate_stream_dialog_message: StringResource get() = CommonMainStrings22.`terminate_stream_dialog_message$delegate`.value as StringResource
val MR.strings.terminate_stream_dialog_title: StringResource get() = CommonMainStrings22.`terminate_stream_dialog_title$delegate`.value as StringResource
val MR.strings.terminate_stream_success: StringResource get() = CommonMainStrings22.`terminate_stream_success$delegate`.value as StringResource
val MR.strings.test: StringResource get() = CommonMainStrings22.`test$delegate`.value as StringResource
val MR.strings.test_connection: StringResource get() = CommonMainStrings22.`test_connection$delegate`.value as StringResource
val MR.strings.test_local_connection: StringResource get() = CommonMainStrings22.`test_local_connection$delegate`.value as StringResource
val MR.strings.testing_connection: StringResource get() = CommonMainStrings22.`testing_connection$delegate`.value as StringResource
val MR.strings.theme: StringResource get() = CommonMainStrings22.`theme$delegate`.value as StringResource
val MR.strings.thirty_days: StringResource get() = CommonMainStrings22.`thirty_days$delegate`.value as StringResource
val MR.strings.thu: StringResource get() = CommonMainStrings22.`thu$delegate`.value as StringResource
val MR.strings.timezone: StringResource get() = CommonMainStrings22.`timezone$delegate`.value as StringResource
val MR.strings.title: StringResource get() = CommonMainStrings22.`title$delegate`.value as StringResource
val MR.strings.title_last_first: StringResource get() = CommonMainStrings22.`title_last_first$delegate`.value as StringResource
val MR.strings.tmdb_links: StringResource get() = CommonMainStrings22.`tmdb_links$delegate`.value as StringResource
val MR.strings.tmdb_links_description: StringResource get() = CommonMainStrings22.`tmdb_links_description$delegate`.value as StringResource
val MR.strings.today: StringResource get() = CommonMainStrings22.`today$delegate`.value as StringResource
val MR.strings.today_plays: StringResource get() = CommonMainStrings22.`today_plays$delegate`.value as StringResource
val MR.strings.today_stats: StringResource get() = CommonMainStrings22.`today_stats$delegate`.value as StringResource
val MR.strings.tomorrow: StringResource get() = CommonMainStrings22.`tomorrow$delegate`.value as StringResource
val MR.strings.top_genres: StringResource get() = CommonMainStrings22.`top_genres$delegate`.value as StringResource
val MR.strings.top_movies: StringResource get() = CommonMainStrings22.`top_movies$delegate`.value as StringResource
val MR.strings.top_music: StringResource get() = CommonMainStrings22.`top_music$delegate`.value as StringResource
val MR.strings.top_platforms: StringResource get() = CommonMainStrings22.`top_platforms$delegate`.value as StringResource
val MR.strings.top_tv: StringResource get() = CommonMainStrings22.`top_tv$delegate`.value as StringResource
val MR.strings.top_watchers: StringResource get() = CommonMainStrings22.`top_watchers$delegate`.value as StringResource
val MR.strings.torrent_status_allocating: StringResource get() = CommonMainStrings22.`torrent_status_allocating$delegate`.value as StringResource
val MR.strings.torrent_status_checking: StringResource get() = CommonMainStrings22.`torrent_status_checking$delegate`.value as StringResource
val MR.strings.torrent_status_checking_resume_data: StringResource get() = CommonMainStrings22.`torrent_status_checking_resume_data$delegate`.value as StringResource
val MR.strings.torrent_status_completed: StringResource get() = CommonMainStrings22.`torrent_status_completed$delegate`.value as StringResource
val MR.strings.torrent_status_downloading: StringResource get() = CommonMainStrings22.`torrent_status_downloading$delegate`.value as StringResource
val MR.strings.torrent_status_downloading_metadata: StringResource get() = CommonMainStrings22.`torrent_status_downloading_metadata$delegate`.value as StringResource
val MR.strings.torrent_status_error: StringResource get() = CommonMainStrings22.`torrent_status_error$delegate`.value as StringResource
val MR.strings.torrent_status_fetching: StringResource get() = CommonMainStrings22.`torrent_status_fetching$delegate`.value as StringResource
val MR.strings.torrent_status_force_downloading: StringResource get() = CommonMainStrings22.`torrent_status_force_downloading$delegate`.value as StringResource
val MR.strings.torrent_status_force_downloading_metadata: StringResource get() = CommonMainStrings22.`torrent_status_force_downloading_metadata$delegate`.value as StringResource
val MR.strings.torrent_status_force_seeding: StringResource get() = CommonMainStrings22.`torrent_status_force_seeding$delegate`.value as StringResource
val MR.strings.torrent_status_missing_files: StringResource get() = CommonMainStrings22.`torrent_status_missing_files$delegate`.value as StringResource
val MR.strings.torrent_status_moving: StringResource get() = CommonMainStrings22.`torrent_status_moving$delegate`.value as StringResource
val MR.strings.torrent_status_paused: StringResource get() = CommonMainStrings22.`torrent_status_paused$delegate`.value as StringResource
val MR.strings.torrent_status_propagating: StringResource get() = CommonMainStrings22.`torrent_status_propagating$delegate`.value as StringResource
val MR.strings.torrent_status_queued: StringResource get() = CommonMainStrings22.`torrent_status_queued$delegate`.value as StringResource
val MR.strings.torrent_status_seeding: StringResource get() = CommonMainStrings22.`torrent_status_seeding$delegate`.value as StringResource
val MR.strings.torrent_status_stalled: StringResource get() = CommonMainStrings22.`torrent_status_stalled$delegate`.value as StringResource
val MR.strings.torrent_status_unknown: StringResource get() = CommonMainStrings22.`torrent_status_unknown$delegate`.value as StringResource
val MR.strings.total: StringResource get() = CommonMainStrings22.`total$delegate`.value as StringResource
val MR.strings.total_bandwidth: StringResource get() = CommonMainStrings22.`total_bandwidth$delegate`.value as StringResource
val MR.strings.total_plays: StringResource get() = CommonMainStrings22.`total_plays$delegate`.value as StringResource
val MR.strings.total_space: StringResource get() = CommonMainStrings22.`total_space$delegate`.value as StringResource
val MR.strings.tracearr: StringResource get() = CommonMainStrings23.`tracearr$delegate`.value as StringResource
val MR.strings.tracearr_description: StringResource get() = CommonMainStrings23.`tracearr_description$delegate`.value as StringResource
val MR.strings.tracearr_details_integration_description: StringResource get() = CommonMainStrings23.`tracearr_details_integration_description$delegate`.value as StringResource
val MR.strings.tracearr_details_integration_title: StringResource get() = CommonMainStrings23.`tracearr_details_integration_title$delegate`.value as StringResource
val MR.strings.track: StringResource get() = CommonMainStrings23.`track$delegate`.value as StringResource
val MR.strings.track_file_deleted: StringResource get() = CommonMainStrings23.`track_file_deleted$delegate`.value as StringResource
val MR.strings.track_file_imported: StringResource get() = CommonMainStrings23.`track_file_imported$delegate`.value as StringResource
val MR.strings.tracks_lowercase: StringResource get() = CommonMainStrings23.`tracks_lowercase$delegate`.value as StringResource
val MR.strings.transcode: StringResource get() = CommonMainStrings23.`transcode$delegate`.value as StringResource
val MR.strings.transcoding: StringResource get() = CommonMainStrings23.`transcoding$delegate`.value as StringResource
val MR.strings.transmission_description: StringResource get() = CommonMainStrings23.`transmission_description$delegate`.value as StringResource
val MR.strings.trending: StringResource get() = CommonMainStrings23.`trending$delegate`.value as StringResource
val MR.strings.trust_score: StringResource get() = CommonMainStrings23.`trust_score$delegate`.value as StringResource
val MR.strings.tues: StringResource get() = CommonMainStrings23.`tues$delegate`.value as StringResource
val MR.strings.type: StringResource get() = CommonMainStrings23.`type$delegate`.value as StringResource
val MR.strings.type_artist: StringResource get() = CommonMainStrings23.`type_artist$delegate`.value as StringResource
val MR.strings.type_audiobook: StringResource get() = CommonMainStrings23.`type_audiobook$delegate`.value as StringResource
val MR.strings.type_author: StringResource get() = CommonMainStrings23.`type_author$delegate`.value as StringResource
val MR.strings.type_movie: StringResource get() = CommonMainStrings23.`type_movie$delegate`.value as StringResource
val MR.strings.type_person: StringResource get() = CommonMainStrings23.`type_person$delegate`.value as StringResource
val MR.strings.type_series: StringResource get() = CommonMainStrings23.`type_series$delegate`.value as StringResource
val MR.strings.type_volume: StringResource get() = CommonMainStrings23.`type_volume$delegate`.value as StringResource
val MR.strings.unaired: StringResource get() = CommonMainStrings23.`unaired$delegate`.value as StringResource
val MR.strings.unavailable: StringResource get() = CommonMainStrings23.`unavailable$delegate`.value as StringResource
val MR.strings.unified_library_search_all_instances_description: StringResource get() = CommonMainStrings23.`unified_library_search_all_instances_description$delegate`.value as StringResource
val MR.strings.unified_library_search_all_instances_title: StringResource get() = CommonMainStrings23.`unified_library_search_all_instances_title$delegate`.value as StringResource
val MR.strings.unified_media: StringResource get() = CommonMainStrings23.`unified_media$delegate`.value as StringResource
val MR.strings.unified_media_description: StringResource get() = CommonMainStrings23.`unified_media_description$delegate`.value as StringResource
val MR.strings.universal_search: StringResource get() = CommonMainStrings23.`universal_search$delegate`.value as StringResource
val MR.strings.unknown: StringResource get() = CommonMainStrings23.`unknown$delegate`.value as StringResource
val MR.strings.unknown_error: StringResource get() = CommonMainStrings23.`unknown_error$delegate`.value as StringResource
val MR.strings.unmonitor_specials: StringResource get() = CommonMainStrings23.`unmonitor_specials$delegate`.value as StringResource
val MR.strings.unmonitored: StringResource get() = CommonMainStrings23.`unmonitored$delegate`.value as StringResource
val MR.strings.unwatched: StringResource get() = CommonMainStrings23.`unwatched$delegate`.value as StringResource
val MR.strings.upcoming: StringResource get() = CommonMainStrings23.`upcoming$delegate`.value as StringResource
val MR.strings.upcoming_movies: StringResource get() = CommonMainStrings23.`upcoming_movies$delegate`.value as StringResource
val MR.strings.upcoming_series: StringResource get() = CommonMainStrings23.`upcoming_series$delegate`.value as StringResource
val MR.strings.update_available: StringResource get() = CommonMainStrings23.`update_available$delegate`.value as StringResource
val MR.strings.update_library: StringResource get() = CommonMainStrings23.`update_library$delegate`.value as StringResource
val MR.strings.update_monitoring: StringResource get() = CommonMainStrings23.`update_monitoring$delegate`.value as StringResource
val MR.strings.upload_speed: StringResource get() = CommonMainStrings23.`upload_speed$delegate`.value as StringResource
val MR.strings.url: StringResource get() = CommonMainStrings23.`url$delegate`.value as StringResource
val MR.strings.use_colored_activity_cards: StringResource get() = CommonMainStrings23.`use_colored_activity_cards$delegate`.value as StringResource
val MR.strings.use_colored_activity_cards_desc: StringResource get() = CommonMainStrings23.`use_colored_activity_cards_desc$delegate`.value as StringResource
val MR.strings.use_colored_calendar_cards: StringResource get() = CommonMainStrings23.`use_colored_calendar_cards$delegate`.value as StringResource
val MR.strings.use_colored_calendar_cards_desc: StringResource get() = CommonMainStrings23.`use_colored_calendar_cards_desc$delegate`.value as StringResource
val MR.strings.use_current_network: StringResource get() = CommonMainStrings23.`use_current_network$delegate`.value as StringResource
val MR.strings.use_local_network: StringResource get() = CommonMainStrings23.`use_local_network$delegate`.value as StringResource
val MR.strings.user: StringResource get() = CommonMainStrings23.`user$delegate`.value as StringResource
val MR.strings.user_details: StringResource get() = CommonMainStrings23.`user_details$delegate`.value as StringResource
val MR.strings.user_info: StringResource get() = CommonMainStrings24.`user_info$delegate`.value as StringResource
val MR.strings.user_interface: StringResource get() = CommonMainStrings24.`user_interface$delegate`.value as StringResource
val MR.strings.user_interface_description: StringResource get() = CommonMainStrings24.`user_interface_description$delegate`.value as StringResource
val MR.strings.username: StringResource get() = CommonMainStrings24.`username$delegate`.value as StringResource
val MR.strings.users: StringResource get() = CommonMainStrings24.`users$delegate`.value as StringResource
val MR.strings.v10_title: StringResource get() = CommonMainStrings24.`v10_title$delegate`.value as StringResource
val MR.strings.v11_title: StringResource get() = CommonMainStrings24.`v11_title$delegate`.value as StringResource
val MR.strings.v12_title: StringResource get() = CommonMainStrings24.`v12_title$delegate`.value as StringResource
val MR.strings.v13_title: StringResource get() = CommonMainStrings24.`v13_title$delegate`.value as StringResource
val MR.strings.v14_title: StringResource get() = CommonMainStrings24.`v14_title$delegate`.value as StringResource
val MR.strings.v15_title: StringResource get() = CommonMainStrings24.`v15_title$delegate`.value as StringResource
val MR.strings.v16_title: StringResource get() = CommonMainStrings24.`v16_title$delegate`.value as StringResource
val MR.strings.v17_title: StringResource get() = CommonMainStrings24.`v17_title$delegate`.value as StringResource
val MR.strings.v18_title: StringResource get() = CommonMainStrings24.`v18_title$delegate`.value as StringResource
val MR.strings.v19_title: StringResource get() = CommonMainStrings24.`v19_title$delegate`.value as StringResource
val MR.strings.v1_title: StringResource get() = CommonMainStrings24.`v1_title$delegate`.value as StringResource
val MR.strings.v20_title: StringResource get() = CommonMainStrings24.`v20_title$delegate`.value as StringResource
val MR.strings.v21_title: StringResource get() = CommonMainStrings24.`v21_title$delegate`.value as StringResource
val MR.strings.v2_title: StringResource get() = CommonMainStrings24.`v2_title$delegate`.value as StringResource
val MR.strings.v3_title: StringResource get() = CommonMainStrings24.`v3_title$delegate`.value as StringResource
val MR.strings.v4_title: StringResource get() = CommonMainStrings24.`v4_title$delegate`.value as StringResource
val MR.strings.v5_title: StringResource get() = CommonMainStrings24.`v5_title$delegate`.value as StringResource
val MR.strings.v6_title: StringResource get() = CommonMainStrings24.`v6_title$delegate`.value as StringResource
val MR.strings.v7_title: StringResource get() = CommonMainStrings24.`v7_title$delegate`.value as StringResource
val MR.strings.v8_title: StringResource get() = CommonMainStrings24.`v8_title$delegate`.value as StringResource
val MR.strings.v9_title: StringResource get() = CommonMainStrings24.`v9_title$delegate`.value as StringResource
val MR.strings.version: StringResource get() = CommonMainStrings24.`version$delegate`.value as StringResource
val MR.strings.version_label: StringResource get() = CommonMainStrings24.`version_label$delegate`.value as StringResource
val MR.strings.video: StringResource get() = CommonMainStrings24.`video$delegate`.value as StringResource
val MR.strings.view_customization: StringResource get() = CommonMainStrings24.`view_customization$delegate`.value as StringResource
val MR.strings.view_media: StringResource get() = CommonMainStrings24.`view_media$delegate`.value as StringResource
val MR.strings.view_profile: StringResource get() = CommonMainStrings24.`view_profile$delegate`.value as StringResource
val MR.strings.view_release: StringResource get() = CommonMainStrings24.`view_release$delegate`.value as StringResource
val MR.strings.view_request: StringResource get() = CommonMainStrings24.`view_request$delegate`.value as StringResource
val MR.strings.view_web_gui: StringResource get() = CommonMainStrings24.`view_web_gui$delegate`.value as StringResource
val MR.strings.viewers: StringResource get() = CommonMainStrings24.`viewers$delegate`.value as StringResource
val MR.strings.violations: StringResource get() = CommonMainStrings24.`violations$delegate`.value as StringResource
val MR.strings.volume_folder: StringResource get() = CommonMainStrings24.`volume_folder$delegate`.value as StringResource
val MR.strings.volume_folder_desc: StringResource get() = CommonMainStrings24.`volume_folder_desc$delegate`.value as StringResource
val MR.strings.waiting_for_plex: StringResource get() = CommonMainStrings24.`waiting_for_plex$delegate`.value as StringResource
val MR.strings.wake: StringResource get() = CommonMainStrings24.`wake$delegate`.value as StringResource
val MR.strings.wake_on_lan: StringResource get() = CommonMainStrings24.`wake_on_lan$delegate`.value as StringResource
val MR.strings.wake_packet_sent: StringResource get() = CommonMainStrings24.`wake_packet_sent$delegate`.value as StringResource
val MR.strings.wake_packet_sent_title: StringResource get() = CommonMainStrings24.`wake_packet_sent_title$delegate`.value as StringResource
val MR.strings.wan: StringResource get() = CommonMainStrings24.`wan$delegate`.value as StringResource
val MR.strings.wan_bandwidth: StringResource get() = CommonMainStrings24.`wan_bandwidth$delegate`.value as StringResource
val MR.strings.wanted: StringResource get() = CommonMainStrings24.`wanted$delegate`.value as StringResource
val MR.strings.wanted_episodes: StringResource get() = CommonMainStrings24.`wanted_episodes$delegate`.value as StringResource
val MR.strings.wanted_movies: StringResource get() = CommonMainStrings24.`wanted_movies$delegate`.value as StringResource
val MR.strings.wanted_subtitles: StringResource get() = CommonMainStrings24.`wanted_subtitles$delegate`.value as StringResource
val MR.strings.watch: StringResource get() = CommonMainStrings25.`watch$delegate`.value as StringResource
val MR.strings.watch_on_emby: StringResource get() = CommonMainStrings25.`watch_on_emby$delegate`.value as StringResource
val MR.strings.watch_on_jellyfin: StringResource get() = CommonMainStrings25.`watch_on_jellyfin$delegate`.value as StringResource
val MR.strings.watch_on_plex: StringResource get() = CommonMainStrings25.`watch_on_plex$delegate`.value as StringResource
val MR.strings.watch_time: StringResource get() = CommonMainStrings25.`watch_time$delegate`.value as StringResource
val MR.strings.watch_trailer: StringResource get() = CommonMainStrings25.`watch_trailer$delegate`.value as StringResource
val MR.strings.watched: StringResource get() = CommonMainStrings25.`watched$delegate`.value as StringResource
val MR.strings.web_api_version: StringResource get() = CommonMainStrings25.`web_api_version$delegate`.value as StringResource
val MR.strings.website: StringResource get() = CommonMainStrings25.`website$delegate`.value as StringResource
val MR.strings.wed: StringResource get() = CommonMainStrings25.`wed$delegate`.value as StringResource
val MR.strings.week: StringResource get() = CommonMainStrings25.`week$delegate`.value as StringResource
val MR.strings.weight: StringResource get() = CommonMainStrings25.`weight$delegate`.value as StringResource
val MR.strings.welcome_to_arrmatey: StringResource get() = CommonMainStrings25.`welcome_to_arrmatey$delegate`.value as StringResource
val MR.strings.wifi_network_name: StringResource get() = CommonMainStrings25.`wifi_network_name$delegate`.value as StringResource
val MR.strings.wifi_network_placeholder: StringResource get() = CommonMainStrings25.`wifi_network_placeholder$delegate`.value as StringResource
val MR.strings.wifi_ssid_description: StringResource get() = CommonMainStrings25.`wifi_ssid_description$delegate`.value as StringResource
val MR.strings.windows: StringResource get() = CommonMainStrings25.`windows$delegate`.value as StringResource
val MR.strings.wol_devices: StringResource get() = CommonMainStrings25.`wol_devices$delegate`.value as StringResource
val MR.strings.year: StringResource get() = CommonMainStrings25.`year$delegate`.value as StringResource
val MR.strings.yes: StringResource get() = CommonMainStrings25.`yes$delegate`.value as StringResource
val MR.strings.yesterday: StringResource get() = CommonMainStrings25.`yesterday$delegate`.value as StringResource

// Keys that the code names and no table holds.
val MR.strings.app_update: StringResource get() = StringResource(R.string.app_update)
val MR.strings.bluesky: StringResource get() = StringResource(R.string.bluesky)
val MR.strings.change_library_path: StringResource get() = StringResource(R.string.change_library_path)
val MR.strings.change_path: StringResource get() = StringResource(R.string.change_path)
val MR.strings.code: StringResource get() = StringResource(R.string.code)
val MR.strings.customize_discover: StringResource get() = StringResource(R.string.customize_discover)
val MR.strings.dashboard_discover: StringResource get() = StringResource(R.string.dashboard_discover)
val MR.strings.discord: StringResource get() = StringResource(R.string.discord)
val MR.strings.documentation: StringResource get() = StringResource(R.string.documentation)
val MR.strings.download_confirm_rss_title: StringResource get() = StringResource(R.string.download_confirm_rss_title)
val MR.strings.error_loading_details: StringResource get() = StringResource(R.string.error_loading_details)
val MR.strings.format: StringResource get() = StringResource(R.string.format)
val MR.strings.instance: StringResource get() = StringResource(R.string.instance)
val MR.strings.method: StringResource get() = StringResource(R.string.method)
val MR.strings.move_files_to_new_path: StringResource get() = StringResource(R.string.move_files_to_new_path)
val MR.strings.no_results: StringResource get() = StringResource(R.string.no_results)
val MR.strings.no_title: StringResource get() = StringResource(R.string.no_title)
val MR.strings.no_wifi_network: StringResource get() = StringResource(R.string.no_wifi_network)
val MR.strings.pending_request_hide_dialog_message: StringResource get() = StringResource(R.string.pending_request_hide_dialog_message)
val MR.strings.pending_request_hide_dialog_title: StringResource get() = StringResource(R.string.pending_request_hide_dialog_title)
val MR.strings.quick_connect: StringResource get() = StringResource(R.string.quick_connect)
val MR.strings.request_location_permission: StringResource get() = StringResource(R.string.request_location_permission)
val MR.strings.select_root_folder_header: StringResource get() = StringResource(R.string.select_root_folder_header)
val MR.strings.testing: StringResource get() = StringResource(R.string.testing)
val MR.strings.untitled: StringResource get() = StringResource(R.string.untitled)
val MR.images.content_copy: ImageResource get() = ImageResource(R.drawable.content_copy)
val MR.images.ic_baseline_bluesky: ImageResource get() = ImageResource(R.drawable.ic_baseline_bluesky)
val MR.images.ic_baseline_book: ImageResource get() = ImageResource(R.drawable.ic_baseline_book)
val MR.images.ic_baseline_discord: ImageResource get() = ImageResource(R.drawable.ic_baseline_discord)
val MR.images.ic_baseline_git_hub: ImageResource get() = ImageResource(R.drawable.ic_baseline_git_hub)
val MR.images.ic_baseline_share: ImageResource get() = ImageResource(R.drawable.ic_baseline_share)
val MR.images.ic_baseline_slack: ImageResource get() = ImageResource(R.drawable.ic_baseline_slack)
