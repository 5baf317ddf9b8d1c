package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;
import java.util.List;

/**
 * Params of the unpublishStream notification: the user and its stream ids.
 */
public class UnpublishStreamResult {
    private String userId;
    private List<Object> streams;

    public String getUserId() {
        return userId;
    }

    public List<Object> getStreams() {
        return streams;
    }
}
