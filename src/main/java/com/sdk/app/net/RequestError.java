package com.sdk.app.net;

/** Handed to {@link AsyncCallback#onFailure}; the callbacks read nothing from it. */
public class RequestError {
}
