package com.google.ads;

/**
 * Plain stand-in for the banner ad library's ad request. It carries nothing; no ads are served.
 */
public class AdRequest {

	public AdRequest() {
	}
}
