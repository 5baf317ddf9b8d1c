/*
 * Runs JSON-RPC 2.0 over a retrying WebSocket: it opens and closes the socket, sends requests and
 * notifications, and routes incoming text to the listener or to the pending request that awaits
 * it. Each outgoing request stays in a concurrent map under its id until its reply arrives, its
 * own timer fires or the connection is cleared. Id 0 holds a pseudo-request that times out the
 * connect attempt. RetryWebSocket reports socket events back through the interface methods, which
 * update connectionState and forward to the listener only when one is set, so setEvents belongs
 * before connect.
 */
package com.sohu.jch.rloud.jsonrpcws;

import com.sohu.jch.rloud.util.LooperExecutor;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Message;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Notification;
import com.thetransactioncompany.jsonrpc2.JSONRPC2ParseException;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Request;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Response;

import java.net.URISyntaxException;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json rpc websocket 通信客户端
 */
public class JsonRpcSocketClient implements RetryWebSocket.RetryWebSocketEvent {
    /**
     * socket 状态
     */
    public enum WebSocketConnectionState {
        CONNECTED,
        CLOSED,
        ERROR, CONNECTING
    }


    /**
     * Because this counter is static, every client instance shares it. sendRequset pre-increments
     * it, so the first id is 2, and disConnect resets it to 0, so ids then restart at 1.
     */
    private static long IdAcount = 1;
    private static final long OPEN_ACOUNT = 0;// 连接请求的id
    private static final int CLOSE_TIMEOUT = 1000;

    private JsonRpcSocketClientEvents events;
    private RetryWebSocket webSocket;
    /**
     * Key 0 is the connect timeout entry. Real requests get pre-incremented ids starting at 1, so
     * they stay clear of it.
     */
    private ConcurrentHashMap<Long, JsonRpcWebsocketRequest> responseMap = new ConcurrentHashMap<Long, JsonRpcWebsocketRequest>();
    private boolean closeEvent;
    private final Object closeEventLock = new Object();
    private WebSocketConnectionState connectionState;

    private LooperExecutor executor;

    public JsonRpcSocketClient(String wss, LooperExecutor executor, int retryTime, int intervaltime) throws URISyntaxException {
        this.webSocket = null;
        this.connectionState = WebSocketConnectionState.CLOSED;
        this.executor = executor;
        webSocket = new RetryWebSocket(wss, executor, retryTime, intervaltime);
        webSocket.setEvent(this);
    }

    /**
     * 连接socket
     *
     * @param outTime 超时时间
     */
    public synchronized void connect(int outTime) {
        // A second connect while one is in progress or open is ignored. From CLOSED or ERROR it
        // starts over.
        if (connectionState == WebSocketConnectionState.CONNECTING || connectionState == WebSocketConnectionState.CONNECTED) {
            return;
        }

        connectionState = WebSocketConnectionState.CONNECTING;
        // The timeout entry is registered before webSocket.connect, so an open callback that
        // arrives at once still finds id 0 to cancel.
        addConnectRequestOutTimer(outTime);

        webSocket.connect();
        closeEvent = false;
    }

    private void addConnectRequestOutTimer(int outTime) {
        JsonRpcWebsocketRequest request = new JsonRpcWebsocketRequest(outTime);
        request.setMethod("Connection");
        // Only a timeout reaches this callback, because cancelling through callBack(null) invokes
        // no callback. The TimeoutException is passed on to the listener's onError.
        request.setNamedParams(null, new JsonRpcWebsocketRequest.CallBack<Object>(true, Object.class) {
            @Override
            public void callBack(Exception error, Object result) {
                if (error != null && events != null) {
                    events.onError(error);
                }
            }
        });
        addRequestOutTimer(0, request);
    }

    /**
     * 取消连接的超时任务
     */
    private void canCelConnectRequsetOutTimer() {
        // The entry is removed first, so a later cancel, for example from onOpen and then onClose,
        // finds nothing. callBack(null) only stops the timer and delivers no result.
        JsonRpcWebsocketRequest request = responseMap.remove(OPEN_ACOUNT);
        if (request != null) {
            request.callBack(null);
        }
    }

    /**
     * 设置监听事件
     *
     * @param events 监听事件
     */
    public void setEvents(JsonRpcSocketClientEvents events) {
        this.events = events;
    }

    /**
     * 发送异步请求
     *
     * @param request 请求
     */
    public synchronized void sendRequset(JsonRpcWebsocketRequest request) {
        if (webSocket.isOpen()) {
            long id = ++IdAcount;
            // The request is stored and its timer started before the text is sent, so a reply that
            // arrives immediately still finds its entry.
            addRequestOutTimer(id, request);
            webSocket.send(request.toString());
            NBMLogCat.debug("send msg : " + request.toString());
        } else {
            // When the socket is closed, the request fails at once with SOCKEDCLOSE and is never
            // stored or timed.
            request.requsetCallBack(new JsonRpcRequestError("socket has closed", JsonRpcRequestError.JsonRpcRequestErrorCode.SOCKEDCLOSE, null));
            NBMLogCat.error("Could not send any thing, websocket isn't connected. for request : " + request.getMethod());
        }
    }

    private void addRequestOutTimer(long id, JsonRpcWebsocketRequest request) {
        request.setId(id);
        responseMap.put(id, request);
        request.startRequest();
    }

    /**
     * 发送一个通知
     *
     * @param notification 通知
     */
    public void sendNotification(JsonRpcNotification notification) {
        webSocket.send(notification.toString());
    }

    /**
     * 断开连接
     *
     * @param waitClose 是否等待关闭回调
     */
    public synchronized void disConnect(boolean waitClose) {
        webSocket.close();

        connectionState = WebSocketConnectionState.CLOSED;
        clearRequest();
        IdAcount = 0;
        if (waitClose) {
            synchronized (closeEventLock) {
                // The loop ends after the first wait returns, whether by notify or after
                // CLOSE_TIMEOUT (1000 ms). Only an interrupt makes it recheck closeEvent and wait
                // again.
                while (!closeEvent) {
                    try {
                        closeEventLock.wait(CLOSE_TIMEOUT);
                        break;
                    } catch (InterruptedException e) {
                        NBMLogCat.debug("WebSocket wait error: " + e.toString());
                    }
                }
            }
        }
        connectionState = WebSocketConnectionState.CLOSED;
    }

    private void clearRequest() {
        // Timers are cancelled without invoking callbacks, so requests pending at that point get
        // neither a response nor a timeout.
        for (JsonRpcWebsocketRequest request : responseMap.values()) {
            request.cancelTimer();
        }
        NBMLogCat.debug("clear timer request");
        responseMap.clear();
    }

    /**
     * 获取连接状态
     * @return 连接状态
     */
    public WebSocketConnectionState getConnectionState() {
        return connectionState;
    }


    private void dispatchResponse(JsonRpcResponse response) {
        // Using remove means each id is delivered at most once. A reply whose id is unknown or
        // already answered goes to the listener's onError.
        JsonRpcWebsocketRequest request = responseMap.remove(response.getId());
        if (request != null) {
            request.callBack(response);
        } else if (events != null) {
            events.onError(new Exception("No Such request for id " + response.getId()));
        }
    }

    @Override
    public void onOpen(int retryNum) {
        // The connect timeout is cancelled first, so it cannot report an error after the socket
        // has opened.
        canCelConnectRequsetOutTimer();
        connectionState = WebSocketConnectionState.CONNECTED;
        if (events != null) {
            events.onOpen(retryNum);
        }
        closeEvent = false;
    }

    @Override
    public void onMessage(String text) {
        // Messages that arrive while the socket is not open are dropped.
        if (webSocket.isOpen()) {
            try {
                NBMLogCat.debug("receive msg : " + text);

                // Parsing through org.json first means text that is not a JSON object throws
                // JSONException, which is only printed and never reaches the listener.
                JSONRPC2Message jsonrpc2Message = JSONRPC2Message.parse(new JSONObject(text).toString());

                if (jsonrpc2Message instanceof JSONRPC2Request) {
                    NBMLogCat.debug("receive rtc request : " + jsonrpc2Message.toString());
                    JsonRpcRequest request = new JsonRpcRequest();
                    request.setId(((JSONRPC2Request) jsonrpc2Message).getID());
                    request.setMethod(((JSONRPC2Request) jsonrpc2Message).getMethod());
                    request.setNamedParams(((JSONRPC2Request) jsonrpc2Message).getNamedParams());
                    request.setPositionalParams(((JSONRPC2Request) jsonrpc2Message).getPositionalParams());
                    if (events != null) {
                        events.onRequest(request);
                    }
                } else if (jsonrpc2Message instanceof JSONRPC2Notification) {
                    NBMLogCat.debug("receive rtc noti : " + jsonrpc2Message.toString());
                    JsonRpcNotification notification = new JsonRpcNotification();
                    notification.setMethod(((JSONRPC2Notification) jsonrpc2Message).getMethod());
                    notification.setNamedParams(((JSONRPC2Notification) jsonrpc2Message).getNamedParams());
                    notification.setPositionalParams(((JSONRPC2Notification) jsonrpc2Message).getPositionalParams());
                    if (events != null) {
                        events.onNotification(notification);
                    }
                } else if (jsonrpc2Message instanceof JSONRPC2Response) {
                    NBMLogCat.debug("receive rtc response : " + jsonrpc2Message.toString());
                    JsonRpcResponse jsonRpcResponse = new JsonRpcResponse(text);
                    dispatchResponse(jsonRpcResponse);
                }
            } catch (JSONRPC2ParseException e) {
                NBMLogCat.error(JsonRpcSocketClient.class.getName() + ": " + e.getMessage());
                // A message the JSON-RPC parser rejects is still read as a response. If its error
                // code equals SOCKEDCLOSE's value 33, it goes to the waiting request; otherwise
                // the parse error goes to onError.
                JsonRpcResponse jsonRpcResponse = new JsonRpcResponse(text);
                if (jsonRpcResponse.getError() != null
                        && jsonRpcResponse.getError().getCode() == JsonRpcRequestError.JsonRpcRequestErrorCode.SOCKEDCLOSE.getValue()) {
                    dispatchResponse(jsonRpcResponse);
                } else if (events != null) {
                    events.onError(e);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Every close clears pending requests and the connect timeout. The listener's onClose and
        // closeEvent fire only on the first transition into CLOSED.
        canCelConnectRequsetOutTimer();
        clearRequest();
        if (connectionState != WebSocketConnectionState.CLOSED) {
            connectionState = WebSocketConnectionState.CLOSED;
            if (events != null) {
                events.onClose(code, reason, remote);
            }
            closeEvent = true;
        }
    }


    @Override
    public void onError(Exception e) {
        if (connectionState != WebSocketConnectionState.ERROR) {
            // Errors only change state here and are not forwarded to the listener. connect accepts
            // ERROR as a starting state.
            connectionState = WebSocketConnectionState.ERROR;
        }
    }

    @Override
    public void onRetryOpened(int retryNum) {
        // A successful retry also ends the connect timeout. State becomes CONNECTED only when a
        // listener is set.
        canCelConnectRequsetOutTimer();
        if (events != null) {
            connectionState = WebSocketConnectionState.CONNECTED;
            events.onRetryOpened(retryNum);
        }
    }

    @Override
    public void onRetryCount(int retryNum) {
        if (events != null) {
            events.onRetryCount(retryNum);
        }
    }

    @Override
    public void onRemoteClosed(int code, String reason, boolean remote) {
        if (events != null && connectionState != WebSocketConnectionState.CLOSED) {
            connectionState = WebSocketConnectionState.CLOSED;
            events.onRemoteClosed(code, reason, remote);
        }
    }

    @Override
    public void onRetriedClosed() {
        if (events != null) {
            connectionState = WebSocketConnectionState.CLOSED;
            events.onRetriedClosed();
        }
    }
}
