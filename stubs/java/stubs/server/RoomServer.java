// Stands in for the video room (media) server: HTTPS GET /proxies, a WSS JSON-RPC 2.0 endpoint /room
// keeping rooms, participants, sessions and streams, and GET /seat, the seat's side of a call.
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Error;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Notification;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Request;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Response;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

/**
 * Seat command: GET /seat?action=A&room=R&user=U[&type=T&message=M][&to=T2], A one of join, publish,
 * unpublish, message (sends {"type":T,"message":M}), leave, evict (U is evicted), drop (U's socket is
 * closed, its session kept), notify (a notification named by method=M to the others), inbox (the notifications the seat got, as a JSON array of {method, params}).
 */
public class RoomServer {
    /** Error codes of the stand-in's JSON-RPC errors. 33 answers leaveRoom of a user not in the room. */
    public static final int NOT_IN_ROOM = 33, USER_EXISTS = 104, NO_SUCH_USER = 105, NO_SUCH_STREAM = 106;

    static class Participant {
        final String userId, roomId, sessionId = UUID.randomUUID().toString();
        WebSocket conn;
        final Map<String, Map<String, Object>> streams = new LinkedHashMap<>();
        final List<Map<String, Object>> inbox = new ArrayList<>();

        Participant(String userId, String roomId, WebSocket conn) {
            this.userId = userId;
            this.roomId = roomId;
            this.conn = conn;
        }
    }

    private final Map<String, Map<String, Participant>> rooms = new HashMap<>();
    private final Map<String, Participant> sessions = new HashMap<>();
    private final Gson gson = new Gson();
    /** Frames for the requesting socket that follow the reply being made. */
    private final List<String> after = new ArrayList<>();
    private HttpsServer http;
    private WebSocketServer wss;

    /** Starts both servers on loopback; port 0 picks free ports. */
    public static RoomServer start(int httpPort) throws Exception {
        RoomServer server = new RoomServer();
        server.startServers(httpPort);
        return server;
    }

    public static void main(String[] args) throws Exception {
        RoomServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("room server: " + server.proxiesUrl() + " , seat: " + server.seatUrl());
    }

    public String proxiesUrl() {
        return "https://127.0.0.1:" + http.getAddress().getPort() + "/proxies";
    }

    public String seatUrl() {
        return "https://127.0.0.1:" + http.getAddress().getPort() + "/seat";
    }

    /** The sockets open to the server, for tests to look at. */
    public int openSockets() {
        return wss.getConnections().size();
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        wss.stop(1000);
    }

    private void startServers(int httpPort) throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        CountDownLatch started = new CountDownLatch(1);
        wss = new WebSocketServer(new InetSocketAddress(loopback, 0)) {
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            public void onMessage(WebSocket conn, String message) {
                for (String frame : handle(conn, message)) {
                    conn.send(frame);
                }
            }

            public void onError(WebSocket conn, Exception ex) {
                ex.printStackTrace();
            }

            public void onStart() {
                started.countDown();
            }
        };
        wss.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(Tls.serverContext()));
        wss.setReuseAddr(true);
        // A socket whose client went away without a close the TLS channel passes on is dropped when pongs stop.
        wss.setConnectionLostTimeout(1);
        wss.start();
        started.await();
        http = HttpsServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
        http.createContext("/proxies", ex -> {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "127.0.0.1" : host.replaceAll(":\\d+$", "");
            reply(ex, 200, "{\"proxies\":[{\"url\":\"wss://" + host + ":" + wss.getPort() + "/room\",\"location\":\"local\"}]}");
        });
        http.createContext("/seat", ex -> {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = seat(q.get("action"), q.get("room"), q.get("user"), q);
            reply(ex, body == null ? 400 : 200, body == null ? "{\"error\":\"bad seat command\"}" : body);
        });
        http.start();
    }

    private static void reply(HttpExchange ex, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private synchronized String seat(String action, String roomId, String userId, Map<String, String> q) {
        if (action == null || roomId == null || userId == null) {
            return null;
        }
        Participant seat = room(roomId).get(userId);
        if (action.equals("join")) {
            if (seat == null) {
                join(new Participant(userId, roomId, null));
            }
            return "{}";
        }
        if (seat == null) {
            return null;
        }
        switch (action) {
            case "publish":
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("audio", true);
                params.put("video", true);
                params.put("acodec", "OPUS");
                params.put("vcodec", "VP8");
                params.put("bridge", false);
                params.put("doLoopback", false);
                publish(seat, userId + "_cam", params);
                return "{}";
            case "unpublish":
                for (String streamId : new ArrayList<>(seat.streams.keySet())) {
                    unpublish(seat, streamId);
                }
                return "{}";
            case "message":
                Map<String, Object> msg = new LinkedHashMap<>();
                msg.put("type", q.get("type"));
                msg.put("message", q.get("message"));
                return message(seat, gson.toJson(msg), q.get("to")) ? "{}" : null;
            case "leave":
                leave(seat, "leaveUser");
                return "{}";
            case "evict":
                leave(seat, "evicted");
                return "{}";
            case "notify":
                Map<String, Object> event = new LinkedHashMap<>();
                event.put("userId", userId);
                event.put("roomId", roomId);
                notifyOthers(seat, q.get("method"), event);
                return "{}";
            case "drop":
                if (seat.conn != null) {
                    seat.conn.close();
                }
                return "{}";
            case "inbox":
                return gson.toJson(seat.inbox);
            default:
                return null;
        }
    }

    private Map<String, Participant> room(String roomId) {
        return rooms.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
    }

    private void notify(Participant to, String method, Map<String, Object> params) {
        if (to.conn == null) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("method", method);
            entry.put("params", params);
            to.inbox.add(entry);
        } else if (to.conn.isOpen()) {
            to.conn.send(new JSONRPC2Notification(method, params).toJSONString());
        }
    }

    private void notifyOthers(Participant from, String method, Map<String, Object> params) {
        for (Participant other : room(from.roomId).values()) {
            if (other != from) {
                notify(other, method, params);
            }
        }
    }

    private Map<String, Object> user(Participant p) {
        List<Object> streams = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> stream : p.streams.entrySet()) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("streamId", stream.getKey());
            s.put("rtmpUrl", stream.getValue().get("rtmpUrl"));
            s.put("params", stream.getValue());
            streams.add(s);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", p.userId);
        user.put("roomId", p.roomId);
        user.put("streams", streams);
        return user;
    }

    private List<Object> join(Participant p) {
        List<Object> others = new ArrayList<>();
        for (Participant other : room(p.roomId).values()) {
            others.add(user(other));
        }
        room(p.roomId).put(p.userId, p);
        sessions.put(p.sessionId, p);
        notifyOthers(p, "joinUser", user(p));
        return others;
    }

    private void publish(Participant p, String streamId, Map<String, Object> params) {
        p.streams.put(streamId, params);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("userId", p.userId);
        event.put("streamId", streamId);
        event.put("rtmpUrl", params.get("rtmpUrl"));
        event.put("params", params);
        notifyOthers(p, "publishStream", event);
    }

    private void unpublish(Participant p, String streamId) {
        p.streams.remove(streamId);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("userId", p.userId);
        event.put("streams", List.of(streamId));
        notifyOthers(p, "unpublishStream", event);
    }

    private boolean message(Participant from, String msg, String to) {
        Participant target = to == null || to.isEmpty() ? null : room(from.roomId).get(to);
        if (to != null && !to.isEmpty() && target == null) {
            return false;
        }
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("userId", from.userId);
        event.put("to", to);
        event.put("msg", msg);
        if (target != null) {
            notify(target, "sendMessage", event);
        } else {
            notifyOthers(from, "sendMessage", event);
        }
        return true;
    }

    private void leave(Participant p, String method) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("roomId", p.roomId);
        event.put("userId", p.userId);
        if (method.equals("evicted")) {
            notify(p, method, event);
        }
        room(p.roomId).remove(p.userId);
        sessions.remove(p.sessionId);
        notifyOthers(p, method, event);
    }

    /** Answers one JSON-RPC text from a socket: the reply, then any notifications for the same socket. */
    private synchronized List<String> handle(WebSocket conn, String text) {
        List<String> frames = new ArrayList<>();
        JSONRPC2Request request;
        try {
            request = JSONRPC2Request.parse(text);
        } catch (Exception e) {
            frames.add(new JSONRPC2Response(JSONRPC2Error.PARSE_ERROR, null).toJSONString());
            return frames;
        }
        Object id = request.getID();
        try {
            frames.add(new JSONRPC2Response(call(conn, request.getMethod(), request.getNamedParams()), id).toJSONString());
        } catch (JSONRPC2Error error) {
            frames.add(new JSONRPC2Response(error, id).toJSONString());
        }
        frames.addAll(after);
        after.clear();
        return frames;
    }

    @SuppressWarnings("unchecked")
    private Object call(WebSocket conn, String method, Map<String, Object> params) throws JSONRPC2Error {
        if (params == null) {
            throw JSONRPC2Error.INVALID_PARAMS;
        }
        String roomId = (String) params.get("roomId"), userId = (String) params.get("userId");
        Map<String, Object> result = new LinkedHashMap<>();
        if (method.equals("joinRoom")) {
            Participant old = room(roomId).get(userId);
            if (old != null && old.conn != null && old.conn.isOpen() && old.conn != conn) {
                throw new JSONRPC2Error(USER_EXISTS, "user " + userId + " is already in room " + roomId);
            }
            if (old != null) {
                leave(old, "leaveUser");
            }
            Participant p = new Participant(userId, roomId, conn);
            result.put("sessionId", p.sessionId);
            result.put("value", join(p));
            return result;
        }
        Participant p = sessions.get((String) params.get("sessionId"));
        if (p == null) {
            if (method.equals("ping")) {
                return result;
            }
            throw new JSONRPC2Error(NOT_IN_ROOM, "no session " + params.get("sessionId"));
        }
        p.conn = conn;
        result.put("sessionId", p.sessionId);
        Map<String, Object> options = (Map<String, Object>) params.get("options");
        String streamId = (String) params.get("streamId");
        switch (method) {
            case "ping":
            case "addIceCandidate":
            case "unsubscribeStream":
                return result;
            case "publishStream":
            case "resetStream":
                Map<String, Object> streamParams = new LinkedHashMap<>(options);
                publish(p, streamId, streamParams);
                result.put("streamId", streamId);
                result.put("sdpAnswer", answer((String) options.get("sdpOffer")));
                sendCandidate(streamId, (String) options.get("sdpOffer"));
                return result;
            case "subscribeStream":
                if (findStream(p.roomId, streamId) == null) {
                    throw new JSONRPC2Error(NO_SUCH_STREAM, "no stream " + streamId + " in room " + p.roomId);
                }
                result.put("streamId", streamId);
                result.put("sdpAnswer", answer((String) options.get("sdpOffer")));
                sendCandidate(streamId, (String) options.get("sdpOffer"));
                return result;
            case "unpublishStream":
                unpublish(p, streamId);
                return result;
            case "leaveRoom":
                leave(p, "leaveUser");
                return result;
            case "sendMessage":
                if (!message(p, (String) params.get("msg"), (String) params.get("to"))) {
                    throw new JSONRPC2Error(NO_SUCH_USER, "no user " + params.get("to") + " in room " + p.roomId);
                }
                return result;
            default:
                throw JSONRPC2Error.METHOD_NOT_FOUND;
        }
    }

    private Participant findStream(String roomId, String streamId) {
        for (Participant other : room(roomId).values()) {
            if (other.streams.containsKey(streamId)) {
                return other;
            }
        }
        return null;
    }

    /** An SDP answer made from the offer: directions swapped, DTLS role active, own ICE credentials. */
    static String answer(String offer) {
        if (offer == null) {
            return null;
        }
        StringBuilder answer = new StringBuilder();
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("a=candidate") || line.startsWith("a=ice-options")) {
                continue;
            }
            line = line.startsWith("o=") ? "o=- 1 2 IN IP4 127.0.0.1"
                    : line.startsWith("a=ice-ufrag:") ? "a=ice-ufrag:stub"
                    : line.startsWith("a=ice-pwd:") ? "a=ice-pwd:stubstandinpassword0000"
                    : line.equals("a=setup:actpass") ? "a=setup:active"
                    : line.equals("a=sendonly") ? "a=recvonly"
                    : line.equals("a=recvonly") ? "a=sendonly" : line;
            answer.append(line).append("\r\n");
        }
        return answer.toString();
    }

    /** The server's own loopback ICE candidate for the stream, as an onIceCandidate notification. */
    private void sendCandidate(String streamId, String offer) {
        String mid = "0";
        for (String line : (offer == null ? "" : offer).split("\r?\n")) {
            if (line.startsWith("a=mid:")) {
                mid = line.substring(6).trim();
                break;
            }
        }
        Map<String, Object> candidate = new LinkedHashMap<>();
        candidate.put("candidate", "candidate:1 1 udp 2130706431 127.0.0.1 " + wss.getPort() + " typ host");
        candidate.put("sdpMid", mid);
        candidate.put("sdpMLineIndex", 0);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("streamId", streamId);
        event.put("candidate", candidate);
        after.add(new JSONRPC2Notification("onIceCandidate", event).toJSONString());
    }
}
