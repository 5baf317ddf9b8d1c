/*
 * Holds a notification's method and params as plain fields. It turns them into JSON-RPC 2.0 text
 * only in toString, using the jsonrpc2 library's notification class.
 */
package com.sohu.jch.rloud.jsonrpcws;

import com.thetransactioncompany.jsonrpc2.JSONRPC2Notification;

import java.util.List;
import java.util.Map;

/**
 * JSON-RPC 2.0 notification: a method with named or positional params and no id.
 */
public class JsonRpcNotification {
    private String method;
    private Map<String, Object> namedParams;
    private List<Object> positionalParams;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, Object> getNamedParams() {
        return namedParams;
    }

    public void setNamedParams(Map<String, Object> namedParams) {
        this.namedParams = namedParams;
    }

    public List<Object> getPositionalParams() {
        return positionalParams;
    }

    public void setPositionalParams(List<Object> positionalParams) {
        this.positionalParams = positionalParams;
    }

    @Override
    public String toString() {
        JSONRPC2Notification notification = new JSONRPC2Notification(method);
        // Named params win when both kinds are set. With neither set, no params are given to the
        // message. JsonRpcRequest keeps the same order.
        if (namedParams != null) {
            notification.setNamedParams(namedParams);
        } else if (positionalParams != null) {
            notification.setPositionalParams(positionalParams);
        }
        return notification.toString();
    }
}
