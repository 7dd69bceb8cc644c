// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.audio.music;

/** The engine's music manager. The stand-in's music needs nothing from it. */
public class MusicManager {
}
