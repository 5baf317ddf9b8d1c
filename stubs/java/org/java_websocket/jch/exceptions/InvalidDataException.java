// Stands in for Java-WebSocket's InvalidDataException (renamed copy in org.java_websocket.jch).
package org.java_websocket.jch.exceptions;

public class InvalidDataException extends Exception {
}
