/*
 * Declares the two requests a permission requester offers: runtime permissions reported through
 * RequestPermissionListener, and one Special permission reported through
 * SpecialPermissionListener.
 */
package com.dorlarex.common.permission.request;

import com.dorlarex.common.permission.bean.Special;
import com.dorlarex.common.permission.callbcak.RequestPermissionListener;
import com.dorlarex.common.permission.callbcak.SpecialPermissionListener;

public interface IPermissionActions {
    /**
     * Takes an array of permission names; the outcome arrives through the listener, not as a
     * return value.
     */
    void requestPermissions(String[] permissions, RequestPermissionListener listener);

    /**
     * 请求特定权限
     *
     * @param specialPermission  {@link Special}
     * @param specialPermissionListener 回调接口{@link SpecialPermissionListener}
     */
    void requestSpecialPermission(Special specialPermission, SpecialPermissionListener specialPermissionListener);
}
