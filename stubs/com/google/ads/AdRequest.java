// Stand-in for the AdMob ad service (com.google.ads), written for this game alone (see README).
package com.google.ads;

/** A request for an ad. The stand-in answers every request with an ad. */
public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
