// Stand-in for the vendor's per-frame card-recognition engine (native, served by no registry).
// It finds no border and recognises nothing, so scanning goes on until the screen closes.
package com.pelrofen.ccrengine;

import android.graphics.Bitmap;

public class CCREngine {

    public int[] detectBorder(byte[] yuv, int width, int height, int left, int top, int right, int bottom) {
        return null;
    }

    public ResultData recognize(byte[] yuv, int width, int height) {
        return new ResultData();
    }

    public void release() {
    }

    public static Bitmap trimImage(byte[] yuv, int width, int height, int[] border, int rotateAngle, boolean color) {
        return null;
    }

    public int ProcessImage(byte[] yuv, int width, int height, int[] cardNumPos, int rotateAngle) {
        return 0;
    }

    public static class ResultData {
        private int code;
        private int rotateAngle;
        private int[] cardNumPos = new int[8];

        public int getCode() {
            return code;
        }

        public int getRotateAngle() {
            return rotateAngle;
        }

        public int[] getCardNumPos() {
            return cardNumPos;
        }
    }
}
