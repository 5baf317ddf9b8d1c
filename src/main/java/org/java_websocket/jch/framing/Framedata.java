package org.java_websocket.jch.framing;

import java.nio.ByteBuffer;

import org.java_websocket.jch.exceptions.InvalidFrameException;

/**
 * 允许以其原始形式访问内部表示。该接口可用于处理数据的碎片。
 */
public interface Framedata {
	/**
	 * 有效单向频道上可能的不同操作码。有关详细信息，请参阅 RFC 6455
	 */
	 enum Opcode {
		/**
		 * Per RFC 6455, CONTINUOUS frames carry later fragments of a TEXT or BINARY message, while
		 * PING, PONG and CLOSING are control frames.
		 */
		CONTINUOUS, TEXT, BINARY, PING, PONG, CLOSING
	}

	/**
	 * 这是收到的最后一个数据吗？
	 *
	 * @return 返回 true、false 或由 @getOpcode()=CONTINUOUS
	 */
	public boolean isFin();

	/**
	 * 指示是否对payloaddata 进行了掩码
	 *
	 * @return "true"，如果数据被掩码，否则为 "false"
	 */
	public boolean getTransfereMasked();

	/**
	 * 作为 RFC 6455定义的帧操作码的最终版本
	 *
	 * @return 给定的帧操作码
	 */
	public Opcode getOpcode();

	/**
	 *
	 * @return 数据帧的  payloaddata.
	 */
	public ByteBuffer getPayloadData();

	/**
	 * 将片段的有效载荷复制到此框架。此框架的操作码保持不变。
	 *
	 * @throws InvalidFrameException 如果框架不能组装成一个形成帧的
	 */
	public void append( Framedata nextframe ) throws InvalidFrameException;

}
