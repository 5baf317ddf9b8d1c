// Stands in for Java-WebSocket's WebSocketClient (renamed copy in org.java_websocket.jch): hands the
// connection to the served org.java_websocket.client.WebSocketClient.
package org.java_websocket.jch.client;

import java.net.Socket;
import java.net.URI;
import java.util.Iterator;

import org.java_websocket.jch.drafts.Draft;
import org.java_websocket.jch.exceptions.WebsocketNotConnectedException;
import org.java_websocket.jch.handshake.ServerHandshake;

public abstract class WebSocketClient {
    private final org.java_websocket.client.WebSocketClient client;

    public WebSocketClient(URI serverUri, Draft draft) {
        client = new org.java_websocket.client.WebSocketClient(serverUri, draft.served()) {
            @Override
            public void onOpen(final org.java_websocket.handshake.ServerHandshake h) {
                WebSocketClient.this.onOpen(new ServerHandshake() {
                    public short getHttpStatus() { return h.getHttpStatus(); }
                    public String getHttpStatusMessage() { return h.getHttpStatusMessage(); }
                    public Iterator<String> iterateHttpFields() { return h.iterateHttpFields(); }
                    public String getFieldValue(String name) { return h.getFieldValue(name); }
                    public byte[] getContent() { return h.getContent(); }
                    public boolean hasFieldValue(String name) { return h.hasFieldValue(name); }
                });
            }

            @Override
            public void onMessage(String message) {
                WebSocketClient.this.onMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                WebSocketClient.this.onClose(code, reason, remote);
            }

            @Override
            public void onError(Exception ex) {
                WebSocketClient.this.onError(ex);
            }
        };
    }

    public URI getURI() {
        return client.getURI();
    }

    public void connect() {
        client.connect();
    }

    public void setSocket(Socket socket) {
        client.setSocket(socket);
    }

    public void send(String text) {
        try {
            client.send(text);
        } catch (org.java_websocket.exceptions.WebsocketNotConnectedException e) {
            throw new WebsocketNotConnectedException();
        }
    }

    public void close() {
        client.close();
    }

    public boolean isOpen() {
        return client.isOpen();
    }

    public abstract void onOpen(ServerHandshake handshake);

    public abstract void onMessage(String message);

    public abstract void onClose(int code, String reason, boolean remote);

    public abstract void onError(Exception ex);
}
