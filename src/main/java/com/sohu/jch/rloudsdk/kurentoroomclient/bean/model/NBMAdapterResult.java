package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;

/**
 * Reply of the AEC adapter request: the AEC mode to use.
 */
public class NBMAdapterResult {
    /**
     * Stays 0 unless the reply sets it.
     */
    private int option;

    public int getOption() {
        return option;
    }
}
