package com.zenlavex.animaldressup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as Android does, from the manifest's launcher intent, under Robolectric, and
 * prints what is showing once the background loading is done. Not one of the tests: run it with
 * "mvn -q test -Dtest=Start".
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		Class<? extends Activity> activityClass = Class.forName(
				launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity game = Robolectric.buildActivity(activityClass, launcher).setup().get();
		System.out.println("Started " + activityClass.getSimpleName() + ", loading");

		Field engine = BaseGameActivity.class.getDeclaredField("mEngine");
		Field menu = AnimalDressUp.class.getDeclaredField("mSceneMenu");
		engine.setAccessible(true);
		menu.setAccessible(true);
		for (int i = 0; i < 3000 && ((Engine) engine.get(game)).getScene() != menu.get(game); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		boolean onMenu = ((Engine) engine.get(game)).getScene() == menu.get(game);
		System.out.println(onMenu ? "Showing: the menu scene (Start, Continue, About, music, sound)"
				: "The menu scene did not come up");
	}
}
