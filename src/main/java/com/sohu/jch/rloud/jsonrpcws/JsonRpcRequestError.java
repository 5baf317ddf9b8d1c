/*
 * Defines the checked exception handed to request callbacks, carrying a message, an error code and
 * an optional data payload.
 */
package com.sohu.jch.rloud.jsonrpcws;

/**
 * 异步请求的错误
 */

public class JsonRpcRequestError extends Exception {
    private JsonRpcRequestErrorCode code;
    private Object data;

    public JsonRpcRequestError(String message, JsonRpcRequestErrorCode code, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public JsonRpcRequestErrorCode getCode() {
        return code;
    }

    public enum  JsonRpcRequestErrorCode{
        /**
         * The value 33 is also matched against error codes in incoming replies by the socket
         * client.
         */
        SOCKEDCLOSE(33);

        private int value;
        JsonRpcRequestErrorCode(int value){
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
