package org.java_websocket.jch;

import java.net.Socket;
import java.util.List;

import org.java_websocket.jch.drafts.Draft;

/**
 * The <tt>WebSocketFactory</tt> is used to create new <tt>WebSocketImpl</tt>s.
 * */
public interface WebSocketFactory {
    /**
     * 该工厂方法用于<tt>WebSocket</tt>在构造函数中创建内部的 WebSocketImpl。
     *
     * @param a The 对应的 <tt>WebSocketAdapter</tt>
     * @param d The 内部使用的 <tt>Draft</tt>
     * @param s The <tt>Socket</tt> 封装的实际通信通道。
     * @return 一个新的 WebSocket。
     * */
    WebSocket createWebSocket(WebSocketAdapter a, Draft d, Socket s);

    /**
     * Variant of the single-draft method that takes a list of Draft objects instead of one, over
     * the same Socket.
     */
    WebSocket createWebSocket(WebSocketAdapter a, List<Draft> d, Socket s);

}
