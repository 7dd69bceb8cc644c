// Stand-in for the AdMob ad service (com.google.ads), written for this game alone (see README).
package com.google.ads;

/** An ad unit: a banner or an interstitial. */
public interface Ad {
}
