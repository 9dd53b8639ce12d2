/*
 * Opens a watch link for a media item, or tells the user that no app can open it. The provider's
 * ordinal chooses the path. Ordinal 0 goes straight to a no_app_found toast. Ordinals 1 to 3 fire
 * an ACTION_VIEW intent for url, and on ActivityNotFoundException try fallbackUrl before ending
 * with the same toast.
 */
package com.ixdavo.arrmatey.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixdavo.arrmatey.seerr.state.MediaProvider;
import com.ixdavo.arrmatey.shared.CommonMainStrings13;
import com.ixdavo.arrmatey.shared.MR;

import dev.icerock.moko.resources.StringResource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public abstract class WatchUtilsKt {
    public static final void handleWatchClick(String url, MediaProvider mediaProvider, Context context, MokoStrings strings, String fallbackUrl) {
        // url, context and strings must be non-null, mediaProvider is dereferenced by ordinal(),
        // and only fallbackUrl may be null.
        url.getClass();
        context.getClass();
        strings.getClass();
        // Any ordinal above 3 throws NoWhenBranchMatchedException, so each provider constant needs
        // its own case here.
        switch (mediaProvider.ordinal()) {
            case 1:
            case 2:
            case 3:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // Only ActivityNotFoundException is handled; any other failure from startActivity
                // propagates to the caller.
                try {
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // A null, empty or whitespace-only fallback counts as absent. For example, " "
                    // shows the toast without a second launch attempt.
                    if (fallbackUrl == null || StringsKt.isBlank(fallbackUrl)) {
                        MR.strings.INSTANCE.getClass();
                        Toast.makeText(
                            context,
                            strings.getString((StringResource) CommonMainStrings13.no_app_found$delegate.getValue()),
                            Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }

                    // This attempt catches every Exception, so any failure on the fallback launch
                    // ends in the toast.
                    try {
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl));
                        context.startActivity(intent2);
                    } catch (Exception ignored) {
                        MR.strings.INSTANCE.getClass();
                        Toast.makeText(
                            context,
                            strings.getString((StringResource) CommonMainStrings13.no_app_found$delegate.getValue()),
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                    return;
                }

            case 0:
                // This provider never attempts a launch; the user only sees the no-app toast.
                MR.strings.INSTANCE.getClass();
                Toast.makeText(
                    context,
                    strings.getString((StringResource) CommonMainStrings13.no_app_found$delegate.getValue()),
                    Toast.LENGTH_SHORT
                ).show();
                return;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
