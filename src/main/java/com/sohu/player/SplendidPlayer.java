package com.sohu.player;

import android.view.SurfaceView;

/**
 * Player entry points of the native tea_codecs library (loaded by SohuMediaPlayer.loadSo).
 */
public class SplendidPlayer {
    /**
     * The call links only after the native library is loaded.
     */
    public static native void Uim_Set_Player_Surface(SurfaceView view);
}
