package com.ixdavo.arrmatey.arr.api.model;

import androidx.camera.camera2.internal.Camera2CameraImpl$$ExternalSyntheticOutline0;

import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt__StringsJVMKt;

import okio.Path$$ExternalSyntheticBUOutline1;

public abstract class ArrImageKt {
    /**
     * Case-insensitive. Group 1 is an optional Albums or Books segment, group 2 the numeric id,
     * group 3 the file name, and group 4 an optional query string.
     */
    public static final Regex mediaCoverPath = new Regex("(?:/[^/]+)*/MediaCover/(?:(Albums|Books)/)?(\\d+)/([^/?]+)(?:\\?(.*))?$", RegexOption.IGNORE_CASE);

    public static final String joinInstanceUrl(String instanceUrl, String url) {
        String trimmed;
        String hostAndPath;
        trimmed = StringsKt.trimEnd(instanceUrl, '/');
        // Without "://", the whole trimmed string is treated as host and path.
        hostAndPath = StringsKt.substringAfter(trimmed, "://", trimmed);
        String path = StringsKt.substringAfter('/', hostAndPath, "");
        String pathPrefix = path.length() != 0 ? "/".concat(path) : "";
        // When the url already carries the instance's base path, drop it from the instance url
        if (pathPrefix.length() > 0) {
            if (!url.equalsIgnoreCase(pathPrefix) && !StringsKt__StringsJVMKt.startsWith(url, pathPrefix + "/", true)) {
                return trimmed + url;
            }
            int length = pathPrefix.length();
            if (length >= 0) {
                // Clamped at zero so take never gets a negative count.
                return StringsKt.take(trimmed.length() - length >= 0 ? trimmed.length() - length : 0, trimmed) + url;
            }
            Path$$ExternalSyntheticBUOutline1.m((Object) Camera2CameraImpl$$ExternalSyntheticOutline0.m(length, "Requested character count ", " is less than zero."));
            return null;
        }
        return trimmed + url;
    }
}
