package com.zenlavex.animaldressup;

/**
 * The saved game: the last outfit, the screenshot history and the music and sound flags. The
 * defaults are what a first start uses.
 */
public class Saved {
	public int id = 0;
	public String saved = "", history = "";
	public boolean musicEnabled = true, soundEnabled = true;
}
