/*
 * The base class for update-API callbacks. onFailure does nothing unless it is overridden, and
 * NetworkUtil.execute always passes null as userData.
 */
package com.sdk.app.net;

/**
 * Answer to {@link NetworkUtil#execute}: onSuccess with the parsed data, onFailure when the
 * request failed or the server's status is not "1". Both run on the main thread.
 */
public abstract class AsyncCallback {

    public abstract void onSuccess(Object response, RequestInfo info, Object userData);

    public void onFailure(Object userData, RequestInfo info, RequestError error) {
    }
}
