package org.java_websocket.jch.handshake;

/**
 * 基于 HTTP 的描述符的接口。返回服务器的状态代码和消息
 */
public interface ServerHandshake extends Handshakedata {
	/**
	 * 检索 HTTP 状态代码
	 * @return HTTP Status Code
	 */
	public short getHttpStatus();

	/**
	 * 检索 HTTP 状态消息
	 * @return HTTP Status Message
	 */
	public String getHttpStatusMessage();
}
