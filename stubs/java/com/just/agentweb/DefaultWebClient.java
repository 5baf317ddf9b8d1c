package com.just.agentweb;

/** Stand-in for the AgentWeb library (not served): how links to other apps are opened. */
public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
