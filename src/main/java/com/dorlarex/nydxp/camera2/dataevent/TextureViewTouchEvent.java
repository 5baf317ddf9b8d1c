/*
 * Plain holder classes sent over EventBus: a tap with view and screen coordinates, a long press
 * position, a one-finger drag distance, and a focus state.
 */
package com.dorlarex.nydxp.camera2.dataevent;

/**
 * EventBus events of touches on the camera preview and of the focus state.
 */
public class TextureViewTouchEvent {
    public static class TextureClick {
        private float x, y, rawX, rawY;

        public float getX() { return x; }
        public void setX(float x) { this.x = x; }
        public float getY() { return y; }
        public void setY(float y) { this.y = y; }
        public float getRawX() { return rawX; }
        public void setRawX(float rawX) { this.rawX = rawX; }
        public float getRawY() { return rawY; }
        public void setRawY(float rawY) { this.rawY = rawY; }
    }

    public static class TextureLongClick {
        private float x, y;

        public void setX(float x) { this.x = x; }
        public void setY(float y) { this.y = y; }
    }

    public static class TextureOneDrag {
        private float distance;

        public float getDistance() { return distance; }
        public void setDistance(float distance) { this.distance = distance; }
    }

    /** Constants.FOCUS_* */
    public static class FocusState {
        /**
         * Final and set once in the constructor, unlike the touch events above, which are filled
         * through setters.
         */
        private final int focusState;

        public FocusState(int focusState) {
            this.focusState = focusState;
        }

        public int getFocusState() {
            return focusState;
        }
    }
}
