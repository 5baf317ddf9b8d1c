// Stand-in for the LLVision GLXSS Glass3 SDK: the glasses service. No glasses service runs here, so it is never connected and lists no device.
package com.llvision.glass3.platform;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LLVisionGlass3SDK {
    private static final LLVisionGlass3SDK instance = new LLVisionGlass3SDK();
    private final List<ConnectionStatusListener> listeners = new CopyOnWriteArrayList<>();

    public static LLVisionGlass3SDK getInstance() {
        return instance;
    }

    public void registerConnectionListener(ConnectionStatusListener listener) {
        listeners.add(listener);
    }

    public void unRegisterConnectionListener(ConnectionStatusListener listener) {
        listeners.remove(listener);
    }

    public boolean isServiceConnected() {
        return false;
    }

    public List<IGlass3Device> getGlass3DeviceList() throws GlassException {
        throw new GlassException("glass service not connected");
    }

    public Object getGlass3Client(int type) throws GlassException {
        throw new GlassException("glass service not connected");
    }
}
