package com.sdk.app.net;

/** Handed to the callbacks; they read nothing from it. */
public class RequestInfo {
}
