/*
 * Declares the camera operations each state implementation must handle: preview start and stop,
 * focus with a CameraInterface.FocusCallback, camera switching, restart, capture, record start and
 * stop, cancel, confirm, zoom and flash mode. The methods that start a preview or recording take a
 * SurfaceHolder or Surface together with a float screenProp.
 */
package com.lansalix.video.camera.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.lansalix.video.camera.CameraInterface;

/**
 * 有限状态机
 */

public interface State {

    void start(SurfaceHolder holder, float screenProp);

    void stop();

    void foucs(float x, float y, CameraInterface.FocusCallback callback);

    void swtich(SurfaceHolder holder, float screenProp);

    void restart();

    void capture();

    void record(Surface surface, float screenProp);

    void stopRecord(boolean isShort, long time);

    void cancle(SurfaceHolder holder, float screenProp);

    void confirm();

    void zoom(float zoom, int type);

    void flash(String mode);

}
