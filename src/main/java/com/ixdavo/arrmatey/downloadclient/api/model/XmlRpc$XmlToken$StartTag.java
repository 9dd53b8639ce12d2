/*
 * Holds the name of a start tag token; equality and hash go by name alone, so matching tokens
 * compare equal regardless of identity.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

public final class XmlRpc$XmlToken$StartTag extends XmlRpc$XmlToken {
    public final String name;

    public XmlRpc$XmlToken$StartTag(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires a non-null name, since name.equals is called on it.
            return (obj instanceof XmlRpc$XmlToken$StartTag) && this.name.equals(((XmlRpc$XmlToken$StartTag) obj).name);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return "StartTag(name=" + name + ")";
    }
}
