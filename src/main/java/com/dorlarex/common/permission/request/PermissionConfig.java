/*
 * Holds one process-wide mutable flag, skipOldRom, which defaults to false.
 */
package com.dorlarex.common.permission.request;

public class PermissionConfig {
    public static boolean skipOldRom = false;
}
