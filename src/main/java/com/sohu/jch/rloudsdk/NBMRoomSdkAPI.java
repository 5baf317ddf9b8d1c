/*
 * Interface to the room SDK that the app drives. Through it the app initializes the WebRTC peer,
 * starts local capture, joins or leaves a room, publishes local media and subscribes to remote
 * peers or streams. It also controls renderers, beauty and face filters, recorders, audio taps,
 * snapshots, camera position, cloud recording and bridging. Room events come back through the
 * NBMRoomAPIListener instances added with addRoomListener.
 */
package com.sohu.jch.rloudsdk;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.projection.MediaProjection;

import com.sohu.jch.rloud.webrtcpeer.NBMMediaConfiguration;
import com.sohu.jch.rloud.webrtcpeer.NBMRecorder;
import com.sohu.jch.rloudsdk.kurentoroomclient.NBMRoomClient;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMRoom;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMTimerParma;

import java.nio.ByteBuffer;

import org.webrtc.AudioDataPipe;
import org.webrtc.EglBase;
import org.webrtc.GPUImage.NBMImgFaceunitFilter;
import org.webrtc.VideoRenderer;
import org.webrtc.jch.NBMVideoTrack;

public interface NBMRoomSdkAPI {

    void startLocalMedia();
    void stopLocalMedia();

    /**
     * Takes the id of the local media to publish.
     */
    void publishVideo(String locakMediaId);

    void unPublishedVideo();

    void setScreenEnable(boolean b, Intent data, MediaProjection.Callback callback);

    void setVideoEnable(boolean b);

    void setAudioEnable(boolean b);

    void receiveVideoFrom(String peerId);

    /**
     * This overload lets the caller choose whether audio and video are received from the peer. The
     * one-argument form takes only the peer id.
     */
    void receiveVideoFrom(String peerId, boolean hasAudio, boolean hasVideo);

    void subScribeAllpeers();
    /**
     * A subscription can be dropped by peer or by stream id. Both forms, and unsubscribeAllPeers,
     * take the same ison flag.
     */
    void unSubScribePeer(NBMPeer peer, boolean ison);
    void unSubScribeStream(String streamId, boolean ison);

    void unSubscribeAllPeers(boolean ison);

    void addRoomListener(NBMRoomAPIListener nbmRoomListener);

    void removeRoomListener(NBMRoomAPIListener roomListener);

    @Deprecated
    void attachRenderer(NBMVideoTrack videoTrack, VideoRenderer.Callbacks renderer);

    void replaceRenderer(VideoRenderer.Callbacks render, boolean setMirror);
    /**
     * This overload swaps a given old renderer for a new one. The other form takes only the new
     * renderer. Both take a mirror flag.
     */
    void replaceRenderer(VideoRenderer.Callbacks oldRender, VideoRenderer.Callbacks newRender, boolean setMirror);
    void joinRoom(NBMRoom params, NBMTimerParma timerParma);

    void sendMessage(String to , String message);

    /**
     * Takes two flags, one for taking everyone offline and one for a rebuild.
     */
    void leaveRoom(boolean alloffline, boolean isRrebuild);

    boolean isLocalVideoEnable();

    boolean isLocalScreenEnable();

    boolean isLocalAudioEnble();

    void reportStatus(int space);

    void resetStream();

    void close();

    /**
     * Takes the Android context, the shared EGL context, the media configuration, and beauty and
     * reshape data as byte arrays.
     */
    void initializeWebRTCPeer(Context context, EglBase.Context eglContext, NBMMediaConfiguration mediaConfiguration, byte[] byteBeauty, byte[] byteReshape);

    void disableBeauty(boolean isDisable);

    void setFaceBeautyType(String faceUnityType);

    void enableFaceUnity(boolean isEnableFaceUnity);

    void setFaceUnityGesterData(byte[] byteReshape);

    void setFaceUnityPropData(byte[] faceUntyData);

    void registerRecorder(String localMediaId,NBMRecorder nbmRecorder);

    void unRegisterRecorder(String localMediaId, NBMRecorder recoder);

    /**
     * Audio observers are keyed by stream id. Adding and removing each report success as a
     * boolean.
     */
    boolean addAudioDataObserver(String streamId, AudioDataPipe.Callbacks callback);

    boolean removeAudioDataObserver(String streamId);

    void disConnected();

    /**
     * The result goes to the given SnapshotListener.
     */
    void snapshot(int width,int height, NBMRoomSdkAPI.SnapshotListener listener);

    void enablePublishStream(boolean publishEnable);

    void enableSubscrible(boolean b);

    void requestHighStream(int maxLayers, int highLayerIndex);

    boolean isFrontCamera();

    void selectCameraPosition();

    /**
     * Receives either a frame buffer with its width, height and orientation, or an error message.
     */
    interface SnapshotListener{

        void onSnapshotFrame(ByteBuffer data,int width,int height, int orentation);

        void onSnapshotError(String msg);
    }

    NBMImgFaceunitFilter getImgFaceunityFilter();

    NBMMediaConfiguration.NBMCameraPosition getCurCameraPosition();

    Camera getInternalCamera();

    NBMRoomClient getRoomClient();

    /**
     * Starting a cloud recording reports through CRecordCallBack. Stopping it takes the latest
     * session id instead of a callback.
     */
    void startCloudRecord(String userId,String room_key,String userToken, NBMRoomClient.CRecordCallBack  callBack);
    void stopCloudRecord(String userId,String latestSessionId,String userToken);

    /**
     * Starting and stopping a bridge both report through NBMRoomClient.BridgeCallBack.
     */
    void startBridge(String t, String m, String userToken,String api, NBMRoomClient.BridgeCallBack callBack);
    void stopBridge(String t, String m, String userToken,NBMRoomClient.BridgeCallBack callBack );

    }
