/*
 * Pairs a permission name with its grant result code. isGranted compares that code with
 * PERMISSION_GRANTED, so any other value, such as PERMISSION_DENIED (-1), counts as not granted.
 */
package com.dorlarex.common.permission.bean;

import android.content.pm.PackageManager;

/**
 * One runtime permission and whether it is granted.
 */
public class Permission {
    public final String permissionName;
    public final int grantResult;

    public Permission(String permissionName, int grantResult) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }
}
