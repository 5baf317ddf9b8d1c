// Stands in for Java-WebSocket's Draft (renamed copy in org.java_websocket.jch): names the served
// library's draft that does the protocol work.
package org.java_websocket.jch.drafts;

public abstract class Draft {
    public abstract org.java_websocket.drafts.Draft served();
}
