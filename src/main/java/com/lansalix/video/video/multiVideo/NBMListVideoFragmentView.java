/*
 * Fragment-side calls the list presenter drives: building the strip at an item size, then adding,
 * removing or clearing peers.
 */
package com.lansalix.video.video.multiVideo;

import android.graphics.Point;

import com.lansalix.video.bean.NBMVideoPeer;

public interface NBMListVideoFragmentView {

    void initRecycleView(final Point point);

    void addVideoPeer(NBMVideoPeer videoPeer);

    void removeVideoPeer(NBMVideoPeer videoPeer);

    void clearVideoPeer();

}
