package com.lansalix.video;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets Android's own TabHost run under Robolectric (named in robolectric.properties): the default
 * shadow adds each tab's indicator to the host instead of its TabWidget, so no tab bar shows.
 */
public class RealTabHost {
    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    /**
     * An empty shadow lets TabSpec's own code build each indicator.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
