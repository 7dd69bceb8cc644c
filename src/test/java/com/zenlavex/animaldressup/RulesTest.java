/*
 * Checks the parsing and storage rules behind the jobs. These cover how the history string becomes
 * entries, how the outfit string encodes items and the animal, how the database keeps one row, and
 * where the lists stop scrolling. Malformed saved strings are checked through the exceptions the
 * game throws.
 */
package com.zenlavex.animaldressup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on, with their error paths. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * Seeds only a history, starts the game and returns the parsed entries.
	 */
	static List<int[]> historyAfterStart(String history) {
		Game.seed("", history, true, true);
		return Game.start().get("listHistory");
	}

	@Test
	public void theHistoryStringParsesIntoEntries() {
		// Spaces split entries and commas split values, and an empty value reads as 0, so "1,2
		// 3,,4" gives [1,2] and [3,0,4].
		List<int[]> several = historyAfterStart("1,2 3,,4");
		assertEquals(2, several.size());
		assertArrayEquals(new int[] { 1, 2 }, several.get(0));
		assertArrayEquals(new int[] { 3, 0, 4 }, several.get(1));

		List<int[]> one = historyAfterStart("5,,6");
		assertEquals(1, one.size());
		assertArrayEquals(new int[] { 5, 0, 6 }, one.get(0));

		assertTrue(historyAfterStart(" ").isEmpty());
		// A value that is not a number makes the start itself throw NumberFormatException.
		assertThrows(NumberFormatException.class, () -> historyAfterStart("1,x"));
	}

	@Test
	public void theOutfitStringKeepsHiddenAsZeroShownAsIndexPlusOneAndTheAnimalLast() {
		Game game = JobsTest.dressUp();
		JobsTest.category(game, 0);
		// On the background list, which has no hide icon, y 270 picks index 2, and it is stored as
		// 2, not plus one.
		game.tap(430, 270);
		JobsTest.category(game, 3);
		JobsTest.entry(game, 4);
		JobsTest.category(game, 1);
		JobsTest.entry(game, 0);
		// Hides the trousers just picked, so item 1 saves as 0.
		game.tap(430, 130);
		game.back();
		assertEquals("2,0,0,5,0,0,0,1", game.saved().saved);

		game.tap(JobsTest.MENU_X, JobsTest.CONTINUE_Y);
		assertEquals(2, game.item(0).index);
		assertFalse(game.item(1).visible);
		assertTrue(game.item(3).visible);
		assertEquals(4, game.item(3).index);

		game.back();
		// Changed in memory only; an outfit string with fewer than eight values makes Continue
		// throw.
		game.saved().saved = "1,2";
		assertThrows(ArrayIndexOutOfBoundsException.class,
				() -> game.tap(JobsTest.MENU_X, JobsTest.CONTINUE_Y));
	}

	@Test
	public void theDatabaseReadsBackWhatWasWrittenInOneRow() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		db.open();
		assertEquals(0, db.getAll().getCount());
		Saved data = new Saved();
		data.saved = "1,2";
		// Both writes carry id 0, so the second one replaces the row instead of adding another.
		db.updateData(data);
		data.saved = "3,4";
		data.history = "5 6";
		data.musicEnabled = false;
		db.updateData(data);
		db.close();

		DBAdapter again = new DBAdapter(RuntimeEnvironment.getApplication());
		again.open();
		Cursor row = again.getAll();
		assertEquals(1, row.getCount());
		row.moveToFirst();
		assertEquals("3,4", row.getString(1));
		assertEquals("5 6", row.getString(2));
		// music false is stored as 0; sound keeps its default of true, stored as 1.
		assertEquals(0, row.getInt(3));
		assertEquals(1, row.getInt(4));
		row.close();
	}

	@Test
	public void theLeftListScrollsOnlyWithinItsBounds() {
		Game game = JobsTest.dressUp();
		Sprite first = game.<AnimalDressUp.Icon> get("iconLeft").sprite[0];
		// Each row is drag from, drag to, expected y. A drag that would move the list outside -100
		// to 100 is dropped whole, not clamped. From -100, a drag of 150 down gives 50; the next
		// drag of 100 down would reach 150, so the list stays at 50.
		float[][] drags = { { 600, 650, 100 }, { 700, 600, 0 }, { 700, 600, -100 },
				{ 700, 600, -100 }, { 600, 750, 50 }, { 600, 700, 50 } };
		for (float[] drag : drags) {
			game.drag(30, drag[0], drag[1]);
			assertEquals(drag[2], first.getY(), 0);
		}
	}

	@Test
	public void theRightListsStopAtTheTopAndAtTheHideIcon() {
		Game game = JobsTest.dressUp();
		AnimalDressUp.Icon[] lists = game.get("iconRight");
		JobsTest.category(game, 0);
		game.drag(440, 600, 650);
		// List 0 rests at 100, its top, so a drag down leaves it there.
		assertEquals(100, lists[0].sprite[0].getY(), 0);
		game.drag(440, 700, 600);
		assertEquals(0, lists[0].sprite[0].getY(), 0);

		JobsTest.category(game, 4);
		game.drag(440, 600, 650);
		// List 4 rests at 175, below the hide icon at 100, and a drag of 50 down would pass its
		// top.
		assertEquals(175, lists[4].sprite[0].getY(), 0);
		game.drag(440, 700, 600);
		game.drag(440, 600, 700);
		assertEquals(175, lists[4].sprite[0].getY(), 0);
		assertEquals(100, game.<Sprite> get("sprIconHidden").getY(), 0);
	}

	@Test
	public void theBackgroundListHasNoHideIcon() {
		Game game = JobsTest.dressUp();
		JobsTest.category(game, 0);
		assertFalse(game.<Sprite> get("sprIconHidden").isVisible());
		// A tap where the hide icon would be leaves the background shown at index 0.
		game.tap(430, 130);
		assertTrue(game.item(0).visible);
		assertEquals(0, game.item(0).index);
	}
}
