/*
 * Declares what a view can ask of this presenter: joining a room, toggling the camera, microphone,
 * recording, beauty and prop features, and taking snapshots. It also exposes the room SDK object
 * and the camera.
 */
package com.lansalix.video.video;

import android.app.Activity;
import android.hardware.Camera;

import com.lansalix.video.mycallback.TakingPictures;
import com.lansalix.video.video.base.BaseFragmentActivityPresent;
import com.sohu.jch.rloudsdk.NBMRoomSdkAPI;

/**
 * Extends BaseFragmentActivityPresent, so an implementation also receives lifecycle calls and can
 * be given a fragment's presenter through setFragmentPresent.
 */
public interface VideoPresenter extends BaseFragmentActivityPresent {
    void gainPermmision(Activity activity);

    /**
     * 加入房间
     */
    void joinRoom();

    /**
     * 美颜开关
     */
    void switchBeauty(boolean checked);

    /**
     * 切换相机
     */
    void switchCamera();

    void switchRender(boolean checked);

    /**
     * 屏幕方向
     */
    void changeCameraOrientation(OrientationManager.Side side);

    /**
     * 返回房间实例
     */
    NBMRoomSdkAPI getNBMRoomSdkAPI();

    /**
     * 打开或关闭麦克风
     */
    void audioEnable(boolean checked);

    /**
     * 打开或关闭摄像头
     */
    void videoEnable(boolean checked);

    /**
     * 录像开关
     */
    void recorderEnable(String localFilePath, boolean open);

    /**
     * 对媒体截屏
     */
    void snapshot(String streamId, TakingPictures takingPictures);

    /**
     * Overload of snapshot that adds an isLocal flag alongside the stream id and callback.
     */
    void snapshot(String streamId, TakingPictures takingPictures, boolean isLocal);

    /**
     * 音频开关
     */
    void setAudioEnable(String audioKey, boolean open);

    /**
     * 播放fu
     */
    void playFuProp(int fuProp);

    void fuChecked(boolean checked);

    /**
     * Returns the android.hardware.Camera object, not a camera2 handle.
     */
    Camera getCamera();
}
