// Stand-in for the AdMob ad service (com.google.ads), written for this game alone (see README).
package com.google.ads;

/** An ad's size in density-independent pixels. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
