// Stand-in for the WebRTC Android library's org.webrtc.EglBase (an EGL context holder); no GL context
// is made: renderers and capturers only pass the shared context object around.
package org.webrtc;

public class EglBase {
    public interface Context {
    }

    private Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    /**
     * sharedContext is ignored; WebRTC shares it.
     */
    public static EglBase create(Context sharedContext) {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
        context = null;
    }
}
