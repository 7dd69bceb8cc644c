// Stand-in for the AndEngine GLES1 game engine, written for this game alone (see README).
package org.anddev.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Holds the current scene, the update handlers and the managers. There is no update thread:
 * onUpdate is the engine's update step and lets time pass.
 */
public class Engine {
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final List<TimerHandler> mUpdateHandlers = new CopyOnWriteArrayList<TimerHandler>();
	private volatile Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public MusicManager getMusicManager() {
		if (!this.mEngineOptions.needsMusic())
			throw new IllegalStateException("Music is not enabled in the EngineOptions.");
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		if (!this.mEngineOptions.needsSound())
			throw new IllegalStateException("Sound is not enabled in the EngineOptions.");
		return this.mSoundManager;
	}

	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (TimerHandler handler : this.mUpdateHandlers)
			handler.onUpdate(pSecondsElapsed);
	}

	/**
	 * Turns a touch on the view into camera coordinates, the camera being stretched over the
	 * whole view, and hands it to the current scene. Every touch is taken, so the view keeps
	 * getting the rest of the gesture.
	 */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final Scene scene = this.mScene;
		if (scene != null && pView.getWidth() > 0 && pView.getHeight() > 0) {
			final Camera camera = this.mEngineOptions.getCamera();
			final float x = camera.getMinX() + pMotionEvent.getX() * camera.getWidth() / pView.getWidth();
			final float y = camera.getMinY() + pMotionEvent.getY() * camera.getHeight() / pView.getHeight();
			scene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
		}
		return true;
	}
}
