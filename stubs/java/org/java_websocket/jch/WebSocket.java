// Stands in for Java-WebSocket's WebSocket (renamed copy in org.java_websocket.jch); the connection
// itself is the served org.java_websocket one, held by client.WebSocketClient.
package org.java_websocket.jch;

public interface WebSocket {
}
