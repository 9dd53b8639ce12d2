/*
 * Pins isValidUrl: http or HTTPS passes, even with user info and a path, while an ftp scheme, port
 * 0, port 65536 or a bracketed IPv6 host fails.
 */
package com.ixdavo.arrmatey.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UrlValidationTest {
    @Test fun acceptsHttpUrlsWithAValidPortOnly() {
        assertTrue("http://192.168.1.5:8989".isValidUrl())
        assertTrue("HTTPS://user:pw@media.example.org/sonarr".isValidUrl())
        assertFalse("ftp://media.example.org".isValidUrl())
        assertFalse("http://media.example.org:0".isValidUrl())
        assertFalse("http://media.example.org:65536".isValidUrl())
        assertFalse("http://[::1]:8080".isValidUrl())
    }
}
