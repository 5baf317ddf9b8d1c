/*
 * Presenter contract for the multi-video screen, adding room joining and camera orientation to the
 * base presenter.
 */
package com.lansalix.video.video.multiVideo;

import com.lansalix.video.video.base.BaseFragmentActivityPresent;

public interface NBMMultiVideoActivityPresent extends BaseFragmentActivityPresent {

    public void joinRoom();

    void changeCameraOrientation(int orientation);
}
