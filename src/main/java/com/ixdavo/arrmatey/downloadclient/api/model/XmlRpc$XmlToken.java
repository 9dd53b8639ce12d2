package com.ixdavo.arrmatey.downloadclient.api.model;

/**
 * A token of an XML-RPC document: a start, end or empty tag, or text.
 */
public abstract class XmlRpc$XmlToken {}
