/*
 * Stand-in for the ad SDK's AdRequest (ads are not rebuilt here): it only holds the testing flag.
 */
package com.google.ads;

public class AdRequest {
	boolean testing;

	public void setTesting(boolean testing) {
		this.testing = testing;
	}
}
