// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	public final boolean mPreMultipyAlpha;

	public TextureOptions(final boolean pPreMultiplyAlpha) {
		this.mPreMultipyAlpha = pPreMultiplyAlpha;
	}
}
