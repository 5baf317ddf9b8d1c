/*
 * Reads login and media settings from SharedPreferences and checks user input for a join-room
 * screen. initLoginParam gathers the preferences into a LoginParam, each looked up by a resource
 * key with a fallback default from string resources. It adds the caller's publish and receive
 * flags, then hands the result to JoinRoomView.login only when the server URL passes validateUrl.
 * The private init helpers each fill a derived field of that same LoginParam. The valid methods
 * are separate checks that report failures through the view and return false.
 */
package com.lansalix.video.video;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.URLUtil;

import com.lansalix.video.R;
import com.lansalix.video.bean.LoginParam;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.util.permissions.PermissionsManager;
import com.lansalix.video.util.permissions.PermissionsResultAction;
import com.sohu.jch.rloud.util.NBMLogCat;

public class JoinRoomPresenterImp implements JoinRoomPresenter {
    /**
     * Source of every setting. It is read anew on each call, so changes made between calls are
     * picked up.
     */
    private SharedPreferences mSharedPreferences;
    private JoinRoomView loginView;
    private static final String TAG = "JoinRoomPresenterImp";
    private Context context;

    public JoinRoomPresenterImp(SharedPreferences preferences, Context context, JoinRoomView loginView) {
        mSharedPreferences = preferences;
        this.context = context;
        this.loginView = loginView;
    }

    @Override
    public void getPermission(Activity activity) {
        // Requests all manifest-declared permissions through the shared PermissionsManager. Both
        // result callbacks are empty, so the outcome changes nothing in this presenter.
        PermissionsManager.getInstance()
                .requestAllManifestPermissionsIfNecessary(activity, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
    }

    @Override
    public void initLoginParam(String roomName, String userName, boolean publish, boolean receive) {

        LoginParam loginParam = new LoginParam();
        loginParam.setRoomName(roomName);
        loginParam.setUserName(userName);
        // Boolean defaults live as strings in resources. Boolean.valueOf gives true only for
        // "true", ignoring case, and false for anything else.
        boolean videoCallEnabled = mSharedPreferences.getBoolean(context.getString(R.string.pref_videoreceive_key),
                Boolean.valueOf(context
                        .getString(R.string.pref_videoreceive_default)));
        loginParam.setVideoAble(videoCallEnabled);
        boolean audioCallEnabled = mSharedPreferences.getBoolean(context.getString(R.string.pref_audioreceive_key),
                Boolean.valueOf(context
                        .getString(R.string.pref_audioreceive_default)));
        loginParam.setAudioAble(audioCallEnabled);
        Log.d(TAG, "initLoginParam: " + APIConfig.getInstance().getVideoIp());
        // A saved server URL wins. The video address from APIConfig is used only when none is
        // stored.
        String url = mSharedPreferences.getString(context.getString(R.string.pref_room_server_url_key), APIConfig.getInstance().getVideoIp());
        loginParam.setUrl(url);
        boolean videoCallEnabled1 = mSharedPreferences.getBoolean(context.getString(R.string.pref_videocall_key),
                Boolean.valueOf(context
                        .getString(R.string.pref_videocall_default)));
        loginParam.setVideoCallEnable(videoCallEnabled1);
        boolean audioCallEnabled1 = mSharedPreferences.getBoolean(context.getString(R.string.pref_audiocall_key),
                Boolean.valueOf(context
                        .getString(R.string.pref_audiocall_default)));

        loginParam.setAudioCallEnable(audioCallEnabled1);
        // The agent URL is not read from preferences here; it always comes from APIConfig.
        String agentIp = APIConfig.getInstance().getAgentIp();
        loginParam.setAgentUrl(agentIp);
        NBMLogCat.debug("jch audio 1: " + audioCallEnabled1);
        String videoCodec = mSharedPreferences.getString(context.getString(R.string.pref_videocodec_key),
                context.getString(R.string.pref_videocodec_default));
        loginParam.setVideoCodec(videoCodec);
        String audioCodec = mSharedPreferences.getString(context.getString(R.string.pref_audiocodec_key), context.getString(R.string.pref_audiocodec_default));
        loginParam.setAudioCodec(audioCodec);
        boolean   hwCodec = mSharedPreferences.getBoolean(context.getString(R.string.pref_hwcodec_key),
                Boolean.valueOf(context.getString(R.string.pref_hwcodec_default)));
        loginParam.setHwCodec(hwCodec);
        boolean   captureToTexture = mSharedPreferences.getBoolean(context.getString(R.string.pref_capturetotexture_key),
                Boolean.valueOf(context.getString(R.string.pref_capturetotexture_default)));
        loginParam.setCaptureToTexture(captureToTexture);

        boolean   noAudioProcessing = mSharedPreferences.getBoolean(context.getString(R.string.pref_noaudioprocessing_key),
                Boolean.valueOf(context.getString(R.string.pref_noaudioprocessing_default)));
        loginParam.setNoAudioProcessing(noAudioProcessing);
        boolean     isAecDump = mSharedPreferences.getBoolean(context.getString(R.string.pref_aecdump_key),
                Boolean.valueOf(context.getString(R.string.pref_aecdump_default)));
        loginParam.setAecDump(isAecDump);
        boolean     useOpenSLES = mSharedPreferences.getBoolean(context.getString(R.string.pref_opensles_key),
                Boolean.valueOf(context.getString(R.string.pref_opensles_default)));
        loginParam.setUseOpenSLES(useOpenSLES);

        boolean disableBuiltInAEC = mSharedPreferences.getBoolean(context.getString(R.string.pref_disable_built_in_aec_key),
                Boolean.valueOf(context.getString(R.string.pref_disable_built_in_aec_default)));
        loginParam.setDisableBuiltInAEC(disableBuiltInAEC);

        // These helpers write straight into loginParam, so their fields are set before the URL
        // check and login call at the end.
        initVideoRotation(loginParam);

        initCameraFps(loginParam);
        boolean   captureQtitySlider = mSharedPreferences.getBoolean(context.getString(R.string.pref_capturequalityslider_key),
                Boolean.valueOf(context.getString(R.string.pref_capturequalityslider_default)));
        loginParam.setCaptureQualitySlider(captureQtitySlider);
        initStartVideoBitrate(loginParam);
        initMaxVideoBitrate(loginParam);

        initStartAudioBitrate(loginParam);

        boolean   isDisplayHud = mSharedPreferences.getBoolean(context.getString(R.string.pref_displayhud_key),
                Boolean.valueOf(context.getString(R.string.pref_displayhud_default)));
        loginParam.setDisplayHud(isDisplayHud);

        boolean isTracing = mSharedPreferences.getBoolean(context.getString(R.string.pref_tracing_key),
                Boolean.valueOf(context.getString(R.string.pref_tracing_default)));
        loginParam.setTracing(isTracing);

        loginParam.setPublishVideo(publish);
        loginParam.setReceiveVideo(receive);
        // An invalid URL stops here: validateUrl has the view show a dialog, and login is not
        // called.
        if(validateUrl(loginParam.getUrl())) {
            loginView.login(loginParam);
        }

    }

    private void initVideoRotation(LoginParam loginParam) {
        String resolution = mSharedPreferences.getString(context.getString(R.string.pref_resolution_key),
                context.getString(R.string.pref_resolution_default));
        Log.d(TAG, "initVideoRotation: "+resolution);
        // The pattern splits on runs of spaces and x, so "1280 x 720" gives ["1280", "720"]. Any
        // other number of parts skips the parsing.
        String[] dimensions = resolution.split("[ x]+");
        if (dimensions.length == 2) {
            try {
                int videoWidth = Integer.parseInt(dimensions[0]);
                int videoHeight = Integer.parseInt(dimensions[1]);
            } catch (NumberFormatException e) {
                NBMLogCat.error("Wrong video resolution setting: " + resolution);
            }
        }
        // The configured resolution is only validated; the fixed size from Config is used.
        int videoWidth =Config.WIDTH;
        int videoHeight =Config.HRIGHT;
        loginParam.setVideoWidth(videoWidth);
        loginParam.setVideoHeight(videoHeight);

    }
    private void initCameraFps(LoginParam loginParam) {
        String cameraFps = mSharedPreferences.getString(context.getString(R.string.pref_fps_key),
                context.getString(R.string.pref_fps_default)) ;
        // The default choice maps to 15 fps. Any other value has its last four characters cut off
        // and the rest trimmed, so "30 fps" becomes "30" and parses to 30. A value shorter than
        // four characters, or one that is not numeric after cutting, throws.
        int camerFps = (cameraFps.equals(context.getString(R.string.pref_fps_default))) ? 15
                : Integer.valueOf(cameraFps.substring(0, cameraFps.length() - 4).trim());
        loginParam.setCamerFps(camerFps);
    }

    private void initStartVideoBitrate(LoginParam loginParam) {
        String str = context.getString(R.string.pref_startvideobitrate_default);
        String startVideoBitrate = mSharedPreferences.getString(context.getString(R.string.pref_startvideobitrate_key), str);
        // Two keys work together: the choice key only decides between default and custom, and a
        // custom choice reads its number from a separate value key. The default gives 1000. A
        // non-numeric stored value throws NumberFormatException.
        int videoStartBitrate = startVideoBitrate.equals(str) ? 1000 :
                Integer.parseInt(mSharedPreferences.getString(context.getString(R.string.pref_startvideobitratevalue_key),
                        context.getString(R.string.pref_startvideobitratevalue_default)));
        loginParam.setVideoStartBitrate(videoStartBitrate);
    }

    private void initStartAudioBitrate(LoginParam loginParam) {
        String str = context.getString(R.string.pref_startaudiobitrate_default);
        String startAudioBitrate = mSharedPreferences.getString(context.getString(R.string.pref_startaudiobitrate_key), str);
        // Same two-key scheme as the video start bitrate, with 30 as the default value.
        int audioStartBitrate = startAudioBitrate.equals(str) ? 30 : Integer.parseInt(mSharedPreferences.getString(context.getString(R.string.pref_startaudiobitratevalue_key),
                context.getString(R.string.pref_startaudiobitratevalue_default)));
        loginParam.setAudioStartBitrate(audioStartBitrate);

    }

    private void initMaxVideoBitrate(LoginParam loginParam) {
        String str = context.getString(R.string.pref_maxvideobitrate_default);
        String maxVideoBitrate = mSharedPreferences.getString(context.getString(R.string.pref_maxvideobitrate_key), str);
        // The default choice means 1000. Otherwise the number under the max value key is parsed,
        // and a non-numeric stored value throws NumberFormatException.
        int videoMaxBitrate = maxVideoBitrate.equals(str) ? 1000 :
                Integer.parseInt(mSharedPreferences.getString(context.getString(R.string.pref_maxvideobitratevalue_key),
                        context.getString(R.string.pref_maxvideobitratevalue_default))) ;
        loginParam.setVideoMaxBitrate(videoMaxBitrate);
    }

    @Override
    public boolean validUserName(String userName) {
        // Names must be 1 to 16 characters long. The first failing check reports to the view and
        // returns false, so each call shows at most one error.
        if (userName.length() == 0) {
            loginView.nameError("Username cannot be empty.");
            return false;
        }
        if (userName.length() > 16) {
            loginView.nameError("Username too long.");
            return false;
        }
        return true;
    }

    @Override
    public boolean validRoomName(String roomName) {
        // Same 1 to 16 character rule as validUserName, reported through roomError instead.
        if (roomName.length() == 0) {
            loginView.roomError("Roomname cannot be empty.");
            return false;
        }
        if (roomName.length() > 16) {
            loginView.roomError("Roomname too long.");
            return false;
        }
        return true;
    }

    @Override
    public boolean validReceiveStream(){
        final boolean videoReEnabled = mSharedPreferences.getBoolean(context.getString(R.string.pref_videoreceive_key),
                Boolean.valueOf(context.getString(R.string.pref_videocall_default)));
        final boolean audioReEnabled = mSharedPreferences.getBoolean(context.getString(R.string.pref_audioreceive_key),
                Boolean.valueOf(context.getString(R.string.pref_audioreceive_default)));
        // Fails only when both video and audio receiving are switched off. One of them enabled is
        // enough.
        if(!videoReEnabled&&!audioReEnabled) {
            loginView.showValidateUrlDialog("Other receive video or audio should be usable .", "No stream");
            return false;
        }
        return true;
    }

    @Override
    public boolean validCallSteam(){
        final boolean videoCallEnabled = mSharedPreferences.getBoolean(context.getString(R.string.pref_videocall_key),
                Boolean.valueOf(context.getString(R.string.pref_videocall_default)));
        final boolean audioCallEnabled = mSharedPreferences.getBoolean(context.getString(R.string.pref_audiocall_key),
                Boolean.valueOf(context.getString(R.string.pref_audiocall_default)));
        // Same rule for sending: at least one of video or audio calling must be enabled.
        if(!videoCallEnabled&&!audioCallEnabled) {
            loginView.showValidateUrlDialog("Other call video or audio should be usable .", "No stream");
            return false;
        }
        return true;
    }

    private boolean validateUrl(String url) {
        // && binds tighter than ||, so a URL passes when URLUtil finds it valid and https, or when
        // it is any http URL.
        if (URLUtil.isValidUrl(url) && URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
            return true;
        }
        // The rejected URL is formatted into the message text, so the dialog shows what failed.
        loginView.showValidateUrlDialog(context.getString(R.string.invalid_url_text, url),
                context.getText(R.string.invalid_url_title)
                );
        return false;
    }


}
