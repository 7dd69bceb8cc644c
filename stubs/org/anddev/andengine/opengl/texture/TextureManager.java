// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Loads atlases into the graphics memory. There is none here, so there is nothing to do. */
public class TextureManager {
	/**
	 * Always true; AndEngine returns false for one already loaded.
	 */
	public boolean loadTexture(final BitmapTextureAtlas pTexture) {
		return true;
	}

	public boolean unloadTexture(final BitmapTextureAtlas pTexture) {
		return true;
	}
}
