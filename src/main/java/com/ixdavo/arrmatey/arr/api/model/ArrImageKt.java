/*
 * Builds absolute URLs from an instance URL and a server-relative URL without doubling the
 * instance's base path, and keeps a case-insensitive pattern for media cover paths.
 */
package com.ixdavo.arrmatey.arr.api.model;


import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;


public abstract class ArrImageKt {
    /**
     * Groups: optional Albums or Books folder, numeric id, file name, query after '?'.
     */
    public static final Regex mediaCoverPath = new Regex("(?:/[^/]+)*/MediaCover/(?:(Albums|Books)/)?(\\d+)/([^/?]+)(?:\\?(.*))?$", RegexOption.IGNORE_CASE);

    public static final String joinInstanceUrl(String instanceUrl, String url) {
        String trimmed = StringsKt.trimEnd(instanceUrl, '/');
        int scheme = trimmed.indexOf("://");
        String hostAndPath = scheme >= 0 ? trimmed.substring(scheme + 3) : trimmed;
        int slash = hostAndPath.indexOf('/');
        String path = slash >= 0 ? hostAndPath.substring(slash + 1) : "";
        String pathPrefix = path.length() != 0 ? "/".concat(path) : "";
        // When the url already carries the instance's base path, drop it from the instance url
        if (pathPrefix.length() > 0) {
            if (!url.equalsIgnoreCase(pathPrefix) && !url.regionMatches(true, 0, pathPrefix + "/", 0, pathPrefix.length() + 1)) {
                return trimmed + url;
            }
            // Example: instance h/app/ gives prefix /app; url /app/x becomes h + /app/x, while
            // /appx is appended whole.
            return trimmed.substring(0, Math.max(trimmed.length() - pathPrefix.length(), 0)) + url;
        }
        return trimmed + url;
    }
}
