/*
 * Joins room1 as the local peer "app" after a remote peer "seat" has joined, then drives "seat"
 * through plain HTTP calls to the server's seat endpoint and checks the SDK's callbacks and
 * outgoing requests. A dynamic proxy records every NBMRoomAPIListener call into a queue. await
 * takes events from that queue by callback name. waitFor polls the server's state. Both of them
 * idle the Robolectric main looper while they wait, so callbacks posted to the main thread can
 * run. setUp leaves an already joined session, and tearDown closes the SDK and stops the server.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sohu.jch.rloudsdk.NBMRoomAPIListener;
import com.sohu.jch.rloudsdk.NBMRoomSdkAPI;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMPeer;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMRoom;
import com.sohu.jch.rloudsdk.kurentoroomclient.bean.NBMTimerParma;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Error;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.RoomServer;
import stubs.server.Tls;

/**
 * The room SDK's signalling as the app's presenters drive it, against the room server stand-in
 * with a seat in the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NBMRoomAPITest {
    /**
     * Each entry holds the callback's method name at index 0, followed by its arguments. await
     * drops every entry it polls that does not match, so earlier events are lost.
     */
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
    private RoomServer server;
    private NBMRoomSdkAPI api;

    @Before
    public void setUp() throws Exception {
        // This runs before the server starts, so the SDK's connection to the server's TLS endpoint
        // is accepted.
        Tls.trustForTests();
        server = RoomServer.start(0);
        // The seat joins before "app" does, which is why onRoomJoined lists it as the first
        // existing peer.
        seat("join");
        api = NBMRoomAPI.getInstance();
        // The handler returns null, which suits void callbacks. A method with no arguments is
        // recorded as a one-element array.
        api.addRoomListener((NBMRoomAPIListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NBMRoomAPIListener.class}, (proxy, method, args) -> {
                    Object[] event = new Object[1 + (args == null ? 0 : args.length)];
                    event[0] = method.getName();
                    if (args != null) System.arraycopy(args, 0, event, 1, args.length);
                    events.add(event);
                    return null;
                }));
        NBMRoom room = new NBMRoom("room1", server.proxiesUrl(), false);
        room.setLocalPeer(new NBMPeer("app"));
        room.setRtmpUrl(null);
        api.joinRoom(room, new NBMTimerParma(20, 3000, 3000, 8000, Integer.MAX_VALUE));
        await("onRoomConnected");
        Object[] joined = await("onRoomJoined");
        assertEquals("app", ((NBMPeer) joined[1]).getId());
        assertEquals("seat", ((List<NBMPeer>) joined[2]).get(0).getId());
    }

    @After
    public void tearDown() throws Exception {
        api.close();
        server.stop();
    }

    @Test
    public void callWithSeat() throws Exception {
        seat("publish");
        NBMPeer seat = (NBMPeer) await("onParticipantPublished")[1];
        assertEquals("seat_cam", seat.get1tStreamId());

        // The seat sends a photo message addressed to "app". The SDK reports the sender as the
        // second argument and the type and message fields rebuilt as JSON as the third.
        seat("message&type=photo&message=1&to=app");
        Object[] message = await("onMessage");
        assertEquals(false, message[1]);
        assertEquals("seat", message[2]);
        assertEquals("{\"type\":\"photo\",\"message\":\"1\"}", message[3]);

        seat("unpublish");
        assertEquals("seat", ((NBMPeer) await("onParticipantUnpublished")[1]).getId());

        api.sendMessage("{\"type\":\"muted\",\"message\":\"true\"}", "seat");
        // The inbox answer carries the request the server received, with the sent JSON embedded as
        // an escaped string in its msg field.
        waitFor(() -> seat("inbox").contains("\"userId\":\"app\",\"to\":\"seat\",\"msg\":\"{\\\"type\\\":\\\"muted\\\""));

        // An unknown recipient comes back as a JSON-RPC error whose code is NO_SUCH_USER, and the
        // SDK delivers it through onError.
        api.sendMessage("{}", "nobody");
        Exception error = (Exception) await("onError")[1];
        assertEquals(RoomServer.NO_SUCH_USER, ((JSONRPC2Error) error).getCode());

        seat("leave");
        assertEquals("seat", ((NBMPeer) await("onPartecipantLeft")[1]).getId());

        seat("join");
        await("onParticipantJoined");
        api.removeRoomListener(null);
        api.leaveRoom(true, true);
        api.close();
        // Closing after leaveRoom still has to deliver the leaveUser request before the socket
        // count drops to zero.
        waitFor(() -> seat("inbox").contains("\"method\":\"leaveUser\",\"params\":{\"roomId\":\"room1\",\"userId\":\"app\"}"));
        waitFor(() -> server.openSockets() == 0);
    }

    @Test
    public void unknownNotificationReachesOnError() throws Exception {
        // An unrecognised notification method surfaces as onError. The message that follows still
        // arrives, so dispatch goes on after the error.
        seat("notify&method=roomRenamed");
        assertEquals("Response case error.", ((Exception) await("onError")[1]).getMessage());
        seat("message&type=finish&message=");
        await("onMessage");
    }

    @Test
    public void evictedLeavesAndCloses() throws Exception {
        seat("evict&user=app");
        await("onEvicted");
        waitFor(() -> server.openSockets() == 0);
    }

    @Test
    public void droppedSocketResumesSession() throws Exception {
        // The server cuts the app's socket. The SDK then reports the remote close and a reopened
        // retry, and a message sent afterwards still reaches the seat.
        seat("drop&user=app");
        await("onSocketRemoteClosed");
        await("onRetriedOpened");
        api.sendMessage("{}", "seat");
        waitFor(() -> seat("inbox").contains("\"userId\":\"app\",\"to\":\"seat\""));
    }

    private String seat(String action) throws Exception {
        // An action that already names a user keeps it. For example, seat("evict&user=app") gives
        // ?room=room1&action=evict&user=app, while seat("publish") gives
        // ?room=room1&user=seat&action=publish.
        String user = action.contains("&user=") ? "" : "&user=seat";
        URL url = new URL(server.seatUrl() + "?room=room1" + user + "&action=" + action);
        return new String(url.openStream().readAllBytes(), "UTF-8");
    }

    private Object[] await(String method) throws InterruptedException {
        // The 20 second deadline spans all polls. Each poll waits up to 50 ms and then idles the
        // main looper.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Object[] event = events.poll(50, TimeUnit.MILLISECONDS);
            if (event != null && event[0].equals(method)) return event;
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no " + method);
    }

    interface Check {
        boolean ok() throws Exception;
    }

    private void waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // The check runs first, so a condition that already holds returns at once. Exceptions
        // thrown by the check end the test.
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
