/*
 * Presenter contract for the peer strip: adding, removing and clearing peers, and forwarding
 * recorder, audio, video and user changes to an activity-side listener set through
 * setListActivitySolveEvents.
 */
package com.lansalix.video.video.multiVideo;

import com.lansalix.video.bean.NBMVideoPeer;
import com.lansalix.video.video.base.BaseFragmentPresent;

public interface NBMListVideoFragmentPresent extends BaseFragmentPresent{

     void addVideoPeer(NBMVideoPeer videoPeer);

     void removeVideoPeer(NBMVideoPeer videoPeer);

     void clearVideoPeer();

     void onRecorderEnable(String userId,boolean recorderEnable);

     void setVideoSwitch(boolean enable);

     void setAudioSwitch(boolean enable);

     void updateUser(String id);

     void setListActivitySolveEvents(NBMListVideoFragmentPresentImp.ListNeedActivitySolveEnents needActivitySolveEnents);
}
