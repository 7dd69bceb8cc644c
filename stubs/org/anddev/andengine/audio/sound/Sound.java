// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.audio.sound;

/** A short sound. There is no audio device, so it keeps its volume and plays silently. */
public class Sound {
	private float mVolume = 1.0f;

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void play() {
	}
}
