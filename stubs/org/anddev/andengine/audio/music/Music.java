// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.audio.music;

/** A music track. There is no audio device, so it keeps its looping and playing state only. */
public class Music {
	private boolean mLooping, mPlaying;

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
