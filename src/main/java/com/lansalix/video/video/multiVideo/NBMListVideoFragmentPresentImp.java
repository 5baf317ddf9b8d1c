/*
 * Works out the strip's item size and relays calls between the list fragment's view and an
 * activity-side listener. onCreate fills itemSize through DisplayUtil, and onCreateView then hands
 * that same Point to the view, so onCreate must come first. Peer calls go straight to the view.
 * onRecorderEnable and setAudioSwitch call the listener at once, while setVideoSwitch and
 * updateUser post to the main looper. setListActivitySolveEvents must run before any of those
 * four, and the other lifecycle hooks do nothing.
 */
package com.lansalix.video.video.multiVideo;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.lansalix.video.bean.NBMVideoPeer;
import com.lansalix.video.util.DisplayUtil;

public class NBMListVideoFragmentPresentImp implements NBMListVideoFragmentPresent {


    /**
     * Installed only through setListActivitySolveEvents; not null-checked where it is used.
     */
    ListNeedActivitySolveEnents needActivitySolveEnents;
    private Point itemSize = new Point();
    private int   displayItemCount = 1;
    private int   itemMargin = 2;


    private WindowManager windowManager;

    public interface ListNeedActivitySolveEnents {
        void setVideoSwitch(boolean open);
        void setAudioSwitch(boolean open);
        void updateUser(String curUserPidAll);
        void setRoomTv(String roomTv);
        void onRecorderEnable(String userId,boolean recorderEnable);
    }

    private Context context;

    private NBMListVideoFragmentView view = null;


    public NBMListVideoFragmentPresentImp(int displayItemCount,WindowManager windowManager,Context context,NBMListVideoFragmentView view) {
        this.view = view;
        // Counts below 1 become 1, which keeps the division in countItemSize from dividing by
        // zero; 0 gives a 100 percent width.
        this.displayItemCount = displayItemCount<=1?1:displayItemCount;
        this.windowManager = windowManager;
        this.context = context;
    }


    @Override
    public void onCreate(Context context) {
       countItemSize();
    }

    private void countItemSize(){
        // Integer division: four items give 25 and three give 33.
        int horizalPersent = 100/displayItemCount;
        // Gap allowance of itemMargin for each space between items; four items give 2 * 3 = 6.
        int denseValue = this.itemMargin*(displayItemCount-1);
        DisplayUtil.getScareSizeByScreen(itemSize,horizalPersent,denseValue,0,windowManager);
    }

    @Override
    public void onCreateView() {
        view.initRecycleView(itemSize);
    }

    @Override
    public void addVideoPeer(NBMVideoPeer videoPeer) {
        view.addVideoPeer(videoPeer);
    }

    @Override
    public void removeVideoPeer(NBMVideoPeer videoPeer) {
        view.removeVideoPeer(videoPeer);
    }

    @Override
    public void clearVideoPeer() {
        view.clearVideoPeer();
    }

    @Override
    public void onRecorderEnable(String userId, boolean recorderEnable){
        needActivitySolveEnents.onRecorderEnable(userId,recorderEnable);
    }

    @Override
    public void setVideoSwitch(final boolean enable) {
        // Posted to the main looper, so the listener runs after the current main-thread work even
        // when called from that thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                needActivitySolveEnents.setVideoSwitch(enable);
            }
        });

    }

    @Override
    public void setAudioSwitch(boolean enable) {
        // Unlike the video switch, this runs on the caller's thread.
        needActivitySolveEnents.setAudioSwitch(enable);
    }

    @Override
    public void updateUser(final String id) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                needActivitySolveEnents.updateUser(id);
            }
        });


    }

    @Override
    public void setListActivitySolveEvents(NBMListVideoFragmentPresentImp.ListNeedActivitySolveEnents needActivitySolveEnents)
    {
        this.needActivitySolveEnents = needActivitySolveEnents;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }


}
