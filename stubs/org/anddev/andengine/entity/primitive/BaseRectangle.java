// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.entity.primitive;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;

/**
 * A rectangle at a position. There is no renderer: the drawing methods do nothing, and only the
 * size and position that the game reads back are kept.
 */
public class BaseRectangle extends Entity {
	protected float mBaseWidth, mBaseHeight, mWidth, mHeight;
	protected float mRotationCenterX, mRotationCenterY, mScaleCenterX, mScaleCenterY;

	public BaseRectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mBaseWidth = this.mWidth = pWidth;
		this.mBaseHeight = this.mHeight = pHeight;
		this.mRotationCenterX = this.mScaleCenterX = pWidth * 0.5f;
		this.mRotationCenterY = this.mScaleCenterY = pHeight * 0.5f;
	}

	public float getHeight() {
		return this.mHeight;
	}

	/** True inside the box from the position to the position plus the size. */
	public boolean contains(final float pX, final float pY) {
		// AndEngine tests the rotated and scaled shape; this box ignores both.
		return pX >= this.mX && pX < this.mX + this.mWidth && pY >= this.mY
				&& pY < this.mY + this.mHeight;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public void updateVertexBuffer() {
	}

	protected void onInitDraw(final GL10 pGL) {
	}

	protected void onApplyVertices(final GL10 pGL) {
	}

	protected void doDraw(final GL10 pGL, final Camera pCamera) {
	}
}
