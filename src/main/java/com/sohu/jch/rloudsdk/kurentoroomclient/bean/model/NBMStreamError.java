package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;

/**
 * Params of the streamError notification.
 */
public class NBMStreamError {
    private String error;

    public String getError() {
        return error;
    }
}
