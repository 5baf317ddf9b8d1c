package org.java_websocket.jch.handshake;

import java.util.Iterator;

/**
 * 表示用于握手的 ClientHandshake/ServerHandshake 实例、IHandshaker.create(ClientHandshakeBuilder) 和IHandshaker.postProcessHandshakeResponseAsServer(ClientHandshake, ServerHandshakeBuilder)。
 * 有关 HTTP 字段和内容的数据，保存在此处实例中。
 */
public interface Handshakedata {

	/**
	 * Iterator 默认包含所有 HTTP 字段,即 IDictionary 的所有键值对。
     * 返回： 返回一个迭代器，用于迭代数据包含的所有 HTTP 字段。
	 * @return an Iterator type of java.lang.String,迭代器可能以任何顺序发射可能包含键的字段。
	 */
	public Iterator<String> iterateHttpFields();

	/**
	 * 获取 HTTP 字段的值. Case-insensitive.
	 * @param name name of the HTTP field
	 * @return value of HTTP field
	 */
	public String getFieldValue( String name );

	/**
	 *
	 * @return 此数据框架中的负载
	 */
	public byte[] getContent();

	/**
	 * 检查是否存在给定名称的 HTTP 字段
	 * @param name the name of the http field
	 * @return true, if the http field is available
	 */
	public boolean hasFieldValue( String name );


}
