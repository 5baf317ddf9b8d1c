/*
 * Base room client. It first asks a dispatch URL over HTTP for a server address, then opens a
 * JSON-RPC WebSocket to that address. dispatchProxy runs the GET on the client's LooperExecutor,
 * and onHttpComplete passes the response body to connectWebSocket. connectWebSocket builds the
 * socket client with the retry count and interval. Requests go out through the send overloads.
 * disconnect tears down the socket and stops the executor. Socket event handlers are empty here
 * for subclasses to override.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import com.sohu.jch.rloud.jsonrpcws.JsonRpcRequest;
import com.sohu.jch.rloud.jsonrpcws.JsonRpcSocketClient;
import com.sohu.jch.rloud.jsonrpcws.JsonRpcSocketClientEvents;
import com.sohu.jch.rloud.jsonrpcws.JsonRpcWebsocketRequest;
import com.sohu.jch.rloud.util.LooperExecutor;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloud.util.https.AsyncHttpURLConnection;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.HashMap;

/**
 * base socket room connect protocal .
 * 建立websocket链接进行处理, 提供操作meetinroom的基础服务,
 * 使用http获取服务器调度信息
 */

public abstract class NBMBaseRoomClient implements JsonRpcSocketClientEvents, AsyncHttpURLConnection.AsyncHttpEvents {

    /**
     * Null until connectWebSocket runs, and null again after disconnect.
     */
    private JsonRpcSocketClient socketClient;
    /**
     * Created and started in the constructor. disconnect stops it and sets this field to null.
     */
    LooperExecutor executor = null;
    /**
     * The dispatch URL used for the HTTP GET, not the WebSocket URL.
     */
    private String url = null;
    private int retryCount = 3;
    private int socketRetryInterval = 5000;
    /**
     * Used as the HTTP timeout, the socket connect timeout and the per-request timeout.
     */
    protected int soketRequestOutTime = 5000;
    private final String roomAgentUrl;


    public NBMBaseRoomClient(String url, int retryCount, int retryInterval,int roomOutTime, String roomAgentUrl) {
        this.socketRetryInterval = retryInterval;
        // Clamped to at least 1; for example, 0 becomes 1 and 3 stays 3.
        this.retryCount = retryCount < 1 ?1:retryCount;
        // Clamped to at least 5000; for example, 3000 becomes 5000 and 8000 stays 8000.
        this.soketRequestOutTime = roomOutTime <5000?5000:roomOutTime;
        this.url = url;
        this.roomAgentUrl = roomAgentUrl;
        executor = new LooperExecutor();
        executor.requestStart();
    }

    /**
     * Queues the HTTP GET on the executor thread. The result comes back through onHttpComplete or
     * onHttpError. A malformed URL is reported through onError.
     */
    public void dispatchProxy(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NBMLogCat.debug("start request dispatchProxy .");
                try {
                    AsyncHttpURLConnection asyncHttpURLConnection = new AsyncHttpURLConnection(AsyncHttpURLConnection.HTTPMETHOD.GET, url, null,
                            NBMBaseRoomClient.this ,soketRequestOutTime);
                    asyncHttpURLConnection.send();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    onError(e);
                    NBMLogCat.debug(e.getMessage());
                }
            }
        });
    }

    void connectWebSocket(String proxyUrl) throws URISyntaxException {
        // 配置了roomAgentUrl时优先使用它
        String socketUrl = roomAgentUrl != null && !roomAgentUrl.isEmpty() ? roomAgentUrl : proxyUrl;
        socketClient = new JsonRpcSocketClient(socketUrl,executor,this.retryCount,socketRetryInterval);
        // Events are attached before connect, so callbacks raised while connecting reach this
        // client.
        socketClient.setEvents(this);
        socketClient.connect(this.soketRequestOutTime);
    }

    /**
     * The teardown is queued on the executor, so it runs after tasks already queued. waitComplete
     * is passed through to the socket's disconnect.
     */
    protected void disconnect(final boolean waitComplete){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (socketClient!=null){
                    socketClient.disConnect(waitComplete);
                    // Events are detached after disconnecting, so this client gets no further
                    // socket callbacks.
                    socketClient.setEvents(null);
                    socketClient = null;
                }
                // The executor is stopped from inside a task it is running. This is the last step
                // of teardown.
                executor.requestStop();
                executor = null;
            }
        });
    }

    /**
     * Named params and the callback are attached only when params is non-null. The request is
     * dropped while socketClient is null. This overload does not check the connection state.
     */
    void send(String method, HashMap<String,Object> params, JsonRpcWebsocketRequest.CallBack callBack){
        JsonRpcWebsocketRequest request = new JsonRpcWebsocketRequest(this.soketRequestOutTime);
        request.setMethod(method);
        if (params != null){
            request.setNamedParams(params,callBack);
        }
        if (socketClient != null) {
            socketClient.sendRequset(request);
        }
    }

    /**
     * Sends only when the socket state is CONNECTED; otherwise the request is dropped without
     * notice.
     */
    void send(JsonRpcWebsocketRequest jsonRcpRequset){
        if (isSocketConnected()){
            socketClient.sendRequset(jsonRcpRequset);
        }
    }

    @Override
    public void onHttpError(String errorMessage) {
        onError(new Exception(errorMessage));
    }

    /**
     * The response body is used directly as the WebSocket URL. A URISyntaxException goes to
     * onError.
     */
    @Override
    public void onHttpComplete(String response) {
        try {
            NBMLogCat.debug("get dispatch success: "+response);
            connectWebSocket(response);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            onError(e);
        }

    }

    protected boolean isSocketConnected(){
        return socketClient!= null && socketClient.getConnectionState() == JsonRpcSocketClient.WebSocketConnectionState.CONNECTED;
    }

    /**
     * Empty socket event hooks for subclasses to override.
     */
    @Override
    public void onOpen(int code) {

    }

    @Override
    public void onRequest(JsonRpcRequest request) {

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {

    }


    @Override
    public void onRetryCount(int count) {

    }

    @Override
    public void onRetryOpened(int count) {

    }

    @Override
    public void onRemoteClosed(int code, String reason, boolean remote) {

    }

    @Override
    public void onRetriedClosed() {

    }
}
