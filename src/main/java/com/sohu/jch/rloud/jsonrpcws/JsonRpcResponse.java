package com.sohu.jch.rloud.jsonrpcws;

import com.thetransactioncompany.jsonrpc2.JSONRPC2Error;
import com.thetransactioncompany.jsonrpc2.JSONRPC2ParseException;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Response;

/**
 * JSON-RPC 2.0 response parsed from socket text. Text that does not parse leaves id, result and
 * error null.
 */
public class JsonRpcResponse {
    private JSONRPC2Response response;

    public JsonRpcResponse(String text) {
        try {
            // The version field is not required here, so a reply missing "jsonrpc" still gives its error code.
            response = JSONRPC2Response.parse(text, false, true);
        } catch (JSONRPC2ParseException e) {
            // A parse failure is not thrown. Every getter then returns null, so a null error alone
            // does not mean the call succeeded.
            response = null;
        }
    }

    public Object getId() {
        return response == null ? null : response.getID();
    }

    public Object getResult() {
        return response == null ? null : response.getResult();
    }

    public JSONRPC2Error getError() {
        return response == null ? null : response.getError();
    }

    /**
     * Same value as getError, under a second name.
     */
    public JSONRPC2Error getJSONRPC2Error() {
        return getError();
    }
}
