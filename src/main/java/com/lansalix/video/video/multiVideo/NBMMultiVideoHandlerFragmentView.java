/*
 * Marker interface for the fragment's view role; it declares no methods.
 */
package com.lansalix.video.video.multiVideo;

public interface NBMMultiVideoHandlerFragmentView {
}
