// Stand-in for the in-house com.ljt ApiIOException: thrown from OkHttp interceptors (ReloginInterceptor),
// so it is an IOException, which OkHttp passes on to the call's error path. A protocol failure: OkHttp
// retries other IOExceptions of a network interceptor on the same route, without end.
package com.ljt.common.rx;

import java.net.ProtocolException;

public class ApiIOException extends ProtocolException {

    public ApiIOException(String message) {
        super(message);
    }
}
