/*
 * Callbacks the presenter uses to drive the activity's UI: dialogs and warnings, swapping and
 * setting video tiles, showing the FU prop list, and toggling the share input.
 */
package com.lansalix.video.video.multiVideo;

import com.lansalix.video.bean.NBMVideoPeer;

import java.util.List;

public interface NBMMultiVideoActivityView {

    void showDialog(final String title, final String message);


    void showErrorDialog(final String title, final String message);


    void showWarnAlert(final String message);

    void updateView(NBMVideoPeer old, NBMVideoPeer newPeer);

    void updateLocalVideoPeer(NBMVideoPeer localPeer);

    void showFuPropList(List<String> data);

    void showInput(final boolean share);
}
