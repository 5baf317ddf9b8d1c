package com.lansalix.video.util.permissions;

/**
 * What a screen does once the permissions it asked for are known.
 */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    /**
     * Receives the name of a permission that was refused.
     */
    public abstract void onDenied(String permission);
}
