/*
 * Contract the fragment calls for room sharing, media toggles and menu handling. It also declares
 * the setters the presenter uses to push label and switch state back into the fragment's views.
 */
package com.lansalix.video.video.multiVideo;

import com.lansalix.video.video.base.BaseFragmentPresent;

public interface NBMMultiVideoHandlerFragmentPresent extends BaseFragmentPresent{
	void shareRoom(String roomId);
	void unShareRoom(String roomId);
	void audioEnable(boolean enable);
	void videoEnable(boolean enable);
	void setVideoSwitch(boolean checked);
	void setAudioSwitch(boolean checked);

	void setRoomTv(String name);
	void setUserId(String userId);
	void updateIsLocal(boolean isLocal);
	void setMultiActivitySolveEvents(NBMMultiVideoHandlerFragmentPresentImp.MultiNeedActivitySolveEnents activitySolveEnents);
	void playFuProp(int which);
	/**
	 * `length` is the size of the menu label array currently shown, and the result gives one
	 * checked flag per label.
	 */
	boolean[] getChecks(int length);
	boolean getIsLocal();

	void switchSelect(int which, boolean isChecked);
}
