// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion extends BaseTextureRegion {
	public TextureRegion(final BitmapTextureAtlas pTexture, final int pWidth, final int pHeight) {
		super(pTexture, pWidth, pHeight);
	}
}
