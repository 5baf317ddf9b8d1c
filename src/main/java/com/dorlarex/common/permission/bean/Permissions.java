/*
 * Keeps the names given to build as they are. getPermissionsString returns that same array, which
 * SoulPermission reads when it checks.
 */
package com.dorlarex.common.permission.bean;

/**
 * The permission names one check asks for.
 */
public class Permissions {
    private final String[] names;

    private Permissions(String[] names) {
        this.names = names;
    }

    public static Permissions build(String... names) {
        return new Permissions(names);
    }

    public String[] getPermissionsString() {
        return names;
    }
}
