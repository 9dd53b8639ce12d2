package com.ixdavo.arrmatey.downloadclient.api.model;

/**
 * Thrown when an XML-RPC call returns a fault.
 */
public final class XmlRpcFault extends Exception {
    public final int faultCode;
    public final String faultString;

    public XmlRpcFault(int faultCode, String faultString) {
        // For example, faultCode 3 and faultString "x" give the message "XML-RPC Fault (3): x".
        super("XML-RPC Fault (" + faultCode + "): " + faultString);
        this.faultCode = faultCode;
        this.faultString = faultString;
    }
}
