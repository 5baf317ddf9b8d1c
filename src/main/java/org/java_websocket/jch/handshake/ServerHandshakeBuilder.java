package org.java_websocket.jch.handshake;

/**
 * 用于特殊 ServerHandshake 实现的接口，
 * 可以由给定的 Handshakedata- object 更改或构造。此接口可用于与服务器握手进行通信
 */
public interface ServerHandshakeBuilder extends HandshakeBuilder, ServerHandshake {

	/**
	 * @param status HTTP status code
	 */
	void setHttpStatus( short status );

	/**
	 * @param message HTTP status message
	 */
	void setHttpStatusMessage( String message );

}
