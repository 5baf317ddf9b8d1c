/*
 * Presenter for a fragment, which also hears when the fragment's view is created.
 */
package com.lansalix.video.video.base;

public interface BaseFragmentPresent extends BasePresent {
    /**
     * 创建View时 调用
     */
    void onCreateView();
}
