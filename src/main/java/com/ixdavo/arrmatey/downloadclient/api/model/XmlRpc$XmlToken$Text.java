/*
 * Holds a text token's string; equality and hash go by that string alone.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

public final class XmlRpc$XmlToken$Text extends XmlRpc$XmlToken {
    public final String text;

    public XmlRpc$XmlToken$Text(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // text must be non-null here, and a tag token never equals a Text even when its name
            // matches the text.
            return (obj instanceof XmlRpc$XmlToken$Text) && this.text.equals(((XmlRpc$XmlToken$Text) obj).text);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return "Text(text=" + text + ")";
    }
}
