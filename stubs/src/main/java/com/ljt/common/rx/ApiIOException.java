// Stand-in for the in-house com.ljt ApiIOException: thrown from OkHttp interceptors (ReloginInterceptor),
// so it is an IOException, which OkHttp passes on to the call's error path.
package com.ljt.common.rx;

import java.io.IOException;

public class ApiIOException extends IOException {

    public ApiIOException(String message) {
        super(message);
    }
}
