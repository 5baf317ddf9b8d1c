/*
 * Joins a signalling room and drives WebRTC offers for the local publish stream and for each
 * subscribed remote stream, passing room, socket, ICE and media events on to one app listener. App
 * calls such as publishVideo, receiveVideoFrom and subScribeAllpeers go through generateOffer,
 * which waits for a connected socket and a joined room. The WebRTC peer then calls back
 * onLocalSdpOfferGenerated, which sends the SDP to the server and feeds the returned answer back
 * to the peer. joinRoom must come first: it creates and connects the room client, and the
 * roomConnected callback sends the join and sets joinedRoom. The paths share roomClient,
 * webRTCPeer, joinedRoom, foreground and the per-stream receive choices in mapReceiver, which ICE
 * reconnects reuse.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;

import com.sohu.jch.rloud.jsonrpcws.JsonRpcRequestError;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloud.webrtcpeer.NBMMediaConfiguration;
import com.sohu.jch.rloud.webrtcpeer.NBMPeerConnection;
import com.sohu.jch.rloud.webrtcpeer.NBMRecorder;
import com.sohu.jch.rloud.webrtcpeer.NBMWebRTCPeer;
import com.sohu.jch.rloudsdk.NBMRoomAPIListener;
import com.sohu.jch.rloudsdk.NBMRoomSdkAPI;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMRoom;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMStream;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMStreamParams;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMTimerParma;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMOnRemoteIceParams;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMOnSendMessage;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMPublishStreamResponseResult;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMResultUser;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMStatsReport;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.model.NBMStreamError;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.webrtc.AudioDataPipe;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.GPUImage.NBMImgFaceunitFilter;
import org.webrtc.GPUImage.VideoCapturerFactory;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoTrack;
import org.webrtc.jch.NBMMediaTrackAction;
import org.webrtc.jch.NBMVideoTrack;

public class NBMRoomAPI implements NBMRoomSdkAPI,NBMWebRTCPeer.Observer, NBMRoomListener.NBMRoomClientListener,
		NBMIceReconnectedTimer.IceReconnectTimeOut, NBMMediaTrackAction.TrackActionListener{
	/**
	 * Singleton holder. getInstance creates it lazily and close resets it to null, so the next
	 * getInstance builds a fresh object with a new track-action registration.
	 */
	private static NBMRoomAPI intstance = null;
	/**
	 * Null until initializeWebRTCPeer runs, and null again after close; the methods that check it
	 * for null do nothing, or return a default, when it is missing.
	 */
	private   NBMWebRTCPeer webRTCPeer;
	private NBMRoomAPIListener listener;
	private NBMRoomClient roomClient;
	private AppRTCAudioManager audioManager = null;
	/**
	 * Created in joinRoom from the ICE reconnect time. It calls back iceTimeOut and
	 * connectionReconnect, and onLocalSdpOfferGenerated asks it whether the local stream is being
	 * republished. disConnected detaches and drops it.
	 */
	private NBMIceReconnectedTimer iceReconnectedTimer = null;
	private final NBMMediaTrackAction trackAction;
	/**
	 * Set only in the join-response callback, and only if a listener is present then; leaveRoom
	 * clears it. While false, offers are not started and SDP offers, ICE candidates, ICE state
	 * changes and local-stream events are ignored.
	 */
	private boolean joinedRoom = false;
	/**
	 * True after publish or subscribe calls and false after unpublish or unsubscribe calls;
	 * recreateWebRTCPeer does not rebuild a connection after an ICE failure while it is false.
	 */
	private boolean foreground = false;

	/**
	 * Handed to the listener together with a track; the listener calls back with its renderer, and
	 * the code attaches that renderer to the track and registers the track with trackAction.
	 */
	public interface StreamTrackCallback {
		void callBack(VideoRenderer.Callbacks callBack);
	}

	/**
	 * Audio and video receive choices for one subscribed stream, kept so an ICE reconnect can
	 * rebuild the offer with the same options.
	 */
	class Receiver {
		public  boolean  receiveAudio = true;
		public  boolean  receiveVideo = true;
		public  Receiver(boolean receiveAudio, boolean receiveVideo) {
			this.receiveAudio = receiveAudio;
			this.receiveVideo = receiveVideo;
		}
	}
	/**
	 * Keyed by stream id. A repeat receiveVideoFrom for the same id replaces the entry; nothing in
	 * this class removes entries.
	 */
	private HashMap<String,Receiver>  mapReceiver = new HashMap<>();

	/**
	 * Registers with the shared NBMMediaTrackAction so its errors come back through
	 * onTrackActionError.
	 */
	private NBMRoomAPI(){
		trackAction= NBMMediaTrackAction.getInstance();
		trackAction.addListener(NBMRoomAPI.this);
	}

	public static NBMRoomSdkAPI getInstance(){

		if(intstance == null)
			intstance = new NBMRoomAPI();
		return intstance;
	}

	/**
	 * Builds the WebRTC peer with this object as its observer, starts the audio manager and
	 * initializes the peer. generateOfferInter waits for isInitialized, so offers queued before
	 * this call finishes still go out afterwards.
	 */
	public void initializeWebRTCPeer(Context context, EglBase.Context renderEGLContext, NBMMediaConfiguration mediaconfig, byte[] facedata, byte[]style_contour) {
		webRTCPeer = new NBMWebRTCPeer(mediaconfig,context,renderEGLContext,this,facedata,style_contour);
		this.audioManager = AppRTCAudioManager.create(context);
		// Start listening for AudioManager changes.
		this.audioManager.start(new AppRTCAudioManager.AudioManagerEvents() {
			// This method will be called each time the number of available audio
			// devices has changed.
			@Override
			public void onAudioDeviceChanged(
					AppRTCAudioManager.AudioDevice audioDevice, Set<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
			}
		});
		// The echo-cancellation mode comes from the shared timer dispatcher, not from mediaconfig.
		NBMTimerDispatcher instance = NBMTimerDispatcher.instance();
		webRTCPeer.initialize(instance.getAecMode());
	}


	private void onAudioManagerChangedState() {
	}


	/**
	 * Local publish id is the local peer id plus "_cam"; for example, peer "u1" gives "u1_cam". It
	 * returns null without a room client. onLocalSdpOfferGenerated compares connection ids against
	 * this value to tell a publish from a subscribe.
	 */
	private String generateLocalStreamId() {

		if(roomClient != null){

			StringBuffer streamId = new StringBuffer(roomClient.getRoom().getLocalPeer().getId());
			streamId.append("_cam");

			return streamId.toString();
		}

		return null;
	}


	public void publishVideo(String  rtmpUrl) {
		foreground = true;
		this.publishVideoInternal(rtmpUrl);
	}

	/**
	 * The RTMP url is stored on the room because onLocalSdpOfferGenerated reads it when sending
	 * the publish. isLocal and start are both true, so the local media or screen stream is created
	 * before the offer. The receive flags are not used for a local offer.
	 */
	private void publishVideoInternal(String rtmpUrl) {
		if(roomClient != null){
			roomClient.getRoom().setRtmpUrl(rtmpUrl);
			generateOffer(generateLocalStreamId(),true,true,false,false);
		}
	}

	/**
	 * Like the other forwarding methods below, this does nothing until joinRoom has created the
	 * room client.
	 */
	public void startBridge(String url,  String liveCode, String roomId, String fromId, final NBMRoomClient.BridgeCallBack callBack){

		if(roomClient != null){

			roomClient.sendStartBridge(url,liveCode,fromId, roomId, callBack);
		}

	}

	public void stopBridge(String url, String roomId, String liveCode, final NBMRoomClient.BridgeCallBack callBack){

		if(roomClient != null){

			roomClient.sendStopBridge(liveCode,url,roomId, callBack);
		}

	}

	public void startCloudRecord(String tempId, String roomId, String fromId, final NBMRoomClient.CRecordCallBack callBack){

		if(roomClient != null){

			roomClient.sendStartRecord(tempId,roomId,fromId, callBack);
		}

	}

	public  void sendMessage(String roomId, String msg){

		if(roomClient != null){
			roomClient.sendMessage(roomId, msg);
		}

	}

	public void stopCloudRecord(String streamId, String roomId, String fromId){

		if(roomClient != null){

			roomClient.sendStopRecord(streamId, roomId, fromId);
		}

	}

	/**
	 * Records a full audio and video receive choice so that an ICE reconnect for this stream asks
	 * for both again.
	 */
	public void receiveVideoFrom(String streamid){
		foreground = true;
		Receiver receiver =new Receiver(true,true);
		mapReceiver.put(streamid,receiver);
		receiveVideoFromInternal(streamid);

	}

	/**
	 * Unlike the single-argument form, this one keeps the caller's choices, both in mapReceiver
	 * and in the offer.
	 */
	@Override
	public void receiveVideoFrom(String streamid, boolean receiveAudio, boolean receiveVideo) {

		foreground = true;
		Receiver receiver =new Receiver(receiveAudio,receiveVideo);
		mapReceiver.put(streamid,receiver);
		receiveVideoFromInternal(streamid,receiveAudio,receiveVideo);
	}

	/**
	 * Asks for both audio and video; generateWebRTCOffer still limits these to what the remote
	 * stream advertises.
	 */
	private void receiveVideoFromInternal(String streamid){
		generateOffer(streamid,false,false,true,true);

	}
	private void receiveVideoFromInternal(String streamid,boolean receiveAudio,boolean receiveVideo){
		generateOffer(streamid,false,false,receiveAudio,receiveVideo);

	}

	@Override
	public void subScribeAllpeers() {
		foreground = true;

		subScribeAllpeersInternal();
	}

	/**
	 * Iterates over a copy of the remote peers and skips peers that have no stream id yet. These
	 * subscriptions are not put in mapReceiver, so a reconnect falls back to its true/true
	 * defaults, which match what was requested here.
	 */
	private void subScribeAllpeersInternal() {
		if(roomClient != null){

			ArrayList<NBMPeer>   peers = new ArrayList<NBMPeer>(roomClient.getRoom().getRemotePeers());
			for (NBMPeer peer :peers){

				String streamid = peer.get1tStreamId();
				if(streamid!=null){

					receiveVideoFromInternal(streamid);

				}

			}

		}
	}

	/**
	 * Setting foreground to false stops ICE reconnects from rebuilding connections.
	 */
	public synchronized void unSubScribePeer(NBMPeer peer,boolean clear){

		foreground = false;
		unSubScribePeerInternal(peer);
	}

	@Override
	public void unSubscribeAllPeers(boolean clear) {
		foreground = false;
		if(roomClient != null){

			ArrayList<NBMPeer>   peers =new ArrayList<NBMPeer>(roomClient.getRoom().getRemotePeers());
			for(NBMPeer peer:peers){
				unSubScribePeerInternal(peer);
			}

		}
	}

	/**
	 * Clearing the published flag lets a later generateOfferInter for this peer get past its
	 * already-published check.
	 */
	private void unSubScribePeerInternal(NBMPeer peer) {
		peer.updateAlreadyPublished(false);
		String streamid = peer.get1tStreamId();
		unSubSubscribeStreamInternal(streamid);
	}

	/**
	 * The published flag is cleared through a stream-id lookup; an unknown id skips that step but
	 * still unsubscribes and closes.
	 */
	@Override
	public void unSubScribeStream(String streamId,boolean clear) {

		updatePeerPublished(streamId, false);
		unSubSubscribeStreamInternal(streamId);
	}

	// Retries every 20 ms until a room client exists and, once joined, its socket is connected.
	private  synchronized  void  generateOffer(final String  streamId, final  boolean isLocal, final boolean start,final boolean receiveAudio,final boolean receiveVideo){
		// The Handler is bound to the calling thread's Looper, so this must be called on a thread
		// that has one. If a room client exists but the join reply has not arrived, the request is
		// dropped and not retried.
		if(roomClient == null || (!roomClient.isSocketConnected() && joinedRoom)){
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					generateOffer(streamId, isLocal, start, receiveAudio, receiveVideo);
				}
			},20);
			return;
		}
		if(joinedRoom)
			generateOfferInter(streamId,isLocal,start,receiveAudio,receiveVideo);
	}

	/**
	 * The work is posted to the current thread's Looper and then busy-waits there in 20 ms sleeps,
	 * blocking that thread until the peer is initialized (or absent) and the socket is connected.
	 * The already-published check makes repeated calls for the same stream produce one offer.
	 */
	private   synchronized void generateOfferInter(final String streamId,final boolean isLocal,final boolean start,final boolean receiveAudio, final boolean receiveVideo) {
		NBMLogCat.debug("before generateOffer for streamId : " + streamId);
		new Handler().post(new Runnable() {
			@Override
			public void run() {

				// A null webRTCPeer ends the wait on its side; in that case no offer is made
				// below.
				while(!( webRTCPeer == null || webRTCPeer.isInitialized() ) || !roomClient.isSocketConnected()){
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Only the publish path passes start; screen capture is used instead of the camera
				// when screen sharing is enabled on the peer.
				if(start){
					if(webRTCPeer.isLocalScreenEabled()){
						webRTCPeer.createLocalScreenSteam(streamId);
						NBMLogCat.debug("webRTCPeer createLocalScreenSteam ");
					}
					else{
						webRTCPeer.createLocalMediaSteam(streamId);
						NBMLogCat.debug("webRTCPeer createLocalMediaSteam ");
					}

				}
				if(roomClient != null ){
					NBMPeer peer = null;
					if(!isLocal)
						peer = roomClient.getRoom().getPeerByStreamId(streamId);
					else
						peer = roomClient.getRoom().getLocalPeer();
					// A found peer is marked published and the offer proceeds. A peer that is
					// already published, or any found peer once the room has been left, takes the
					// return branch. If no peer is found, the offer still goes ahead.
					if(joinedRoom && peer != null && !peer.isAlreadyPublished()){

						peer.updateAlreadyPublished(true);
					}
					else if(peer != null){
						NBMLogCat.warn("peer of "+peer.getId() + " has already published");
						return;
					}
				}
				NBMLogCat.debug("generateOffer for streamId : " + streamId);
				if(webRTCPeer != null){
					generateWebRTCOffer(streamId,isLocal, receiveAudio, receiveVideo);
				}
			}
		});

	}

	/**
	 * For a remote stream, each requested kind is ANDed with what the stream advertises. For
	 * example, a stream with audio=true and video=false, asked for with receiveVideo=true, gives
	 * an audio-only offer with the stream's own codecs. An unknown remote stream produces no
	 * offer.
	 */
	private void generateWebRTCOffer(String streamId,boolean isLocal, boolean receiveAudio, boolean receiveVideo){
		if(!isLocal){
			NBMPeer onremotepeer = roomClient.getRoom().getPeerByStreamId(streamId);
			if(onremotepeer != null){
				NBMStreamParams streamparams = onremotepeer.get1stStream().getParams();
				webRTCPeer.generateRemoteOffer(streamId, false,streamparams.isAudio()&& receiveAudio,streamparams.isVideo() && receiveVideo,
						streamparams.getVcodec(),streamparams.getAcodec());
			}
		}
		else{
			webRTCPeer.generateOffer(streamId,true);
		}
	}

	/**
	 * The only caller in this class passes isLocal true with a null stream id.
	 */
	private void unPublishPeer(String streamId, boolean isLocal) {

		if(isLocal ){
			roomClient.getRoom().getLocalPeer().updateAlreadyPublished(false);
		}
		else{
			roomClient.getRoom().getPeerByStreamId(streamId).updateAlreadyPublished(false);
		}
	}


	/**
	 * The server is told first and the local connection is closed right away without waiting for
	 * the reply; the callback only logs.
	 */
	private void unSubSubscribeStreamInternal(String streamId){
        if(roomClient != null)
            roomClient.unsubscribeFromPeer(streamId, new NBMRoomClient.ResponseCallback() {
                @Override
                public void callBack(Object o) {
                    NBMLogCat.debug("unsubscribeFromPeer callBack!");
                }
            });
		if(webRTCPeer != null)
			webRTCPeer.closePeerConnection(streamId,false);
	}

	private void updatePeerPublished(String streamid,boolean isPublish) {
		if(roomClient != null && roomClient.getRoom().getPeerByStreamId(streamid) != null )
			roomClient.getRoom().getPeerByStreamId(streamid).updateAlreadyPublished(isPublish);
	}

	/**
	 * Precondition: initializeWebRTCPeer has run; this method and startLocalMedia do not check for
	 * null.
	 */
	public void stopLocalMedia() {
		webRTCPeer.stopLocalMedia();
	}

	public void startLocalMedia() {
		webRTCPeer.startLocalMedia();
	}

	@Override
	public void addRoomListener(NBMRoomAPIListener listener) {
		// Holds one listener at a time; a second call replaces the first.
		this.listener = listener;

	}

	@Override
	public void removeRoomListener(NBMRoomAPIListener listener) {
		// Clears whatever listener is set, whether or not it is the one passed in.
		this.listener = null;
	}

	/**
	 * Only creates and connects the client. The join request itself is sent from roomConnected
	 * once the socket is up, and joinedRoom is set when its reply arrives.
	 */
	@Override
	public void joinRoom(NBMRoom room,NBMTimerParma parma) {

		this.setupRoomClient(room,parma);
		iceReconnectedTimer = new NBMIceReconnectedTimer(parma.getIceRennectedTime());
		iceReconnectedTimer.setTimeOutEvents(this);
	}

	@Override
	public void selectCameraPosition() {
		if(this.webRTCPeer != null)
			webRTCPeer.selectCameraPosition();
	}

	public void reportStatus(int statusReport) {
		if(webRTCPeer != null)
			webRTCPeer.reportStatus(statusReport);
	}

	@Override
	public void attachRenderer(NBMVideoTrack remoteVideoTrack, VideoRenderer.Callbacks localRender) {
		if(webRTCPeer != null)
			webRTCPeer.attachRender(remoteVideoTrack,localRender);
	}

	@Override
	public void replaceRenderer(VideoRenderer.Callbacks newLocalRender, VideoRenderer.Callbacks newFullscreenRender, boolean mirror) {
		if(trackAction != null)
			trackAction.replaceVideoRenderer(newLocalRender,  newFullscreenRender,mirror);
	}

	@Override
	public void replaceRenderer(VideoRenderer.Callbacks newFullscreenRender, boolean mirror) {
		if(trackAction != null){
			trackAction.replaceVideoRenderer(newFullscreenRender,mirror);
		}
	}

	/**
	 * Without a peer, this reports the front camera, as getCurCameraPosition below does.
	 */
	@Override
	public boolean isFrontCamera() {
		if(webRTCPeer != null)
			return  webRTCPeer.isFrontCamera();

		NBMLogCat.warn("webRTCPeer is null");
		return true;
	}

	@Override
	public void disableBeauty(boolean disable) {
		if(webRTCPeer != null)
			webRTCPeer.disableBeauty(disable);
		else
			NBMLogCat.warn("webRTCPeer is null");
	}

	public NBMMediaConfiguration.NBMCameraPosition getCurCameraPosition(){

		if(webRTCPeer != null)
			return webRTCPeer.getCurentCameraPosition();
		NBMLogCat.warn("webRTCPeer is null");
		return NBMMediaConfiguration.NBMCameraPosition.FRONT;
	}

	/**
	 * connect starts the socket; roomConnected is the callback that later continues the join.
	 */
	private void setupRoomClient(NBMRoom room,NBMTimerParma  parma) {
		roomClient =  new NBMRoomClient(room,this,parma);

		roomClient.connect();
	}

	@Override
	public void unPublishedVideo() {

		foreground = false;
		unPublishedVideoInternal();
	}

	/**
	 * Order: tell the server, close the local connection, clear the local published flag so a
	 * later publish passes the check in generateOfferInter, dispose the local stream, then drop
	 * the stream record added on first publish. A missing stream id only logs an error.
	 */
	private void unPublishedVideoInternal(){
		if(roomClient != null){

			String   streamid = roomClient.getRoom().getLocalPeer().get1tStreamId();


			if(streamid!= null){

				roomClient.sendUnpublishVideo(streamid,null);
				webRTCPeer.closePeerConnection(streamid,true);
				unPublishPeer(null, true);
				webRTCPeer.disposLocalStream(streamid);
				roomClient.removeLocalStream(streamid);

			}
			else{
				NBMLogCat.error("unpublish stream id is null!");
			}

		}
	}

	/**
	 * The server is notified only when needNotifyServer is true; onEvicted passes false.
	 * joinedRoom is cleared before teardown, so offers, ICE and stream callbacks that arrive
	 * during it are ignored. Local connections are closed before the room's peer data is cleared.
	 */
	@Override
	public void leaveRoom(boolean clear, boolean needNotifyServer) {
		if(roomClient != null && needNotifyServer)
			roomClient.leaveRoom(new NBMRoomClient.ResponseCallback<String>() {
				@Override
				public void callBack(String s) {

				}
			});
		joinedRoom = false;
		NBMLogCat.debug("clearPeerData internal.");
		closewebRTCPeerInternal(clear);
		if(roomClient != null)
			roomClient.clearPeerData();
	}

	/**
	 * Closes anything only when the local peer has a stream id. It reads roomClient whenever
	 * both webRTCPeer and roomClient are set.
	 */
	private void closewebRTCPeerInternal(boolean clear){
		if(webRTCPeer != null && roomClient != null){
			if(roomClient.getRoom().getLocalPeer().get1tStreamId() != null){
				webRTCPeer.closeAll(roomClient.getRoom().getLocalPeer().get1tStreamId());
				// Runs only when the local peer has a stream id, together with closeAll above.
				trackAction.clearAllTracks();
			}
		}

	}

	/**
	 * audioManager.stop runs on the main thread even when close is called elsewhere; the null
	 * check makes a second close post nothing further.
	 */
	private void closeAudioInternal(){
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if(audioManager != null){

					audioManager.stop();
					audioManager = null;
				}
			}
		});

	}

	@Override
	public boolean isPeerExist(String streamid) {
		return roomClient != null && (roomClient.getRoom().getPeerByStreamId(streamid)  != null);
	}

	/**
	 * Disconnects the socket but keeps the roomClient reference. Detaching the timer means no
	 * further iceTimeOut or connectionReconnect callbacks reach this object.
	 */
	public synchronized void disConnected(){

		if(roomClient != null)
			roomClient.disconnect();
		if(iceReconnectedTimer != null ){
			iceReconnectedTimer.setTimeOutEvents(null);
			iceReconnectedTimer = null;

		}
	}

	/**
	 * Order: stop audio, unhook this object from the room client before disconnecting it, dispose
	 * the WebRTC peer, then clear the singleton so getInstance starts over.
	 */
	@Override
	public synchronized void close() {
		closeAudioInternal();
		if(roomClient != null){
			roomClient.removeListener(this);
			roomClient.disconnect();
			roomClient = null;

		}
		if(webRTCPeer != null){
			webRTCPeer.dispose();
			webRTCPeer = null;
		}
		intstance = null;

	}

	public void enableFaceUnity(boolean create) {
		if(webRTCPeer != null)
			webRTCPeer.enableFaceUnity(create);
	}

	@Override
	public void setFaceUnityPropData(byte[] byte2) {

		if(webRTCPeer != null)
			webRTCPeer.setFaceUnityPropData(byte2);
	}

	@Override
	public void setFaceUnityGesterData(byte[] byte2) {

		if(webRTCPeer != null)
			webRTCPeer.setFaceUnityGesterData(byte2);
	}

	@Override
	public void setFaceBeautyType(String faceBeautyType) {
		if(webRTCPeer != null)
			webRTCPeer.setFaceBeautyType(faceBeautyType);
	}

	@Override
	public NBMImgFaceunitFilter getImgFaceunityFilter() {
		if(webRTCPeer != null)
			return webRTCPeer.getImgFaceunityFilter();
		return null;
	}

	public void setVideoEnable(boolean enable) {
		if(webRTCPeer != null){

			webRTCPeer.enableVideo(enable);
		}
	}

	public boolean isLocalVideoEnable() {

		if(webRTCPeer != null){

			return webRTCPeer.isVideoEnabled();
		}
		return false;
	}



	public void enablePublishStream(boolean enable) {
	}

	@Override
	public void enableSubscrible(boolean enable) {


	}

	public void setScreenEnable(boolean enable,Intent data, MediaProjection.Callback callback) {
		if(webRTCPeer != null){

			webRTCPeer.enableScreen(enable,data, callback);
		}
	}
	@Override
	public boolean isLocalScreenEnable() {

		return webRTCPeer != null && webRTCPeer.isLocalScreenEabled();
	}

	public void setAudioEnable(boolean enable) {

		if(webRTCPeer != null){

			webRTCPeer.enableAudio(enable);
		}
	}

	public boolean isLocalAudioEnble() {

		if(webRTCPeer != null){

			return webRTCPeer.isAudioEnabled();
		}
		return false;
	}

	/**
	 * Connection ids equal stream ids (see getPeerConnectIdByStreamId); an unknown stream or
	 * connection leaves the recorder unregistered.
	 */
	public void registerRecorder(String stream,NBMRecorder recorder) {
		if(webRTCPeer != null ){
			NBMPeerConnection peerConnection = webRTCPeer.getPeerConnection(getPeerConnectIdByStreamId(stream));
			if(peerConnection != null)
				peerConnection.registerRecorder(recorder);
		}
	}

	@Override
	public void unRegisterRecorder(String stream,NBMRecorder recorder) {
		if(webRTCPeer != null){
			NBMPeerConnection peerConnection = webRTCPeer.getPeerConnection(getPeerConnectIdByStreamId(stream));
			if(peerConnection != null)
				peerConnection.unRegisterRecorder(recorder);
		}
	}

	/**
	 * Without a room client or room, this reports an error to the listener through connectionError
	 * and returns null.
	 */
	private NBMPeer getPeerByStreameId(String streamid) {
		if(roomClient != null && (roomClient.getRoom() != null))
			return roomClient.getRoom().getPeerByStreamId(streamid);
		else{
			connectionError(new Exception("getPeerByStreameId return null"));
			return   null;
		}

	}


	/**
	 * Ignored before the join or after leaving. Locking roomClient keeps this from running at the
	 * same time as onIceStatusChanged. A connection id equal to the local "_cam" id is a publish;
	 * any other id is a subscribe, whose reply is a bare SDP answer string.
	 */
	@Override
	public void onLocalSdpOfferGenerated(SessionDescription sessionDescription, NBMPeerConnection connection) {
		if(roomClient == null || !joinedRoom) return;
		synchronized (roomClient){
			if(connection.getConnectionId().equals(generateLocalStreamId())){
				// On a reconnect of the local stream, the publish is sent only from inside the
				// unpublish reply, and no new stream record is added. On a first publish, the
				// NBMStream record is added right after the request is sent, and
				// unPublishedVideoInternal removes it later.
				if( iceReconnectedTimer.isReconnected(connection.getConnectionId())){
					roomClient.sendUnpublishVideo(connection.getConnectionId(), new NBMRoomClient.ResponseCallback() {
						@Override
						public void callBack(Object o) {
							roomClient.sendPublishRoom(connection.getConnectionId(), sessionDescription.description, false, roomClient.getRoom().getRtmpUrl(), new NBMRoomClient.ResponseCallback() {
								@Override
								public void callBack(Object o) {
									NBMPublishStreamResponseResult result = (NBMPublishStreamResponseResult) o;
									NBMLogCat.debug("set remote answer for : " + result.getStreamId());
									webRTCPeer.processAnswer(new SessionDescription(SessionDescription.Type.ANSWER, result.getSdpAnswer()), connection.getConnectionId());

								}
							},webRTCPeer.isInitLocalVideoEnable());
						}
					});
				}
				else{
					roomClient.sendPublishRoom(connection.getConnectionId(), sessionDescription.description, false, roomClient.getRoom().getRtmpUrl(), new NBMRoomClient.ResponseCallback() {
						@Override
						public void callBack(Object o) {
							NBMPublishStreamResponseResult result = (NBMPublishStreamResponseResult) o;
							NBMLogCat.debug("set remote answer for : " + result.getStreamId());
							webRTCPeer.processAnswer(new SessionDescription(SessionDescription.Type.ANSWER, result.getSdpAnswer()), connection.getConnectionId());

						}
					},webRTCPeer.isInitLocalVideoEnable());
					NBMStream stream =  new NBMStream();
					stream.setStreamId(connection.getConnectionId());
					roomClient.addLocalStream(stream);
				}


			}
			else{
				// The answer for a subscribe is applied to the same connection id, which is the
				// remote stream id.
				roomClient.sendReceiveVideoFrom(connection.getConnectionId(), sessionDescription.description, new NBMRoomClient.ResponseCallback() {
					@Override
					public void callBack(Object o) {
						String sdpString = (String) o;
						NBMLogCat.debug("set remote answer for : " + connection.getConnectionId());
						webRTCPeer.processAnswer(new SessionDescription(SessionDescription.Type.ANSWER, sdpString), connection.getConnectionId());

					}
				});
			}

		}
	}

	@Override
	public  void  onLocalSdpAnswerGenerated(SessionDescription localSdpAnswer, NBMPeerConnection connection) {


	}

	@Override
	public void onIceCandidate(IceCandidate candidate, NBMPeerConnection connection) {

		// Candidates are sent one at a time, tagged with the connection id, which is the stream
		// id.
		if(roomClient == null || !joinedRoom) return;
		// 发送 candidata 给服务器
		roomClient.sendIceCandidate(connection.getConnectionId(),candidate);

	}

	@Override
	public void onIceStatusChanged(PeerConnection.IceConnectionState state, NBMPeerConnection connection) {
		NBMLogCat.debug("webRtc stateChange onIceStatusChanged : " + state.toString() + " for id : " + connection.getConnectionId());
		// The listener hears every state once joined, but only under the roomClient lock, so it
		// never interleaves with an SDP offer being sent.
		if(roomClient == null || !joinedRoom) return;
		synchronized (roomClient) {


			if (listener != null) {

				listener.onIceStatusChanged(state, roomClient.getRoom().getPeerByStreamId(connection.getConnectionId()), connection.getConnectionId());
			}
			switch (state) {
				case DISCONNECTED:
					NBMPeer peer;
					// A disconnect of the local publish connection is not reported as a remote
					// peer loss.
					if (!connection.getConnectionId().equals(roomClient.getRoom().getLocalPeer().get1tStreamId())) {
						peer = roomClient.getRoom().getPeerByStreamId(connection.getConnectionId());
						if (listener != null)
							listener.onRemotePeerDisconneted(peer);
					}
					break;
				// The published flag is cleared so a rebuilt offer can get past the check.
				// Connections closed from this side stop here; others are handed to the timer,
				// which may later call connectionReconnect or iceTimeOut.
				case FAILED:

					updatePeerPublished(connection.getConnectionId(), false);
					if (connection.isOutClosed())
						return;
					if (iceReconnectedTimer != null)
						iceReconnectedTimer.onIceFailed(connection.getConnectionId());
					break;
				// Only the local publish connection tells the timer it is up; remote connections
				// are reported to the listener instead.
				case CONNECTED:

					if (connection.getConnectionId().equals(roomClient.getRoom().getLocalPeer().get1tStreamId())) {
						if (iceReconnectedTimer != null)
							iceReconnectedTimer.onIceConnected(connection.getConnectionId());
					} else {
						NBMPeer peer1 = roomClient.getRoom().getPeerByStreamId(connection.getConnectionId());
						if (listener != null)
							listener.onRemotePeerConnected(peer1);
					}
					break;

				case CHECKING:
					break;
				case CLOSED:
					break;
				case COMPLETED:
					break;
				case NEW:
					break;
			}
		}
	}
	/**
	 * Closes with true for the local publish connection and false for any remote one, the same
	 * split unPublishedVideoInternal and unSubSubscribeStreamInternal use.
	 */
	private void closeWebrtcPeer(String connectionId){
		if(webRTCPeer == null) return;
		if(roomClient == null ) return;
		if(connectionId.equals(roomClient.getRoom().getLocalPeer().get1tStreamId()))
			webRTCPeer.closePeerConnection(connectionId, true);
		else
			webRTCPeer.closePeerConnection(connectionId, false);
	}

	@Override
	public void onStateChange(NBMPeerConnection connection, DataChannel dataChannel) {

		DataChannel.State state=  dataChannel.state();
		NBMLogCat.debug("webRtc stateChange onStateChange : " + state.name() + " for id : "+connection.getConnectionId());




	}

	/**
	 * Reported only for local streams while joined. The callback attaches the app's renderer and
	 * registers the track with trackAction, so replaceRenderer can swap it later. Failures go to
	 * listener.onError.
	 */
	@Override
	public void onLocalStreamAdded(MediaStream stream, final NBMVideoTrack track, final String connectId, boolean isLocal) {
		NBMLogCat.debug("add local stream for : "+ connectId);
		if(listener!= null && joinedRoom && isLocal){
			listener.onLocalStreamAdded(stream,  track, roomClient.getRoom().getLocalPeer(), connectId, isLocal, new StreamTrackCallback() {
				@Override
				public	void callBack(VideoRenderer.Callbacks callBack) {
					try {
						track.addRenderer(callBack);
						trackAction.setLocalVideoTrack(connectId, track);
					} catch (Exception e) {
						e.printStackTrace();
						if(listener != null)
							listener.onError(e);
					}

				}
			});
		}
	}

	@Override
	public  void onLocalStreamRemoved( MediaStream stream, String connectId,boolean isLocal) {
		NBMLogCat.debug("remove local stream for : "+ connectId);
		if(this.listener != null && roomClient != null && joinedRoom && isLocal) {
			listener.onLocalStreamRemoved(stream, roomClient.getRoom().getLocalPeer(), connectId,isLocal);
			trackAction.clearLocalVideoTrack();
		}

	}

	/**
	 * Audio is taken only when there is exactly one audio track. Exactly one video track is
	 * wrapped in an NBMVideoTrack over the same native track and passed with true; zero or several
	 * video tracks give a null track, false and no renderer callback.
	 */
	@Override
	public void onRemoteStreamAdded(final MediaStream stream, final NBMPeerConnection connection) {
		NBMLogCat.debug("onRemoteStreamAdded :" + stream.label() + " for id : " + connection.getConnectionId());
		AudioTrack aTrack = null;
		if (stream.audioTracks.size() == 1)
			aTrack = stream.audioTracks.get(0);

		if (stream.videoTracks.size() == 1) {

			final VideoTrack realVideoTrack = stream.videoTracks.get(0);
			final NBMVideoTrack videoTrack = new NBMVideoTrack(realVideoTrack.getNativeTrack());
			if (listener != null) {
				NBMPeer peer = getPeerByStreameId(connection.getConnectionId());
				peer.setAudioTrack(aTrack);
				listener.onRemoteStreamAdded(stream, videoTrack, peer, connection.getConnectionId(), true, new StreamTrackCallback() {
					@Override
					public void callBack(VideoRenderer.Callbacks callBack) {
						try {
							videoTrack.addRenderer(callBack);
							trackAction.addRemoteVideoTrack(connection.getConnectionId(), videoTrack);
						} catch (Exception e) {

							e.printStackTrace();
							if (listener != null)
								listener.onError(e);
						}
					}
				});
			}

		} else {
			if (listener != null) {
				NBMPeer peer = getPeerByStreameId(connection.getConnectionId());
				peer.setAudioTrack(aTrack);
				listener.onRemoteStreamAdded(stream, null, peer, connection.getConnectionId(), false, null);
			}
		}
	}

	/**
	 * isvideo stays true when the peer is unknown. The video track is dropped from trackAction
	 * even when no listener is set.
	 */
	@Override
	public void onRemoteStreamRemoved(MediaStream stream, NBMPeerConnection connection) {
		NBMLogCat.debug("onRemoteStreamRemoved : for id : " + connection.getConnectionId());
		if (listener != null) {
			NBMPeer peer = getPeerByStreameId(connection.getConnectionId());
			boolean isvideo = true;
			if (peer != null) {
				peer.setAudioTrack(null);
				isvideo = peer.get1stStream().getParams().isVideo();
			}
			listener.onRemoteStreamRemoved(stream,peer, connection.getConnectionId(), isvideo, new StreamTrackCallback() {
				@Override
				public	void callBack(VideoRenderer.Callbacks callBack) {

					trackAction.removeRemoteVideoRenderer(callBack);
				}
			});
		}
		trackAction.removeRemoteVideoTrack(connection.getConnectionId());

	}



	@Override
	public void onPeerConnectionError(String localizedMessage) {

		NBMLogCat.debug("onPeerConnectionError : " + localizedMessage);
		if(listener != null)
			listener.onError(new Exception(localizedMessage));

	}

	@Override
	public void onDataChannel(DataChannel dataChannel, NBMPeerConnection connection) {

		NBMLogCat.debug("onDataChannel--: " + dataChannel.label() + "for id "+connection.getConnectionId());


	}

	@Override
	public void onBufferedAmountChange(long l,NBMPeerConnection connection,DataChannel dataChannel) {

	}
	@Override
	public void onMessage(DataChannel.Buffer buffer, NBMPeerConnection connection, DataChannel dataChannel) {



	}

	/**
	 * Reports are parsed once. The listener gets both the parsed and the raw form, but only for a
	 * known peer, while the parsed stats go to the server for every connection.
	 */
	@Override
	public void onPCStates(StatsReport[] reports,NBMPeerConnection connection) {

		if(roomClient == null) return;
		NBMPeer perr =  roomClient.getRoom().getPeerByStreamId(connection.getConnectionId());
		NBMStatsReport report = NBMParseReport.parsReport(reports);
		if(perr != null && listener != null){
			listener.onReportStatus(report,perr);
			listener.onReportStatus(reports,perr);
		}
		roomClient.reportStats(report,connection.getConnectionId());
	}

	/**
	 * The server also announces this client's own publish; that echo is not passed on to the
	 * listener.
	 */
	@Override
	public void participantPublished(NBMPeer remoteParticipant) {

		NBMLogCat.debug(" participant published!");
		if(remoteParticipant.getId().equals(roomClient.getRoom().getLocalPeer().getId())) return;
		listener.onParticipantPublished(remoteParticipant);

	}

	/**
	 * msg carries the stream id that is unsubscribed and closed here.
	 */
	@Override
	public void participantUnpublished(NBMPeer remoteParticipant, String msg) {

		if(msg == null || remoteParticipant==null) return;
		if (this.listener != null) {

			this.listener.onParticipantUnpublished(remoteParticipant);
		}

		unSubSubscribeStreamInternal(msg);

	}



	@Override
	public  void iceCandidateReceived(NBMOnRemoteIceParams onRemoteIceParams) {

		NBMLogCat.debug("iceCandidateReceived : "+ onRemoteIceParams.getStreamId());
		if(webRTCPeer != null)
			webRTCPeer.addRemoteIceCandidate(onRemoteIceParams.getWebrtcCandidate(),onRemoteIceParams.getStreamId());
	}



	@Override
	public void rtmpStreamError(NBMStreamError error) {

		if(listener != null){

			listener.onStreamError(error);
		}

	}
	/**
	 * The listener gets the peer as stored in the room, looked up by user id after the add.
	 */
	@Override
	public  void participantJoined(NBMResultUser user) {

		if(roomClient != null)
			roomClient.addRemotePeer(user.parseToPeer());
		if (this.listener != null) {
			listener.onParticipantJoined(roomClient.getRoom().getPeerById(user.getUserId()));
		}

	}

	/**
	 * The listener runs before the peer is removed, while the room still holds it.
	 */
	@Override
	public  void participantLeft(NBMPeer participant) {

		if (this.listener != null) {
			listener.onPartecipantLeft(participant);
		}
		if(roomClient != null)
			roomClient.removePeer(participant);
	}

	/**
	 * JsonRpcRequestError never reaches the listener: SOCKEDCLOSE is only logged and other codes
	 * are ignored. Any other exception goes to listener.onError.
	 */
	@Override
	public  void connectionError(Exception e) {

		if (e instanceof JsonRpcRequestError) {
			switch (((JsonRpcRequestError)e).getCode()) {
				case SOCKEDCLOSE:
					NBMLogCat.debug("on connectError socket is null.");
					break;
				default:
					break;
			}
		}
		else{
			if (this.listener != null) {
				listener.onError(e);

			}
		}
	}

	@Override
	public void mediaErrorReceived(Exception e) {

		if (this.listener != null) {
			listener.onError(e);

		}

	}


	/**
	 * The socket is up at this point; the join request is sent from here.
	 */
	@Override
	public void roomConnected() {

		if(listener != null){

			listener.onRoomConnected();
		}

		this.internalJoinRoom();
		NBMLogCat.debug("begin joinRoom --");
	}

	/**
	 * joinedRoom is set inside the listener check, so without a listener at reply time the room
	 * never counts as joined and offers stay blocked.
	 */
	private void internalJoinRoom() {

		if(roomClient != null){
			roomClient.sendJoinRoom(new NBMRoomClient.ResponseCallback<ArrayList<NBMPeer>>() {
				@Override
				public void callBack(ArrayList<NBMPeer> nbmUsers) {
					NBMLogCat.debug("after joinRoom");
					if(listener != null ){
						joinedRoom = true;
						listener.onRoomJoined(roomClient.getRoom().getLocalPeer(),nbmUsers);
					}
				}
			});
		}
	}

	@Override
	public NBMRoomClient getRoomClient() {
		return roomClient;
	}

	@Override
	public void onRetriedAcount(int reTries) {

		if(this.listener != null)
			listener.onRetriedAcount(reTries);
	}

	@Override
	public void onRetriedOpened(int reTries) {

		if(this.listener != null)
			listener.onRetriedOpened(reTries);
	}

	@Override
	public void onSocketClosed() {

		if(this.listener != null)
			listener.onSocketClosed();
	}

	@Override
	public void onSocketRemoteClosed() {
		if(this.listener != null)
			listener.onSocketRemoteClosed();

	}

	@Override
	public void onSocketRetriedClosed() {

		if(this.listener != null)
			listener.onSocketRetriedClosed();
	}

	/**
	 * With sameroom false, another peer was evicted: only its connection and record are removed.
	 * With sameroom true, this client is out: it leaves without telling the server, disconnects,
	 * and then informs the app.
	 */
	@Override
	public void onEvicted(NBMPeer peer,boolean sameroom) {
		if(!sameroom){
			if(this.listener != null)
				listener.onPartecipantLeft(peer);
			if(webRTCPeer != null)
				webRTCPeer.closePeerConnection(peer.get1tStreamId(),false);
			if(roomClient != null)
				roomClient.removePeer(peer);
		}else{
			leaveRoom(true,  false);
			disConnected();
			if (this.listener != null) {
				listener.onEvicted();

			}
		}


	}

	/**
	 * Connection ids and stream ids are the same string, so both mappings return their input.
	 */
	private String getPeerConnectIdByStreamId(String stream){
		return  stream;
	}

	private String getStreamIdByPeerConnectId(String connect){
		return  connect;
	}

	@Override
	public void iceTimeOut(String connectId) {
		if(listener != null)
			listener.onIceConnecetFailed();
	}

	/**
	 * The timer asks for a rebuild of the connection whose ICE failed.
	 */
	@Override
	public void connectionReconnect(String connectId) {

		reConnectIce(connectId);
	}

	@Override
	public void onTrackActionError(Exception e) {
		if(listener != null)
			listener.onError(e);
	}

	/**
	 * Skipped when not in the foreground. Receive choices come from mapReceiver and default to
	 * true/true, for example for streams subscribed through subScribeAllpeers. This calls
	 * generateWebRTCOffer directly, bypassing the waits and the already-published check in
	 * generateOfferInter.
	 */
	private void recreateWebRTCPeer(String connectId){
		if(!foreground || webRTCPeer == null) return;

		Receiver  receiver = mapReceiver.get(connectId);
		boolean  receiveAudio = true;
		boolean  receiveVideo = true;
		if(receiver != null){

			receiveAudio = receiver.receiveAudio;
			receiveVideo = receiver.receiveVideo;
		}

		boolean  isLocal = false;
		if(connectId.equals(roomClient.getRoom().getLocalPeer().get1tStreamId()))
			isLocal = true;
		generateWebRTCOffer(connectId, isLocal,receiveAudio,receiveVideo);
	}

	/**
	 * Runs on a new thread. Looper.prepare lets code on that thread create Handlers. It closes the
	 * failed connection, polls every 50 ms until the socket is connected, and gives up if the room
	 * client is dropped meanwhile.
	 */
	private void reConnectIce(final String connectId){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				closeWebrtcPeer(connectId);
				while(roomClient !=  null && !roomClient.isSocketConnected()){
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if(roomClient != null)
					recreateWebRTCPeer(connectId);

			}
		}).start();


	}

	/**
	 * Precondition: initializeWebRTCPeer has run, since the peer is not checked for null.
	 */
	@Override
	public boolean addAudioDataObserver(String connectioId, AudioDataPipe.Callbacks callbacks){
		return webRTCPeer.observeStream(connectioId, callbacks);
	}

	@Override
	public boolean removeAudioDataObserver(String connectioId){
		// The app calls this from runnables it posted before close() dropped the peer.
		return webRTCPeer != null && webRTCPeer.unobserveStream(connectioId);
	}
	/**
	 * The capturer is reset after either outcome, frame or error, once the listener has been
	 * called.
	 */
	public void snapshot(final  int rotation, final  int degree, final  SnapshotListener  listener){

		webRTCPeer.snapshot(rotation, degree,new VideoCapturerFactory.VideoCapturer.CaptureListener() {
			@Override
			public void onCaptureError(String err) {
				listener.onSnapshotError(err);
				webRTCPeer.resetCapture();
			}

			@Override
			public void onCaptureFrame(ByteBuffer frame, int fwidth, int fheight, int fangle) {

				listener.onSnapshotFrame(frame,fwidth,fheight,fangle);
				webRTCPeer.resetCapture();
			}
		});
	}


	/**
	 * The first argument is true when the message's target is not the local peer id; for example,
	 * to="u2" while the local id is "u1" gives true.
	 */
	@Override
	public void onSendMessage(NBMOnSendMessage message) {
		if(listener != null ){
			listener.onMessage(!roomClient.getRoom().getLocalPeer().getId().equals(message.getTo()),  message.getUserId(),message.getMsg());
		}
	}

	/**
	 * Precondition: initializeWebRTCPeer has run; this method, resetStream and getInternalCamera
	 * do not check the peer for null.
	 */
	@Override
	public void requestHighStream(int width, int height){
		webRTCPeer.requestHighStream(width,height);
	}
	@Override
	public void resetStream(){
		webRTCPeer.resetStream();
	}

	@Override
	public Camera getInternalCamera() {

		return webRTCPeer.getInternalCamera();
	}


}
