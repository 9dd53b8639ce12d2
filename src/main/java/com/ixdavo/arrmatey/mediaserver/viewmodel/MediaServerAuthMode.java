/*
 * Declares three ways to authenticate against a media server.
 */
package com.ixdavo.arrmatey.mediaserver.viewmodel;

public enum MediaServerAuthMode {
    OAuthOrQuickConnect,
    UsernamePassword,
    ManualToken;
    
    MediaServerAuthMode() {
    }
}
