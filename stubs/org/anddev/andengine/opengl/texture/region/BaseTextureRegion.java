// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.opengl.texture.region;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.buffer.TextureRegionBuffer;

/** A part of an atlas with the size of the image placed there. */
public class BaseTextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final int mWidth, mHeight;
	private final TextureRegionBuffer mTextureRegionBuffer = new TextureRegionBuffer();

	public BaseTextureRegion(final BitmapTextureAtlas pTexture, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public BitmapTextureAtlas getTexture() {
		return this.mTexture;
	}

	public TextureRegionBuffer getTextureBuffer() {
		return this.mTextureRegionBuffer;
	}

	/**
	 * Does nothing; AndEngine binds the atlas and its coordinates here.
	 */
	public void onApply(final GL10 pGL) {
	}
}
