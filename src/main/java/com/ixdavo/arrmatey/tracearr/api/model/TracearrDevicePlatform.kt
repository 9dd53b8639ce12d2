package com.ixdavo.arrmatey.tracearr.api.model

/** The kind of device a stream plays on, told from its platform, product and device names. */
enum class TracearrDevicePlatform {
    Mobile,
    Tablet,
    TV,
    Desktop,
    Console,
    Display;

    companion object {
        /** The first kind whose words one of the names holds (tablets before phones, TVs before phones); Display when none does. */
        fun fromSession(platform: String?, product: String?, device: String?): TracearrDevicePlatform {
            val names = listOfNotNull(platform, product, device).joinToString(" ").lowercase()
            fun holds(vararg words: String) = words.any { it in names }
            return when {
                holds("ipad", "tablet") -> Tablet
                holds("xbox", "playstation", "nintendo") -> Console
                holds("tv", "roku", "chromecast", "shield", "webos", "tizen") -> TV
                holds("iphone", "ios", "android", "phone", "mobile") -> Mobile
                holds("windows", "macos", "linux", "desktop", "chrome", "firefox", "safari", "web") -> Desktop
                else -> Display
            }
        }
    }
}
