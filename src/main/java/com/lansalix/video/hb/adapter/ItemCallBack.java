/*
 * Lets an adapter report the position of a tapped row to its owner.
 */
package com.lansalix.video.hb.adapter;

public interface ItemCallBack {
    void OnItemclick(int pos);
}
