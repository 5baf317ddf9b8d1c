/*
 * Callbacks the join-room presenter uses to report name and room errors, show a validation dialog,
 * or start login.
 */
package com.lansalix.video.video;

import com.lansalix.video.bean.LoginParam;

public interface JoinRoomView {
    void JoinRoom(String userName, String roomId, boolean isCall, int receiveBox);
    void nameError(String info);
    void roomError(String info);
    void login(LoginParam loginParam);
    void showValidateUrlDialog(String info, CharSequence title);
}
