// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stretches the camera over the whole view, whatever its size (see Engine.onTouch). */
public class FillResolutionPolicy {
}
