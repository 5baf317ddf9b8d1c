// Stands in for Java-WebSocket's WebSocketAdapter (renamed copy in org.java_websocket.jch); only named
// by WebSocketFactory, the served library does the adapting.
package org.java_websocket.jch;

public abstract class WebSocketAdapter {
}
