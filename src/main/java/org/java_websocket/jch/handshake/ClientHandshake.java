package org.java_websocket.jch.handshake;

/**
 * The interface for the class which is capable of transfering the current state and content of the object into a more low level 
 * form. The writeMethod is used by the Draft class to serialize a client/server handshake.
 */
public interface ClientHandshake extends Handshakedata {
	/**
	 * Getter to return the requested resource descriptor
	 * @return 所请求资源的 URI
	 */
	public String getResourceDescriptor();
}
