/*
 * Maps a byte selector to one moko StringResource built from an Android R.string id. It is a
 * Function0 so that LazyKt.lazy can call it once to produce a delegate's value, and
 * CommonMainStrings7 creates one instance per field, each with its own byte.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class CommonMainStrings7ResourceProviderA implements Function0 {
	/**
	 * Set once in the constructor and read by invoke. Cases 0 to 28 are explicit, and any other
	 * value takes the default branch.
	 */
	public final byte classId;

	public CommonMainStrings7ResourceProviderA(byte b) {
		this.classId = b;
	}

	/**
	 * Allocates a new StringResource on every call; the caching comes from the Lazy that holds
	 * this provider, not from here.
	 */
	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		switch (this.classId) {
			case 0:
				return new StringResource(R.string.edit_wol_device);
			case 1:
				return new StringResource(R.string.episodes);
			case 2:
				return new StringResource(R.string.episodes_label_short);
			case 3:
				return new StringResource(R.string.error);
			case 4:
				return new StringResource(R.string.error_adding_item);
			case 5:
				return new StringResource(R.string.ebooks);
			case 6:
				return new StringResource(R.string.error_deleting_item);
			case 7:
				return new StringResource(R.string.error_editing_item);
			case 8:
				return new StringResource(R.string.error_enter_folder_path);
			case 9:
				return new StringResource(R.string.error_generic_title);
			case 10:
				return new StringResource(R.string.error_get_manual_import_files);
			case 11:
				return new StringResource(R.string.error_network_title);
			case 12:
				return new StringResource(R.string.error_timeout_configure_instance);
			case 13:
				return new StringResource(R.string.email);
			case 14:
				return new StringResource(R.string.error_timeout_description);
			case 15:
				return new StringResource(R.string.error_timeout_tip);
			case 16:
				return new StringResource(R.string.error_timeout_title);
			case 17:
				return new StringResource(R.string.ebooks_not_configured);
			case 18:
				return new StringResource(R.string.eta);
			case 19:
				return new StringResource(R.string.exclude);
			case 20:
				return new StringResource(R.string.existing);
			case 21:
				return new StringResource(R.string.existing_albums);
			case 22:
				return new StringResource(R.string.existing_books);
			case 23:
				return new StringResource(R.string.expand_all);
			case 24:
				return new StringResource(R.string.emby);
			case 25:
				return new StringResource(R.string.export_data);
			case 26:
				return new StringResource(R.string.export_password_prompt);
			case 27:
				return new StringResource(R.string.export_ready);
			case 28:
				return new StringResource(R.string.failed);
			// Reached for 29, which CommonMainStrings7 passes for ebooks_not_configured_desc, and
			// also for negative or any other out-of-range byte, so a mistyped selector silently
			// returns this string instead of failing.
			default:
				return new StringResource(R.string.ebooks_not_configured_desc);
		}
	}
}
