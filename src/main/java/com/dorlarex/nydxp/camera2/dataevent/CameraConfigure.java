package com.dorlarex.nydxp.camera2.dataevent;

/**
 * EventBus events that change the camera's settings.
 */
public class CameraConfigure {
    /** A flash mode chosen in the flash popup (Constants.FLASH_*). */
    public static class Flash {
        /**
         * Final, so every subscriber sees the value that was posted.
         */
        private final int flash;

        public Flash(int flash) {
            this.flash = flash;
        }

        public int getFlash() {
            return flash;
        }
    }
}
