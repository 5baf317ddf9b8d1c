/*
 * Presenter that forwards the fragment's actions to a `MultiNeedActivitySolveEnents` host and
 * relays view-state setters to the fragment callback. Video, audio, camera and snapshot calls are
 * tagged with the stored `userId`. `setMultiActivitySolveEvents` must run before any forwarding
 * method, because `activitySolveEnents` starts null and each forward dereferences it. `mIsLocal`,
 * set through `updateIsLocal`, decides which menu entries report state and act.
 */
package com.lansalix.video.video.multiVideo;

import android.content.Context;

public class NBMMultiVideoHandlerFragmentPresentImp implements  NBMMultiVideoHandlerFragmentPresent{
    NBMMultiVideoHandlerFragment.NBMMultiVideoHandlerCallBack callBack;
    MultiNeedActivitySolveEnents activitySolveEnents;
    public NBMMultiVideoHandlerFragmentPresentImp(NBMMultiVideoHandlerFragment.NBMMultiVideoHandlerCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Menu positions used by `getChecks` and `switchSelect`. Values 0 to 5 match the fragment's
     * label order: four shared entries, then beauty and FU.
     */
    public interface stateInfo {
        int SHAREROOM = 0;
        int UNSHAREROOM = 1;
        int CAMERACHECKED = 2;
        int SNAPSHOTCLICK = 3;
        int BEAUTYSWITCH = 4;
        int FUCHECKED = 5;
        int NONE = 4;
    }
    /**
     * Host-side operations this presenter delegates to. The boolean queries supply the menu's
     * checked state.
     */
    public interface MultiNeedActivitySolveEnents {
        void switchCamera(String userId);
        void switchBeauty(boolean checked);
        void fuChecked(boolean checked);
        void playFuProp(int which);
        void snapshot(String userId);

        boolean isBeautyAble();
        boolean isFUAble();
        boolean isFrontCamera();
        boolean hasShareRoom();
        void clickShareRoom();
        void clickUnShareRoom();

        void videoEnable(String userId, boolean enable);
        void audioEnable(String userId, boolean enable);

        void shareRoom(String roomId);
        void unShareRoom(String roomId);
    }

    /**
     * The lifecycle hooks below do nothing here.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onCreateView() {

    }

    @Override
    public boolean[] getChecks(int length) {
        // `length` must be at least 4, and at least 6 when `mIsLocal` is true, or the fixed-index
        // writes below go out of bounds. For example, length 6 with local true fills all six
        // flags. Length 4 with local false fills 0 to 3.
        boolean[] result = new boolean[length];
        // The unshare entry always starts unchecked, as does snapshot below.
        result[stateInfo.UNSHAREROOM] = false;
        result[stateInfo.SHAREROOM] = activitySolveEnents.hasShareRoom();
        result[stateInfo.CAMERACHECKED] = activitySolveEnents.isFrontCamera();
        result[stateInfo.SNAPSHOTCLICK] = false;
        if (mIsLocal) {
            result[stateInfo.BEAUTYSWITCH] = activitySolveEnents.isBeautyAble();
            result[stateInfo.FUCHECKED] = activitySolveEnents.isFUAble();
        }
        return result;
    }

    @Override
    public void setMultiActivitySolveEvents(MultiNeedActivitySolveEnents activitySolveEnents) {
            this.activitySolveEnents = activitySolveEnents;
    }

    @Override
    public void setVideoSwitch(boolean checked) {
        callBack.setVideoSwitch(checked);
    }

    @Override
    public void setAudioSwitch(boolean checked) {
        callBack.setAudioSwitch(checked);
    }

    @Override
    public void setRoomTv(String name) {
        callBack.setRoomTv(name);
    }

    @Override
    public void setUserId(String userId) {
        // Passed with video, audio, camera and snapshot requests to pick the target stream.
        this.userId = userId;
    }

    @Override
    public void updateIsLocal(boolean isLocal) {
        // Read by `getChecks`, `switchSelect` and the fragment's `showMenu`, so it should be
        // updated before the menu opens.
        mIsLocal = isLocal;
    }

    @Override
    public void videoEnable(boolean enable) {
        activitySolveEnents.videoEnable(userId, enable);
    }

    @Override
    public void audioEnable(boolean enable) {
        activitySolveEnents.audioEnable(userId, enable);
    }

    @Override
    public void shareRoom(String roomId) {
        activitySolveEnents.shareRoom(roomId);
    }

    @Override
    public void unShareRoom(String roomId) {
        activitySolveEnents.unShareRoom(roomId);
    }

    @Override
    public boolean getIsLocal() {
        return mIsLocal;
    }

    public void switchCamera(String id) {
        activitySolveEnents.switchCamera(id);

    }

    public void switchBeauty(boolean checked) {
        activitySolveEnents.switchBeauty(checked);
    }

    public void fuChecked(boolean checked) {
        activitySolveEnents.fuChecked(checked);
    }

    @Override
    public void playFuProp(int which) {
        activitySolveEnents.playFuProp(which);
    }

    public void snapshot(String userId) {
        activitySolveEnents.snapshot(userId);
    }

    public boolean isBeautyAble() {
        return activitySolveEnents.isBeautyAble();
    }

    public boolean isFUAble() {
        return activitySolveEnents.isFUAble();
    }

    public boolean isFrontCamera() {
        return activitySolveEnents.isFrontCamera();
    }

    public boolean hasShareRoom() {
        return activitySolveEnents.hasShareRoom();
    }

    public void clickShareRoom() {
        activitySolveEnents.clickShareRoom();
    }
    public void clickUnShareRoom() {
        activitySolveEnents.clickUnShareRoom();
    }

    String userId;
    private boolean mIsLocal;

    /**
     * Indices 0 to 3 trigger their action whether the item was checked or unchecked. Indices 4 and
     * 5 forward `isChecked` only when local. For example, `which` 4 while local calls
     * `switchBeauty(isChecked)`. Any other index leads to no call.
     */
    @Override
    public void switchSelect(int which, boolean isChecked) {
        switch (which) {
            case stateInfo.SHAREROOM:
                clickShareRoom();
                break;
            case stateInfo.UNSHAREROOM:
                clickUnShareRoom();
                break;
            case stateInfo.CAMERACHECKED:
                switchCamera(userId);
                break;
            case stateInfo.SNAPSHOTCLICK:
                snapshot(userId);
                break;
            default:
                if (mIsLocal) {
                    switch (which) {
                        case stateInfo.BEAUTYSWITCH:
                            switchBeauty(isChecked);
                            break;
                        case stateInfo.FUCHECKED:
                            fuChecked(isChecked);
                            break;
                    }
                } else {
                    if (which == stateInfo.CAMERACHECKED) {
                        switchCamera(userId);
                    } else if (which == stateInfo.SNAPSHOTCLICK) {
                        snapshot(userId);
                    }
                }
        }
    }
}
