// Stands in for Java-WebSocket's InvalidFrameException (renamed copy in org.java_websocket.jch).
package org.java_websocket.jch.exceptions;

public class InvalidFrameException extends InvalidDataException {
}
