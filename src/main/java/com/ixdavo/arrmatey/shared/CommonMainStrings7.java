package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily built StringResource per key. Each sits in a SynchronizedLazyImpl, so its
 * provider runs only on first access and the result is cached. The lock lets many threads read a
 * field while only one runs the provider. Each provider gets a byte that picks which resource it
 * returns, so a field's byte and the provider's case table must agree. Changing either one alone
 * gives the field a different string.
 */
public abstract class CommonMainStrings7 {

	/**
	 * The byte here is read by CommonMainStrings6$$ExternalSyntheticLambda3, whose mapping lives
	 * with that class. The numbers 21 to 29 used in this file are not in name order, so check that
	 * table before reusing or changing one.
	 */
	public static final SynchronizedLazyImpl ebook_quality_profile$delegate = new SynchronizedLazyImpl(new CommonMainStrings6$$ExternalSyntheticLambda3((byte)21));
	public static final SynchronizedLazyImpl ebook_root_folder$delegate = new SynchronizedLazyImpl(new CommonMainStrings6$$ExternalSyntheticLambda3((byte)23));
	/**
	 * Selector values for CommonMainStrings7ResourceProviderA follow its switch, not this file's
	 * order. For example, ebooks is case 5, between error_adding_item (4) and error_deleting_item
	 * (6).
	 */
	public static final SynchronizedLazyImpl ebooks$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)5));
	public static final SynchronizedLazyImpl ebooks_not_configured$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)17));
	/**
	 * 29 has no case of its own in CommonMainStrings7ResourceProviderA, so it reaches the default
	 * branch, which returns ebooks_not_configured_desc. A new case 29 added there would quietly
	 * take this field over.
	 */
	public static final SynchronizedLazyImpl ebooks_not_configured_desc$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)29));
	/**
	 * From here the fields use CommonMainStrings7ResourceProviderB, whose numbers are separate
	 * from A's: in B, 1 is edit, while in A, 1 is episodes.
	 */
	public static final SynchronizedLazyImpl edit$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)1));
	public static final SynchronizedLazyImpl edit_download_client$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)2));
	public static final SynchronizedLazyImpl edit_instance$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)3));
	public static final SynchronizedLazyImpl edit_path$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)4));
	public static final SynchronizedLazyImpl edit_webpage$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)5));
	/**
	 * edit_wol_device comes from provider A case 0, not B, even though the neighbouring edit_*
	 * fields use B.
	 */
	public static final SynchronizedLazyImpl edit_wol_device$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)0));
	public static final SynchronizedLazyImpl email$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)13));
	public static final SynchronizedLazyImpl emby$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)24));
	public static final SynchronizedLazyImpl empty_dashboard_message$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)0));
	public static final SynchronizedLazyImpl empty_library$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)6));
	public static final SynchronizedLazyImpl empty_library_message$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)7));
	public static final SynchronizedLazyImpl enable_activity_polling$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)8));
	public static final SynchronizedLazyImpl enable_notifications$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)9));
	public static final SynchronizedLazyImpl enable_notifications_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderB((byte)10));
	/**
	 * This goes back to CommonMainStrings6$$ExternalSyntheticLambda3: enabled is 22, while ended
	 * through episode_file_renamed run 24 to 29, interleaved with the ebook fields above.
	 */
	public static final SynchronizedLazyImpl enabled$delegate = new SynchronizedLazyImpl(new CommonMainStrings6$$ExternalSyntheticLambda3((byte)22));
	public static final SynchronizedLazyImpl ended$delegate = new SynchronizedLazyImpl(new CommonMainStrings6$$ExternalSyntheticLambda3((byte)24));
	public static final SynchronizedLazyImpl ended_only$delegate = new SynchronizedLazyImpl(new CommonMainStrings6$$ExternalSyntheticLambda3((byte)25));
	public static final SynchronizedLazyImpl episode$delegate = new SynchronizedLazyImpl(new CommonMainStrings6$$ExternalSyntheticLambda3((byte)26));
	public static final SynchronizedLazyImpl episode_delete_message$delegate = new SynchronizedLazyImpl(new CommonMainStrings6$$ExternalSyntheticLambda3((byte)27));
	public static final SynchronizedLazyImpl episode_file_deleted$delegate = new SynchronizedLazyImpl(new CommonMainStrings6$$ExternalSyntheticLambda3((byte)28));
	public static final SynchronizedLazyImpl episode_file_renamed$delegate = new SynchronizedLazyImpl(new CommonMainStrings6$$ExternalSyntheticLambda3((byte)29));
	public static final SynchronizedLazyImpl episodes$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)1));
	public static final SynchronizedLazyImpl episodes_label_short$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)2));
	public static final SynchronizedLazyImpl error$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)3));
	public static final SynchronizedLazyImpl error_adding_item$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)4));
	public static final SynchronizedLazyImpl error_deleting_item$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)6));
	public static final SynchronizedLazyImpl error_editing_item$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)7));
	public static final SynchronizedLazyImpl error_enter_folder_path$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)8));
	public static final SynchronizedLazyImpl error_generic_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)9));
	public static final SynchronizedLazyImpl error_get_manual_import_files$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)10));
	public static final SynchronizedLazyImpl error_network_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)11));
	public static final SynchronizedLazyImpl error_timeout_configure_instance$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)12));
	public static final SynchronizedLazyImpl error_timeout_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)14));
	public static final SynchronizedLazyImpl error_timeout_tip$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)15));
	public static final SynchronizedLazyImpl error_timeout_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)16));
	public static final SynchronizedLazyImpl eta$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)18));
	public static final SynchronizedLazyImpl exclude$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)19));
	public static final SynchronizedLazyImpl existing$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)20));
	public static final SynchronizedLazyImpl existing_albums$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)21));
	public static final SynchronizedLazyImpl existing_books$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)22));
	public static final SynchronizedLazyImpl expand_all$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)23));
	public static final SynchronizedLazyImpl export_data$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)25));
	public static final SynchronizedLazyImpl export_password_prompt$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)26));
	public static final SynchronizedLazyImpl export_ready$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)27));
	public static final SynchronizedLazyImpl failed$delegate = new SynchronizedLazyImpl(new CommonMainStrings7ResourceProviderA((byte)28));
}
