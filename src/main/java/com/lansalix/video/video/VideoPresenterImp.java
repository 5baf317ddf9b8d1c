/*
 * Joins a video room through a room SDK singleton and keeps a video view and a set of renderers in
 * step with what the SDK reports. The constructor builds the media configuration from LoginParam,
 * registers this object as room listener and prepares the WebRTC peer; joinRoom then creates the
 * local peer and joins. Most SDK callbacks post their work to a main-looper handler, which updates
 * remotePeers, RenderUtil and the view. Lifecycle calls pair up: onStart publishes and
 * re-subscribes, onStop unregisters recorders, unpublishes and unsubscribes, and onDestroy
 * detaches the view, leaves the room and closes the SDK. Snapshot callbacks turn a captured frame
 * into a JPEG file.
 */
package com.lansalix.video.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lansalix.video.R;
import com.lansalix.video.bean.LoginParam;
import com.lansalix.video.config.Config;
import com.lansalix.video.mycallback.TakingPictures;
import com.lansalix.video.util.Constants;
import com.lansalix.video.util.SoundPoolUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.permissions.PermissionsManager;
import com.lansalix.video.util.permissions.PermissionsResultAction;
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

import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import org.webrtc.EglBase;
import org.webrtc.GPUImage.FUUtil;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.StatsReport;
import org.webrtc.VideoRenderer;
import org.webrtc.jch.NBMVideoTrack;

/**
 * Acts at once as presenter, room event listener and recorder listener, so the SDK calls back into
 * this object for room, stream, socket and recorder events.
 */
public class VideoPresenterImp implements VideoPresenter, NBMRoomAPIListener,
		NBMRecorder.NBMMediaRecorderListener {

	/**
	 * Set to null in onDestroy, so most uses, including runnables still queued on the handler,
	 * check it before touching the view.
	 */
	private NBMVideoView videoView;
	private Context context;
	private LoginParam loginParam;

	/**
	 * Created in init on the main looper; callbacks post through it so view and renderer updates
	 * run on the UI thread.
	 */
	private Handler handler = null;
	/**
	 * Keyed by peer id and sorted by key, so the first entry is the peer with the lowest id.
	 * Entries are added on room join (only for ids in Config.peerSet) and on participant join; no
	 * shown code removes them.
	 */
	private ConcurrentSkipListMap<String, NBMPeer> remotePeers;
	private NBMPeer localPeer;
	private RenderUtil renderUtil;
	/**
	 * Keyed by recorder name, which is the remote stream id passed to registerRecorderIfNeed;
	 * emptied by unRegisterRecorder.
	 */
	private ConcurrentSkipListMap<String, NBMRecorder> recorders;
	private NBMRoomSdkAPI roomSdkAPI;
	private HandlerFragmentPresent handlerFragmentPresent;

	@Override
	public NBMRoomSdkAPI getNBMRoomSdkAPI() {
		return roomSdkAPI;
	}
	/**
	 * Starts false and is only ever set to true, when a room join reports existing peers or a
	 * participant joins.
	 */
	private boolean mHasRemote;

	/**
	 * Fields must be assigned before init, because init reads loginParam and calls roomSdkAPI.
	 */
	public VideoPresenterImp(NBMVideoView videoView, Context context,
			EglBase.Context renderEGLContext, LoginParam loginParam, NBMRendererView view, int orientation) {
		this.videoView = videoView;
		this.context = context;
		this.loginParam = loginParam;
		this.roomSdkAPI = NBMRoomAPI.getInstance();
		remotePeers = new ConcurrentSkipListMap<>();
		recorders = new ConcurrentSkipListMap<>();
		mHasRemote = false;
		init(renderEGLContext, view, orientation);
	}

	/**
	 * Builds the media configuration from LoginParam, registers as listener, hands two FaceUnity
	 * data blobs read with FUUtil.getData to the SDK, then creates the handler and asks the SDK
	 * for status reports with the argument 2000.
	 */
	private void init(EglBase.Context eglContext, NBMRendererView view, int orientation) {
		renderUtil = new RenderUtil(view);
		// Width, height and fps come from LoginParam; the third argument is passed as 3.
		NBMMediaConfiguration.NBMVideoFormat format = new NBMMediaConfiguration.NBMVideoFormat(loginParam.getVideoWidth(),
				loginParam.getVideoHeight(), 3, loginParam.getCamerFps());
		// The codec is looked up with Enum.valueOf, so a codec string that matches no
		// NBMVideoCodec constant throws IllegalArgumentException. The start bitrate is passed in
		// both bitrate slots, and the back camera is the starting position.
		NBMMediaConfiguration conf = new NBMMediaConfiguration(
				NBMMediaConfiguration.NBMRendererType.OPENGLES, NBMMediaConfiguration.NBMAudioCodec.OPUS, 0, 
				NBMMediaConfiguration.NBMVideoCodec.valueOf(loginParam.getVideoCodec()),
				loginParam.getVideoStartBitrate(), loginParam.getVideoStartBitrate(), format,
				NBMMediaConfiguration.NBMCameraPosition.BACK, loginParam.isVideoAble(), "");
		// The listener is added before initializeWebRTCPeer.
		roomSdkAPI.addRoomListener(this);
		byte[] bs = FUUtil.getData(context, "Faceunity/v3.mp3");
		byte[] bs_propData = FUUtil.getData(context, "Faceunity/face_beautification.mp3");
		roomSdkAPI.initializeWebRTCPeer(context, eglContext, conf, bs, bs_propData);
		handler = new Handler(Looper.getMainLooper());
		roomSdkAPI.reportStatus(2000);
	}

	/**
	 * Requests every permission in the manifest; the first denial shows an error dialog and sets
	 * error, which makes onStart skip publishing and subscribing.
	 */
	@Override
	public void gainPermmision(Activity activity) {
		PermissionsManager.getInstance()
				.requestAllManifestPermissionsIfNecessary(activity,
						new PermissionsResultAction() {
							@Override
							public void onGranted() {

							}

							@Override
							public void onDenied(String permission) {
								Log.d("permission error",
										"cannot get permission " + permission);
								if (videoView != null) {

									videoView.showErrorDialog("没有得到权限",
											"请打开权限后再试");
									error = true;

								}

							}
						});
	}
	/**
	 * Only a HandlerFragmentPresentImp is kept; any other BaseFragmentPresent leaves the field as
	 * it was.
	 */
	@Override
	public void setFragmentPresent(BaseFragmentPresent fragmentPresent) {
		if (fragmentPresent instanceof HandlerFragmentPresentImp) {
			this.handlerFragmentPresent = (HandlerFragmentPresent) fragmentPresent;
		}
	}
	/**
	 * internalJoinRoom creates localPeer, so it must run before localPeer.getId(); the local
	 * renderer is then added under that id.
	 */
	@Override
	public void joinRoom() {
		internalJoinRoom(loginParam.getUserName(), loginParam.getRoomName(),
				loginParam.getUrl(), null);
		Log.d(TAG, "joinRoom: " + localPeer.getId());
		renderUtil.addRenderer(localPeer.getId(), true);
	}

	/**
	 * Set only by a permission denial and never cleared here.
	 */
	private boolean error = false;
	/**
	 * True from a successful onStart until onStop; onParticipantPublished subscribes only while it
	 * is true.
	 */
	private boolean foreground = false;
	private String TAG = "VideoPresenterImp";

	@Override
	public void onResume() {
		NBMLogCat.debug("VideoPresenterImp.onResume: ");
		if (videoView != null) {
			videoView.showWaitProgress();
			videoView.updateVideoView();
			NBMLogCat.debug("----- onResume ");
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onCreate(Context context) {
		NBMLogCat.debug("VideoPresenterImp.onCreate: ");
	}

	/**
	 * Does nothing once a permission was denied. Re-subscribes only to ids in Config.peerSet that
	 * already have a remotePeers entry with a stream id; e.g. peerSet {a, b} with only a stored
	 * under stream s1 gives receiveVideoFrom(s1, true, true), and b is skipped. Audio and video
	 * are always requested here, unlike onRoomJoined, which uses LoginParam.
	 */
	@Override
	public void onStart() {

		if (!error) {
			foreground = true;
			Log.d(TAG, "onStart:" + loginParam.isPublishVideo());
			if (loginParam.isPublishVideo()) {
				roomSdkAPI.publishVideo(null);
			}
			if (loginParam.isReceiveVideo()) {
				for (String peerId : Config.peerSet) {
					Log.d(TAG, "-------------------: " + peerId);
					if (remotePeers.get(peerId) != null
							&& remotePeers.get(peerId).get1tStreamId() != null) {
						Log.d(TAG,
								"-------------------: "
										+ remotePeers.get(peerId).get1tStreamId());
						roomSdkAPI.receiveVideoFrom(
								remotePeers.get(peerId).get1tStreamId(), true,
								true);
					}
				}
			}

		}
	}

	/**
	 * foreground is cleared first, so a publish event handled after this point does not subscribe;
	 * the unpublish and unsubscribe steps mirror the conditions in onStart.
	 */
	@Override
	public void onStop() {

		NBMLogCat.debug("VideoPresenterImp.onStop: ");
		Log.d(TAG, "onStop: ");
		foreground = false;
		unRegisterRecorder();
		if (loginParam.isPublishVideo()) {
			roomSdkAPI.unPublishedVideo();
		}
		if (loginParam.isReceiveVideo()) {
			roomSdkAPI.unSubscribeAllPeers(true);
		}
	}

	/**
	 * Nulling the view first makes queued runnables that check it do nothing. The listener is
	 * removed before the room is left and the SDK closed, and the renderer view actions are
	 * removed last.
	 */
	@Override
	public void onDestroy() {
		NBMLogCat.debug("VideoPresenterImp.onDestroy: ");
		videoView = null;
		roomSdkAPI.removeRoomListener(this);
		roomSdkAPI.leaveRoom(true, true);
		roomSdkAPI.close();

		renderUtil.removeViewActions();
		
		NBMLogCat.debug("---after onDestroy");
	}

	@Override
	public Camera getCamera() {
		return roomSdkAPI.getInternalCamera();
	}

	/**
	 * selectCameraPosition takes no position, so each call leaves choosing the next camera to the
	 * SDK; the view is refreshed afterwards.
	 */
	@Override
	public void switchCamera() {
		roomSdkAPI.selectCameraPosition();
		if (videoView != null) {
			videoView.updateVideoView();
		}
	}

	/**
	 * RenderUtil receives the negated flag and reports new renderers through the callbacks. Each
	 * callback forwards to replaceRenderer with true for the local stream and false for remote
	 * ones, with or without the old renderer.
	 */
	@Override
	public void switchRender(boolean isBIG) {

		//切换
		renderUtil.exchangeRender(!isBIG, new RenderUtil.RendererChangedEvents() {
			@Override
			public void onLocalChanged(VideoRenderer.Callbacks newRenderer) {
				roomSdkAPI.replaceRenderer(newRenderer, true);
			}

			@Override
			public void onRemoteChanged(VideoRenderer.Callbacks newRenderer) {
				roomSdkAPI.replaceRenderer(newRenderer, false);
			}

			@Override
			public void onLocalChanged(VideoRenderer.Callbacks newRenderer,
					VideoRenderer.Callbacks oldeRenderer) {
				roomSdkAPI.replaceRenderer(newRenderer, oldeRenderer, true);
			}

			@Override
			public void onRemoteChanged(VideoRenderer.Callbacks newRenderer,
					VideoRenderer.Callbacks oldeRenderer) {
				roomSdkAPI.replaceRenderer(newRenderer, oldeRenderer, false);
			}
		});
	}
    /**
     * The flag is passed to disableBeauty unchanged.
     */
    @Override
    public  void switchBeauty(boolean isEnable)
	{
		roomSdkAPI.disableBeauty(isEnable);
	}
	/**
	 * When checked and a view is attached, shows the prop names from R.array.FUPropList. Otherwise
	 * the prop data is cleared, which also happens if checked but the view is already null.
	 * FaceUnity is then switched to the checked state in every case.
	 */
	@Override
	public void fuChecked(boolean isChecked) {
		if (isChecked && videoView != null) {
			videoView.showFuPropList(Arrays.asList(context.getResources().getStringArray(
					R.array.FUPropList)));
		} else {
			roomSdkAPI.setFaceUnityPropData(null);
		}
		roomSdkAPI.enableFaceUnity(isChecked);
	}
	/**
	 * item indexes R.array.FUPropListPath, so that array must line up with FUPropList; an index
	 * outside it throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public void playFuProp(int item)
	{
		String[] propList = context.getResources().getStringArray(
				R.array.FUPropListPath);
		roomSdkAPI.setFaceUnityPropData(FUUtil.getData(context, propList[item]));
	}

	/**
	 * The chosen peer only gates the call, because setVideoEnable takes no peer. mHasRemote can be
	 * true while remotePeers is empty, when every peer at join was outside Config.peerSet; then
	 * peer stays null and nothing is changed.
	 */
	@Override
	public void videoEnable(boolean enable) {
		NBMPeer peer = null;
		if (mHasRemote) {

			Iterator it = remotePeers.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				peer = (NBMPeer) entry.getValue();
				break;
			}

		} else {
			peer = localPeer;
		}
		if (peer != null) {
			roomSdkAPI.setVideoEnable(enable);
		}

	}

	/**
	 * Same peer choice and null gate as videoEnable, applied to audio.
	 */
	@Override
	public void audioEnable(boolean enable) {
		NBMPeer peer = null;
		if (mHasRemote) {
			Iterator it = remotePeers.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				peer = (NBMPeer) entry.getValue();
				break;
			}
		} else {
			peer = localPeer;
		}
		if (peer != null) {
			roomSdkAPI.setAudioEnable(enable);
		}
	}

	/**
	 * streamId is used as a key into remotePeers and must be present; with no entry, get returns
	 * null and the chained call throws NullPointerException. The file is record path + recorder
	 * name + "_" + time name + ".mp4", and 20 is passed through to startRecoder.
	 */
	@Override
	public void recorderEnable(String streamId, boolean enable) {
		if (remotePeers.size() > 0) {
			if (enable) {
				NBMRecorder recorder = registerRecorderIfNeed(remotePeers.get(streamId)
						.get1tStreamId());
				recorder.startRecoder(Constants.getRecordPath()
						+ recorder.getName() + "_" + SystemUtils.getTimeName()
						+ ".mp4", 20, new NBMRecorder.ErrorCallBack() {

					@Override
					public void Result(final boolean error, final String msg) {
						// The error callback is moved to the main thread; only error == true shows
						// a warning.
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (error && videoView != null) {
									videoView.showWarnAlert(msg);
								}

							}
						});
					}
				});


			} else {
				NBMPeer peer = remotePeers.get(streamId);
			}

		}
	}

	/**
	 * Synchronized like unRegisterRecorder, so a lookup-and-put cannot interleave with the clear.
	 */
	private synchronized NBMRecorder registerRecorderIfNeed(String recorderName) {
		// One recorder per stream, registered with the SDK on first use so it receives the frames.
		NBMRecorder recorder = recorders.get(recorderName);
		if (recorder == null) {
			recorder = new NBMRecorder();
			recorder.setName(recorderName);
			recorders.put(recorderName, recorder);
			roomSdkAPI.registerRecorder(recorderName, recorder);
		}
		return recorder;
	}

	/**
	 * Unregisters each recorder under its name, then clears the map so the next recorderEnable
	 * registers a fresh recorder.
	 */
	private synchronized void unRegisterRecorder() {
		for (NBMRecorder recorder : recorders.values()) {
			roomSdkAPI.unRegisterRecorder(recorder.getName(), recorder);

		}
		recorders.clear();
	}

	/**
	 * Requests a Config.WIDTH x Config.HRIGHT frame; streamId is not read. The frame is copied
	 * into an ARGB_8888 bitmap, saved as "<record path>/<time name>.jpg" and reported through
	 * call, or reported as an error.
	 */
	@Override
	public void snapshot(String streamId, final TakingPictures call) {
		roomSdkAPI.snapshot(Config.WIDTH, Config.HRIGHT, new NBMRoomSdkAPI.SnapshotListener() {
			@Override
			public void onSnapshotError(String error) {
				videoView.showWarnAlert("拍照失败:" + error);
				call.setTakingErroe(new Exception(error));
			}

			@Override
			public void onSnapshotFrame(ByteBuffer data, int rowStride,
					int width, int height) {

				Bitmap bmp = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				// copyPixelsFromBuffer needs at least width * height * 4 bytes from the buffer's
				// position, e.g. 3,686,400 bytes for 1280 x 720, and throws otherwise.
				bmp.copyPixelsFromBuffer(data);

				String path = Constants.getRecordPath() + "/" + SystemUtils.getTimeName() + ".jpg";
				Log.d(TAG, "onSnapshotFrame: "+ path);
				if (compressBitmap(bmp, path)) {
					call.setTakingRespone(path);

				} else {
					call.setTakingErroe(new Exception("拍照失败"));
				}

			}
		});
	}

	/**
	 * Writes JPEG at quality 100 and returns true once compress and flush finish without an
	 * exception; any exception gives false. The stream is closed in finally, and a failure while
	 * closing is swallowed.
	 */
	public boolean compressBitmap(Bitmap bm, String path) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			return true;

		} catch (Exception e) {
			return false;
		} finally {
			if (out != null)
				try {
					out.close();
				} catch (Exception e) {

				}
		}
	}

	/**
	 * The two scales combine into scale(-1, -1), a half turn, and the -90 rotation leaves a net
	 * quarter turn, so new2 has the source's width and height swapped (640x480 becomes 480x640).
	 * It is then stretched to fill width x height.
	 */
	Bitmap convert(Bitmap a, int width, int height) {
		int w = a.getWidth();
		int h = a.getHeight();
		Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(newb);
		Matrix m = new Matrix();
		m.postScale(1, -1, 0, 0);
		m.postScale(-1, 1);
		m.postRotate(-90);
		Bitmap new2 = Bitmap.createBitmap(a, 0, 0, w, h, m, true);
		cv.drawBitmap(new2, new Rect(0, 0, new2.getWidth(), new2.getHeight()),
				new Rect(0, 0, width, height), null);
		return newb;
	}

	/**
	 * Same flow as the two-argument snapshot, except the shutter sound plays before the bitmap is
	 * built.
	 */
	@Override
	public void snapshot(String streamId, final TakingPictures call, boolean b) {
		roomSdkAPI.snapshot(Config.WIDTH, Config.HRIGHT, new NBMRoomSdkAPI.SnapshotListener() {
			@Override
			public void onSnapshotError(String error) {
				videoView.showWarnAlert("拍照失败:" + error);
				call.setTakingErroe(new Exception(error));
			}

			@Override
			public void onSnapshotFrame(ByteBuffer data, int rowStride,
					int width, int height) {
				//拍照声音
				SoundPoolUtils.getInstance().paizhaoShow();
				Bitmap bmp = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				bmp.copyPixelsFromBuffer(data);

				String path = Constants.getRecordPath() + "/" + SystemUtils.getTimeName() + ".jpg";
				Log.d(TAG, "onSnapshotFrame: "+ path);
				if (compressBitmap(bmp, path)) {
					call.setTakingRespone(path);

				} else {
					call.setTakingErroe(new Exception("拍照失败"));
				}
			}
		});
	}


    //加入房间
	private void internalJoinRoom(String user, String roomName, String url,
			String rtmpUrl) {
		// The local peer is named after the user; joinRoom passes a null RTMP URL.
		NBMRoom room = new NBMRoom(roomName, url, false);
		localPeer = new NBMPeer(user);
		// Timer values are passed as 20, 3000, 3000, 8000 and Integer.MAX_VALUE.
		NBMTimerParma timerParam = new NBMTimerParma(20, 3 * 1000, 3 * 1000, 8 * 1000, Integer.MAX_VALUE);
		room.setLocalPeer(localPeer);
		room.setRtmpUrl(rtmpUrl);
		// Publishing and subscribing stay off until onRoomJoined turns them back on.
		roomSdkAPI.enablePublishStream(false);
		roomSdkAPI.enableSubscrible(false);
		roomSdkAPI.joinRoom(room, timerParam);
		if (videoView != null) {
			videoView.showWaitProgress();
			videoView.updateRoomTv(roomName);
			videoView.updateLocaPeerTv(user);
		}
	}

	// RoomListener method start

	@Override
	public void onRoomJoined(final NBMPeer nbcPeer,
			final ArrayList<NBMPeer> peers) {
		// First subscribes to every existing peer's stream on the calling thread; the posted
		// runnable then keeps only peers in Config.peerSet and unsubscribes the rest. E.g. peers
		// [a, c] with peerSet {a}: both are subscribed, a gets a renderer and a name label, c is
		// unsubscribed.
		NBMLogCat.debug("room joined for local: " + nbcPeer.getId());
		Log.d(TAG, "onRoomJoined: "+nbcPeer.getId());
		roomSdkAPI.enablePublishStream(true);
		roomSdkAPI.enableSubscrible(true);
		if (loginParam.isPublishVideo()) {
			NBMLogCat.debug("VideoPresenterImp.run: publish");
			roomSdkAPI.publishVideo(null);
		}
		if (loginParam.isReceiveVideo()) {
			for (NBMPeer peer : peers) {
				roomSdkAPI.receiveVideoFrom(peer.get1tStreamId(),
						loginParam.isAudioAble(), loginParam.isVideoAble());
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (loginParam.isReceiveVideo()) {
					for (NBMPeer peer : peers) {
						//有其他成员
						mHasRemote = true;
						Log.d(TAG, "peer: "+peer.getId());
						if(Config.peerSet.contains(peer.getId())) {
							remotePeers.put(peer.getId(), peer);
							renderUtil.addRenderer(peer.getId(), false, false);
							if (videoView != null) {
								videoView.updateRemotePeerTv(peer.getId());
							}
						}else {
							Log.d(TAG, "peer2: "+peer.getId());
							//移除过滤的peer
							roomSdkAPI.unSubScribePeer(peer, true);
						}
					}
				}
				if (videoView != null) {
					videoView.updateVideoView();
				}
			}
		});
	}

	@Override
	public void onParticipantJoined(final NBMPeer nbcPeer) {
		Log.d(TAG, "onParticipantJoined: "+nbcPeer.getId());
		handler.post(new Runnable() {
			@Override
			public void run() {
				mHasRemote = true;
				remotePeers.put(nbcPeer.getId(), nbcPeer);
				Log.d(TAG, "onParticipantJoined: "+!loginParam.isPublishVideo());
				renderUtil.addRenderer(nbcPeer.getId(), false, !loginParam.isPublishVideo());
				if (videoView != null) {
					videoView.updateRemotePeerTv(nbcPeer.getId());
					videoView.updateVideoView();
				}
			}
	     });
	}

	@Override
	public void onParticipantPublished(final NBMPeer peer) {
		Log.d(TAG, "onParticipantPublished: "+peer.getId());
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Both checks run when the runnable executes, so an onStop that ran in between
				// prevents the subscription.
				if (foreground) {
					//只订阅 peerSet 中的成员
					if(Config.peerSet.contains(peer.getId())) {
						roomSdkAPI.receiveVideoFrom(peer.get1tStreamId(),
								loginParam.isAudioAble(), loginParam.isVideoAble());
					}
				}
			}
		});
	}

	@Override
	public void onParticipantUnpublished(final NBMPeer peer) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Unsubscribes with false, whereas the filter in onRoomJoined passes true.
				roomSdkAPI.unSubScribePeer(peer, false);
				if (videoView != null) {
					videoView.updateVideoView();
				}
			}
		});
	}

	@Override
	public void onIceStatusChanged(PeerConnection.IceConnectionState state, final NBMPeer peer,
			final String streamid) {
		Log.d(TAG, "status: "+state.name() + " for streamId " + streamid);
		// Other ICE states are only logged.
		if (state == PeerConnection.IceConnectionState.DISCONNECTED) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (videoView != null) {
						videoView.updateVideoView();
					}
				}
			});
		}
	}

	@Override
	public void onEvicted() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (videoView != null) {
					videoView.close();
				}
			}
		});
	}

	/**
	 * Not posted to the handler, so the dialog is shown on whichever thread delivers the error.
	 */
	@Override
	public void onError(final Exception e) {
		if (videoView != null) {
			Log.e(TAG, "onError121: "+ e.getMessage());
			videoView.showErrorDialog("连接出错!", "错误码:" + e.getMessage());
		}
	}

	/**
	 * Also shown directly, without the handler.
	 */
	@Override
	public void onStreamError(NBMStreamError error) {
		Log.d(TAG, "onStreamError: " +  error.getError());

		if (videoView != null) {
			videoView.showWarnAlert(error.getError());
		}

	}

	/**
	 * Only the renderer is removed; the remotePeers entry and mHasRemote stay as they are.
	 */
	@Override
	public void onPartecipantLeft(final NBMPeer peer) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				renderUtil.removeRenderer(peer.getId(), false, !loginParam.isPublishVideo());
			}
		});
	}
	//查询报告
	@Override
	public void onReportStatus(final StatsReport[] reports, NBMPeer peer) {
		
	}
	//发布流
	@Override
	public void onLocalStreamAdded(final MediaStream stream,
			final NBMVideoTrack videoTrack, final NBMPeer peer,
			final String streamId, final boolean isVideo,
			final NBMRoomAPI.StreamTrackCallback callback) {
		
		handler.post(new Runnable() {

			@Override
			public void run() {
				
				// Only a video stream gets the local renderer through callback; the renderer view
				// is updated for audio streams as well.
				if (isVideo) {
					callback.callBack(renderUtil.getLocalRenderer(peer.getId()));
				}
				renderUtil.updateRendererView(peer.getId(), true, true);
				if (videoView != null) {
					videoView.updateVideoView();
				}
				
			}
		});
	}
	
	@Override
	public void onLocalStreamRemoved(final MediaStream stream, final NBMPeer peer,
									 final String streamid,boolean isVideo) {

		// Drops the local renderer and the stream's audio data observer.
		handler.post(new Runnable() {
			@Override
			public void run() {
				renderUtil.removeRenderer(peer.getId(), true);
				roomSdkAPI.removeAudioDataObserver(streamid);
			}
		});
		


	}

	@Override
	public void onRemoteStreamAdded(final MediaStream tempstream,
			NBMVideoTrack videoTrack,
			final NBMPeer peer, final String streamid, final boolean isVideo,
			final NBMRoomAPI.StreamTrackCallback callback) {
		NBMLogCat.debug(" -- add remote render for : "
				+ streamid);
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				
				// The flag is true unless this client both publishes video and has video calls
				// enabled; e.g. publish true, video call false gives true. The same value goes to
				// getRemoteRenderer and updateRendererView.
				if (isVideo) {
					callback.callBack(renderUtil.getRemoteRenderer(peer.getId(), !loginParam.isPublishVideo() || !loginParam.isVideoCallEnable()));
				}
				renderUtil.updateRendererView(peer.getId(), true,false, !loginParam.isPublishVideo() || !loginParam.isVideoCallEnable());
				
				if (videoView != null) {
					videoView.updateRemotePeerTv(peer.getId());
					videoView.updateVideoView();
				}
			}
		});
	}

	@Override
	public void onRemoteStreamRemoved(final MediaStream stream,
			final NBMPeer peer, final String streamId, final boolean isVideo,
			final NBMRoomAPI.StreamTrackCallback callback) {

		handler.post(new Runnable() {

			@Override
			public void run() {
				
				// Audio-only removals do nothing here, including leaving the audio data observer
				// in place; video removals update and remove the renderer with a null id.
				if (isVideo) {
					NBMLogCat.debug("remote stream removed");
					callback.callBack(renderUtil.getRemoteRenderer(streamId, !loginParam.isPublishVideo() || !loginParam.isVideoCallEnable()));
					renderUtil.updateRendererView(null, false, false, !loginParam.isPublishVideo() || !loginParam.isVideoCallEnable());
					renderUtil.removeRenderer(null, false, !loginParam.isPublishVideo() || !loginParam.isVideoCallEnable());
					roomSdkAPI.removeAudioDataObserver(streamId);
				}
				
				
			}
		});
	}

	// RoomListener method end

	@Override
	public void setAudioEnable(String peerId, boolean enable) {
		// localPeer must already exist from joinRoom; ids that match neither the local peer nor a
		// remotePeers entry are ignored.
		if (localPeer.getId().equals(peerId)) {
			localPeer.enAbleAudio(enable);
		} else {
			NBMPeer peer = remotePeers.get(peerId);
			if (peer != null) {
				peer.enAbleAudio(enable);
			}
		}
	}

	@Override
	public void onSocketClosed() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (videoView != null) {
					videoView.showWarnAlert("网络连接失败，正在帮你重连。");
					videoView.updateVideoView();
				}
			}
		});
	}

	@Override
	public void onMessage(boolean isPublic, String peerName, String data) {
		// TextUtils.isEmpty drops null and empty messages; delivery is not posted to the handler.
		if (videoView != null && !TextUtils.isEmpty(data)) {
			videoView.onMessage(isPublic, peerName, data);
		}
	}

	@Override
	public void onRetriedOpened(int acount) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (videoView != null) {
					videoView.showWarnAlert("网络重连成功。");
					videoView.updateVideoView();
				}
			}
		});
	}

	@Override
	public void onSocketRemoteClosed() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (videoView != null) {
					videoView.showWarnAlert("网络连接被断开，正在帮你重连。");
				}
			}
		});
	}

	@Override
	public void onRetriedAcount(final int acount) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (videoView != null) {
					// Shows the attempt count the SDK passes, e.g. 3.
					videoView.showWarnAlert("正在进行第 " + acount + " 次重连。");
				}
			}
		});
	}

	@Override
	public void onSocketRetriedClosed() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (videoView != null) {
					videoView.showErrorDialog("网络连接失败", "重连失败");
				}
			}
		});
		// Logged at once, while the dialog is shown later on the main thread.
		Log.d(TAG, "onSocketRetriedClosed: 重连失败");
	}

	@Override
	public void changeCameraOrientation(OrientationManager.Side side) {

	}

	@Override
	public void onRoomConnected() {
		// Same main-thread posting as the other socket callbacks, written as a lambda.
		handler.post(() -> {
			if (videoView != null) {
				videoView.showWarnAlert("网络连接成功。");
			}
		});
	}

	@Override
	public void onIceConnecetFailed() {
		// Shown directly on the calling thread, with no handler post.
		videoView.showErrorDialog("ICE 连接失败", "网络太差，ice连接失败");
	}

	@Override
	public void onReportStatus(NBMStatsReport reorts, NBMPeer peer) {
	}

	@Override
	public void onRemotePeerConnected(NBMPeer peer) {
	}

	@Override
	public void onRemotePeerDisconneted(NBMPeer peer) {
	}

	@Override
	public void onRecorderStart() {
		// All three recorder callbacks post their alerts to the main thread and skip them once the
		// view is detached.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (videoView != null) {
					videoView.showWarnAlert("start recorder.");
				}
			}
		});

	}

	@Override
	public void onRecorderError(int error) {
		Log.d(TAG, "onRecorderError: "+ error);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (videoView != null) {
					videoView.showErrorDialog("Recorder", "recorder error");
				}
			}
		});

	}

	@Override
	public void onRecorderStop(final String filename) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (videoView != null) {
					videoView.showWarnAlert("Recorde success : " + filename);
				}
			}
		});
	}

	private void onAudioManagerChangedState() {
	}

}
