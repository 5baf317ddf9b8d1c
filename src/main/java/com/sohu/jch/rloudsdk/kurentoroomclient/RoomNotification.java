/*
 * Copies the method name and named params out of a JSON-RPC notification from the room server, so
 * listeners can read them without the transport type.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import com.sohu.jch.rloud.jsonrpcws.JsonRpcNotification;

import java.util.Map;

/**
 * A notification from the room server: its method and named params.
 */
public class RoomNotification {
    public enum NotifcationMethod {
        onIceCandidate, joinUser, leaveUser, unpublishStream, sendMessage, roomClosed, evicted,
        publishStream, streamError, streamDisconnected, mediaError
    }

    private final String method;
    private final Map<String, Object> params;

    public RoomNotification(JsonRpcNotification notification) {
        this.method = notification.getMethod();
        this.params = notification.getNamedParams();
    }

    public String getMethod() {
        return method;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * Gives null both when the notification carried no named params and when the key is missing.
     */
    public Object getParam(String key) {
        return params == null ? null : params.get(key);
    }
}
