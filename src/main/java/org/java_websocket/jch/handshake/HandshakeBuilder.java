package org.java_websocket.jch.handshake;

/**
 * 用于特殊  Handshakedata 实现的接口，
 * 可以通过给定的 Handshakedata-object 来更改或构造。
 * 该 writeMethod 由 Draft 类用于序列化客户端/服务器握手
 */
public interface HandshakeBuilder extends Handshakedata {

	/**
	 * 方法名称： put
     * 方法描述： 将 HTTP 字段-值分配给所包含的字典。请注意，如果该特定字段-值对出现两次以上，则该值将由 ',' 字符串分隔。
     * 参数：
     * @param name HTTP 字段的字段名称
	 * @param value 字段的值。如果有多个字段值，则由 ',' 进行分隔。
	 */
	void put( String name, String value );

	/**
	 * 适用于需要字节数组中的HTTP 包内容主体的数据框架
	 * 拒绝帧类型根本不需要提供任何内容
	 * @param content Some kind of small data for further specifying the http response.
	 */
	public void setContent( byte[] content );

}
