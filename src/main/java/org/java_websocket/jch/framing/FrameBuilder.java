package org.java_websocket.jch.framing;

import java.nio.ByteBuffer;

import org.java_websocket.jch.exceptions.InvalidDataException;

/**
 * An interface for special Framedata implementations which can be altered or constructed by a given Framedata- object.
 */
public interface FrameBuilder extends Framedata {

	/**
	 * 写入框架的相关 fin 标识的 set 方法
     * @param fin True if this is the final fragment,otherwise false
	 */
	void setFin( boolean fin );

	/**
	 * 用于写入帧的操作码的 set 方法
	 * @param optcode the operation code of the frame.
	 * @see Framedata.Opcode
	 */
	void setOptcode( Opcode optcode );

	/**
	 * 包含要在此帧中传输的数据
	 * @param payload the data for this frame
	 * @throws InvalidDataException 可能引发字符串数据无效,utf8 编码
	 */
	void setPayload( ByteBuffer payload ) throws InvalidDataException;

	/**
	 * 设置传输掩码标志
	 * 如果设置此标志，有效负载必须与新的随机密钥一起掩码到实际的线路。
	 * 在尝试写入有效负载或将其发送回套接字之前，必须重新掩码有效负载
	 * @param transferemasked Whether or not the payload is masked
	 */
	void setTransferemasked( boolean transferemasked );

}
