// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A rectangle the size of one tile of its tiled region. */
public class AnimatedSprite extends BaseRectangle {
	public AnimatedSprite(final float pX, final float pY,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight());
	}

	/** The frames only change what is drawn, and there is no renderer, so nothing changes. */
	public AnimatedSprite animate(final long pFrameDurationEach, final boolean pLoop) {
		return this;
	}
}
