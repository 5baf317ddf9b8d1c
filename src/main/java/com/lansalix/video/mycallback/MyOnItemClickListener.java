/*
 * Callback contract for item taps: a string click, a long click and a case-flag click by position.
 */
package com.lansalix.video.mycallback;

public interface MyOnItemClickListener {
    void onItemClick(String s);
    void onLongItemClick();
    void onCaseFlagClick(int position);
}
