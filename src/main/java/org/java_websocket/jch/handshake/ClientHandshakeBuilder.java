package org.java_websocket.jch.handshake;

/**
 * An interface for special ClientHandshake implementations which can be altered or constructed by a given ClientHandshake- object.
 * The writeMethod is used by the Draft class to serialize a client/server handshake.
 */
public interface ClientHandshakeBuilder extends HandshakeBuilder, ClientHandshake {

	/**
	 * 描述资源请求的URI
	 * @param resourcedescriptor Target of this request
	 */
	void setResourceDescriptor( String resourcedescriptor );

}
