/*
 * Adds an id to the notification fields. In toString it builds a library request from them, so the
 * text carries the id.
 */
package com.sohu.jch.rloud.jsonrpcws;

import com.thetransactioncompany.jsonrpc2.JSONRPC2Request;

/**
 * JSON-RPC 2.0 request: a notification with an id that the response echoes.
 */
public class JsonRpcRequest extends JsonRpcNotification {
    private Object id;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // The id goes in as set. The parent's params are read through its getters, with named
        // params chosen before positional ones.
        JSONRPC2Request request = new JSONRPC2Request(getMethod(), id);
        if (getNamedParams() != null) {
            request.setNamedParams(getNamedParams());
        } else if (getPositionalParams() != null) {
            request.setPositionalParams(getPositionalParams());
        }
        return request.toString();
    }
}
