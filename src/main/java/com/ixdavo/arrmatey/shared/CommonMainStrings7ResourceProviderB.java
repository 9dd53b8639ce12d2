/*
 * Turns a byte into a moko StringResource for one of thirty R.string ids through a switch. It
 * implements Function0 so LazyKt.lazy can call it when a delegate is first read.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class CommonMainStrings7ResourceProviderB implements Function0 {
	/**
	 * Fixed at construction. CommonMainStrings7 passes only 0 to 10, so the cases from 11 on and
	 * the default are not reached from that class.
	 */
	public final byte classId;

	public CommonMainStrings7ResourceProviderB(byte b) {
		this.classId = b;
	}

	/**
	 * Each call allocates a fresh StringResource. The cases are not in alphabetical order (0 is
	 * empty_dashboard_message, 1 is edit, 22 is filter_by), so check the switch before choosing or
	 * changing a number.
	 */
	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		switch (this.classId) {
			case 0:
				return new StringResource(R.string.empty_dashboard_message);
			case 1:
				return new StringResource(R.string.edit);
			case 2:
				return new StringResource(R.string.edit_download_client);
			case 3:
				return new StringResource(R.string.edit_instance);
			case 4:
				return new StringResource(R.string.edit_path);
			case 5:
				return new StringResource(R.string.edit_webpage);
			case 6:
				return new StringResource(R.string.empty_library);
			case 7:
				return new StringResource(R.string.empty_library_message);
			case 8:
				return new StringResource(R.string.enable_activity_polling);
			case 9:
				return new StringResource(R.string.enable_notifications);
			case 10:
				return new StringResource(R.string.enable_notifications_description);
			case 11:
				return new StringResource(R.string.failed_to_delete);
			case 12:
				return new StringResource(R.string.floating_navigation_bar_toggle_description);
			case 13:
				return new StringResource(R.string.failed_to_load_directory);
			case 14:
				return new StringResource(R.string.floating_navigation_bar_toggle_title);
			case 15:
				return new StringResource(R.string.folder_label);
			case 16:
				return new StringResource(R.string.folder_path);
			case 17:
				return new StringResource(R.string.folder_path_placeholder);
			case 18:
				return new StringResource(R.string.forward);
			case 19:
				return new StringResource(R.string.framerate);
			case 20:
				return new StringResource(R.string.free_space);
			case 21:
				return new StringResource(R.string.free_space_lowercase);
			case 22:
				return new StringResource(R.string.filter_by);
			case 23:
				return new StringResource(R.string.fri);
			case 24:
				return new StringResource(R.string.future);
			case 25:
				return new StringResource(R.string.failing_indexers);
			case 26:
				return new StringResource(R.string.future_albums);
			case 27:
				return new StringResource(R.string.future_books);
			case 28:
				return new StringResource(R.string.generate);
			// Any byte outside 0 to 28, including 29 and negative values, returns
			// generate_qr_code.
			default:
				return new StringResource(R.string.generate_qr_code);
		}
	}
}
