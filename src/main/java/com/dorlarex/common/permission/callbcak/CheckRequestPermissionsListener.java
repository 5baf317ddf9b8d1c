/*
 * Receives SoulPermission's outcome: either every asked permission with its result, or only the
 * refused ones.
 */
package com.dorlarex.common.permission.callbcak;

import com.dorlarex.common.permission.bean.Permission;

public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
