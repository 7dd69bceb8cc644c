// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.opengl.texture.region.buffer;

/** A region's texture coordinates for the renderer. There is none, so nothing is held. */
public class TextureRegionBuffer {
	public void update() {
	}

	public boolean isManaged() {
		return false;
	}

	public void unloadFromActiveBufferObjectManager() {
	}
}
