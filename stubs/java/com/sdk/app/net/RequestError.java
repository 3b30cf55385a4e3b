/* STAND-IN: the update SDK's request error (the SDK is served by no registry). */
package com.sdk.app.net;

/** Handed to {@link AsyncCallback#onFailure}; the callbacks read nothing from it. */
public class RequestError {
}
