/*
 * Login-screen presenter contract: request permissions, check room and user names and stream
 * settings, and build the login parameters.
 */
package com.lansalix.video.video;

import android.app.Activity;

public interface JoinRoomPresenter {
    void getPermission(Activity activity);
    void initLoginParam(String roomName, String userName, boolean publish, boolean receive);
    boolean validUserName(String userName);
    boolean validRoomName(String roomName);
    boolean validReceiveStream();
    boolean validCallSteam();
}
