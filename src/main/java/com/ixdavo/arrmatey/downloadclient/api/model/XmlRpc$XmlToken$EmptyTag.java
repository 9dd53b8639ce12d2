/*
 * Wraps the name of a self-closing tag token; equality, hash and text form all go by name alone.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

/** A self-closing tag. */
public final class XmlRpc$XmlToken$EmptyTag extends XmlRpc$XmlToken {
    public final String name;

    public XmlRpc$XmlToken$EmptyTag(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // name is dereferenced here, so it must be non-null; other token kinds with the same
            // name are never equal to this one.
            return (obj instanceof XmlRpc$XmlToken$EmptyTag) && this.name.equals(((XmlRpc$XmlToken$EmptyTag) obj).name);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return "EmptyTag(name=" + name + ")";
    }
}
