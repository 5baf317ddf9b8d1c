/*
 * Read-only holder of the four strings in the startRecord reply; with no setters or constructor,
 * each field is null unless the parsed reply supplied it.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;

/**
 * Reply of startRecord: where the recording is kept.
 */
public class NBMRecordResult {
    private String location;
    private String host;
    private String id;
    private String path;

    public String getLocation() {
        return location;
    }

    public String getHost() {
        return host;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
