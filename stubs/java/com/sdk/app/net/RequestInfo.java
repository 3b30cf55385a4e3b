/* STAND-IN: the update SDK's request description (the SDK is served by no registry). */
package com.sdk.app.net;

/** Handed to the callbacks; they read nothing from it. */
public class RequestInfo {
}
