/*
 * Drives the game through Game the way a player would and checks what each job leaves on screen
 * and in savedData: the splash and menu, About, the music and sound toggles, Continue, the four
 * animals, the category lists, random, save, Back and exit, persistence across a restart, and the
 * banner timer. Each test builds its own Game, so a test that needs saved data either seeds it or
 * creates it by playing first. Taps use the 480x800 game coordinates that Game scales to the
 * render view. Most helpers settle after each tap, so background work has finished before the
 * asserts run.
 */
package com.zenlavex.animaldressup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import java.io.File;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** One test for each job of the game, as a player runs it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * The menu buttons share one column at x 300, 80 units apart from Start down to About. The
	 * music and sound toggles are tapped separately at y 400.
	 */
	static final float START_Y = 150, CONTINUE_Y = 230, ABOUT_Y = 310, MENU_X = 300;

	/** From the menu into dress-up with the dog. */
	static Game dressUp() {
		Game game = Game.start();
		game.tap(MENU_X, START_Y);
		// Taps the top-left animal, which the tests below see as selectedAnimal 1.
		game.tap(150, 300);
		return game;
	}

	/** The left category icon i, and the right list's entry k of a list with the hide icon. */
	static void category(Game game, int i) {
		// The left icons are 75 units apart from y 130, so icon 2 is tapped at y 280.
		game.tap(30, 130 + 75 * i);
	}

	static void entry(Game game, int k) {
		// Entries start 65 below the hide icon at y 130 and are also 75 apart, so entry 2 is
		// tapped at y 345.
		game.tap(430, 195 + 75 * k);
	}

	/** Back on the menu, then Yes in the exit dialog. */
	static void exitWithYes(Game game) {
		// Back on the menu opens the exit dialog instead of leaving, and Robolectric keeps the
		// latest dialog for the button click.
		game.back();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		// settle runs the work queued by the Yes button before the caller checks the activity.
		game.settle();
	}

	@Test
	public void launchShowsTheSplashThenLoadsTheMenuWithMusic() {
		// Built without settle, so the splash can be checked before the loading task runs from
		// Game's queue.
		Game game = new Game();
		assertTrue(game.showing("mSceneLoading"));
		game.settle();
		assertTrue(game.showing("mSceneMenu"));
		assertTrue(game.<Music> get("music").isPlaying());
		// Loading must not have logged anything under the engine's tag.
		assertTrue(ShadowLog.getLogsForTag("AndEngine").isEmpty());
	}

	@Test
	public void startOpensTheAnimalSelection() {
		Game game = Game.start();
		game.tap(MENU_X, START_Y);
		assertTrue(game.showing("mSceneSelect"));
	}

	@Test
	public void aboutOpensAndAnyTapOrBackClosesIt() {
		Game game = Game.start();
		Sprite about = game.get("sprBgAbout");
		game.tap(MENU_X, ABOUT_Y);
		assertTrue(about.isVisible());
		// While About is open, a tap on Start only closes it: the scene stays the menu instead of
		// opening the selection.
		game.tap(MENU_X, START_Y);
		assertFalse(about.isVisible());
		assertTrue(game.showing("mSceneMenu"));
		game.tap(MENU_X, ABOUT_Y);
		game.back();
		assertFalse(about.isVisible());
		// Closing About with Back must not also open the exit dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void musicAndSoundToggle() {
		Game game = Game.start();
		Music music = game.get("music");
		Object touch = game.get("touch");
		// x 400 is the sound toggle and x 330 the music toggle; each tap flips its flag in
		// savedData at once.
		game.tap(400, 400);
		assertFalse(game.saved().soundEnabled);
		game.tap(330, 400);
		assertFalse(game.saved().musicEnabled);
		assertFalse(music.isPlaying());
		// no touch sound while sound is off: the volume is still the one set at load
		assertEquals(0.3f, Game.<Float> field(touch, "mVolume"), 0);
		game.tap(330, 400);
		assertTrue(music.isPlaying());
		game.tap(400, 400);
		assertTrue(game.saved().soundEnabled);
		// Turning sound back on sets the touch sound to full volume, 1.0.
		assertEquals(1.0f, Game.<Float> field(touch, "mVolume"), 0);
	}

	@Test
	public void continueRestoresTheSavedOutfitAndAnimal() {
		// Eight values: seven item codes, then the animal. Item 0 is stored as its index; the
		// others are stored as index plus one, or 0 when hidden. So 5 at position 2 restores item
		// 2 at index 4, and the final 2 picks animal 2.
		Game.seed("3,0,5,0,0,2,0,2", "", true, true);
		Game game = Game.start();
		game.tap(MENU_X, CONTINUE_Y);
		assertTrue(game.showing("mScene"));
		assertEquals(2, (int) game.<Integer> get("selectedAnimal"));
		// -1 marks a hidden item, whose index is expected back as 0.
		int[] shown = { 3, -1, 4, -1, -1, 1, -1 };
		for (int i = 0; i < shown.length; i++) {
			assertEquals(shown[i] >= 0, game.item(i).visible);
			assertEquals(Math.max(shown[i], 0), game.item(i).index);
		}
	}

	@Test
	public void continueWithNothingSavedEndsInDressUpWithTheDog() {
		Game game = Game.start();
		game.tap(MENU_X, CONTINUE_Y);
		// With nothing saved, Continue queues no background task, yet it still opens dress-up with
		// every item shown at index 0.
		assertTrue(game.tasks.isEmpty());
		assertTrue(game.showing("mScene"));
		assertEquals(1, (int) game.<Integer> get("selectedAnimal"));
		for (int i = 0; i < 7; i++) {
			assertTrue(game.item(i).visible);
			assertEquals(0, game.item(i).index);
		}
	}

	@Test
	public void eachAnimalEntersDressUpWithItsBodyAndAFreshOutfit() {
		Game game = Game.start();
		// Each row holds the tap point of an animal on the selection screen, then the x and y
		// where that animal's body must be placed.
		float[][] animals = { { 150, 300, 105, 477 }, { 350, 300, 105, 475 },
				{ 150, 580, 116, 509 }, { 350, 580, 85, 370 } };
		for (int a = 0; a < animals.length; a++) {
			game.tap(MENU_X, START_Y);
			game.tap(animals[a][0], animals[a][1]);
			assertTrue(game.showing("mScene"));
			assertEquals(a + 1, (int) game.<Integer> get("selectedAnimal"));
			AnimalDressUp.SpriteCustom body = game.get("spriteBody");
			assertEquals(animals[a][2], body.getX(), 0);
			assertEquals(animals[a][3], body.getY(), 0);
			// The body takes its region from regionHUD at slot a, which is selectedAnimal minus
			// one.
			assertSame(game.<Object[]> get("regionHUD")[a], body.mTextureRegion);
			// Only the fourth animal hides the separate head sprite.
			assertEquals(a != 3, game.<AnimalDressUp.SpriteCustom> get("spriteHead").isVisible());
			for (int i = 0; i < 7; i++)
				assertEquals(i == 0, game.item(i).visible);
			game.back();
			assertTrue(game.showing("mSceneMenu"));
		}
		assertTrue(ShadowLog.getLogsForTag("AndEngine").isEmpty());
	}

	@Test
	public void aCategoryIconOpensItsList() {
		Game game = dressUp();
		AnimalDressUp.Icon[] lists = game.get("iconRight");
		category(game, 2);
		for (int i = 0; i < lists.length; i++)
			assertEquals(i == 2, lists[i].visible);
		// Opening a list with a hide icon also shows that icon.
		assertTrue(game.<Sprite> get("sprIconHidden").isVisible());
	}

	@Test
	public void anItemTappedInTheListShowsOnTheAnimal() {
		Game game = dressUp();
		category(game, 1);
		entry(game, 2);
		AnimalDressUp.Item trousers = game.item(1);
		assertTrue(trousers.visible);
		assertEquals(2, trousers.index);
		// The item's sprite takes its region, x and y from the same index 2 that was tapped.
		assertSame(trousers.region[2], trousers.spriteCustom.mTextureRegion);
		assertEquals(trousers.multiX[2], trousers.spriteCustom.getX(), 0);
		assertEquals(trousers.multiY[2], trousers.spriteCustom.getY(), 0);
	}

	@Test
	public void theHideIconHidesTheOpenCategorysItem() {
		Game game = dressUp();
		category(game, 3);
		entry(game, 0);
		// The hide icon at y 130 acts on the item of the open list, here item 3.
		game.tap(430, 130);
		assertFalse(game.item(3).visible);
		assertFalse(game.item(3).spriteCustom.isVisible());
	}

	@Test
	public void draggingScrollsTheLists() {
		Game game = dressUp();
		category(game, 4);
		AnimalDressUp.Icon hats = game.<AnimalDressUp.Icon[]> get("iconRight")[4];
		// Dragging from 500 to 400 lifts the hats list and the hide icon by 100: the first hat
		// goes from 175 to 75, the icon from 100 to 0.
		game.drag(440, 500, 400);
		assertEquals(75, hats.sprite[0].getY(), 0);
		assertEquals(0, game.<Sprite> get("sprIconHidden").getY(), 0);
		AnimalDressUp.Icon left = game.get("iconLeft");
		// The left list moves only with its own drag, from 100 to 0.
		game.drag(30, 500, 400);
		assertEquals(0, left.sprite[0].getY(), 0);
	}

	@Test
	public void randomShowsEveryItemAtARandomPick() {
		Game game = dressUp();
		category(game, 1);
		// x 350 on the hide icon's row is the random button.
		game.tap(350, 130);
		for (int i = 0; i < 7; i++) {
			AnimalDressUp.Item item = game.item(i);
			assertTrue(item.visible);
			assertSame(item.region[item.index], item.spriteCustom.mTextureRegion);
			// Random also closes every right list and the hide icon.
			assertFalse(game.<AnimalDressUp.Icon[]> get("iconRight")[i].visible);
		}
		assertFalse(game.<Sprite> get("sprIconHidden").isVisible());
	}

	@Test
	public void saveWritesTheScreenshotAndGoesBackToTheMenu() {
		Game game = dressUp();
		// x 110 at y 130 is the save button.
		game.tap(110, 130);
		File[] shots = new File(Environment.getExternalStorageDirectory(), "AnimalDressUp")
				.listFiles();
		assertEquals(1, shots.length);
		assertTrue(shots[0].getName().matches("Animal_Dress_Up_\\d+\\.png"));
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(shots[0].getPath(), size);
		// Decoding only the bounds reads the PNG's size; the screenshot must be as wide as the
		// render view.
		assertEquals(game.<RenderSurfaceView> get("mRenderSurfaceView").getWidth(), size.outWidth);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Screenshot: "));
		assertEquals(1, game.<java.util.List<?>> get("listHistory").size());
		// A history entry holds each item index as it is, with no plus one, so the fresh outfit
		// gives all zeros.
		assertEquals("0,0,0,0,0,0,0,0", game.saved().history);
		assertTrue(game.showing("mSceneMenu"));
		// Exactly one line under the "Ads" tag means saving showed one interstitial.
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void backLeavesDressUpAndSelectAndAsksBeforeExiting() {
		Game game = dressUp();
		game.back();
		assertTrue(game.showing("mSceneMenu"));
		// Leaving dress-up with Back writes the outfit string at once: every item hidden or at 0,
		// and animal 1 last.
		assertEquals("0,0,0,0,0,0,0,1", game.saved().saved);
		game.tap(MENU_X, START_Y);
		game.back();
		assertTrue(game.showing("mSceneMenu"));

		game.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// No closes the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.settle();
		assertFalse(dialog.isShowing());
		assertFalse(game.activity.isFinishing());
		exitWithYes(game);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void theOutfitHistoryAndFlagsSurviveARestart() {
		Game game = dressUp();
		category(game, 3);
		entry(game, 4);
		game.tap(110, 130);
		// Saving returned to the menu, where these taps turn music and sound off before the exit.
		game.tap(330, 400);
		game.tap(400, 400);
		exitWithYes(game);

		game = game.restart();
		// Item 3 at index 4 is saved as 5 in the outfit string but as 4 in the history.
		assertEquals("0,0,0,5,0,0,0,1", game.saved().saved);
		assertEquals("0,0,0,4,0,0,0,0", game.saved().history);
		assertEquals(1, game.<java.util.List<?>> get("listHistory").size());
		assertFalse(game.saved().musicEnabled);
		assertFalse(game.saved().soundEnabled);
		assertFalse(game.<Music> get("music").isPlaying());
		// leaving from the menu without dressing up keeps the saved outfit
		exitWithYes(game);
		game = game.restart();
		// Continue after the second restart must still show the outfit from the first game.
		game.tap(MENU_X, CONTINUE_Y);
		assertTrue(game.item(3).visible);
		assertEquals(4, game.item(3).index);
	}

	@Test
	public void theBannerSitsOverTheGameAndReloadsEvery45Seconds() {
		Game game = Game.start();
		FrameLayout frame = game.get("frameLayout");
		// The render view is child 0 and the banner child 1, so the banner is drawn over the game.
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertTrue(frame.getChildAt(1) instanceof AdView);
		TimerHandler timer = game.get("timerAdsBanner");
		assertNotNull(timer);

		game.engine().onUpdate(44);
		// 44 seconds is short of the 45-second timer, so no banner request has been posted to the
		// main looper yet.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		game.engine().onUpdate(1);
		// At 45 seconds a request is posted, and AdView answers through the main looper, so the
		// looper is no longer idle.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		game.settle();
		// the new banner reset the one timer, so it fires again 45 s later
		assertSame(timer, game.get("timerAdsBanner"));
		game.engine().onUpdate(45);
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
	}
}
