package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMWSAddress;

import java.util.Collections;
import java.util.List;

/**
 * Reply of the dispatch request: the room server addresses.
 */
public class NBMProxiesBean {
    private List<NBMWSAddress> proxies;

    public List<NBMWSAddress> getProxies() {
        return proxies;
    }

    /**
     * The address with the lowest ping time, or null when there is none.
     */
    public NBMWSAddress getFasterProxy() {
        // Collections.min uses NBMWSAddress's natural ordering, so its compareTo must rank by ping
        // time for this to pick the fastest.
        return proxies == null || proxies.isEmpty() ? null : Collections.min(proxies);
    }
}
