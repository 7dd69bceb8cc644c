package com.zenlavex.animaldressup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts AnimalDressUp as Android does and drives it: taps and drags through the render view in
 * the game's 480x800 coordinates, Back through the key handler. Background tasks wait in a list
 * until settle() runs them and the UI work they post.
 */
class Game {
	final List<Runnable> tasks = new ArrayList<Runnable>();
	final ActivityController<AnimalDressUp> controller;
	final AnimalDressUp activity;

	Game() {
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		controller = Robolectric.buildActivity(AnimalDressUp.class).setup();
		activity = controller.get();
	}

	static Game start() {
		Game game = new Game();
		game.settle();
		return game;
	}

	/** Leaves this game and starts a new one on the same saved data. */
	Game restart() {
		controller.pause().stop().destroy();
		return start();
	}

	/** Runs the waiting tasks and the UI work, a few rounds at most. */
	void settle() {
		for (int round = 0; round < 5 && !tasks.isEmpty(); round++) {
			shadowOf(Looper.getMainLooper()).idle();
			List<Runnable> now = new ArrayList<Runnable>(tasks);
			tasks.clear();
			for (Runnable task : now)
				task.run();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	void touch(int action, float x, float y) {
		View view = get("mRenderSurfaceView");
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480f,
				y * view.getHeight() / 800f, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		settle();
	}

	void drag(float x, float fromY, float toY) {
		touch(MotionEvent.ACTION_DOWN, x, fromY);
		touch(MotionEvent.ACTION_MOVE, x, toY);
		touch(MotionEvent.ACTION_UP, x, toY);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle();
	}

	Engine engine() {
		return get("mEngine");
	}

	boolean showing(String scene) {
		return engine().getScene() == get(scene);
	}

	AnimalDressUp.Item item(int i) {
		return this.<AnimalDressUp.Item[]> get("items")[i];
	}

	Saved saved() {
		return get("savedData");
	}

	<T> T get(String name) {
		return field(activity, name);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Writes the saved row that the next start reads. */
	static void seed(String outfit, String history, boolean music, boolean sound) {
		Saved data = new Saved();
		data.saved = outfit;
		data.history = history;
		data.musicEnabled = music;
		data.soundEnabled = sound;
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		db.open();
		db.updateData(data);
		db.close();
	}
}
