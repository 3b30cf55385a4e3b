/* STAND-IN: the ad SDK's ad item (not the real SDK; only the members the app uses). */
package com.lostip.sdk.custom;

public class CustomBean {

	/** The advertised app's name, shown as the banner's title line. */
	public String appName;

	/** The ad's picture. */
	public String pictureUrl;
}
