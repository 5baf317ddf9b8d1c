/*
 * Runs a client for one media room over a JSON-RPC websocket: connect() picks the socket address,
 * the public send* methods build request parameter maps and hand them to the inherited send(), and
 * onNotification() turns server pushes into updates of the shared NBMRoom model and calls on the
 * listener. connect() either opens the room URL directly, uses the fastest address known to the
 * timer dispatcher, races every host through NBMDispatchFastHost, or falls back to the inherited
 * dispatchProxy(). A successful joinRoom reply starts the heartbeat timer with the returned
 * session id, and later requests add beatTimer.getBeatSession() as their "sessionId". leaveRoom,
 * clearPeerData and onClose cancel that heartbeat. Request errors and socket lifecycle events are
 * forwarded to the NBMRoomClientListener when one is set.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import android.util.Log;

import com.google.gson.Gson;
import com.sohu.jch.rloud.jsonrpcws.JsonRpcNotification;
import com.sohu.jch.rloud.jsonrpcws.JsonRpcRequestError;
import com.sohu.jch.rloud.jsonrpcws.JsonRpcWebsocketRequest;
import com.sohu.jch.rloud.util.Constants;
import com.sohu.jch.rloud.util.DeviceUtil;
import com.sohu.jch.rloud.util.GsonUtil;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloud.util.SyncWaitTask;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMRoom;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMStream;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMTimerParma;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMWSAddress;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMBaseResult;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMLeaveRoomParameter;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMOnRemoteIceParams;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMOnSendMessage;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMParticipantEvent;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMPingResult;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMPublishStreamResponseResult;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMRecordResult;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMResultUser;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMStatsReport;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMStreamError;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMUsersResult;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.UnpublishStreamResult;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Error;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;

import org.webrtc.IceCandidate;

/**
 * Also serves as the heartbeat's BeatMessage target: the timer calls beat() with the parameters it
 * builds, and beat() sends them as a "ping" request.
 */
public class NBMRoomClient extends NBMBaseRoomClient implements NBMRoomClientITF, NBMBeatTimer.BeatMessage {

    /**
     * Shared peer and stream model; its name and local peer id fill the roomId and userId of most
     * requests, and notifications add peers and streams to it.
     */
    private NBMRoom room;
    private Gson gson;
    //ssl socket certificate
    private KeyStore keyStore;
    //use self-signed certificate
    private boolean usingSelfSigned = false;
    //请求超时
    private int outTime;

    /**
     * Receives every error and event; removeListener can set it to null, and callbacks that check
     * for null then simply skip the notification.
     */
    private NBMRoomListener.NBMRoomClientListener roomVideoListener;

    //心跳timer
    private NBMBeatTimer beatTimer;

    /**
     * Passes the room URL, retry count, retry interval, timeout and agent URL to the base client,
     * and builds the heartbeat timer from the beat interval with this object as its target.
     */
    public NBMRoomClient(NBMRoom room,
                         NBMRoomListener.NBMRoomClientListener roomVideoListener,
                         NBMTimerParma parma){

        super(room.getRoomUrl(),
                parma.getRetryCount(),
                parma.getIntervalTime(),
                parma.getOutTime(),
                room.getRoomAgentUrl());

        this.outTime = parma.getOutTime();
        this.roomVideoListener = roomVideoListener;
        this.room = room;
        beatTimer = new NBMBeatTimer(parma.getBeatTime());
        beatTimer.setBeatMessage(this);
        gson = new Gson();
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty keystore, which must happen before the
            // KeyStore can be used; a failure here is only printed, and construction still
            // finishes.
            keyStore.load(null, null);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the listener only when the same listener is passed in (by equals); being synchronized
     * like onNotification, it can't take effect halfway through dispatching one notification.
     */
    public synchronized void removeListener(NBMRoomListener.NBMRoomClientListener roomVideoListener){
        if(this.roomVideoListener.equals(roomVideoListener)){
            this.roomVideoListener = null;
        }
    }

    public void connect(){
        // A direct socket URL skips all dispatching: a malformed URI is reported to the listener,
        // and the return stops the dispatcher branches from also running.
        if(room.isSocketUrl()){
            try {
                connectWebSocket(room.getRoomUrl());
            } catch (URISyntaxException e) {
                e.printStackTrace();
                if(roomVideoListener != null){
                    roomVideoListener.connectionError(e);
                }
            }
            return;
        }
        // A room URL ending in "proxies", or a room flagged to init the dispatcher, uses the
        // cluster's fastest address; every other URL goes through the inherited proxy dispatch.
        if(room.getRoomUrl().endsWith("proxies")
                || room.isInitDispatcher()){
            //web server dispatchers
            getDispatcherSycn();
        }else{
            //当调度器启动时，调用初始化dispatcher
            dispatchProxy();
        }
    }

    //获取集群最快响应地址
    private void getDispatcherSycn(){
        // The lookup runs on the inherited executor inside a SyncWaitTask bounded by
        // soketRequestOutTime, so it stays off the calling thread.
        new SyncWaitTask(soketRequestOutTime) {
            @Override
            protected void schedueTask() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NBMWSAddress address = NBMTimerDispatcher.instance().getFasterAddress();
                            // The address is used only if it exists and its speed isn't the
                            // NO_CONNECT marker; otherwise every host is raced by fastConnect().
                            if(address != null && address.getSpeed() != NBMWSAddress.NO_CONNECT){
                                NBMLogCat.debug("fast speed : " + address.getSpeed());
                                connectWebSocket(address.getUrl());
                            }else{
                                fastConnect();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure, including one thrown by connectWebSocket, is reported
                            // as a connection error.
                            roomVideoListener.connectionError(e);
                        }
                    }
                });
            }
        }.start();
    }

    //如果定时获取最快方式失败，全部尝试，取最快返回
    private void fastConnect(){
        // Starts a race over the room URL's hosts with outTime as the limit; the winning domain is
        // opened as the websocket, and an error string is wrapped in an Exception for the
        // listener.
        NBMDispatchFastHost fastHost = new NBMDispatchFastHost();
        fastHost.setCallBack(new NBMDispatchFastHost.FastCallBack() {
            @Override
            public void onFastResult(String domain) {
                try {
                    Log.e("fastConnect", domain);
                    connectWebSocket(domain);
                } catch (URISyntaxException e) {
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(e);
                    }
                }
            }

            @Override
            public void onError(String err) {
                if(roomVideoListener != null){
                    roomVideoListener.connectionError(new Exception(err));
                }
            }
        });
        fastHost.start(room.getRoomUrl(), outTime);
    }

    /**
     * Joins with the local user id, the room name and an "info" map holding the device type and
     * SDK version.
     */
    public void sendJoinRoom(final ResponseCallback<ArrayList<NBMPeer>> callback) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("device", DeviceUtil.getDeviceType());
        info.put("version", Constants.getVersion());

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", room.getLocalPeer().getId());
        params.put("roomId", room.getName());
        params.put("info", info);
        JsonRpcWebsocketRequest.CallBack cb = new JsonRpcWebsocketRequest.CallBack<NBMUsersResult>(true, NBMUsersResult.class) {
            @Override
            public void callBack(Exception exception, NBMUsersResult result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }else{
                    // Peers are added and the heartbeat is started only when a callback was given;
                    // a null result still calls back, with a null list.
                    if(callback != null){
                        ArrayList<NBMPeer> addPeers = null;
                        if(result != null){
                            addPeers = addUserOnJoinedRoom(result);
                            // The session id from the join reply goes to the heartbeat timer; the
                            // requests below read beatTimer.getBeatSession() for their
                            // "sessionId".
                            beatTimer.startBeat(result.getSessionId());
                        }
                        callback.callBack(addPeers);
                    }
                }
            }
        };
        send("joinRoom", params, cb);
    }

    //发布流
    public void sendPublishRoom(String streamId, String sdpOffer, boolean doLoopback,
                                String rtmpUrl, ResponseCallback<NBMPublishStreamResponseResult> one,
                                boolean videoSending){
        // Same request as resetStream, sent under the "publishStream" method name.
        sendStreamInternal("publishStream", streamId, sdpOffer, doLoopback, rtmpUrl, one, videoSending);
    }

    //重新发布，已经发布后想更换其他RTMP 或关闭桥接
    public void resetStream(String streamId, String sdpOffer, boolean doLoopback,
                            String rtmpUrl, ResponseCallback<NBMPublishStreamResponseResult> one,
                            boolean videoSending){
        // Same parameters as a first publish, sent as "resetStream" so that an existing stream can
        // change its RTMP target or drop its bridge.
        sendStreamInternal("resetStream", streamId, sdpOffer, doLoopback, rtmpUrl, one, videoSending);
    }

    //发送文本消息
    public void sendMessage(String message, String user){
        // Sends text as "msg" from the local user in this room; the "to" key is added only for a
        // non-null, non-empty user, so with an empty user the request has no recipient field.
        HashMap<String, Object> param = new HashMap<>();
        param.put("roomId", room.getName());
        param.put("userId", room.getLocalPeer().getId());
        param.put("msg", message);
        param.put("sessionId", beatTimer.getBeatSession());
        if(user != null && !user.isEmpty()){
            param.put("to", user);
        }
        JsonRpcWebsocketRequest.CallBack cb = new JsonRpcWebsocketRequest.CallBack<NBMBaseResult>(true, NBMBaseResult.class) {
            @Override
            public void callBack(Exception exception, NBMBaseResult result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }else{
                    NBMLogCat.debug("ice response : " + result);
                }
            }
        };
        send("sendMessage", param, cb);
    }

    //桥接 发布流
    public void sendStartBridge(String rtmpUrl, String userId, String streamId,
                                String roomId, final BridgeCallBack callBack){
        // Unlike most requests, room and user ids come from the caller rather than the room model,
        // and the RTMP URL is nested under "options".
        HashMap<String, Object> params = new HashMap<>();
        params.put("streamId", streamId);
        params.put("roomId", roomId);
        params.put("userId", userId);
        params.put("sessionId", beatTimer.getBeatSession());
        HashMap<String, Object> option = new HashMap<>();
        option.put("rtmpUrl", rtmpUrl);
        params.put("options", option);

        send("startBridge", params, new JsonRpcWebsocketRequest.CallBack<String>(true, String.class) {
            @Override
            public void callBack(Exception exception, String result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }else{
                    if(roomVideoListener != null){
                        NBMLogCat.debug("start bridge success.");
                        // bridgeDone runs only when both the listener and the given callback are
                        // present.
                        if(callBack != null){
                            callBack.bridgeDone();
                        }
                    }
                }
            }
        });
    }

    //桥接 停止发布流
    public void sendStopBridge(String streamId, String roomId, String userId, final BridgeCallBack callBack){
        // Stops a bridge with the same identifiers as sendStartBridge but without options.
        HashMap<String, Object> params = new HashMap<>();
        params.put("streamId", streamId);
        params.put("roomId", roomId);
        params.put("sessionId", beatTimer.getBeatSession());
        params.put("userId", userId);

        send("stopBridge", params, new JsonRpcWebsocketRequest.CallBack<NBMBaseResult>(true, NBMBaseResult.class) {
            @Override
            public void callBack(Exception exception, NBMBaseResult result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }else{
                    NBMLogCat.debug("stop bridge success.");
                    if(roomVideoListener != null){
                        callBack.bridgeDone();
                    }
                }
            }
        });
    }

    /**
     * Told when the server has acknowledged a start or stop bridge request.
     */
    public interface BridgeCallBack{
        void bridgeDone();
    }

    /**
     * Receives the location, host, id and path fields of the record reply, in that order.
     */
    public interface CRecordCallBack{
        void startRecord(String location, String host, String id, String path);
    }



    //开启录像
    public void sendStartRecord(String userId, String roomId, String streamId, final CRecordCallBack callBack){
        // Here the user id goes inside "options", while sendStopRecord puts it at the top level.
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> paramItem = new HashMap<>();
        paramItem.put("userId", userId);

        params.put("streamId", streamId);
        params.put("roomId", roomId);
        params.put("options", paramItem);
        params.put("sessionId", beatTimer.getBeatSession());

        send("startRecord", params, new JsonRpcWebsocketRequest.CallBack<NBMRecordResult>(true, NBMRecordResult.class) {
            @Override
            public void callBack(Exception exception, NBMRecordResult result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }else{
                    if(roomVideoListener != null){
                        // Unpacks the four fields of the reply into the callback; it runs only
                        // while a listener is set.
                        callBack.startRecord(result.getLocation(), result.getHost(), result.getId(), result.getPath());
                    }

                }
            }
        });
    }

    //关闭录像
    public void sendStopRecord(String userId, String roomId, String streamId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("streamId", streamId);
        params.put("roomId", roomId);
        params.put("sessionId", beatTimer.getBeatSession());
        params.put("userId", userId);

        send("stopRecord", params, new JsonRpcWebsocketRequest.CallBack<NBMBaseResult>(true, NBMBaseResult.class) {
            @Override
            public void callBack(Exception exception, NBMBaseResult result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }else{
                    NBMLogCat.debug("stop record success.");
                }
            }
        });
    }

    /**
     * Sends a local ICE candidate for one stream: sdpMid, sdpMLineIndex and the sdp text go in a
     * nested "candidate" map.
     */
    public void sendIceCandidate(String streamId, IceCandidate candidate){
        HashMap<String, Object> iceParams = new HashMap<>();
        iceParams.put("sdpMid", candidate.sdpMid);
        iceParams.put("sdpMLineIndex", candidate.sdpMLineIndex);
        iceParams.put("candidate", candidate.sdp);

        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", room.getName());
        params.put("userId", room.getLocalPeer().getId());
        params.put("streamId", streamId);
        params.put("candidate", iceParams);
        params.put("sessionId", beatTimer.getBeatSession());
        // The map is turned into JSON only for the debug log; send() still receives the map
        // itself.
        String iceJson = gson.toJson(params);
        NBMLogCat.debug("send iceCandidate : " + iceJson);
        JsonRpcWebsocketRequest.CallBack cb = new JsonRpcWebsocketRequest.CallBack<NBMBaseResult>(true, NBMBaseResult.class) {
            @Override
            public void callBack(Exception exception, NBMBaseResult result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }else{
                    NBMLogCat.debug("ice response : " + result);
                }
            }
        };
        send("addIceCandidate", params, cb);
    }

    //订阅其他人的视频
    public void sendReceiveVideoFrom(String userId, String offer,
                                final ResponseCallback<String> callBack){
        // The userId argument is sent as "streamId", so the stream asked for is named by the
        // remote user's id; the offer is nested under "options".
        HashMap<String, String> options = new HashMap<>();
        options.put("sdpOffer", offer);

        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", room.getName());
        params.put("userId", room.getLocalPeer().getId());
        params.put("streamId", userId);
        params.put("options", options);
        params.put("sessionId", beatTimer.getBeatSession());

        JsonRpcWebsocketRequest.CallBack cb = new JsonRpcWebsocketRequest.CallBack<NBMPublishStreamResponseResult>(true, NBMPublishStreamResponseResult.class) {
            @Override
            public void callBack(Exception exception, NBMPublishStreamResponseResult result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }else {
                    // A reply without an SDP answer is reported as an error while a listener is
                    // set; with no listener, callBack receives null.
                    if (result.getSdpAnswer() == null && roomVideoListener != null) {
                        roomVideoListener.connectionError(new Exception("sdp answer is null."));
                    }else{
                        callBack.callBack(result.getSdpAnswer());
                    }
                }

            }
        };
        send("subscribeStream", params, cb);
    }

    //反馈接口
    public void reportStats(NBMStatsReport report, String userId){

    }

    /**
     * On success the raw NBMBaseResult goes to cb, if one was given.
     */
    public void sendUnpublishVideo(String streamId, final ResponseCallback cb){
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", room.getName());
        params.put("userId", room.getLocalPeer().getId());
        params.put("streamId", streamId);
        params.put("sessionId", beatTimer.getBeatSession());

        JsonRpcWebsocketRequest.CallBack callBack = new JsonRpcWebsocketRequest.CallBack<NBMBaseResult>(true, NBMBaseResult.class) {
            @Override
            public void callBack(Exception exception, NBMBaseResult result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }else{
                    if(cb != null){
                        cb.callBack(result);
                    }
                }

            }
        };
        send("unpublishStream", params, callBack);
    }

    /**
     * Success is ignored; only errors reach the listener.
     */
    public void unsubscribeFromPeer(String userId, final ResponseCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", room.getName());
        params.put("userId", room.getLocalPeer().getId());
        params.put("streamId", userId);
        params.put("sessionId", beatTimer.getBeatSession());

        JsonRpcWebsocketRequest.CallBack callBack = new JsonRpcWebsocketRequest.CallBack<NBMBaseResult>(false, NBMBaseResult.class) {
            @Override
            public void callBack(Exception exception, NBMBaseResult result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }

            }
        };
        send("unsubscribeStream", params, callBack);
    }

    //离开房间接口
    public void leaveRoom(final ResponseCallback<String> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", room.getName());
        params.put("userId", room.getLocalPeer().getId());
        params.put("sessionId", beatTimer.getBeatSession());

        JsonRpcWebsocketRequest.CallBack callBack = new JsonRpcWebsocketRequest.CallBack<NBMBaseResult>(true, NBMBaseResult.class) {
            @Override
            public void callBack(Exception exception, NBMBaseResult result) {
                if(exception != null){
                    // An error with code 33 finishes the leave: the callback gets a null session
                    // id and no error is reported.
                    if (exception instanceof JSONRPC2Error && ((JSONRPC2Error) exception).getCode() == 33) {
                        callback.callBack(null);
                        return;
                    }
                    // Only JsonRpcRequestError failures go to the listener; other exceptions are
                    // dropped.
                    if(exception instanceof JsonRpcRequestError) {
                        if(roomVideoListener != null){
                            roomVideoListener.connectionError(exception);
                        }
                    }
                }else{
                    // On success the callback gets the session id from the reply.
                    callback.callBack(result.getSessionId());
                }

            }
        };
        send("leaveRoom", params, callBack);
        // The heartbeat is cancelled right after the request is queued, without waiting for the
        // reply.
        beatTimer.cancelBeat();
    }

    //保持心跳
    @Override
    public void beat(HashMap params){
        // Ping replies are not used; only a failed ping is reported as a connection error.
        JsonRpcWebsocketRequest.CallBack callBack = new JsonRpcWebsocketRequest.CallBack<NBMPingResult>(false, NBMPingResult.class) {
            @Override
            public void callBack(Exception exception, NBMPingResult ret) {
                if(exception != null){
                    if(roomVideoListener != null){
                        if(roomVideoListener != null){
                            roomVideoListener.connectionError(exception);
                        }
                    }
                }
            }
        };
        send("ping", params, callBack);
    }

    //clear peer streams
    public void clearPeerData(){
        // Empties the room model and stops the heartbeat, but leaves the socket open.
        room.clear();
        beatTimer.cancelBeat();
    }

    public void disconnect(){
        // Already disconnected, e.g. by an eviction before close().
        if (executor == null) return;
        // The base disconnect(false) runs on the executor rather than on the caller's thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NBMRoomClient.super.disconnect(false);
            }
        });
    }



    //发送音视频流到服务器 回执sdpanswer
    private void sendStreamInternal(String method, String streamId, String sdpOffer, boolean doLoopback,
                                       String rtmpUrl, final ResponseCallback<NBMPublishStreamResponseResult> cb,
                                    boolean videoSending){
        // The bridge flag is true only for a non-null, non-empty RTMP URL; for example "" gives
        // bridge=false, and "" is still sent as rtmpUrl.
        boolean bridge = (rtmpUrl != null) && !(rtmpUrl.equals(""));
        HashMap<String, Object> options = new HashMap<>();
        options.put("sdpOffer", sdpOffer);
        options.put("doLoopback", doLoopback);
        // Audio is always requested; video follows videoSending.
        options.put("audio", true);
        options.put("video", videoSending);
        options.put("rtmpUrl", rtmpUrl);
        options.put("bridge", bridge);

        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", room.getName());
        params.put("userId", room.getLocalPeer().getId());
        params.put("streamId", streamId);
        params.put("options", options);
        params.put("sessionId", beatTimer.getBeatSession());

        // Publish and reset share this reply handling: a missing SDP answer becomes an error while
        // a listener is set, and otherwise the whole result goes to cb.
        JsonRpcWebsocketRequest.CallBack callBack = new JsonRpcWebsocketRequest.CallBack<NBMPublishStreamResponseResult>(true, NBMPublishStreamResponseResult.class) {
            @Override
            public void callBack(Exception exception, NBMPublishStreamResponseResult result) {
                if(exception != null){
                    if(roomVideoListener != null){
                        roomVideoListener.connectionError(exception);
                    }
                }else{
                    if (result.getSdpAnswer() == null && roomVideoListener != null) {
                        roomVideoListener.connectionError(new Exception("sdp answer is null."));
                    }else{
                        cb.callBack(result);
                    }
                }

            }
        };
        send(method, params, callBack);
    }

    //加入房间成功获取用户列表
    private ArrayList<NBMPeer> addUserOnJoinedRoom(NBMUsersResult usersInRoom){
        ArrayList<NBMPeer> rec = new ArrayList<>();
        if(usersInRoom.getValue() != null && usersInRoom.getValue().size() > 0){
            for (NBMResultUser user : usersInRoom.getValue()) {
                // Skips users from other rooms and users already in the model, so a repeated join
                // reply doesn't duplicate peers or their streams.
                if (room.getName().equals(user.getRoomId())
                        && !room.isContainedPeer(user.getUserId())) {
                    NBMPeer peer = addRemotePeer(user.getUserId());
                    for (NBMStream stream : user.getStreams()) {
                        peer.addStream(stream);
                    }
                    rec.add(peer);
                }
            }
        }
        return rec;
    }

    //添加远程节点
    private NBMPeer addRemotePeer(String userId){
        // Looks the id up among remote peers and creates one if none exists.
        NBMPeer peer = addPeer(userId, false);
        return peer;
    }

    //添加节点
    private NBMPeer addPeer(String userId, boolean isLocal){
        // The lookup depends on isLocal, but a peer that isn't found is always created and stored
        // with room.addRemotePeer.
        NBMPeer peer = null;
        if(isLocal){
            peer = room.getPeerById(userId);
        }else{
            peer = room.getRemotePeerById(userId);
        }

        if(peer == null){
            peer = new NBMPeer(userId);
            room.addRemotePeer(peer);
        }
        return peer;
    }

    //有用户加入，返回是否自己
    private boolean addUserOnParticipantJoined(String userId, String roomId) {
        // Returns true for the local user's own join or for a join in another room; only a
        // different user in this room is added as a remote peer.
        boolean isLocalEvent = false;
        if (room.getName().equals(roomId)) {
            if (!userId.equals(room.getLocalPeer().getId())) {
                addRemotePeer(userId);
            } else {
                isLocalEvent = true;
            }
        } else {
            isLocalEvent = true;
        }
        return isLocalEvent;
    }

    //有人推流
    private NBMPeer addUserOnParticipantPublished(NBMParticipantEvent event){
        // Uses the isLocal lookup branch, then records the event's RTMP URL on the peer and
        // appends a new stream built from the event's stream id, RTMP URL and params.
        NBMPeer peer = addPeer(event.getUserId(), true);
        peer.setRtmpUrl(event.getRtmpUrl());
        //add stream info to remote stream
        NBMStream stream = new NBMStream();
        stream.setRtmpUrl(event.getRtmpUrl());
        stream.setStreamId(event.getStreamId());
        stream.setParams(event.getParams());
        peer.addStream(stream);
        return peer;
    }

    //用户加入房间监听
    private void remotePeerJoined(NBMResultUser user){
        // Forwards a join only for another user in this room; the room model is not changed here.
        if(!room.getLocalPeer().getId().equals(user.getUserId())
                && room.getName().equals(user.getRoomId())){
            if(roomVideoListener != null){
                roomVideoListener.participantJoined(user);
            }
        }
    }

    //收到message 回调
    private void onSendMessage(NBMOnSendMessage message){
        if(roomVideoListener != null){
            roomVideoListener.onSendMessage(message);
        }
    }

    //移除用户监听
    private void onEvicted(NBMLeaveRoomParameter param){
        // Only evictions for this room are handled; a user id not found among remote peers is
        // reported as the local peer with the flag set to true.
        if(param.getRoomId() != null
                && param.getRoomId().equals(room.getName())){
            NBMPeer peer = room.getRemotePeerById(param.getUserId());
            if(peer != null){
                roomVideoListener.onEvicted(peer, false);
            }else{
                roomVideoListener.onEvicted(room.getLocalPeer(), true);
            }
        }
    }

    private void onParticipantPublished(NBMParticipantEvent event){
        NBMPeer peer = addUserOnParticipantPublished(event);
        roomVideoListener.participantPublished(peer);
    }

    private void onUserLeave(NBMLeaveRoomParameter param){
        // Notifies the listener only for a known remote peer; the room model is not changed here.
        NBMPeer peer = room.getRemotePeerById(param.getUserId());
        if(peer != null){
            roomVideoListener.participantLeft(peer);
        }
    }

    private void onParticipantUnpublished(UnpublishStreamResult result){
        NBMPeer peer = room.getRemotePeerById(result.getUserId());
        if(peer != null){
            // Only the first entry of the streams list is used, cast to String; a null id skips
            // the listener but is still logged.
            String id = (String) result.getStreams().get(0);
            if(id != null) {
                roomVideoListener.participantUnpublished(peer, id);
            }
            NBMLogCat.debug("remove remote stream for : " + id);
        }
    }


    /**
     * Exposes the shared room model.
     */
    public NBMRoom getRoom() {
        return room;
    }

    public void useSelfSignedCertificate(boolean useIt){
        this.usingSelfSigned = useIt;
    }

    /**
     * Methods from here to removeLocalPeer delegate straight to the room model.
     */
    @Override
    public void addLocalStream(NBMStream stream) {
        room.getLocalPeer().addStream(stream);
    }

    @Override
    public void removeLocalStream(String streamId) {
        NBMLogCat.debug("remove local stream : " + streamId);
        // Streams are removed by id from the whole room model, for local and remote streams alike.
        room.removeStreamId(streamId);
    }

    @Override
    public void removeRemoteStream(String streamId){
        room.removeStreamId(streamId);
    }

    @Override
    public void addRemotePeer(NBMPeer peer){
        room.addRemotePeer(peer);
    }

    @Override
    public void removePeer(NBMPeer peer){
        room.removePeer(peer);
    }

    @Override
    public void removeLocalPeer(){
        room.removePeer(room.getLocalPeer());
    }

    /**
     * Generic single-value reply callback used by the request methods above.
     */
    public interface ResponseCallback<T>{
        void callBack(T t);
    }


    @Override
    public synchronized void onNotification(JsonRpcNotification notification){
        // The params are turned into JSON once, and each branch decodes that string into its own
        // bean type.
        RoomNotification roomNotification = new RoomNotification(notification);
        String json = gson.toJson(roomNotification.getParams());
        NBMLogCat.debug("receive noti : " + json);
        // With no listener, the notification is only logged.
        if(this.roomVideoListener != null){
            // A method name that is not in the enum is reported like the default branch, not
            // thrown on the socket thread.
            RoomNotification.NotifcationMethod method;
            try {
                method = RoomNotification.NotifcationMethod.valueOf(roomNotification.getMethod());
            } catch (IllegalArgumentException e) {
                roomVideoListener.connectionError(new Exception("Response case error."));
                return;
            }
            switch (method) {
                case onIceCandidate:
                    NBMOnRemoteIceParams iceParams = GsonUtil.getObj(json, NBMOnRemoteIceParams.class);
                    roomVideoListener.iceCandidateReceived(iceParams);
                    break;
                case joinUser:
                    remotePeerJoined(GsonUtil.getObj(json, NBMResultUser.class));
                    break;
                case leaveUser:
                    onUserLeave(GsonUtil.getObj(json, NBMLeaveRoomParameter.class));
                    break;
                case unpublishStream:
                    UnpublishStreamResult result = gson.fromJson(json, UnpublishStreamResult.class);
                    onParticipantUnpublished(result);
                    break;
                case sendMessage:
                    onSendMessage(GsonUtil.getObj(json, NBMOnSendMessage.class));
                    break;
                // Accepted and ignored, so these methods don't fall through to the error branch.
                case roomClosed:
                    break;
                case evicted:
                    NBMLogCat.debug("notify case :  participantEvicted");
                    onEvicted(GsonUtil.getObj(json, NBMLeaveRoomParameter.class));
                    break;
                case publishStream:
                    NBMParticipantEvent event = GsonUtil.getObj(json, NBMParticipantEvent.class);
                    // Adds the publisher and its stream to the model before the listener is told.
                    NBMPeer peer = addUserOnParticipantPublished(event);
                    roomVideoListener.participantPublished(peer);
                    break;
                case streamError:
                    NBMStreamError error = GsonUtil.getObj(json, NBMStreamError.class);
                    roomVideoListener.rtmpStreamError(error);
                    break;
                // Accepted and ignored, like roomClosed.
                case streamDisconnected:
                    break;
                case mediaError:
                    // The error text is read directly from the raw "error" param, not from a
                    // decoded bean.
                    String mediaError = (String)roomNotification.getParam("error");
                    roomVideoListener.connectionError(new Exception(mediaError));
                    break;
                default:
                    // Reached only by an enum constant that has no case above.
                    roomVideoListener.connectionError(new Exception("Response case error."));
                    break;
            }
        }
    }

    @Override
    public void onOpen(int retry) {
        // The base class handles the open first; the listener is told only after that.
        super.onOpen(retry);
        NBMLogCat.debug(NBMRoomClient.class.getName() + " onOpen");
        if (this.roomVideoListener != null) {
            roomVideoListener.roomConnected();
        }
    }

    @Override
    public void onRetryOpened(int retry) {
        super.onRetryOpened(retry);
        NBMLogCat.debug(NBMRoomClient.class.getName() + " onRetryOpened");
        try{
            // After a reconnect the heartbeat is restarted without a session argument; a failure
            // here or in the listener is reported as a connection error.
            beatTimer.startBeat();
            if(this.roomVideoListener != null){
                roomVideoListener.onRetriedOpened(retry);
            }
        }catch (Exception e){
            if(this.roomVideoListener != null){
                roomVideoListener.connectionError(e);
            }
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // The listener hears about the close before the heartbeat is cancelled.
        super.onClose(code, reason, remote);
        if(this.roomVideoListener != null){
            roomVideoListener.onSocketClosed();
        }
        beatTimer.cancelBeat();
    }

    @Override
    public void onRetryCount(int count) {
        // Passes the current retry count to the listener after the base class handles it.
        super.onRetryCount(count);
        if(this.roomVideoListener != null){
            roomVideoListener.onRetriedAcount(count);
        }
    }

    @Override
    public void onRemoteClosed(int code, String reason, boolean remote){
        // A close started by the server goes to the base class first, then to the listener.
        super.onRemoteClosed(code, reason, remote);
        if(this.roomVideoListener != null){
            roomVideoListener.onSocketRemoteClosed();
        }
    }

    @Override
    public void onRetriedClosed() {
        // Tells the listener once the base class reports a retried close.
        super.onRetriedClosed();
        if(this.roomVideoListener != null){
            roomVideoListener.onSocketRetriedClosed();
        }
    }

    @Override
    public void onError(Exception e) {
        // Socket errors bypass the base class and go straight to the listener.
        if(this.roomVideoListener != null){
            roomVideoListener.connectionError(e);
        }
    }
}
