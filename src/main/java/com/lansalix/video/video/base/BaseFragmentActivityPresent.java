/*
 * Adds a way to give this presenter the presenter of one of its fragments.
 */
package com.lansalix.video.video.base;

public interface BaseFragmentActivityPresent extends BasePresent {
    void setFragmentPresent(BaseFragmentPresent present);
}
