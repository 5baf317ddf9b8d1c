package org.java_websocket.jch;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

import javax.net.ssl.SSLException;

/**
 * This interface extends ByteChannel and provides further methods in order to make 
 * it possible to decode a stream without knowing if its encoded or not
 */
public interface WrappedByteChannel extends ByteChannel {
	/**
	 * Returns whether the channel wants to write data.
	 * @return true if channel wants to write
	 */
	public boolean isNeedWrite();
	
	/**
	 * Performs the actual write operation. Can be either a blocking or a non blocking call.
	 * @throws IOException thrown if writing fails
	 */
	public void writeMore() throws IOException;

	/**
	 * Returns whether the channel wants to read data.
	 * @return true if channel wants to read
	 */
	public boolean isNeedRead();
	
	/**
	 * Performs the actual read operation.
	 * @return the count of bytes read
	 * @throws SSLException thrown if the read fails
	 */
	public int readMore(ByteBuffer dst) throws SSLException ;

	/**
	 * Returns whether the channel is blocking
	 * @return true if blocking
	 */
	public boolean isBlocking();
	
	
}
