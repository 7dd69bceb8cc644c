// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

/** A texture that images are placed into at given offsets. */
public class BitmapTextureAtlas {
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;

	/**
	 * Takes any size; AndEngine demands powers of two.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	public TextureOptions getTextureOptions() {
		return this.mTextureOptions;
	}

	/** An image placed at the offset has to lie inside the atlas. */
	void checkPosition(final String pAssetPath, final int pX, final int pY, final int pWidth,
			final int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > this.mWidth || pY + pHeight > this.mHeight)
			throw new IllegalArgumentException(pAssetPath + " at " + pX + "," + pY
					+ " does not fit into the atlas");
	}
}
