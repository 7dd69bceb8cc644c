// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.audio.sound;

/** The engine's sound manager. The stand-in's sounds need nothing from it. */
public class SoundManager {
}
