package com.lansalix.video.video;

import java.util.List;

/**
 * The call screen as its presenter sees it: renderer host plus dialogs, labels and room messages.
 */
public interface NBMVideoView extends NBMRendererView {

    void updateVideoView();

    /**
     * An error dialog has a title and a message; showWarnAlert takes only a message.
     */
    void showErrorDialog(String title, String msg);

    void showWarnAlert(String msg);

    void showWaitProgress();

    void hidWaitProgress();

    void close();

    void updateRoomTv(String room);

    void updateLocaPeerTv(String localPeerId);

    void updateRemotePeerTv(String remotePeerId);

    void showFuPropList(List<String> propList);

    void onMessage(boolean pub, String from, String msg);
}
