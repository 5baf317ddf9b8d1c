/*
 * Drives a multi-party video room through the NBMRoomSdkAPI singleton and keeps the UI in step
 * with it. Each participant, local or remote, gets an NBMVideoPeer tile. The tile is stored in
 * videoPeers under its peer id and added to the list fragment's presenter. SDK callbacks are
 * posted to a main-looper Handler, where they create, play, pause, stop or remove those tiles.
 * onStart publishes and subscribes, onStop undoes both, and onDestroy leaves the room and closes
 * the SDK. Both fragment presenters must be attached through setFragmentPresent before joinRoom,
 * which also creates the localPeer that later calls read.
 */
package com.lansalix.video.video.multiVideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lansalix.video.R;
import com.lansalix.video.bean.LoginParam;
import com.lansalix.video.bean.NBMVideoPeer;
import com.lansalix.video.video.base.BaseFragmentPresent;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloud.webrtcpeer.NBMMediaConfiguration;
import com.sohu.jch.rloud.webrtcpeer.NBMRecorder;
import com.sohu.jch.rloudsdk.NBMRoomAPIListener;
import com.sohu.jch.rloudsdk.NBMRoomSdkAPI;
import com.sohu.jch.rloudsdk.kurentoroomclient.NBMRoomAPI;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMRoom;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMTimerParma;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMStatsReport;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMStreamError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.webrtc.EglBase;
import org.webrtc.GPUImage.FUUtil;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.StatsReport;
import org.webrtc.jch.NBMVideoTrack;

public class NBMMultiVideoActivityPresentImp implements NBMMultiVideoActivityPresent, NBMRoomAPIListener, NBMRecorder.NBMMediaRecorderListener,
        NBMMultiVideoHandlerFragmentPresentImp.MultiNeedActivitySolveEnents, NBMListVideoFragmentPresentImp.ListNeedActivitySolveEnents {

    /**
     * Process-wide SDK instance from NBMRoomAPI.getInstance(); this presenter adds itself as room
     * listener in init and removes itself in onDestroy.
     */
    private NBMRoomSdkAPI roomSdkAPI;

    /**
     * Bound to the main looper in init; SDK callbacks that touch tiles or views post their work
     * through it so that work runs on the main thread.
     */
    private Handler handler = null;

    /**
     * When set, onStart returns at once and onResume skips refreshing the local tile.
     */
    private boolean error = false;

    /**
     * Created in internalJoinRoom; onResume, internalRemovePeer and updateUser dereference it, so
     * they need joinRoom to have run first.
     */
    private NBMPeer localPeer;

    /**
     * Tiles keyed by NBMPeer id; a concurrent map because onRemoteStreamRemoved reads it on the
     * SDK's calling thread while posted tasks read and change it on the main thread.
     */
    private ConcurrentHashMap<String, NBMVideoPeer> videoPeers;

    /**
     * Recorders keyed by peer id, touched only inside the synchronized register and unregister
     * methods.
     */
    private ConcurrentSkipListMap<String, NBMRecorder> recorders;

    private NBMMultiVideoActivityView activityView;
    private NBMListVideoFragmentPresent listPresent;
    private NBMMultiVideoHandlerFragmentPresent handlerFragmentPresent;
    private LoginParam loginParam;

    /**
     * Flags handed back by isBeautyAble and isFUAble; the constructor starts them as beauty on and
     * FU off.
     */
    boolean isBeauty, isFU;
    private Context context;

    /**
     * 构造
     *
     * @param loginParam
     * @param activityView
     */
    public NBMMultiVideoActivityPresentImp(final Context context, EglBase.Context renderEGLContext, LoginParam loginParam, NBMMultiVideoActivityView activityView, int rotation) {
        roomSdkAPI = NBMRoomAPI.getInstance();
        this.loginParam = loginParam;
        videoPeers = new ConcurrentHashMap<String, NBMVideoPeer>();

        recorders = new ConcurrentSkipListMap<String, NBMRecorder>();

        this.activityView = activityView;
        this.context = context;
        this.isBeauty = true;
        this.isFU = false;
        //init
        init(context, renderEGLContext, rotation);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context, EglBase.Context eglContext, int rotation) {
        NBMMediaConfiguration.NBMVideoFormat videoFormat = new NBMMediaConfiguration.NBMVideoFormat(loginParam.getVideoWidth(), loginParam.getVideoHeight(),
                3, loginParam.getCamerFps());
        // Uses OpenGL ES rendering, Opus audio and the codec named by loginParam, where valueOf
        // throws IllegalArgumentException if the name matches no NBMVideoCodec constant. The start
        // bitrate is passed twice, the back camera is used first, and video is enabled per
        // loginParam.
        NBMMediaConfiguration configuration = new NBMMediaConfiguration(NBMMediaConfiguration.NBMRendererType.OPENGLES,
                NBMMediaConfiguration.NBMAudioCodec.OPUS, 0, NBMMediaConfiguration.NBMVideoCodec.valueOf(loginParam.getVideoCodec()),
                loginParam.getVideoStartBitrate(), loginParam.getVideoStartBitrate(), videoFormat,
                NBMMediaConfiguration.NBMCameraPosition.BACK, loginParam.isVideoAble(), "");

        //初始化房间  fu 资源文件
        handler = new Handler(Looper.getMainLooper());
        // The listener is added before the WebRTC peer is initialized, so any callback raised from
        // then on reaches this presenter.
        roomSdkAPI.addRoomListener(this);
        // Both FU asset files are read with FUUtil.getData and passed to the SDK along with the
        // configuration.
        roomSdkAPI.initializeWebRTCPeer(context, eglContext, configuration, FUUtil.getData(context, "Faceunity/v3.mp3"),
                FUUtil.getData(context, "Faceunity/face_beautification.mp3"));

        roomSdkAPI.reportStatus(2000);
    }

    /**
     * 跟直播房间建立链接
     */
    public void joinRoom() {
        // Joins with no RTMP url; internalJoinRoom must run before updateUser because it creates
        // the localPeer that updateUser reads.
        internalJoinRoom(loginParam.getUserName(), loginParam.getRoomName(), loginParam.getUrl(), null);
        setRoomTv(loginParam.getRoomName());
        updateUser(loginParam.getUserName());
    }

    @Override
    public void onResume() {
        if (!error) {
            NBMLogCat.debug("----- onResume ");


            // Re-shows the local tile when the screen resumes; a local tile exists only when
            // publishing, hence the same isPublishVideo check.
            if (activityView != null && loginParam.isPublishVideo())
                activityView.updateLocalVideoPeer(videoPeers.get(localPeer.getId()));
        }

        NBMLogCat.debug("----- onResume ");
    }

    /**
     * True between onStart and onStop; onParticipantPublished requests a newly published stream
     * only while it is set.
     */
    boolean foreground = false;

    @Override
    public void onStart() {
        if (error) {
            return;
        }
        NBMLogCat.debug("----- onStart ");
        foreground = true;
        // Re-publishes and re-subscribes each time the screen starts, restoring what onStop tore
        // down.
        if (loginParam.isPublishVideo())
            roomSdkAPI.publishVideo(null);

        if (loginParam.isReceiveVideo())
            roomSdkAPI.subScribeAllpeers();
    }

    @Override
    public void onStop() {
        NBMLogCat.debug("----- onStop ");
        foreground = false;
        //停止录制
        unRegisterRecorder();

        // Recorders are unregistered before the streams they read from are unpublished or
        // unsubscribed.
        if (loginParam.isPublishVideo())
            roomSdkAPI.unPublishedVideo();

        if (loginParam.isReceiveVideo())
            roomSdkAPI.unSubscribeAllPeers(true);
    }


    @Override
    public void onDestroy() {
        NBMLogCat.debug("----- onDestroy ");
        // Teardown order: leave the room, stop receiving callbacks, close the SDK, then close the
        // tiles; internalClearPeer also needs listPresent to be set.
        roomSdkAPI.leaveRoom(true, true);
        roomSdkAPI.removeRoomListener(this);
        roomSdkAPI.close();
        internalClearPeer();
    }


    @Override
    public void setFragmentPresent(BaseFragmentPresent fragmentPresent) {
        // 两个fragement持有present 的引用
        if (fragmentPresent instanceof NBMListVideoFragmentPresentImp) {
            // Dispatch is on the concrete Imp class, and any other BaseFragmentPresent is ignored.
            // Each presenter gets this object back as its event sink, so fragment actions reach
            // the handlers below.
            listPresent = (NBMListVideoFragmentPresent) fragmentPresent;

            listPresent.setListActivitySolveEvents(this);
        } else if (fragmentPresent instanceof NBMMultiVideoHandlerFragmentPresentImp) {
            handlerFragmentPresent = (NBMMultiVideoHandlerFragmentPresent) fragmentPresent;
            handlerFragmentPresent.setMultiActivitySolveEvents(this);
        }
    }


    //------------ 内部接口 ------------

    private void internalJoinRoom(final String userName, String roomName, String url, String rtmpUrl) {

        // The room carries the local peer and an RTMP url, which is null when called from
        // joinRoom.
        NBMRoom room = new NBMRoom(roomName, url, true);

        localPeer = new NBMPeer(userName);
        NBMTimerParma timerParma = new NBMTimerParma(20, 3000, 3000, 8000, Integer.MAX_VALUE);
        room.setLocalPeer(localPeer);
        room.setRtmpUrl(rtmpUrl);
        // Publishing and subscribing stay disabled here; onRoomJoined turns both back on once the
        // SDK reports the join.
        roomSdkAPI.enablePublishStream(false);
        roomSdkAPI.enableSubscrible(false);
        roomSdkAPI.joinRoom(room, timerParma);

        // The local tile is created now rather than on join, so onLocalStreamAdded finds it and
        // plays into it.
        if (loginParam.isPublishVideo()) {
            internalCreatePeer(localPeer, true);
        }

    }

    private void internalCreatePeer(NBMPeer peer, boolean local) {
        // The tile is added to the list presenter and its video created, then stored under
        // peer.getId() so later callbacks can find it by peer.
        NBMVideoPeer videoView = new NBMVideoPeer(peer);
        listPresent.addVideoPeer(videoView);
        videoView.createVideo();
        videoPeers.put(peer.getId(), videoView);

        if (local) {
            // The local tile is also pushed to the activity view.
            activityView.updateLocalVideoPeer(videoView);
        }

    }


    private void internalRemovePeer(String peerId) {
        NBMLogCat.debug("NBMMultiVideoActivityPresentImp.internalRemovePeer: [peerId]-" + peerId);
        // Null ids and ids with no tile are ignored, so a second leave for the same peer does
        // nothing.
        if (peerId == null) {
            return;
        }
        NBMVideoPeer videoPeer = videoPeers.remove(peerId);
        if (videoPeer == null) {
            return;
        }
        // Tells the view the removed tile gives way to the local one; if the local tile is absent,
        // newPeer is null.
        activityView.updateView(videoPeer, videoPeers.get(localPeer.getId()));
        listPresent.removeVideoPeer(videoPeer);
        // The video is closed only after the tile has left both the map and the list.
        videoPeer.closeVideo();

    }

    private void internalClearPeer() {

        // Closes every tile's video; the entries stay in videoPeers while the list presenter is
        // cleared.
        for (Map.Entry<String, NBMVideoPeer> entry : videoPeers.entrySet()) {

            NBMVideoPeer videoPeer = entry.getValue();
            videoPeer.closeVideo();
        }
        listPresent.clearVideoPeer();

    }


    //--------------- NBMRoomListener ---------------

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStreamError(NBMStreamError error) {
        activityView.showWarnAlert(error.getError());
    }

    @Override
    public void onRoomConnected() {

    }

    @Override
    public void onError(Exception exception) {

    }

    @Override
    public void onReportStatus(NBMStatsReport nbmStatsReport, NBMPeer from) {

    }

    @Override
    public void onReportStatus(StatsReport[] report, NBMPeer from) {

    }

    @Override
    public void onRoomJoined(final NBMPeer local, final ArrayList<NBMPeer> nbmPeers) {
        // Runs on the SDK's calling thread; the state changes below are posted to the main looper.
        NBMLogCat.debug("room joined for local: " + local.getId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Re-enables what internalJoinRoom disabled, before any stream is requested.
                roomSdkAPI.enablePublishStream(true);
                roomSdkAPI.enableSubscrible(true);
                if (loginParam.isReceiveVideo()) {
                    // For participants already in the room, each stream is requested by its stream
                    // id and given a tile; an empty list requests nothing.
                    for (NBMPeer peer : nbmPeers) {

                        roomSdkAPI.receiveVideoFrom(peer.get1tStreamId());
                        internalCreatePeer(peer, false);
                    }
                }
                if (loginParam.isPublishVideo()) {
                    // The local stream is published once the join is confirmed; onStart publishes
                    // as well.
                    roomSdkAPI.publishVideo(null);
                }
            }
        });
    }


    @Override
    public void onMessage(boolean isPublic, String from, String message) {

    }


    @Override
    public void onParticipantJoined(final NBMPeer nbmPeer) {
        // Only a tile is created here; its stream is requested later in onParticipantPublished.
        NBMLogCat.debug("NBMMultiVideoActivityPresentImp.onParticipantJoined: [peer]- " + nbmPeer.getId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                internalCreatePeer(nbmPeer, false);
            }
        });
    }

    @Override
    public void onParticipantUnpublished(final NBMPeer nbmPeer) {
        nbmPeer.get1tStreamId();
        nbmPeer.getId();

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The tile is kept but its video stopped, so the participant stays listed until
                // onPartecipantLeft; then the SDK drops the subscription.
                NBMVideoPeer hasPeer = videoPeers.get(nbmPeer.getId());
                if (hasPeer != null)
                    hasPeer.stopVideo();
                roomSdkAPI.unSubScribePeer(nbmPeer, false);
            }
        });

    }

    @Override
    public void onPartecipantLeft(final NBMPeer nbmPeer) {
        NBMLogCat.debug("NBMMultiVideoActivityPresentImp.run: []-" + nbmPeer.getId());
        handler.post(new Runnable() {

            @Override
            public void run() {
                // internalRemovePeer closes the tile and switches the view to the local tile.
                internalRemovePeer(nbmPeer.getId());

            }
        });
    }

    @Override
    public void onParticipantPublished(final NBMPeer nbmPeer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Subscribes only while the screen is started; the receive-video setting is not
                // checked here.
                if (foreground) {
                    roomSdkAPI.receiveVideoFrom(nbmPeer.get1tStreamId());
                }

            }
        });

    }


    @Override
    public void onLocalStreamAdded(final MediaStream stream, final NBMVideoTrack videoTrack, final NBMPeer peer, String streamId, final boolean videoEnable, final NBMRoomAPI.StreamTrackCallback renderCallBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Plays the new local track into the tile under the peer's id; with no such tile
                // the track is not shown.
                final NBMVideoPeer videoPeer = videoPeers.get(peer.getId());
                if (videoPeer != null) {
                    videoPeer.playVideo(videoTrack);
                }

            }
        });
    }

    @Override
    public void onLocalStreamRemoved(final MediaStream stream, final NBMPeer peer, String streamId, final boolean videoEnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final NBMVideoPeer videoPeer = videoPeers.get(peer.getId());
                if (videoPeer != null) {
                    videoPeer.stopVideo();
                }
            }

        });
    }

    @Override
    public void onRemoteStreamAdded(final MediaStream stream, final NBMVideoTrack videoTrack, final NBMPeer peer, String streamId, final boolean videoEnable, final NBMRoomAPI.StreamTrackCallback renderer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Remote tracks go to the tile made in onRoomJoined or onParticipantJoined; a
                // stream for a peer with no tile is not shown.
                NBMVideoPeer videoPeer = videoPeers.get(peer.getId());
                if (videoPeer != null) {
                    videoPeer.playVideo(videoTrack);
                }
            }
        });
    }

    @Override
    public void onRemoteStreamRemoved(final MediaStream stream, final NBMPeer peer, String streamId, boolean videoEnable, final NBMRoomAPI.StreamTrackCallback renderer) {
        NBMLogCat.debug("NBMMultiVideoActivityPresentImp.onRemoteStreamRemoved: [stream, peer, streamId, videoEnable, renderer]- " + peer);

        // A null peer is dropped before any lookup.
        if (peer == null) {
            return;
        }
        // Unlike the other callbacks, the tile is looked up on the calling thread before posting.
        // A tile removed in between still receives stopVideo.
        final NBMVideoPeer videoPeer = videoPeers.get(peer.getId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (videoPeer != null) {
                    videoPeer.stopVideo();
                }
            }
        });
    }

    @Override
    public void onIceConnecetFailed() {

    }


    @Override
    public void onSocketRetriedClosed() {

    }

    @Override
    public void onEvicted() {

    }

    @Override
    public void onRemotePeerDisconneted(NBMPeer nbmPeer) {
    }

    @Override
    public void onRetriedAcount(int acount) {

    }

    @Override
    public void onRetriedOpened(int acount) {
    }

    @Override
    public void onRemotePeerConnected(NBMPeer nbmPeer) {

    }

    @Override
    public void onSocketClosed() {

    }

    @Override
    public void onIceStatusChanged(final PeerConnection.IceConnectionState state, final NBMPeer nbmPeer, String streamId) {
        NBMLogCat.debug("ice status " + state.name() + " for streamId " + streamId);

        handler.post(new Runnable() {
            @Override
            public void run() {
                NBMVideoPeer videoPee;
                // Only CONNECTED and DISCONNECTED change a tile, resuming or pausing its video;
                // other states such as FAILED or CLOSED are ignored.
                switch (state) {
                    case CONNECTED:
                        videoPee = videoPeers.get(nbmPeer.getId());
                        if (videoPee != null)
                            videoPee.resumeVideo();
                        break;

                    case DISCONNECTED:
                        videoPee = videoPeers.get(nbmPeer.getId());
                        if (videoPee != null)
                            videoPee.pauseVideo();
                        break;

                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onSocketRemoteClosed() {

    }

    @Override
    public void onRecorderStart() {
        // Recorder callbacks only report to the user, on the main thread and only while
        // activityView is set.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activityView != null)
                    activityView.showWarnAlert("start recorder.");
            }
        });
    }

    @Override
    public void onRecorderError(int code) {
        // The error code is not shown; the dialog text is fixed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activityView != null)
                    activityView.showErrorDialog("Recorder", "recorder error");
            }
        });
    }

    @Override
    public void onRecorderStop(final String path) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activityView != null)
                    activityView.showWarnAlert("Recorde success : " + path);
            }
        });
    }


    /**
     * Synchronized together with unRegisterRecorder, so registering and clearing the map never
     * interleave.
     */
    private synchronized NBMRecorder registerRecorderIfNeed(String activePeerId) {
        // One recorder per stream, registered with the SDK on first use so it receives the frames.
        NBMRecorder recorder = recorders.get(activePeerId);
        if (recorder == null) {
            recorder = new NBMRecorder();
            // The name is the peer id because unRegisterRecorder passes getName() back to the SDK
            // as the id.
            recorder.setName(activePeerId);
            recorders.put(activePeerId, recorder);
            roomSdkAPI.registerRecorder(activePeerId, recorder);
        }
        return recorder;
    }


    //停止录制
    private synchronized void unRegisterRecorder() {
        // Each recorder is unregistered under the id it was registered with, and the map is then
        // emptied, so the next registerRecorderIfNeed creates a fresh one. With no recorders,
        // nothing happens.
        for (NBMRecorder recorder : recorders.values()) {
            roomSdkAPI.unRegisterRecorder(recorder.getName(), recorder);
        }

        recorders.clear();
    }

    //切换摄像头
    @Override
    public void switchCamera(String id) {
        // After the SDK switches camera position, the local tile is refreshed in the activity view
        // when the given id is the local peer's id.
        roomSdkAPI.selectCameraPosition();
        if (localPeer != null && localPeer.getId() == id) {
            activityView.updateLocalVideoPeer(videoPeers.get(localPeer.getId()));
        }

    }

    //美颜
    @Override
    public void switchBeauty(boolean isBeauty) {
        // The stored flag is what isBeautyAble returns; the same value is passed to the SDK's
        // disableBeauty.
        this.isBeauty = isBeauty;
        roomSdkAPI.disableBeauty(isBeauty);
    }

    //faceunity
    @Override
    public void fuChecked(boolean checked) {

        // Checking shows the names from R.array.FUPropList; unchecking, or a null activityView,
        // clears the prop data instead. Either way the flag is stored and FU is enabled or
        // disabled to match.
        if (checked && activityView != null) {
            activityView.showFuPropList(Arrays.asList(context.getResources().getStringArray(R.array.FUPropList)));
        } else {
            roomSdkAPI.setFaceUnityPropData(null);
        }

        this.isFU = checked;

        roomSdkAPI.enableFaceUnity(checked);
    }

    @Override
    public void playFuProp(int position) {
        // position indexes R.array.FUPropListPath directly, so it must lie within that array; the
        // asset at that path is read and sent as the new prop data.
        String[] FUPropList = context.getResources().getStringArray(R.array.FUPropListPath);
        roomSdkAPI.setFaceUnityPropData(FUUtil.getData(context, FUPropList[position]));
    }

    //视频开关
    @Override
    public void videoEnable(String peername, boolean isEnable) {
        NBMLogCat.debug("--lt--: Video " + peername + "  " + String.valueOf(isEnable));
    }

    //音频开关
    @Override
    public void audioEnable(String peerName, boolean isEnable) {
        NBMLogCat.debug("--lt--: Audio" + peerName + "  " + String.valueOf(isEnable));
    }

    //当前用户是否进行了美颜滤镜设置
    @Override
    public boolean isBeautyAble() {
        return this.isBeauty;
    }

    //判断是否在使用捏脸功能
    @Override
    public boolean isFUAble() {
        return this.isFU;
    }

    @Override
    public boolean hasShareRoom() {
        return false;
    }

    @Override
    public void shareRoom(final String roomID) {
    }

    @Override
    public void unShareRoom(final String roomId) {
    }

    @Override
    public void clickShareRoom() {
        if (activityView != null) {
            activityView.showInput(true);
        }
    }

    @Override
    public void clickUnShareRoom() {
        if (activityView != null) {
            activityView.showInput(false);
        }
    }

    @Override
    public void snapshot(String activePeerId) {

    }


    @Override
    public boolean isFrontCamera() {
        return roomSdkAPI.isFrontCamera();
    }

    @Override
    public void onRecorderEnable(String prevoisePeerName, boolean needRecord) {
        recorderEnable(prevoisePeerName, needRecord);
    }

    public void recorderEnable(final String activePeerId, final boolean record) {
        // Warns only when some tiles exist and none belongs to activePeerId. For example, tiles
        // for a and b with activePeerId c give the warning, while an empty map shows nothing.
        if (videoPeers.size() > 0 && videoPeers.get(activePeerId) == null) {
            activityView.showWarnAlert("\u5f55\u5236\u5931\u8d25\uff01");
        }
    }

    @Override
    public void setVideoSwitch(boolean isSwitch) {
        // These delegate to the handler fragment presenter, which must already be attached through
        // setFragmentPresent.
        handlerFragmentPresent.setVideoSwitch(isSwitch);
    }

    @Override
    public void setAudioSwitch(boolean isSwitch) {
        handlerFragmentPresent.setAudioSwitch(isSwitch);
    }

    @Override
    public void setRoomTv(String tv) {
        handlerFragmentPresent.setRoomTv(tv);
    }

    @Override
    public void updateUser(String name) {
        handlerFragmentPresent.setUserId(name);
        // Marks the handler fragment as local when name equals the local peer's id; localPeer must
        // already exist, which joinRoom ensures.
        handlerFragmentPresent.updateIsLocal(localPeer.getId().equals(name));
    }

    @Override
    public void changeCameraOrientation(int rotation) {
        NBMLogCat.debug("--lt--  :roomSdkAPI " + String.valueOf(roomSdkAPI == null));
    }
}
