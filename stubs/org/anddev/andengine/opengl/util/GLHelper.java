// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

/** Sets OpenGL state. There is no renderer, so it does nothing. */
public class GLHelper {
	public static void enableTextures(final GL10 pGL) {
	}

	public static void enableTexCoordArray(final GL10 pGL) {
	}
}
