/*
 * Lists the callbacks JsonRpcSocketClient forwards: socket lifecycle and retry progress, incoming
 * peer requests and notifications, and errors.
 */
package com.sohu.jch.rloud.jsonrpcws;

public interface JsonRpcSocketClientEvents {
    void onOpen(int retryNum);

    void onClose(int code, String reason, boolean remote);

    void onRemoteClosed(int code, String reason, boolean remote);

    void onRetriedClosed();

    void onRequest(JsonRpcRequest request);

    void onNotification(JsonRpcNotification notification);

    void onError(Exception e);

    void onRetryOpened(int retryNum);

    void onRetryCount(int retryNum);
}
