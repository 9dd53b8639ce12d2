/*
 * Holds string resources as lazily built delegates, each a kotlin Lazy wrapping a Function0
 * provider that is constructed with a byte selector. A field's StringResource is created only when
 * its Lazy is first read; the default synchronized mode of LazyKt.lazy then caches that single
 * result, so later reads return the same object. CommonMainStrings7ResourceProviderA and
 * CommonMainStrings7ResourceProviderB turn each byte into an R.string id through a switch.
 * CommonMainStrings6StringResourceSupplier takes bytes 21 to 29 for the remaining fields. The Lazy
 * is the only state each field carries.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract with only static fields, so it cannot be instantiated directly; callers read a delegate
 * and get the resource through Lazy.getValue().
 */
public abstract class CommonMainStrings7 {

	/**
	 * The byte here is read by CommonMainStrings6StringResourceSupplier, whose mapping lives
	 * with that class. The numbers 21 to 29 used in this file are not in name order, so check that
	 * table before reusing or changing one.
	 */
	public static final Lazy ebook_quality_profile$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte)21));
	public static final Lazy ebook_root_folder$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte)23));
	/**
	 * ProviderA case 5 returns R.string.ebooks. ProviderA's case numbers are not in alphabetical
	 * order, so a field's byte must match the case that names the same string: 5 here, 13 for
	 * email and 24 for emby.
	 */
	public static final Lazy ebooks$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)5));
	public static final Lazy ebooks_not_configured$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)17));
	/**
	 * Byte 29 has no case in ProviderA and falls through to its default branch, which returns
	 * ebooks_not_configured_desc; adding a case 29 there would change this field's string.
	 */
	public static final Lazy ebooks_not_configured_desc$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)29));
	/**
	 * ProviderB returns edit through enable_notifications_description for bytes 1 to 10 and keeps
	 * byte 0 for empty_dashboard_message, so edit starts at 1 rather than 0.
	 */
	public static final Lazy edit$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)1));
	public static final Lazy edit_download_client$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)2));
	public static final Lazy edit_instance$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)3));
	public static final Lazy edit_path$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)4));
	public static final Lazy edit_webpage$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)5));
	/**
	 * edit_wol_device goes back to ProviderA, whose case 0 returns it, even though the edit fields
	 * around it use ProviderB.
	 */
	public static final Lazy edit_wol_device$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)0));
	public static final Lazy email$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)13));
	public static final Lazy emby$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)24));
	/**
	 * Both providers reuse the same numbers, so the pairing of class and byte, not the byte alone,
	 * decides the string: 0 is empty_dashboard_message in ProviderB but edit_wol_device in
	 * ProviderA.
	 */
	public static final Lazy empty_dashboard_message$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)0));
	public static final Lazy empty_library$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)6));
	public static final Lazy empty_library_message$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)7));
	public static final Lazy enable_activity_polling$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)8));
	public static final Lazy enable_notifications$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)9));
	public static final Lazy enable_notifications_description$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte)10));
	/**
	 * This goes back to CommonMainStrings6StringResourceSupplier: enabled is 22, while ended
	 * through episode_file_renamed run 24 to 29, interleaved with the ebook fields above.
	 */
	public static final Lazy enabled$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte)22));
	public static final Lazy ended$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte)24));
	public static final Lazy ended_only$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte)25));
	public static final Lazy episode$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte)26));
	public static final Lazy episode_delete_message$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte)27));
	public static final Lazy episode_file_deleted$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte)28));
	public static final Lazy episode_file_renamed$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte)29));
	/**
	 * From episodes on, every field uses ProviderA in ascending order and skips 5, 13, 17 and 24,
	 * which belong to ebooks, email, ebooks_not_configured and emby above.
	 */
	public static final Lazy episodes$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)1));
	public static final Lazy episodes_label_short$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)2));
	public static final Lazy error$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)3));
	public static final Lazy error_adding_item$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)4));
	public static final Lazy error_deleting_item$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)6));
	public static final Lazy error_editing_item$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)7));
	public static final Lazy error_enter_folder_path$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)8));
	public static final Lazy error_generic_title$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)9));
	public static final Lazy error_get_manual_import_files$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)10));
	public static final Lazy error_network_title$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)11));
	public static final Lazy error_timeout_configure_instance$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)12));
	public static final Lazy error_timeout_description$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)14));
	public static final Lazy error_timeout_tip$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)15));
	public static final Lazy error_timeout_title$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)16));
	public static final Lazy eta$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)18));
	public static final Lazy exclude$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)19));
	public static final Lazy existing$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)20));
	public static final Lazy existing_albums$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)21));
	public static final Lazy existing_books$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)22));
	public static final Lazy expand_all$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)23));
	public static final Lazy export_data$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)25));
	public static final Lazy export_password_prompt$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)26));
	public static final Lazy export_ready$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)27));
	/**
	 * failed takes 28, the last explicit ProviderA case; any byte above 28 lands on the default
	 * string instead.
	 */
	public static final Lazy failed$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderA((byte)28));
}
