/*
 * Plays two raw sounds from one static SoundPool: a looping sound that soundShow starts and
 * pauses, and a one-shot sound played by paizhaoShow. Sample ids and stream ids are static, so
 * every caller shares them. getInstance builds the pool and loads both samples once. release
 * unloads them, frees the pool and drops the singleton, so the next getInstance reloads
 * everything.
 */
package com.lansalix.video.util;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;

public class SoundPoolUtils {
    private static final String TAG = "SoundPoolUtils";
    private static SoundPool mSoundPool ;
    /**
     * -1 means not loaded; only ids above 0 are treated as loaded samples.
     */
    private static int soundId = -1;
    private static int paizhaoId = -1;
    private static int soundStream = -1;
    private static int paizhaoStream = -1;
    private static SoundPoolUtils soundPoolUtils;

    public synchronized static SoundPoolUtils getInstance(){
        if(soundPoolUtils == null){
            soundPoolUtils = new SoundPoolUtils();
        }
        return soundPoolUtils;
    }

    private SoundPoolUtils(){
        try {
            // API 21 and above uses the builder with 3 streams; older versions use the constructor
            // on STREAM_MUSIC.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSoundPool = new SoundPool.Builder().setMaxStreams(3).build();
                soundId = mSoundPool.load(VideoOptions.getAppInstance(), R.raw.qudian, 1);
                paizhaoId = mSoundPool.load(VideoOptions.getAppInstance(), R.raw.paizhao, 1);

            } else {
                mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
                soundId = mSoundPool.load(VideoOptions.getAppInstance(), R.raw.qudian, 1);
                paizhaoId = mSoundPool.load(VideoOptions.getAppInstance(), R.raw.paizhao, 1);
            }
        }catch (Exception e){
            Log.d(TAG, "createSoundShow: "+e.getMessage());
        }

    }
    /**
     * Rebuilds the pool, with 2 streams, only when it is null, then reloads both samples.
     */
    private synchronized void createSoundShow(){
        try {
            if (mSoundPool == null) {
                mSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
                soundId = mSoundPool.load(VideoOptions.getAppInstance(), R.raw.qudian, 1);
                paizhaoId = mSoundPool.load(VideoOptions.getAppInstance(), R.raw.paizhao, 1);
            }
        }catch (Exception e){
            Log.d(TAG, "createSoundShow: "+e.getMessage());
        }
    }

    public void soundShow(boolean isOut) {
            try {
                if (isOut) {
                    if (soundId > 0) {
                        // Loop -1 repeats until paused, at half volume, priority 1 and normal
                        // rate. If the sample has not finished loading, SoundPool.play returns 0
                        // and nothing sounds.
                        soundStream = mSoundPool.play(soundId, 0.5f, 0.5f, 1, -1, 1f);
                    } else {
                        createSoundShow();
                        soundStream = mSoundPool.play(soundId, 0.5f, 0.5f, 1, -1, 1f);
                    }
                } else {
                    // Stopping pauses the last looping stream rather than stopping it.
                    if(soundStream >-1){
                         mSoundPool.pause(soundStream);
                    }

                }
            } catch (Exception e) {
                Log.d(TAG, "soundShow: " + e.getMessage());
            }
    }

    public void paizhaoShow() {

            try {
                if (paizhaoId>0) {
                    // Loop 0 plays the sample once.
                    paizhaoStream = mSoundPool.play(paizhaoId, 0.5f, 0.5f, 1, 0, 1f);
                } else {
                    createSoundShow();
                    paizhaoStream = mSoundPool.play(paizhaoId, 0.5f, 0.5f, 1, 0, 1f);
                }
            } catch (Exception e) {
                Log.d(TAG, "soundShow: " + e.getMessage());
            }

    }

    /**
     * Static, so it can be called without an instance.
     */
    public static void release(){
        if(mSoundPool!=null) {
            mSoundPool.unload(soundId);
            mSoundPool.unload(paizhaoId);
            mSoundPool.release();
            mSoundPool = null;
        }
        soundPoolUtils = null;
    }

}
