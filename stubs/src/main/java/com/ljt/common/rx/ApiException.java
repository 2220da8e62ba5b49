// Stand-in for the in-house com.ljt ApiException (shrunk to com.ljt.a.a.a.a_2): the error a failed Result
// becomes (BaseRepository), carrying the server's message for the user (ErrorMessages).
package com.ljt.common.rx;

public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }

    /** The message shown to the user. */
    public String getExceptionString() {
        return getMessage();
    }
}
