/*
 * Wraps a native video player behind a Java state machine: each instance claims an index in a
 * shared slot table, and that index is the handle passed to every native call. init creates the
 * native player, setDataSource records the item and chooses a decoder, prepare or prepareAsync
 * opens it, and play, pause and seekTo drive playback until stop and release tear it down, with
 * the int State field deciding which calls are accepted. The native side reports progress through
 * RecvMessage, which reposts each event to a Handler so that handleMessage updates State, sizes
 * the surface and notifies the SohuMediaPlayerListener on the handler's thread. Output goes to
 * either a SurfaceView or a TextureView. Their lifecycle callbacks and the decoder-type message
 * together decide when the surface is handed to native code, optionally through a GL render thread
 * that also serves 360-degree and pinch-scale views.
 */
package com.sohu.player;

import android.app.Notification;
import android.app.Service;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.SensorEvent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements Handler.Callback so that native events reposted by RecvMessage arrive in
 * handleMessage on the thread that built the instance.
 */
public class SohuMediaPlayer implements Handler.Callback {

	private static final String TAG = "SohuMediaPlayerSDK";
	/**
	 * Seek target in milliseconds, read by the timer task when it fires. The field is static, so
	 * every instance shares it and it holds whatever value the most recent seekTo stored.
	 */
	private static int mLastSec;

	public SohuMediaPlayerItem playerItem;

	private SurfaceHolder mSurfaceHolder;

	private String mUrl;
	
	public int mInitHeight;
	
	public int mInitWidth;

	private int mStartPos;
	private int mDuration;
	private int mVideoWidth;
	private int mVideoHeight;
	/**
	 * Playback state codes, judged by where each is assigned: 0 no native player, 1 after init, 2
	 * opening, 3 opened, 4 seek requested, 5 buffering or seeking, 6 paused, 7 ready to play, 8
	 * playing, 9 ended, 10 error reported, 11 closed.
	 */
	private int State;

	private static final int CURRENT_SDK_VERSION = android.os.Build.VERSION.SDK_INT;
	private static final int EGLExt_SDK_VERSION = 18; //4.3
	
	
	/**
	 * Static flag that every instance shares. loadSo sets it, a full slot table or a failed
	 * library load clears it, and setLog and the constructor check it before making native calls.
	 */
	private static boolean isSupportSohuPlayer = false;

	/**
	 * Notification id passed to Service.startForeground by startForePlayer.
	 */
	private static final int id = 0x1001;

	private static final String PrepareAsyncOpenThreadName = "prepare_async_open";
	/**
	 * Worker thread started by prepareAsync. While it is non-null, further prepareAsync calls are
	 * refused, and only joinPrepareThread clears it.
	 */
	private Thread prepareAsyncId = null;

	private boolean mPlayViewHasBeenCreated = false;
	/**
	 * Set when the surface could not yet be handed to native code (decoder type unknown) or after
	 * a fast close. The next decoder-type message then calls OnSurfaceViewReady.
	 */
	private boolean mPlayViewHasBeenDefered = false;
	private SurfaceView mPlayView;
	private boolean is_sensor_op = false;
	private boolean isScaleMode = false;

	private IDisplayCallback mDisplayCallback = null;

	private SohuRenderThread mRenderThread;
	private SohuVideoRender mRender;
	/**
	 * Index of the slot this instance claimed in MultiPlayerConfig.player; every native method
	 * receives it as its handle.
	 */
	private int playerHandle;
	/**
	 * True while this instance owns its table slot, so free() returns the slot only once.
	 */
	private boolean mHasSlot = false;
	/**
	 * Number of HTTP header strings queued by SetHttpPrivKeyValue. They are sent on the next
	 * OnSurfaceViewReady and the count then goes back to 0.
	 */
	private int m_set_key_value_num = 0; 
	private String m_private_key1;
	private String m_private_key2;
	private String m_private_key3;
	private String m_private_user_agent;
	private static boolean useCacheServer = false;
	public int isMove = 0;

	/**
	 * Count of seeks issued on a P2P stream whose buffering has not yet reported progress. doSeek
	 * adds one and a positive buffer-percent message removes one; a later P2P doSeek waits while
	 * it is above zero.
	 */
	private int semp = 0;
	// delays the seek until the timer fires
	private static Timer mSeekTimer;
	private MyTimerTask mTimerTask;
	private boolean is_p2p_online = false;
	private boolean is_360_vr = false;

	private boolean is_rtmp = false;
	private int mCurrentPlayerType = 0; // no defined

	private SurfaceTexture mSurfaceTexture;
	private TextureView mTextureView;
	private Surface mTextureSurface;

	private Handler myHandler;

	private SohuMediaPlayerListener mListener;

	private final static int UserNotSetDecodeType = -1;
	private int mUserDecodeType = UserNotSetDecodeType; // -1 not set 0 software
														// 1 hardware

	private boolean mIgnoreSurfaceDestory = false;
	private boolean mIgnoreSurfaceCreated = false;
	private boolean mEnableGLRender;
	private boolean mShouldCallViewReady = false;
	/**
	 * 1 from the moment doSeek starts (including its P2P wait) until it issues SeekMovie. seekTo
	 * uses it to skip scheduling another task while a seek is already waiting.
	 */
	private int is_doSeeking = 0;

	public static final int FF_UNKOWN_DEF_VIDEO = 0;
	public static final int FF_SMOOTH_DEF_VIDEO = 1;
	public static final int FF_HIGH_DEF_VIDEO = 2;
	public static final int FF_SUPER_DEF_VIDEO = 3;
	public static final int FF_LIVE_DEF_VIDEO = 4;
	public static final int FF_LOCAL_DEF_VIDEO = 5;
	private Sohu360Director m360Director;
	private static String m_offline_URL;
	private int mCurrentPos;
	private String dlna_videoUrl;
	private String dlna_vid;

	private String dlna_path;

	private int isStartDlNA = 0;
	
	private static class BackListType {
		private static final int OnValue = -1;
		private static final int DefaultValue = 0;
	}

	/**
	 * Set to BackListType.OnValue by init on listed devices; setDataSource then forces software
	 * decoding.
	 */
	private int mBackListValue = 0;



	public void beforeChangeOrientation() {
		
	}

	public void afterChangeOrientation() {
		
		TeaPlayerManager.getInstance().restoreView(this);
		TeaPlayerManager.getInstance().resetMoveState(this);
		TeaPlayerManager.getInstance().moveView(this);
	}

	
	/**
	 * Loads the P2P library on its own and records the outcome in isLoadP2PSo. A failure is logged
	 * and swallowed, so the codec library can still load without it.
	 */
	private static void loadP2PSo(String libName){
		try
		{
			System.loadLibrary(libName);
			SohuMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo = true;
		}catch(UnsatisfiedLinkError e){
			DLog.i(TAG, "UnsatisfiedLinkError e.toString():" + e.toString());
			DLog.i(TAG, "UnsatisfiedLinkError e.getMessage():" + e.getMessage());
			SohuMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo = false;
		}catch(Exception e)
		{
			DLog.i(TAG, "Exception:" + e.toString());
			SohuMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo = false;
		}
	}
	
	/**
	 * Loads the native libraries once per process; isLoadSo stays false after a failure, so the
	 * next constructor retries. Being static synchronized, concurrent constructors cannot load
	 * twice.
	 */
	public static synchronized  void loadSo(){
		
		if(!SohuMediaPlayerConstants.MultiPlayerConfig.isLoadSo){
			
			SohuDecPlayerLib.getInstance().isSuccessed();
			
			// Both library names are built from the prefix and suffix that SDKUpdateLib supplies
			// around a fixed base name.
			String libName = SDKUpdateLib.getLibPrefix() + "tea_codecs" + SDKUpdateLib.getLibSuffix();
			
			String p2pLibName = SDKUpdateLib.getLibPrefix() + "SHP2PSystem" + SDKUpdateLib.getLibSuffix();
	
			try {
				
				// x86 devices load only the codec library and skip the CPU-feature check and the
				// P2P library.
				if(SDKUpdateLib.isX86()){
					
					isSupportSohuPlayer = true;
	
					// With a library directory configured, the full file path is loaded, e.g.
					// directory "/data/x" gives "/data/x/" + libName + ".so"; otherwise the system
					// library search is used with the bare name.
					if(SDKUpdateLib.getLibPath() != null && SDKUpdateLib.getLibPath().length() > 0){
	
						System.load(SDKUpdateLib.getLibPath() + File.separator + libName + ".so");
					}else{
						System.loadLibrary(libName);
					}
				}else{
					
					
					CPUInfo cpuInfo = CPUInfo.getInstance();
					// On ARM the player is supported only on ARMv8, or on ARMv6 with NEON; any
					// other CPU leaves isSupportSohuPlayer false and loads nothing.
					if(cpuInfo.isARMv8()||(cpuInfo.isARMv6()&&cpuInfo.isSupportNEON())) {
						DLog.i(TAG, "cpuInfo.isARMv8()" + cpuInfo.isARMv8());
						DLog.i(TAG, "cpuInfo.isARMv6()" + cpuInfo.isARMv6());
						isSupportSohuPlayer = true;
						DLog.i(TAG, "isNEON==true");
						DLog.i(TAG, "loading tea_codecs");
						DLog.i(TAG, "loading new jar");
						
						// When a library directory is set, the P2P library is still loaded through
						// loadLibrary, but with its plain base name instead of the prefixed one.
						if(SDKUpdateLib.getLibPath() != null && SDKUpdateLib.getLibPath().length() > 0){
							loadP2PSo("SHP2PSystem");
							System.load(SDKUpdateLib.getLibPath() + File.separator + libName + ".so");
						}else{
							loadP2PSo(p2pLibName);
							System.loadLibrary(libName);
						}
						
						DLog.i(TAG, "load so end");
					}else {
						DLog.i(TAG, "isNEON==false");
						isSupportSohuPlayer = false;
						DLog.i(TAG, "isarmv6==false");
					}	
					DLog.i(TAG, "isSupportSohuPlayer:" + isSupportSohuPlayer);
				}
				
				// Reached only when no exception was thrown, including the unsupported-CPU branch,
				// so such a device is not probed again.
				SohuMediaPlayerConstants.MultiPlayerConfig.isLoadSo = true;
			} catch (UnsatisfiedLinkError e) {
				DLog.i(TAG, "UnsatisfiedLinkError e.toString():" + e.toString());
				DLog.i(TAG, "UnsatisfiedLinkError e.getMessage():" + e.getMessage());
				// isSupportSohuPlayer was set true before loading, so a failed load must turn it
				// back off.
				isSupportSohuPlayer = false;
			} catch (Exception e) {
				DLog.i(TAG, "Exception:" + e.toString());
				isSupportSohuPlayer = false;
			}
		}
	}
	
	
	public int GetPlayerHander(){
		return playerHandle;
	}
	
	public int GetCurrentSpeed(){
		return GetDownloadSpeed(playerHandle);
	}
	
	/**
	 * The Handler binds to the Looper of the constructing thread, so every listener callback from
	 * handleMessage runs on that thread.
	 */
	public SohuMediaPlayer() {

		if (myHandler == null) {
			myHandler = new Handler(this);
		}

		int i;
		// Claims the first free slot (entry 0) by setting it to 1. With slots {1,0,0} the loop
		// stops at i = 1, which becomes playerHandle.
		for(i = 0; i < SohuMediaPlayerConstants.MultiPlayerConfig.player.length; i++){
			
			int useState = SohuMediaPlayerConstants.MultiPlayerConfig.player[i];
			if(useState == 0){
				SohuMediaPlayerConstants.MultiPlayerConfig.player[i] = 1;
				break;
			}
		}
		
		// no free player slot left
		if(i == SohuMediaPlayerConstants.MultiPlayerConfig.player.length){
			
			// Because the flag is static, a full table also changes what isSupportSohuPlayer()
			// reports for every instance. The instance keeps mHasSlot false and skips loading, so
			// free() leaves the table alone.
			isSupportSohuPlayer = false;
			
			return;
		}
		playerHandle = i;
		mHasSlot = true;
		
		// Registers with TeaPlayerManager, which afterChangeOrientation and handleMessage later
		// ask to restore and move this player's view.
		TeaPlayerManager.getInstance().addPlayer(this);
		
		loadSo();
		
		// setAppLibPath is a native call, so it runs only after loadSo has reported support; it
		// passes the configured library directory to the player in this slot.
		if(isSupportSohuPlayer && SDKUpdateLib.getLibPath() != null && SDKUpdateLib.getLibPath().length() > 0){
			setAppLibPath(playerHandle, SDKUpdateLib.getLibPath());
		}
	}
	
	/**
	 * Unregisters from the manager and returns the slot at most once, guarded by mHasSlot.
	 */
	public void free(){

		TeaPlayerManager.getInstance().removePlayer(this);
		if (mHasSlot) {
			SohuMediaPlayerConstants.MultiPlayerConfig.player[playerHandle] = 0;
			mHasSlot = false;
		}
	}

	/**
	 * Runs on the handler's thread for each event reposted by RecvMessage. Cases gate on State so
	 * that late events from a closed or errored player do not change state or reach the listener.
	 */
	@Override
	public boolean handleMessage(Message msg) {

		DLog.v(TAG, "myhandler:" + msg.what + ", State:" + State);
		switch (msg.what) {

		case TEA_PLAYER_MSG.TEA_MSG_CURRENT_POS:
			// Position updates are ignored while a seek is pending or buffering (State 4 or 5), so
			// mCurrentPos keeps the target that seekTo stored.
			if ((State == 4) || (State == 5)) {
				return false;
			}
			DLog.v(TAG, "update pos =" + msg.arg1);
			mCurrentPos = msg.arg1;
			if (mListener != null)
				mListener.onUpdatePlayPosition(msg.arg1);
			// The duration may be unknown when the movie opens; it is fetched again on each
			// position update until native code returns a nonzero value, and then reported once.
			if (mDuration == 0) {
				mDuration = GetMovieDuration(playerHandle);
				if (mDuration != 0) {
					if (mListener != null) {
						mListener.onUpdateDuration(mDuration);
					}
				}
			}
			break;

		// Reports the buffered percentage together with the native download speed in the same
		// callback.
		case TEA_PLAYER_MSG.TEA_MSG_BUF_PERCENT:
			
			if (mListener != null) {
				mListener.onBufferingUpdate(msg.arg1, GetCurrentSpeed());
				DLog.v(TAG, "GetCurrentSpeed: " + GetCurrentSpeed());
				// A positive percentage on a P2P stream counts as the end of one pending seek,
				// which releases a doSeek waiting in its sleep loop.
				if(is_p2p_online && msg.arg1 > 0 && semp > 0){
					semp--;
				}
			}
			break;

		case TEA_PLAYER_MSG.TEA_MSG_BUFFRING_START:
			// Accepted only from opening (2) through error (10); after close (11) or before open
			// the event is dropped.
			if (State < 11 && State > 1) {
				State = 5;
				if (mListener != null) {
					mListener.onBufferingStart();
				}
			} else {
				DLog.v(TAG, "TEA_PLAYER_MSG.TEA_MSG_CURRENT_PLAYER_TYPE, State is " + State);
				return false;
			}
			break;

		case TEA_PLAYER_MSG.TEA_MSG_PLAY_END:
			// An error report (State 10) suppresses the completion callback, so the listener never
			// sees both for one failure.
			if (State != 10) {
				State = 9;
				if (mListener != null) {
					mListener.onComplete();
				}
			}
			break;

		case TEA_PLAYER_MSG.TEA_MSG_WILL_PLAY:
			DLog.v(TAG, "TEA_PLAYER_MSG.TEA_MSG_WILL_PLAY, mListener: " + mListener);
			// Sizes are read before onPrepared so getVideoWidth and getVideoHeight are valid
			// inside the callback; the fixed surface size is set only for the system player here.
			GetMovieInfo();
			if ((mCurrentPlayerType == PlayerType.SYSTEM_PLAYER) && mSurfaceHolder != null) {
				mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
			}
			// State 7 is what allows play() to start playback.
			State = 7;

			// The view is moved via the manager before onPrepared, and only when a listener
			// exists.
			if (mListener != null) {
				TeaPlayerManager.getInstance().moveView(this);
				mListener.onPrepared();	
			}
			if (mDuration != 0) {
				if (mListener != null) {
					mListener.onUpdateDuration(mDuration);
				}
			}
			break;

		case TEA_PLAYER_MSG.TEA_VPLAYER_MESSAGE_SURFACEVIEW_INVALID:
			if (mListener != null) {
				mListener.onErrorReport(10090, 0);
			}
			break;

		case TEA_PLAYER_MSG.TEA_MSG_OPEN_SUCCESS:

			// Only the hardware and software decoder types start playback here; for the system
			// player or an unknown type the event is dropped.
			if ((mCurrentPlayerType != PlayerType.HARDWARE_MC_PLAYER) && (mCurrentPlayerType != PlayerType.HARDWARE_PLAYER) && (mCurrentPlayerType != PlayerType.SOFTWARE_PLAYER)) {
				return false;
			}

			// For RTMP or live items the movie info is not read at open; sizes come later from the
			// new-stream message.
			if (!is_rtmp) {
				GetMovieInfo();
	
				if (mSurfaceHolder != null) {
					mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
				}
			}

			// Set before StartMovie so that buffering and position events that follow are
			// accepted.
			State = 3;
			if (mListener != null) {
				if (mDuration != 0) {
					mListener.onUpdateDuration(mDuration);
				}
			}

			// With GL rendering, the render is told whether the decoder writes into its hardware
			// surface (any non-software type) and gets the pixel size before the surface is
			// rebound.
			if (mEnableGLRender && mRenderThread != null && mRender != null) {
				
				int type = mCurrentPlayerType;
				if (type != PlayerType.SOFTWARE_PLAYER) {
					mRender.enableHardwareSurface(true);
				} else {
					mRender.enableHardwareSurface(false);
				}
				
				DLog.v("GLSurface", "SetSurfaceView videoW : " + mVideoWidth + " videoH : " + mVideoHeight);
				mRender.setPixWxH(mVideoWidth, mVideoHeight);
	
				// Surface choice: the render's own surface when it uses a hardware surface, else
				// the SurfaceView holder's surface, else the TextureView surface. The GLES type is
				// 2 when the render thread uses GLES 2.0 and 1 otherwise.
				SetSurfaceView(playerHandle, isRenderEnableHardwareSurface() ? mRender.getSurface() : (mSurfaceHolder != null ? mSurfaceHolder.getSurface() : mTextureSurface), GetRenderType(), mRender);
	
				mRender.enableRender(true);
			}
			StartMovie(playerHandle);
			break;

		case TEA_PLAYER_MSG.TEA_MSG_OPEN_ERR:
			// An open failure while opening first moves the state out of 2; only with a listener
			// present does it become 10 and report error code 10088.
			if (State == 2) {
				State = 3;
			}
			if (mListener != null) {
				State = 10;
				mListener.onErrorReport(10088, 0);
			}
			return false;

		case TEA_PLAYER_MSG.TEA_MSG_NETWORK_NOTIFICATION:
			DLog.v(TAG, "TEA_MSG_NETWORK_NOTIFICATION, type is" + msg.arg1);
			if (mListener != null) {
				// The State 10 check makes repeated network notifications report the error only
				// once.
				if (State != 10) {
					State = 10;
					mListener.onErrorReport(10088, 0);
				}
			}
			break;

		// Native code asked for a full restart; reopen keeps the current position.
		case TEA_PLAYER_MSG.TEA_MSG_REOPEN:
			DLog.v(TAG, "TEA_MSG_REOPEN");
			reopen();
			return false;

		case TEA_PLAYER_MSG.TEA_MSG_GET_DLNA_NEW_URL:
			if (mListener != null) {
				// arg1 of 1 carries the new URL in msg.obj; any other value reports null to the
				// listener.
				if (msg.arg1 == 1) {
					DLog.v(TAG, "TEA_MSG_GET_DLNA_NEW_URL. msg.obj:" + msg.obj);
					mListener.onDLNANewVideoUrl((String) msg.obj);
				} else {
					mListener.onDLNANewVideoUrl(null);
				}
			}
			break;

		case TEA_PLAYER_MSG.TEA_MSG_SURFACE_CHANGE:
			if (State < 11 && State > 1) {
				DLog.v(TAG, "TEA_MSG_SURFACE_CHANGE, new type is" + msg.arg1);
				// Hides the view and drops queued buffer-percent events before telling native code
				// the change is done, so no stale percentages are delivered across the switch.
				setDisplayViewVisible(false);
				myHandler.removeMessages(TEA_PLAYER_MSG.TEA_MSG_BUF_PERCENT);
				DLog.v(TAG, "before SurfaceChangeEnd");
				SurfaceChangeEnd(playerHandle);
				DLog.v(TAG, "after SurfaceChangeEnd");
			} else {
				DLog.v(TAG, "TEA_PLAYER_MSG.TEA_MSG_SURFACE_CHANGE, State is " + State);
				return false;
			}
			break;

		case TEA_PLAYER_MSG.TEA_MSG_NEW_STREAM_COME:
			DLog.v(TAG, "TEA_PLAYER_MSG.TEA_MSG_NEW_STREAM_COME, type(v:0 a:1):  " + msg.arg1);
			if(!(mCurrentPlayerType == PlayerType.HARDWARE_PLAYER || mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER || mCurrentPlayerType == PlayerType.SOFTWARE_PLAYER)){
				return false;
			}
			GetMovieInfo();
			// arg1 of 0 marks a new video stream (1 is audio); only then is the surface resized to
			// the new dimensions.
			if (msg.arg1 == 0) { // get videoheight, videowidth when video change
				if (mSurfaceHolder != null) {
					mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
				}
			}
			break;

		case TEA_PLAYER_MSG.TEA_MSG_CURRENT_PLAYER_TYPE:

			// Reports the decoder type native code chose. Outside states 2 to 10 it is ignored, so
			// a closed player does not rebind its surface.
			if (State < 11 && State > 1) {
				DLog.v(TAG, "TEA_MSG_CURRENT_PLAYER_TYPE, new type is" + msg.arg1);
				OnSetSurfaceType(msg.arg1);
				if (mListener != null) {
					// onDecodeTypeChange fires only on a switch between two known types, mapping
					// software to 0 and any other type to 1. The first report after open (type 0)
					// is silent.
					if ((mCurrentPlayerType != 0) && (mCurrentPlayerType != msg.arg1)) {
						int playerType = 0; // software decode
						if (msg.arg1 != PlayerType.SOFTWARE_PLAYER) {
							playerType = 1; // hardware decode
						}
						mListener.onDecodeTypeChange(playerType);
					}
				}
				// Showing the view sets mIgnoreSurfaceCreated, so the resulting surface creation
				// rebinds the surface to native code instead of reaching the display callback.
				setDisplayViewVisible(true);
				mCurrentPlayerType = msg.arg1;
				// The system player is given the SurfaceView through SplendidPlayer instead of
				// through SetSurfaceView.
				if (mCurrentPlayerType == PlayerType.SYSTEM_PLAYER) {
					if (mPlayView != null) {
						SplendidPlayer.Uim_Set_Player_Surface(mPlayView);
					}
				}
			
				DLog.v(TAG, "mPlayViewHasBeenDefered:" + mPlayViewHasBeenDefered + ", mShouldCallViewReady:" + mShouldCallViewReady);
				// A deferred surface or a pending play-next or seek flag makes the surface ready
				// now that the type is known. A TextureView surface gets no created callback from
				// showing the view, so it is made ready here.
				if (mPlayViewHasBeenDefered || mShouldCallViewReady) {
					DLog.v(TAG, " defered surface ready call");
					OnSurfaceViewReady();
					mShouldCallViewReady = false;
				} else {
					if(mTextureSurface != null){
						OnSurfaceViewReady();
					}
				}
			} else {
				DLog.v(TAG, "TEA_PLAYER_MSG.TEA_MSG_CURRENT_PLAYER_TYPE, State is " + State);
				return false;
			}
			break;
		case TEA_PLAYER_MSG.TEA_PLAYER_LIVE_MEDIA_HW_JUMP:
			// A hardware-jump event restarts only non-live items; live and RTMP items ignore it.
			if (!is_rtmp) {
				DLog.v(TAG, "TEA_PLAYER_LIVE_MEDIA_HW_JUMP");
				reopen();
				return false;
			}
			break;
		case TEA_PLAYER_MSG.TEA_MSG_ON_MAIN_THREAD_CALL_METHOD:
			DLog.v(TAG, "TEA_MSG_ON_MAIN_THREAD_CALL_METHOD. msg.arg1:" + msg.arg1);	
			// The play-next call is flagged so that the decoder-type message that follows re-runs
			// OnSurfaceViewReady for the new item.
			if(OnMainThreadCallType.CALL_PLAY_NEXT == msg.arg1){
				mShouldCallViewReady = true;
			}
			// Runs the requested native method on this handler's thread, identified by arg1.
			onMainThreadCallMethod(playerHandle, msg.arg1);
			break;			
		case TEA_PLAYER_MSG.TEA_MSG_QOS_ANALYSIS:
			DLog.v(TAG, "TEA_MSG_QOS_ANALYSIS, msg.obj:" + (String) msg.obj);
			if (mListener != null) {
				mListener.onCatonAnalysis((String)msg.obj);
			}
			break;
		case TEA_PLAYER_MSG.TEA_MSG_REPORT_DECODER_STATUS:
			DLog.v(TAG, "TEA_MSG_REPORT_DECODER_STATUS msg.arg1:" +msg.arg1 +" msg.obj:" + (String) msg.obj);
			if (mListener != null) {
				mListener.onDecoderStatusReport(msg.arg1, (String) msg.obj);
			}
			break;
		case TEA_PLAYER_MSG.TEA_MSG_OPEN_LOCAL_FAILED:

			if (State == 2) {
				State = 3;
			}
			if (mListener != null) {
				State = 10;
				DLog.v(TAG, "TEA_PLAYER_MSG.TEA_MSG_OPEN_LOCAL_FAILED, msg.arg1: " + msg.arg1);
				// arg1 of 0x108 is reported as error 10089 and any other value as 10087; as with
				// open errors, State becomes 10 only when a listener exists.
				if (msg.arg1 == 0x108) {
					mListener.onErrorReport(10089, 0);
				} else {
					mListener.onErrorReport(10087, 0);
				}
			}
			return false;
		default:
			return false;
		}

		return false;
	}

	/**
	 * Rebuilds the native player for the same item without touching the view.
	 */
	private void reopen() {
		DLog.v(TAG, "reopen.");
		// A fast close keeps the surface callback registered and saves the current position into
		// playerItem.startPos, so the new open resumes there.
		close(true);
		// After close the state is 11, which release_inter accepts, so the native player is freed
		// before init creates a new one.
		release_inter();
		// init reuses the stored sizes; they were already ordered portrait, so they pass through
		// unchanged.
		init(mInitWidth, mInitHeight);
		playerItem.isStartServer = 0; // 不要重复启动本地server
		prepare(0);
	}

	/**
	 * Event codes that RecvMessage receives as type and handleMessage switches on.
	 */
	private static class TEA_PLAYER_MSG {
		private static final int TEA_MSG_BUFFRING_START = 1;
		private static final int TEA_MSG_BUF_PERCENT = 3;
		private static final int TEA_MSG_OPEN_SUCCESS = 4;
		private static final int TEA_MSG_OPEN_ERR = 5;
		private static final int TEA_MSG_CURRENT_POS = 6;
		private static final int TEA_MSG_WILL_PLAY = 7;
		private static final int TEA_MSG_PLAY_END = 13;
		private static final int TEA_MSG_NETWORK_NOTIFICATION = 9;
		private static final int TEA_MSG_REOPEN = 24;
		private static final int TEA_VPLAYER_MESSAGE_SURFACEVIEW_INVALID = 201;
		private static final int TEA_PLAYER_LIVE_MEDIA_HW_JUMP = 17;
		private static final int TEA_MSG_NEW_STREAM_COME = 32;
		private static final int TEA_MSG_CURRENT_PLAYER_TYPE = 15;
		private static final int TEA_MSG_SURFACE_CHANGE = 14;
		private static final int TEA_MSG_OPEN_LOCAL_FAILED = 18;
		private static final int TEA_MSG_GET_DLNA_NEW_URL = 100;//主动获取新url的方式
		private static final int TEA_MSG_ON_MAIN_THREAD_CALL_METHOD = 31;
		private static final int TEA_MSG_QOS_ANALYSIS = 16;
		private static final int TEA_MSG_REPORT_DECODER_STATUS = 19;
	}

	private static class OnMainThreadCallType{
		private static final int CALL_PLAY_NEXT = 1;
	}
	
	/**
	 * Decoder types as reported by native code in TEA_MSG_CURRENT_PLAYER_TYPE and passed to
	 * SelectPlayerType; the code compares them by equality.
	 */
	private static class PlayerType {
		private static final int UNKNOWN_PLAYER = 0;
		private static final int HARDWARE_MC_PLAYER = 1;
		private static final int HARDWARE_PLAYER = 2;
		private static final int SYSTEM_PLAYER = 4;
		private static final int SOFTWARE_PLAYER = 8;
	}

	/**
	 * Wraps a native event in a Message and posts it to the handler instead of handling it on the
	 * calling thread.
	 */
	public void RecvMessage(int type, int arg1, Object obj) {
		DLog.v(TAG, "RecvMessage myHandler:" + myHandler);
		DLog.v(TAG, "RecvMessage type:" + type);
		Message msg = Message.obtain();
		msg.what = type;
		msg.arg1 = arg1;
		msg.obj = obj;

		// Events are dropped while no native player exists (State 0), except the DLNA URL reply,
		// which is delivered in any state.
		if ((myHandler != null) && (State != 0)) {
			myHandler.sendMessage(msg);
		} else {
			if (type == TEA_PLAYER_MSG.TEA_MSG_GET_DLNA_NEW_URL) {
				myHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Runs on the timer thread. The shared static timer stays alive for later seeks of every
	 * instance.
	 */
	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			// Reads the static target when the timer fires, so the newest seekTo value is the one
			// used.
			doSeek(mLastSec);
		}
	}

	// interface
	public void setPlayListener(SohuMediaPlayerListener mediaPlayerListener) {
		mListener = mediaPlayerListener;
	}

	public boolean setDisplay(SurfaceView SV) {
		// Switching to a SurfaceView detaches any TextureView listener and drops its surface, so
		// texture callbacks no longer reach this player.
		if (mTextureView != null) {
			mTextureView.setSurfaceTextureListener(null);
		}
		mTextureView = null;
		mTextureSurface = null;
		
		mPlayView = SV;
		// RGBA_8888 is requested before the callback is added, so the surface created afterwards
		// uses that format.
		mSurfaceHolder = mPlayView.getHolder();
		mSurfaceHolder.setFormat(PixelFormat.RGBA_8888);
		mSurfaceHolder.addCallback(mSurfaceCallback);
		
		// The view starts hidden; the decoder-type message shows it once native code knows how it
		// will render.
		setDisplayViewVisible(false);
		DLog.v(TAG, "surfaceView got");
		return true;
	}
	

	/**
	 * Creates the native player for this slot; it is accepted only from State 0 and moves to State
	 * 1 on success.
	 */
	public boolean init(int width, int height) {

		DLog.v(TAG, "call init(), State:" + State + " prepareAsyncId:" + prepareAsyncId);
		
		if (State != 0) {
			return false;
		}

		mBackListValue = BackListType.DefaultValue;
		DLog.v(TAG, "device info ----> model: " + Build.MODEL + " cpu abi: " + Build.CPU_ABI + " board: " + Build.BOARD + " brand: "
				+ Build.BRAND + " device: " + Build.DEVICE + " id: " + Build.ID + " product: " + Build.PRODUCT);
		// Device list matched on brand and model strings; a match makes setDataSource force
		// software decoding.
		if ((Build.BRAND.contains("Lenovo") && Build.MODEL.contains("K910")) || ("MI 4LTE".equalsIgnoreCase(Build.MODEL))) {
			DLog.v(TAG, "device : in back list");
			mBackListValue = BackListType.OnValue;
		}

		int sdk_version = android.os.Build.VERSION.SDK_INT;
		String model = android.os.Build.MODEL;
		DLog.v(TAG, "Set SDK version :" + sdk_version);
		DLog.v(TAG, "Set device model :" + model);

		DLog.v(TAG, "Set width, height is " + width + "," + height);
		// Sizes are stored portrait: init(1920, 1080) gives mInitWidth 1080 and mInitHeight 1920.
		if (width > height) {
			mInitWidth = height;
			mInitHeight = width;
		} else 	{
			mInitWidth = width;
			mInitHeight = height;
		}
		
		boolean initResult = MoviePlayerCreate(playerHandle, this, sdk_version, Build.MODEL, mInitWidth, mInitHeight);
		DLog.v(TAG, "call init(), MODEL:" + Build.MODEL);
		if (initResult) {
			State = 1;
		}
		// A new native player starts with no pending P2P seeks.
		semp = 0;
		return initResult;
	}

	/**
	 * Frees only the native player and keeps the slot, view and listener, which reopen needs. It
	 * refuses while a movie is open (States 3 to 10).
	 */
	private boolean release_inter() {
		DLog.v(TAG, "call release(), State:" + State);
		if (State == 0)
		{
			DLog.w(TAG, "No Need to call uninit()");
			return true;
		}
		if ((State >= 3) && (State < 11))
		{
			DLog.e(TAG, "Need to call close() first");
			return false;
		}
		
		MoviePlayerRelease(playerHandle);
		State = 0;
		return true;
	}
	
	// public
	public boolean release() {

		DLog.v(TAG, "call release(), State:" + State);
		
		// Refuses while a movie is open (States 3 to 10); stop() must run first, which moves the
		// state to 11.
		if ((State >= 3) && (State < 11))
		{
			DLog.e(TAG, "Need to call close() first");
			return false;
		}
		
		// The table entry is returned and the view restored before the State 0 check, so both
		// happen even when nothing native is released.
		free();
		TeaPlayerManager.getInstance().restoreView(this);
		
		if (State == 0)
		{
			DLog.w(TAG, "No Need to call uninit()");
			return true;
		}
		
		// Pending handler messages are removed after the native release, so queued events never
		// reach the listener or the view references cleared below.
		MoviePlayerRelease(playerHandle);
		if (myHandler != null) {
			myHandler.removeCallbacksAndMessages(null);
		}

		if(mTextureView != null){
			mTextureView.setSurfaceTextureListener(null);
		}
		mPlayView = null;
		mSurfaceHolder = null;
		mListener = null;
		playerItem = null;
		mDisplayCallback = null;
		mTextureView = null;
		mTextureSurface = null;
		mSurfaceTexture = null;
		State = 0;
		return true;
	}

	/**
	 * True only when GL rendering is on and the render writes decoded frames into its own hardware
	 * surface.
	 */
	private boolean isRenderEnableHardwareSurface() {
		return (mEnableGLRender && mRender != null && mRender.isHardwareSurface());

	}

	/**
	 * 2 for a GLES 2.0 render thread, 1 otherwise, including when no render thread exists.
	 */
	private int GetRenderType() {
		return (mRenderThread == null ? 1 : (mRenderThread.enableGLES20() ? 2 : 1));
	}

	/**
	 * Creates the render thread and renderer at most once per open; close discards them. With GL
	 * off, any old thread and 360 director references are dropped.
	 */
	private void prepareGL() {
		DLog.v(TAG, "call prepareGL()");

		if (mEnableGLRender) {

			if (mRenderThread == null) {	
					
				// A TextureView already has its texture, so the thread is built around it; a
				// SurfaceView is driven later by the holder callbacks.
				if(mTextureView != null){
					DLog.v(TAG, "new SohuRenderThread() for TextureView");
					mRenderThread = new SohuRenderThread(mTextureView, mSurfaceTexture);
				}else{
					DLog.v(TAG, "new SohuRenderThread() for SurfaceView");
					mRenderThread = new SohuRenderThread(mPlayView);
				}
				
				mRenderThread.setRenderMode(0);
				mRender = new SohuVideoRender();
				// The renderer carries the player handle so it can address the same native player.
				mRender.handle = playerHandle;

				mRender.setRenderCallback(mRenderThread);

				mRenderThread.setRenderer(mRender);
				// The 360 director starts in sensor or touch mode according to is_sensor_op.
				if (is_360_vr) {
					m360Director = new Sohu360Director(is_sensor_op);
				}
				
				// No holder callback will report creation for a TextureView, so creation and size
				// are pushed to the thread immediately.
				if(mTextureView != null){
					
					mRenderThread.surfaceCreated();
					mRenderThread.surfaceChanged(mTextureView.getWidth(), mTextureView.getHeight());
				}
				
			}

		} else {
			mRenderThread = null;
			m360Director = null;
		}
	}

	private boolean open(SohuMediaPlayerItem item) {

		DLog.v(TAG, "call open(), url = " + item.path);
		DLog.v(TAG, "call open(), State = " + State);
		// Opens from State 2 (prepare or prepareAsync) or 11 (closed); OpenMovie receives the item
		// object itself.
		if (State == 2 || State == 11) {
			
			DLog.v(TAG, "call OpenMovie() ");
			DLog.v(TAG, "call OpenMovie() ，item.isStartServer:" + item.isStartServer);
			
			return OpenMovie(playerHandle, item);
		}
		return false;
	}

	private void joinPrepareThread() {
		
		if (prepareAsyncId != null) {
			try {
					
				DLog.v(TAG, "prepareAsyncId.join() start");
				
				// WillExitClient is called before join(), so the open running on the worker thread
				// is signalled before this thread waits for it.
				WillExitClient();
				prepareAsyncId.join();					
				
				DLog.v(TAG, "prepareAsyncId.join() end");
				
				prepareAsyncId = null;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Tears down an open movie. Fast mode keeps the view and its callback for an immediate reopen;
	 * otherwise the view is detached and hidden.
	 */
	private boolean close(boolean fast) {
		
		DLog.v(TAG, "call close(), State:" + State);
		// Per-movie flags are reset on every call, even when nothing is open.
		mIgnoreSurfaceDestory = false;
		mIgnoreSurfaceCreated = false;
		mShouldCallViewReady = false;
		is_p2p_online = false;
		is_360_vr = false;
			
		if (State >= 2 && State < 11) {
			
			// State 11 is set first, so events arriving during teardown fail the state checks in
			// handleMessage.
			State = 11;

			// An async open still running must finish before the native movie is stopped and
			// released.
			joinPrepareThread();
						
			StopMovie(playerHandle);
			ReleaseMovie(playerHandle);
				
			// The render thread is stopped and waited for before the renderer is released, so no
			// frame is drawn with freed resources.
			if (mEnableGLRender && mRenderThread != null) {
				mRenderThread.requestExitAndWait();
				mRenderThread = null;
				m360Director = null;
				if (mRender != null) {
					mRender.release(false);
					mRender = null;
				}
			}

			if (!fast) {
				
				if (mSurfaceHolder != null) {
					mSurfaceHolder.removeCallback(mSurfaceCallback);
				}
				
				setDisplayViewVisible(fast);
			}else {
				// After a fast close the surface is marked deferred, so the next decoder-type
				// message hands it to the new movie.
				mPlayViewHasBeenDefered = true;
			}

			// Resetting the type to 0 keeps the first type report of the next movie from firing
			// onDecodeTypeChange.
			mCurrentPlayerType = 0;
			if (!fast) {
				mCurrentPos = 0;
			} else {
				// A position of 0 leaves the item's own start position in place; e.g. mCurrentPos
				// 45000 becomes startPos 45000.
				if (mCurrentPos != 0) {
					playerItem.startPos = mCurrentPos;
				}
			}
			if (myHandler != null) {
				// Removes a queued open error so it cannot report against a closed player.
				myHandler.removeMessages(TEA_PLAYER_MSG.TEA_MSG_OPEN_ERR);
			}

			return true;
		}
		
		return false;
	}

	public boolean stop() {
		DLog.v(TAG, "call stop(),playerHandle=" + playerHandle);
		// The P2P seek counter is cleared so the next movie does not wait on seeks from this one.
		semp = 0;
		return close(false);
	}

	/**
	 * Runs on the shared seek timer's thread. On P2P streams it first sleeps in one-second steps
	 * until earlier seeks have reported buffering.
	 */
	private boolean doSeek(int sec) {

		DLog.v(TAG, "doSeek, State:" + State);
		is_doSeeking = 1;
		if (is_p2p_online) {
			while (semp > 0) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		// Seeks only from State 4 (seek requested) up to 10; a closed or unopened player ignores
		// the timer.
		if (State >= 4 && State < 11) {
			DLog.v(TAG, "in doSeek()");
			State = 5; // buffing_start
			// State 5 stops position updates, and the flag makes the next decoder-type message
			// call OnSurfaceViewReady again.
			mShouldCallViewReady = true;
			is_doSeeking = 0;
			// One more seek awaits its buffering report; the buffer-percent handler decrements
			// this.
			semp++;
			SeekMovie(playerHandle, mLastSec);
			return true;
		}
		return false;
	}

	/**
	 * Checks the range, then delays the seek by 200 ms on a shared timer. A new request within
	 * that delay cancels the earlier task, so only the last target is sent.
	 */
	public boolean seekTo(int msec) {
		// The target must lie in [0, mDuration]; while the duration is still 0 only a seek to 0
		// passes.
		if (msec >= 0 && msec <= mDuration) {

			DLog.v(TAG, "call seekTo(), msec = " + msec);
			// Within the last second the player is treated as ended: duration 60000 and msec 59500
			// differ by 500, so State becomes 9 and onComplete fires with no seek. This happens
			// only when a listener exists.
			if ((mDuration - msec) < 1000) {
				if (mListener != null) {
					State = 9; // play end, call onComplete(), do nothing for
								// other operate
					mListener.onComplete();
					return true;
				}
			}
			// The target goes into the static field that the timer task reads.
			SohuMediaPlayer.mLastSec = msec;
			State = 4;
			if (mSeekTimer == null)
				mSeekTimer = new Timer();

			// Cancelling the previous task keeps two seeks from being issued for one burst of
			// seekTo calls.
			if (mTimerTask != null)
				mTimerTask.cancel();
			
			mCurrentPos = msec;
			// If a P2P doSeek is already waiting, no new task is scheduled; the waiting seek will
			// read the updated mLastSec when it resumes.
			if (is_p2p_online && semp > 0) {
				DLog.v(TAG, "jdoe" + semp);
				if (is_doSeeking == 1)
					return true;
			}

			mTimerTask = new MyTimerTask();
			if (mSeekTimer == null) {
				return false;
			}
			// The 200 ms delay groups rapid calls such as drag updates into one native seek.
			mSeekTimer.schedule(mTimerTask, 200);
			return true;
		} else {
			DLog.v(TAG, "call seekTo() failed");
			return false;
		}
	}

	public boolean play() {
		DLog.v(TAG, "call play(), State:" + State + "playerhandle = " +playerHandle);
		// Playback starts only from paused (6) or ready (7).
		if (State == 6 || State == 7) {
			PlayMovie(playerHandle);
			State = 8;
			return true;
		} else {
			return false;
		}
	}

	public boolean pause() {
		DLog.v(TAG, "call pause(), State:" + State + "playerhandle = " +playerHandle);
		// Only a playing player (State 8) can be paused; it moves to 6.
		if (State == 8) {
			PauseMovie(playerHandle);
			State = 6;
			return true;
		} else {
			return false;
		}
	}

	public boolean mute(int mute) {
		DLog.v(TAG, "call mute(), State:" + State + "playerhandle = " +playerHandle);
		// Mute changes are sent only while playing.
		if (State == 8) {
			setMute(playerHandle,mute);
			return true;
		} else {
			return false;
		}
	}

	public int getVideoWidth() {
		DLog.v(TAG, "call getVideoWidth() = " + mVideoWidth);
		return mVideoWidth;
	}

	public int getVideoHeight() {
		DLog.v(TAG, "call getVideoHeight() = " + mVideoHeight);
		return mVideoHeight;
	}

	public boolean isPlaying() {

		if (State == 8) {
			return true;
		} else {
			return false;
		}
	}

	public int getDuration() {
		DLog.v(TAG, "call getDuration() = " + mDuration);
		return mDuration;
	}

	public int getPlayPostion() {
		DLog.v(TAG, "call getPlayPostion() = " + mCurrentPos + ", State = " + State);
		return mCurrentPos;
	}

	public SurfaceView getDisplayView() {
		DLog.v(TAG, "call getDisplayView()");
		return mPlayView;
	}
	
	public TextureView getDisplayTextureView() {
		DLog.v(TAG, "call getDisplayTextureView()");
		return mTextureView;
	}
	
	/**
	 * Matches the holder type to the decoder: push buffers for hardware and system players, a
	 * normal surface for software. Other types leave it unchanged.
	 */
	private void OnSetSurfaceType(int index) {
		if (mSurfaceHolder == null)
			return;

		DLog.v(TAG, "OnSetSurfaceType is " + index);
		if (index == PlayerType.HARDWARE_PLAYER) {
			mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		} else if (index == PlayerType.SYSTEM_PLAYER) {
			mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		} else if (index == PlayerType.SOFTWARE_PLAYER) {
			mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		}
	}

	/**
	 * Hands the current surface to native code once the decoder type is known; until then it only
	 * marks the surface deferred.
	 */
	private void OnSurfaceViewReady() {
		
		DLog.v(TAG, "OnSurfaceViewReady, current player type" + mCurrentPlayerType);
		
		// GL objects must exist before the surface is passed, since the GL path supplies the
		// render's surface instead of the raw one.
		prepareGL();
		if ((mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER) || (mCurrentPlayerType == PlayerType.HARDWARE_PLAYER) || (mCurrentPlayerType == PlayerType.SYSTEM_PLAYER) || (mCurrentPlayerType == PlayerType.SOFTWARE_PLAYER)) {
			DLog.v(TAG, "Not defered surface ready call");
			// Queued HTTP headers and the user agent are sent before SurfaceViewReady so the next
			// native request already carries them; the count is then cleared.
			if (m_set_key_value_num != 0) {
				SetHttpKeyValue(playerHandle, m_set_key_value_num, m_private_key1, m_private_key2, m_private_key3);
				m_set_key_value_num = 0;
			}
			if (m_private_user_agent != null) {
				if (m_private_user_agent.length() != 0)
					SetHttpUserAgent(playerHandle, m_private_user_agent);
			}

			// Without GL, native code draws straight to the holder or texture surface, with GLES
			// type -1 and no render.
			if (!mEnableGLRender)
				SetSurfaceView(playerHandle, mSurfaceHolder != null ? mSurfaceHolder.getSurface(): mTextureSurface, -1, null);

			SurfaceViewReady(playerHandle);
			// The surface is now bound, so a later decoder-type message does not call this method
			// again through the deferred flag.
			mPlayViewHasBeenDefered = false;
			// In 360 mode the renderer switches to the sphere model and takes the director's
			// current view matrix.
			if ( is_360_vr && mEnableGLRender) {
				mRender.set360Model(true);
				mRender.setAngleXYZ(m360Director.getfinalMVPMatrix());
			}
		}else{
			mPlayViewHasBeenDefered = true;
		}
	}

	/**
	 * Hiding arms mIgnoreSurfaceDestory so the next surfaceDestroyed is not forwarded to the
	 * display callback; showing arms mIgnoreSurfaceCreated so the next surfaceCreated rebinds the
	 * surface instead of being forwarded.
	 */
	private void setDisplayViewVisible(boolean visible) {
		DLog.v(TAG, "setDisplayViewVisible, isVisible:" + visible);
		if (visible) {
			mIgnoreSurfaceCreated = true;
			if (mPlayView != null)
				mPlayView.setVisibility(View.VISIBLE);
			
		} else {
			mIgnoreSurfaceDestory = true;
			if (mPlayView != null)
				mPlayView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Holder callbacks for the SurfaceView. They keep the render thread, native player and display
	 * callback in step with the surface's life.
	 */
	private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {

		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			DLog.v(TAG, "surfaceChanged");
			// The holder takes its size from the layout again; the fixed size was set from video
			// dimensions.
			holder.setSizeFromLayout();
			if ( is_360_vr && mEnableGLRender && m360Director != null) {
				m360Director.updateProjection(width, height);
			}
			
			if (mEnableGLRender && mRenderThread != null) {
				mRenderThread.surfaceChanged((width), (height));
			}

			if (mDisplayCallback != null) {
				mDisplayCallback.surfaceChanged(holder, format, width, height);
			}
			// The surface is re-sent on every size change with the same choice of surface as in
			// the open-success handler.
			SetSurfaceView(playerHandle, isRenderEnableHardwareSurface() ? mRender.getSurface() : (mSurfaceHolder != null ? mSurfaceHolder.getSurface(): mTextureSurface), GetRenderType(),
					mRender);
		}

		public void surfaceCreated(SurfaceHolder holder) {
			DLog.v(TAG, "surfaceCreated mIgnoreLocalSurfaceCreated:" + mIgnoreSurfaceCreated);
			// A creation caused by showing the view makes the surface ready and is not forwarded
			// to the display callback.
			if (mIgnoreSurfaceCreated) {
				OnSurfaceViewReady();
			} else {
				mIgnoreSurfaceCreated = false;
			}
			if (mEnableGLRender && mRenderThread != null) {
				mRenderThread.surfaceCreated();
			}

			// Native code is told of creation after the render thread, so both are ready before
			// frames arrive.
			SurfaceCreated(playerHandle);
		
			mPlayViewHasBeenCreated = true;
			if (mDisplayCallback != null) {
				if(!mIgnoreSurfaceCreated){
					DLog.v(TAG, "mDisplayCallback.surfaceCreated,playerHandle=" + playerHandle);
					mDisplayCallback.surfaceCreated(holder);
				}
			}
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
			DLog.i(TAG, "surfaceDestroyed,playerHandle=" + playerHandle);

			if (mEnableGLRender && mRenderThread != null) {
				mRenderThread.surfaceDestroyed();
			}
			
			SurfaceDestoryed(playerHandle);
			mPlayViewHasBeenDefered = false;
			// A destroy caused by hiding the view is swallowed once and the ignore flag is
			// cleared.
			if (mDisplayCallback != null && !mIgnoreSurfaceDestory) {
				DLog.v(TAG, "mDisplayCallback.surfaceDestoryed,playerHandle=" + playerHandle);
				mDisplayCallback.surfaceDestoryed(holder);
			} else {
				mIgnoreSurfaceDestory = false;
			}
		}

	};

	public void SetPlaybackRate(float rate) {
		DLog.v(TAG, "asmith sync setplaybackRate " + rate + " ========================================");
		SetPlaybackRate(playerHandle,rate);
	}

	public float GetPlaybackRate() {
		DLog.v(TAG, "GetPlaybackRate ========================================");
		return GetPlaybackRate(playerHandle);
	}
	
	
	public int GetAudioSessionId() {
		return GetAudiotrackSessionID(playerHandle);
	}

	public Object GetMediacodecObj() {
		return GetMediacodecObject(playerHandle);
	}
	/**
	 * Both hardware decoder types count; the system player does not.
	 */
	public boolean isHardwareDecodePlay() {
		if ((mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER) || (mCurrentPlayerType == PlayerType.HARDWARE_PLAYER)) {
			return true;
		}
		return false;
	}
	public int getCachePostion() {
		return getCachePos(playerHandle);
	}

	public int getPlayerState() {
		return State;
	}

	public void setVolume(int value) {
		setVolume(playerHandle, value);
	}

	/**
	 * Native logging is touched only once the libraries loaded, since calling an unloaded native
	 * method throws UnsatisfiedLinkError.
	 */
	public static void setLog(int level) {
		if (isSupportSohuPlayer) {
			enableShowLog(level);
		}
	}

	// get videoheight,videowidth,duration
	private void GetMovieInfo() {
		mDuration = GetMovieDuration(playerHandle);
		mVideoWidth = GetMovieWidth(playerHandle);
		mVideoHeight = GetMovieHeight(playerHandle);
	}

	public long GetBufferLength() {
		return GetBufferLength(playerHandle);
	}

	public int GetMovieBitrate() {
		return GetMovieBitrate(playerHandle);
	}

	public int GetVideoFrameRate() {
		return GetVideoFrameRate(playerHandle);
	}

	public int GetAudioBytesPerSecond() {
		return GetAudioBytesPerSecond(playerHandle);
	}

	public int GetVideoBytesPerSecond() {
		return GetVideoBytesPerSecond(playerHandle);
	}

	public static boolean isSupportSohuPlayer() {
		DLog.v(TAG, "call isSupportSohuPlayer() :" + isSupportSohuPlayer);
		return isSupportSohuPlayer;
	}

	public String getVersion() {
		String strVersion = SohuDecPlayerLib.getInstance().curVersion();
		DLog.v(TAG, "call getVersion() version: " + strVersion);
		return strVersion;
	}

	public String getSohuPlayerVersionCode() {
		String strCode = getSohuPlayerVersionInfo(playerHandle);
		DLog.v(TAG, "call getSohuPlayerVersionCode():" + strCode);
		return strCode;
	}

	/**
	 * 若启播器成功则设置为true，默认设置为false
	 * 
	 * @param isSupport
	 */
	public void setSupportSohuPlayer(boolean isSupport) {
		// Overrides the static flag that the library loader set, for every instance.
		DLog.v(TAG, "call setSupportSohuPlayer() value = " + isSupport);
		isSupportSohuPlayer = isSupport;
	}

	public boolean isSupportedByHardware() {
		DLog.v(TAG, "call isSupportedByHardware()");
		return true;
	}

	public void setAppFilesPath(String path) {
		DLog.v(TAG, "call setAppFilesPath() = " + path);
		setAppFilePath(playerHandle, path);
	}

	private void testPreloadVideos() {
		ArrayList<SohuMediaPlayerItem> list = new ArrayList<>();
		SohuMediaPlayerItem firstItem = new SohuMediaPlayerItem();
		SohuMediaPlayerItem secondItem = new SohuMediaPlayerItem();
		SohuMediaPlayerItem thirdItem = new SohuMediaPlayerItem();
		firstItem.path = "http://media.example/ipad1866382_4616732946561_4077603.m3u8?plat=3";
		firstItem.vid = "87723018";
		firstItem.defType = 1;
		firstItem.idOther = "";
		firstItem.site = "2";
		secondItem.path = "http://media.example/ipad1747510_4611701324020_4958831.m3u8?plat=6";
		secondItem.vid = "87723019";
		secondItem.defType = 2;
		secondItem.idOther = "";
		secondItem.site = "1";
		thirdItem.path = "http://media.example/ipad1713577_4611151860094_4924898.m3u8?plat=3&uid=00000000-0000-0000-0000-000000000000&pt=3&prod=app&pg=1";
		thirdItem.vid = "87723020";
		thirdItem.defType = 3;
		thirdItem.idOther = "";
		thirdItem.site = "0";
		list.add(firstItem);
		list.add(secondItem);
		list.add(thirdItem);
		addPreloadVideoItems(list.toArray(new SohuMediaPlayerItem[0]));
	}

	public static int createDRMEnvironment(int flag, String privateKey) {
		DLog.i(TAG, "call createDRMEnv before\n");
		int result = createDRMEnv(flag, privateKey);
		DLog.i(TAG, "call craeteDRMEnv after ,ret = " + result);
		return result;
	}

	public static String getOfflineVideoUrl(String key, int type, String filePath) {
		// The result is kept in a static field shared by all callers; the field is cleared before
		// the native call.
		m_offline_URL = null;
		DLog.i(TAG, "call getOfflineVideoUrl before\n");
		m_offline_URL = getOfflineDRMUrl(key, type, filePath);
		DLog.i(TAG, "call getOfflineVideoUrl after:" + m_offline_URL);
		return m_offline_URL;
	}

	public static int destroyDRMEnvironment() {
		DLog.i(TAG, "call destroyDRMEnv before\n");
		int result = destroyDRMEnv();
		DLog.i(TAG, "call destroyDRMEnv after,ret = " + result);
		return result;
	}

	public int getDLLVersion() {
		DLog.v(TAG, "call getDLLVersion()");
		return 1;
	}

	// 0 software 1 hardware
	public void setUserDecodeType(int type) {
		// Any value other than 0 (software) or 1 (hardware) resets the choice to not set, e.g. 2
		// gives -1.
		if ((type == 0) || (type == 1)) {
			mUserDecodeType = type;
		} else {
			mUserDecodeType = UserNotSetDecodeType;
		}
	}

	public void setDisplayCallback(IDisplayCallback cb) {
		mDisplayCallback = cb;
	}

	public int getDecoderType() {
		return 0;
	}

	public boolean prepare(int fromSec) {
		DLog.v(TAG, "call prepare() fromsec = " + fromSec);
		// The state is set to 2 unconditionally, which open requires; the open then runs on the
		// calling thread.
		State = 2;
		return open(playerItem);
	}

	/**
	 * Runs open on a named worker thread and returns at once; the result of the open itself is
	 * reported through native events.
	 */
	public boolean prepareAsync(int fromSec) {
		DLog.v(TAG, "call prepareAsync() prepareAsyncId:" + prepareAsyncId);
		if (prepareAsyncId == null) {
			
			DLog.v(TAG, "call prepareAsync(), useCacheServer, State = " + State);
			
			// Accepted only after init (1) or after a close (11); State 2 is set before the thread
			// starts so that open passes its own state check.
			if (State == 1 ||  State == 11) {
				prepareAsyncId = new Thread() {
					public void run() {
						open(playerItem);
					}
				};
				State = 2;
				prepareAsyncId.setName(PrepareAsyncOpenThreadName);
				prepareAsyncId.start();
				return true;
			} else {
				DLog.v(TAG, "call prepareAsync(), useCacheServer, State failed.");
				return false;
			}
		}
		return false;
	}

	public String getBuildVersion() {
		return getSOBuildVersion();
	}
	

	/**
	 * Switches output to a TextureView and detaches any SurfaceView callback. An existing
	 * SurfaceTexture is reattached to the new view, so the native side keeps drawing into the same
	 * surface.
	 */
	public boolean setTextureDisplay(TextureView textureView) {
		mPlayView = null;
		if(mSurfaceHolder != null){
			mSurfaceHolder.removeCallback(mSurfaceCallback);
			mSurfaceHolder = null;
		}
		mTextureView = textureView;
		if(mTextureView.isAvailable()){
			
			// Reattaching keeps the texture that the native player is already using, so no new
			// creation is reported.
			if(mSurfaceTexture != null){
				mTextureView.setSurfaceTexture(mSurfaceTexture);
			}else{
				// The first texture becomes the player's surface. Native code is told of creation,
				// and it is made ready at once if the view was just shown.
				mSurfaceTexture = mTextureView.getSurfaceTexture();
				
				if (mTextureSurface != null) {
					mTextureSurface.release();
				}
				mTextureSurface = null;
				mTextureSurface = new Surface(mSurfaceTexture);		
				
				SurfaceCreated(playerHandle);
				mPlayViewHasBeenCreated = true;
				
				if (mIgnoreSurfaceCreated) {
					OnSurfaceViewReady();
				} else {
					mIgnoreSurfaceCreated = false;
				}
								
				if (mDisplayCallback != null) {
					if(!mIgnoreSurfaceCreated){
						DLog.v(TAG, "mDisplayCallback.textureCreated");
						mDisplayCallback.textureCreated(mSurfaceTexture);
					}
				}
			}
			
			DLog.v(TAG, "textureView got");
		}
			
		// The listener is installed last, so it handles textures that become available after this
		// call.
		mTextureView.setSurfaceTextureListener(mTextureCallback);
		return true;
	}
	
	private TextureView.SurfaceTextureListener mTextureCallback = new TextureView.SurfaceTextureListener() {
		
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,  int height) {

			DLog.v(TAG, "onSurfaceTextureAvailable mIgnoreLocalSurfaceCreated:" + mIgnoreSurfaceCreated);
			// A held texture is put back into the new view; the render thread's size update is
			// posted to the handler so that it runs after this callback returns.
			if (mSurfaceTexture != null) {
				DLog.v(TAG, " State == 8 in onSurfaceTextureAvailable");
				mTextureView.setSurfaceTexture(mSurfaceTexture);
				
				myHandler.post(new Runnable() {
					
					@Override
					public void run() {
						if (mRenderThread != null) {	
							mRenderThread.surfaceChanged(mTextureView.getWidth(), mTextureView.getHeight());
						}
					}
				});
				
				return;
			}
			// First texture for this player: it is wrapped in a Surface and reported to native
			// code like a SurfaceView creation.
			mSurfaceTexture = surface;
			
			if (mTextureSurface != null) {
				mTextureSurface.release();
			}
			mTextureSurface = null;
			mTextureSurface = new Surface(surface);
			SurfaceCreated(playerHandle);
			mPlayViewHasBeenCreated = true;
			if (mIgnoreSurfaceCreated) {
				OnSurfaceViewReady();
			} else {
				mIgnoreSurfaceCreated = false;
			}

			if (mDisplayCallback != null) {
				if(!mIgnoreSurfaceCreated){
					DLog.v(TAG, "mDisplayCallback.textureCreated");
					mDisplayCallback.textureCreated(surface);
				}
			}
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
			DLog.v(TAG, "onSurfaceTextureSizeChanged");
			if (is_360_vr && mEnableGLRender && m360Director != null) {
				m360Director.updateProjection(width, height);
			}
			
			if (mEnableGLRender && mRenderThread != null) {
				mRenderThread.surfaceChanged((width), (height));
			}

			if (mDisplayCallback != null) {
				if(!mIgnoreSurfaceCreated){
					DLog.v(TAG, "mDisplayCallback.textureChanged");
					mDisplayCallback.textureChanged(surface, width, height);
				}
			}
		}

		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			DLog.v(TAG, "onSurfaceTextureDestroyed,playerHandle=" + playerHandle);

			// While a texture is held, destruction is skipped entirely, so the native surface
			// outlives the view and can be reattached.
			if(mSurfaceTexture != null){
				DLog.v(TAG, " State == 8 in onSurfaceTextureDestoryed");
				return false;
			}else{

				if (mEnableGLRender && mRenderThread != null) {	
					mRenderThread.surfaceDestroyed();
				}	
				SurfaceDestoryed(playerHandle);
				mPlayViewHasBeenDefered = false;	
				if (mDisplayCallback != null) {
					if(!mIgnoreSurfaceCreated){
						DLog.v(TAG, "mDisplayCallback.textureDestoryed");
						mDisplayCallback.textureDestoryed(surface);
					}
				}
				if (mTextureSurface != null) {
					mTextureSurface.release();
				}		
				mTextureSurface = null;
			}
			
			// Returning false tells TextureView not to release the SurfaceTexture; the player
			// keeps ownership of it.
			return false;
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			
			
		}
		
	};
	
	/**
	 * Recording requires an active playback with the software decoder, a non-empty path and a
	 * listener; otherwise it returns -1. onEncoderStart fires only when the native start returns
	 * 0.
	 */
	public int ScreenRecordStart(String path, SohuEncodeListener listener) {
		int result = -1;
		if (isPlaying() && !TextUtils.isEmpty(path) && listener != null && mCurrentPlayerType == PlayerType.SOFTWARE_PLAYER) {
			result = SohuScreenRecordStart(playerHandle, path, listener);
			if (result == 0) {
				listener.onEncoderStart();
			}
		}

		return result;
	}

	public int ScreenRecordStop() {
		SohuScreenRecordStop(playerHandle);
		return 0;
	}

	public void setDataSource(SohuMediaPlayerItem item) {
		DLog.v(TAG, "tea_fast_open:call setDataSource(), path:" + item.path + ", startPos:" + item.startPos + ", videoType:" + item.defType);
		DLog.v(TAG, "call setDataSource(),playerHandle=" + playerHandle);
		DLog.v(TAG, "call setDataSource(),item.isStartServer =" + item.isStartServer);
		mUrl = item.path;
		mStartPos = item.startPos;
		// For items flagged isForHuYou a zero duration becomes 1.
		if (item.duration == 0 && item.isForHuYou == true) {
			item.duration = 1;
		}
		// A key attached to the item is passed to native code before the open.
		if(item.m3u8Key != null)
		{
			SetxxKey(playerHandle, item.m3u8Key);
		}

		// When the item asks for the local server, the native cache setup result replaces the
		// flag, and later code reads that value as the flag.
		if (item.isStartServer == 1) {
			item.isStartServer = setCacheSpace(playerHandle, SohuMediaPlayerUtil.getCacheSize(), SohuMediaPlayerUtil.getCacheTime(), SohuMediaPlayerUtil.getRootPath());
		}

		// prepare, prepareAsync and reopen all open this stored item, so setDataSource must run
		// before them.
		playerItem = item;

		// A loopback HTTP address combined with the .m4u8 extension marks a P2P stream, which
		// turns on the seek throttling in seekTo and doSeek.
		if (playerItem.path.contains("http://127.0.0.1:") && playerItem.path.contains(".m4u8")) {
			is_p2p_online = true;
		} else {
			is_p2p_online = false;
		}

		// The rtmp scheme, or a live-media item, marks a stream whose info is not read at open and
		// which ignores hardware-jump restarts.
		if (playerItem.path.contains("rtmp://")) {
			is_rtmp = true;
		} else {
			is_rtmp = false;
		}
		if (playerItem.isLiveMedia) {
			is_rtmp = true;
		}
		// 360 items turn on the sphere renderer; scale mode enables the pinch and offset handlers.
		if (playerItem.is360Vr) {
			is_360_vr = true;
			mEnableGLRender = true;
		} else {
			if (playerItem.isScaleMode != 0) {
				isScaleMode = true;
				mEnableGLRender = true;
			} else {
				is_360_vr = false;
				mEnableGLRender = false;
			}
		}
		mEnableGLRender = true;

		// Listed devices always decode in software, whatever the item requested.
		if (mBackListValue == BackListType.OnValue) {
			item.decodeType = 0;
		}
		
		playerItem.isDRM = 0;
		// The MediaCodec player is chosen only above API 18 when the H.264 texture encoder check
		// passes and the item does not ask for software; e.g. API 23, check true, decodeType 1
		// gives type 1, otherwise type 8.
		if(CURRENT_SDK_VERSION > EGLExt_SDK_VERSION && SohuVideoEncoder.isH264HwSupportedUsingTextures() && item.decodeType != 0){
			DLog.e(TAG, " SelectPlayerType type = " + PlayerType.HARDWARE_MC_PLAYER);
			SelectPlayerType(playerHandle, PlayerType.HARDWARE_MC_PLAYER);
		}
		else {
			DLog.e(TAG, " SelectPlayerType type = " + PlayerType.SOFTWARE_PLAYER);
			SelectPlayerType(playerHandle, PlayerType.SOFTWARE_PLAYER);
		}
	}

	/**
	 * A screenshot needs an enabled GL render and a non-empty path; otherwise the listener gets
	 * ScrotFailed at once.
	 */
	public void SohuCutScreen(String SaveFilePath, SohuScrotListener listener) {
		if (mRender != null && mRender.isEnableRender() && !TextUtils.isEmpty(SaveFilePath)) {
			mRender.scrotNow(SaveFilePath, listener);
		} else {
			if (listener != null) {
				listener.ScrotFailed();
			}
		}
	}
	
	// below for 360 vr
	/**
	* Start device motion for 360 vr 
	*/
	public void startDeviceMotion() {
		
		if(m360Director == null)
			return;
		// Sensor mode is recorded before the director resets, so later touch and sensor events
		// follow the new mode.
		is_sensor_op = true;
		m360Director.initModelView(true);
	}
	
	/**
	* End device motion for 360 vr
	*/
	public void endDeviceMotion() {

		if(m360Director == null)
			return;
		is_sensor_op = false;
		m360Director.initModelView(false);
	}
	
	/** 
	* Reset view point
	*/
	public void resetViewPoint() {

		if(m360Director == null)
			return;	
		m360Director.initModelView(is_sensor_op);
	}
	
	/**
	 * Returns true whenever a 360 director exists. In sensor mode touches go to the director
	 * without updating the render, otherwise the new matrix is applied at once.
	 */
	public boolean handleTouchEvent(MotionEvent event) {

		if (m360Director != null) {
			if (is_sensor_op) {
				m360Director.handleTouchEvent(event);
			} else {
				m360Director.handleTouchEvent(event);
				mRender.setAngleXYZ(m360Director.getfinalMVPMatrix());
			}
			return true;
		}
		return false;
	}
	
	public boolean setDefisheye(boolean disEnable) {
		if (mRender != null){
			mRender.setDefisheye(disEnable);
			return true;
		}
		return false;
	}
	
	/**
	 * Sensor events move the view only in sensor mode, yet the event still counts as handled
	 * whenever a director exists.
	 */
	public boolean handleSensorChanged(SensorEvent event) {	
		if (m360Director != null) {
			if (is_sensor_op) {
				m360Director.handleSensorChanged(event);
				mRender.setAngleXYZ(m360Director.getfinalMVPMatrix());
			}
			return true;
		}
		return false;
	}

	/** 
	 * recover to original position
	 */
	public void resetView() {
		DLog.e(TAG, "resetView");	
		// Scale controls act only in scale mode while playing and with a render present.
		if(isScaleMode && isPlaying() && mRender != null){
			mRender.resetMatrix();
			DLog.e(TAG, "resetView done");
		}
	}
	
	public boolean setEnableRestrictChanged(boolean enable) {
		
		DLog.e(TAG, "setEnableRestrictChanged");
		if (isScaleMode && isPlaying() && mRender != null){
			mRender.setEnableRestrict(enable);
			DLog.e(TAG, "setEnableRestrictChanged done");
			return true;
		}
		return false;
	}

	public boolean handleOffsetChanged(float dx,float dy) {
		DLog.e(TAG, "handleOffsetChanged");
		if(isScaleMode && isPlaying() && mRender != null) {
			boolean result = mRender.handleOffsetChanged(dx,dy);
			DLog.e(TAG, "handleOffsetChanged done");
			return result;
		}
		// Outside scale mode the offset counts as handled and returns true, as does
		// handleScaleChanged.
		return true;
	}
	
	public boolean handleScaleChanged(float x,float y,float scale) {
		DLog.e(TAG, "handleScaleChanged");
		if(isScaleMode && isPlaying() && mRender != null) {
			boolean result = mRender.handleScaleChanged(x, y, scale);
			DLog.e(TAG, "handleScaleChanged done");
			return result;
		}
		return true;
	}
	
	public static void startForePlayer(Service service,Notification notification){
		if(service == null){
			DLog.e(TAG, "Service is null!");
			return;
		}
		// Uses the fixed notification id, so repeated calls keep updating the same foreground
		// notification.
		service.startForeground(id,notification);
	}
	
	public static void stopForePlayer(Service service){
		if(service == null){
			DLog.e(TAG, "Service is null!");
			return;
		}
		// Passing true also removes the notification.
		service.stopForeground(true);
	}

	/**
	 * Native entry points; most take the slot index as handle, so the player must hold a slot and
	 * the libraries must be loaded before any is called.
	 */
	private static native void WillExitClient();

	private static native boolean OpenMovie(int handle, Object listener);

	private static native int GetMovieDuration(int handle);

	private static native int GetMovieWidth(int handle);

	private static native int GetMovieHeight(int handle);

	private static native boolean PlayMovie(int handle);

	private static native boolean PauseMovie(int handle);

	private static native boolean StartMovie(int handle);

	private static native boolean StopMovie(int handle);

	private static native boolean ReleaseMovie(int handle);

	private static native boolean MoviePlayerCreate(int playerIdex, Object listener, int sdk_version, String model, int w, int h);

	private static native boolean MoviePlayerRelease(int handle);

	private static native boolean setMute(int handle,int value);

	private static native int SeekMovie(int handle, int toSec);

	private static native long GetBufferLength(int handle);

	private static native int GetMovieBitrate(int handle);

	private static native int GetVideoFrameRate(int handle);

	private static native int GetAudioBytesPerSecond(int handle);

	private static native int GetVideoBytesPerSecond(int handle);

	private static native boolean OpenMovieCache(int handle, String url, String filepath, String filename,String key, int openype, int bitrate,
			int download_video_type);

	private static native String getSohuPlayerVersionInfo(int handle);

	private static native void enableShowLog(int level);

	private static native int createDRMEnv(int flag, String privateKey);

	private static native String getOfflineDRMUrl(String key, int type, String filePath);

	private static native int destroyDRMEnv();

	private static native String getSOBuildVersion();

	private static native int setCacheSpace(int handle, int size, int cacheTime, String path);

	private static native void setVolume(int handle, int value);

	private static native int getCachePos(int handle);

	private static native void setAppFilePath(int handle, String path);

	private static native void setAppLibPath(int handle, String path);

	private static native int SohuScreenRecordStart(int handle, String path, Object listener);

	private static native void SohuScreenRecordStop(int handle);

	/**
	 * glesType is -1 with a null render when GL is off, and 1 or 2 from GetRenderType with the
	 * renderer otherwise.
	 */
	private static native void SetSurfaceView(int handle, Object surface, int glesType, Object render);

	private static native void SurfaceChangeEnd(int handle);

	// surface lifecycle
	private static native void SurfaceViewReady(int handle);

	private static native void SurfaceCreated(int handle);

	private static native void SurfaceDestoryed(int handle);

	private static native int GetDownloadSpeed(int handle);

	private static native void SetxxKey(int handle, String path);
	
	private static native void SelectPlayerType(int handle, int decodeType);
	
	private static native int SetHttpKeyValue(int handle, int key_id, String key_value1, String key_value2, String key_value3);

	private static native int SetHttpUserAgent(int handle, String key_value);

	private static native float GetPlaybackRate(int handle);

	private static native int SetPlaybackRate(int handle, float speed);

	private static native boolean addPreloadVideoItemsNative(int handle, Object[] path);
	
	private static native void dlnaStart(int handle,String videoUrl,String vid,String path,Object listener);
	
	private static native void dlnaStop(int handle);
	
	private static native int GetAudiotrackSessionID(int handle);
	
	private static native Object GetMediacodecObject(int handle);
	
	static native void onSaveJpg(int handle,ByteBuffer buffer, int w, int h,String path,Object listener);
	
	private static native void onMainThreadCallMethod(int handle, int callMethodType);

	/**
	 * Queues a header as "key: value" into three slots in order; e.g. key "X-Test" and value "1"
	 * fill the first slot with "X-Test: 1". A null key or value returns -1 and keeps the count.
	 */
	public int SetHttpPrivKeyValue(String key, String value) {
		if(m_set_key_value_num > 3){
			return -1;
		}
		if (key == null || value == null ) {
			return -1;
		}
		else {
			if (m_set_key_value_num == 0) {
				m_private_key1 = key + ": " + value;
			}
			else if (m_set_key_value_num == 1)
			{
				m_private_key2 = key + ": " + value;
			}
			else if (m_set_key_value_num == 2) {
				m_private_key3 = key + ": " + value;
			}
			m_set_key_value_num++;
			return 0;
		}
	}
	/**
	 * The user agent is sent on the next OnSurfaceViewReady, and only if it is non-empty.
	 */
	public void SetHttpPrivUserAgent(String value) {
		m_private_user_agent = value;
	}

	/**
	 * 预加载视频列表item初始化
	 *
	 * @param sohuMediaPlayerItems
	 *            待加载home+vid列表
	 * @return 初始化结果
	 */
	public boolean addPreloadVideoItems(SohuMediaPlayerItem[] sohuMediaPlayerItems) {
		// Passes the items straight to native code for this player's slot.
		return addPreloadVideoItemsNative(playerHandle, sohuMediaPlayerItems);
	}
}
