/*
 * Declares five no-argument actions, from login to call, that a video calling implementer
 * provides.
 */
package com.lansalix.video;

public interface VideoCalling {

    void login();

    void call();

    void callRe();

    void showDialog();

    void setIp();

}
