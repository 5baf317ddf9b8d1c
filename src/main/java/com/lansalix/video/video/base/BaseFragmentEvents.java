/*
 * Implemented by a fragment's host so it can receive that fragment's presenter.
 */
package com.lansalix.video.video.base;

public interface BaseFragmentEvents {
    void setPresent(BaseFragmentPresent present);
}
