/*
 * Wraps a WebSocket client so that an unexpected close starts a timer which, every retryInterval
 * ms, closes the dead client and builds and connects a new one, until one opens or the retry limit
 * is passed. connect, send, close and all client callbacks are posted to the LooperExecutor, so
 * wsClient, manualClose, timer and currentRetryCount change on that one thread; RetryConnectTimer
 * only reads wsClient and timer on the Timer thread before posting its work. Control runs connect,
 * client onClose, retryConnect, RetryConnectTimer, connect again, and ends at onOpen or
 * onRetriedClosed. close() sets manualClose, after which connect and send do nothing until an open
 * clears it.
 */
package com.sohu.jch.rloud.jsonrpcws;

import com.sohu.jch.rloud.util.LooperExecutor;
import com.sohu.jch.rloud.util.NBMLogCat;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.jch.drafts.Draft;
import org.java_websocket.jch.drafts.Draft_17;
import org.java_websocket.jch.exceptions.WebsocketNotConnectedException;
import org.java_websocket.jch.handshake.ServerHandshake;

/**
 *  对WebSocketSSLAbleClient 封装，添加自动重新连接功能。
 *  connect 不可重新调，可以失败中自动重新连接。需要close 后，再connect 新的实例。
 *  ws client 事件回调，统一放在事件回调中统一处理。
 */
public class RetryWebSocket {

    /**
     * onOpen fires only for an open with no retries before it, onRetryOpened when a retry
     * succeeds, onRetryCount before each reconnect attempt and onRetriedClosed once the limit is
     * exceeded.
     */
    public interface RetryWebSocketEvent {
        void onOpen(int retryCount);
        void onMessage(String message);
        void onClose(int code, String reason, boolean remote);
        void onError(Exception ex);
        
        void onRemoteClosed(int code, String reason, boolean remote);
        void onRetryOpened(int count);
        void onRetriedClosed();
        void onRetryCount(int count);
    }
    public static final int UNMENUL_CLOSE = 0x5555;
    public static final int RECONNECT_FAILED_CLOSE = 0x6666;
    private static final int MIN_INTERVAL = 2000;
    
    private WebSocketSSLClient wsClient = null;
    private int retryInterval = MIN_INTERVAL;
    /**
     * Static, so each new instance's retryCount replaces the limit for all instances; it is
     * compared with <= in RetryConnectTimer, so a value of 3 allows four reconnect attempts
     * (counts 0 to 3).
     */
    private static int RETRY_COUNT;
    private int currentRetryCount = 0; //当前重连次数。
    
    private String urlStr = null;
    /**
     * Non-null only while a retry cycle runs; onClose treats a null timer as the first close and a
     * non-null one as a close during retrying.
     */
    private Timer timer ;
    
    private RetryWebSocketEvent event;
    
    private LooperExecutor executor = null;
    /**
     * Set by close() and cleared in onOpen; while true, connect, send and the retry task do
     * nothing.
     */
    private boolean manualClose = false;
    
    /**
     * @param url url address.
     * @param executor callback thread; connect fails when null.
     * @param retryCount retry count when error happen.
     * @param interval the interval time of each retry, at least MIN_INTERVAL.
     */
    public RetryWebSocket(String url, LooperExecutor executor, int retryCount, int interval) throws URISyntaxException {
        this.urlStr = url;
        RETRY_COUNT = retryCount;
        
        // Values at or below 2000 ms become 2000: 500 becomes 2000, 3000 stays 3000.
        if(interval <= MIN_INTERVAL){
            interval = MIN_INTERVAL;
        }
        this.retryInterval = interval;
        this.executor = executor;
    }
    
    public void connect(){
        if(manualClose){
            return;
        }
        //asyn
        if(executor != null){
            executor.execute(new Runnable() {
                public void run() {
                    try {
                        wsClient = new WebSocketSSLClient(new URI(urlStr));
                        wsClient.connect();
                    }catch (URISyntaxException e) {
                        e.printStackTrace();
                        if(event != null){
                            event.onError(e);
                        }
                    }
                }
            });
        }else {
            if(event != null){
                event.onError(new Exception("executor is null. connect failed."));
            }
        }
    } 
    
    public RetryWebSocketEvent getEvent() {
        return event;
    }
    
    public void setEvent(RetryWebSocketEvent event) {
        this.event = event;
    }
    
    public void send(final String msg){
        if(manualClose){
            return;
        }
        executor.execute(new Runnable() {
            public void run() {
                // Null before the first posted connect has run, or after close or after the limit
                // is reached; the message is then dropped without any callback.
                if(wsClient != null){
                    try {
                        wsClient.send(msg);
                    } catch (WebsocketNotConnectedException e) {
                        // The socket closed after the message was queued; a request's own timer reports it.
                        NBMLogCat.warn("socket not open, message dropped : " + msg);
                    }
                }
            }
        });
    }
    
    public void close(){
        executor.execute(new Runnable() {
            public void run() {
                // Set inside the posted task, so work queued before close() still runs first,
                // including a pending connect that builds a new client.
                manualClose = true;
                cancelTimer();
                // Any client, open or still connecting, is closed and released.
                if (wsClient != null) {
                    wsClient.close();
                    wsClient = null;
                }
            }
        });
    }
    
    private void retryConnect(){
        // Guard so a close during a retry cycle does not start a second timer; the first run fires
        // at once (delay 0), then every retryInterval ms.
        if(timer == null){
            timer = new Timer();
            timer.schedule(new RetryConnectTimer(), 0, retryInterval);
        }
    }
    
    private void cancelTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }
    
    class RetryConnectTimer extends TimerTask{
        @Override
        public void run() {
            // Runs on the Timer's own thread; this check skips work after cancelTimer, or while a
            // posted connect has not yet created the new client.
            if(timer == null || wsClient == null){
                return;
            }
            executor.execute(new Runnable() {
                public void run() {
                    if (!wsClient.isOpen() && !manualClose) {
                        // With RETRY_COUNT 2, counts 0, 1 and 2 each close the dead client and
                        // reconnect, reporting 0, 1, 2 through onRetryCount (the value before the
                        // increment); at count 3 onRetriedClosed fires and the timer stops.
                        if (currentRetryCount <= RETRY_COUNT) {
                            wsClient.close();
                            wsClient = null;
                            // connect() only posts its work, so wsClient stays null until that
                            // task runs; a tick arriving before then returns at the early check.
                            connect();
                            event.onRetryCount(currentRetryCount++);
                            NBMLogCat.debug("retry connect for count : "+currentRetryCount);
                        } else {
                            event.onRetriedClosed();
                            cancelTimer();
                            wsClient = null;
                        }
                    }
                }
            });
            
        }
    }
    
    private void checkIfCalledOnValidThread() {
        if (!executor.checkOnLooperThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }
    
    public boolean isOpen(){
        if(wsClient  != null){
            return wsClient.isOpen();
        }
        
        return false;
    }
    
    private class WebSocketSSLClient extends WebSocketSSLAbleClient{

        public WebSocketSSLClient(URI serverUri) {
            super(serverUri, new Draft_17(), false, null);
        }
        
        public WebSocketSSLClient(URI serverUri, Draft draft , boolean isUseSelfSigned, java.security.KeyStore keyStore){
            super(serverUri, draft, isUseSelfSigned, keyStore);
        }

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            executor.execute(new Runnable() {
                public void run() {
                    manualClose = false;
                    
                    NBMLogCat.debug("socket 连接成功！" );
                    // Stopping the timer here means the next remote close starts a fresh retry
                    // cycle, with the count reset just below.
                    cancelTimer();
                    if(currentRetryCount == 0){
                        event.onOpen(currentRetryCount);
                    }else {
                        event.onRetryOpened(currentRetryCount);
                    }
                    currentRetryCount = 0;
                }
            });
        }

        @Override
        public void onMessage(final String s) {
            executor.execute(new Runnable() {
               public void run() {
                   event.onMessage(s);
               } 
            });
        }

        @Override
        public void onClose(final int code, final String reason, boolean isRemoteClosed) {
            NBMLogCat.debug("socket 连接关闭。");
            
            final boolean isRemoteClose = isRemoteClosed;
          
            executor.execute(new Runnable() {
               public void run() {
                   //非主动关闭且尚未重连时，通知远端关闭并开始重连。
                   if(!manualClose && timer ==  null){
                       NBMLogCat.debug("第一次远端关闭 socket");
                       // The third argument here is always false, while onClose below passes the
                       // client's own remote flag.
                       event.onRemoteClosed(code, reason, false);
                       retryConnect();
                   }
                   // Forwarded on every close, including those caused by the retry task closing a
                   // dead client and by close().
                   event.onClose(code, reason, isRemoteClose);
               } 
            });
        }

        @Override
        public void onError(final Exception e) {
            executor.execute(new Runnable() {
               public void run() {
                   NBMLogCat.warn("socket error : "+ e.getMessage());
                   event.onError(e);
               } 
            });
        }
        
    }

}
