package org.java_websocket.jch.exceptions;

/**
 * 尝试在未连接的连接上执行操作时抛出异常。
 */
public class WebsocketNotConnectedException extends RuntimeException {
}
