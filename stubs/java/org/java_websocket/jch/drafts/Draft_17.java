// Stands in for Java-WebSocket's Draft_17 (renamed copy in org.java_websocket.jch): RFC 6455, served
// by org.java_websocket.drafts.Draft_6455.
package org.java_websocket.jch.drafts;

import org.java_websocket.drafts.Draft_6455;

public class Draft_17 extends Draft {
    @Override
    public org.java_websocket.drafts.Draft served() {
        return new Draft_6455();
    }
}
