/*
 * Opens StatsListActivity with hand-built intents and reads back the rows its list shows as title,
 * value and rank text. stats builds the intent, open wraps rows in a full create-to-destroy cycle,
 * and rank formats the expected rank line, so each test compares plain strings.
 */
package com.dralavex.md.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StatsListActivityTest {

	/**
	 * Arguments alternate key and value; values must be Boolean or Integer, and an odd count
	 * throws on the missing value. The extra none entry means the intent always carries an extras
	 * bundle, even for stats() with no pairs.
	 */
	private static Intent stats(Object... keysAndValues) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatsListActivity.class);
		intent.putExtra("none", 0);
		for (int i = 0; i < keysAndValues.length; i += 2) {
			if (keysAndValues[i + 1] instanceof Boolean) {
				intent.putExtra((String) keysAndValues[i], (Boolean) keysAndValues[i + 1]);
			} else {
				intent.putExtra((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
			}
		}
		return intent;
	}

	/** The three texts of every row, as the list shows them. */
	private static String[][] rows(StatsListActivity activity) {
		ListAdapter adapter = activity.getListView().getAdapter();
		String[][] rows = new String[adapter.getCount()][];
		for (int i = 0; i < rows.length; i++) {
			// Passing null as the old view makes the adapter build each row fresh rather than fill
			// a recycled one.
			View row = adapter.getView(i, null, activity.getListView());
			rows[i] = new String[] { ((TextView) row.findViewById(R.id.text1)).getText().toString(),
					((TextView) row.findViewById(R.id.text2)).getText().toString(),
					((TextView) row.findViewById(R.id.text3)).getText().toString() };
		}
		return rows;
	}

	private static String[][] open(Intent intent) {
		ActivityController<StatsListActivity> controller = Robolectric.buildActivity(StatsListActivity.class, intent)
				.setup();
		String[][] rows = rows(controller.get());
		// Tearing the activity down after reading lets the next open start from a new instance,
		// which openedTwice relies on.
		controller.pause().stop().destroy();
		return rows;
	}

	/**
	 * Mirrors the exact spacing of the rank line; a top rank's next value of 0 is printed as is.
	 */
	private static String rank(String rank, int next) {
		return "Rank:   " + rank + "      Next Rank:   " + next;
	}

	@Test
	public void showsFourteenRowsInOrderWithValueAndRank() {
		String[][] rows = open(stats("Kills", 1200, "lives", 3, "money", 999, "towers", 60, "waves", 7,
				"upgrades", 12, "fireKills", 150, "splashKills", 5, "airKills", 600, "poisonKills", 40,
				"selfdestructKills", 2, "teleported", 9, "groundedKills", 11, "poisonUnlock", true,
				"selfdestructUnlock", true, "teleportUnlock", true, "groundedUnlock", true));
		String[] titles = { "Kills", "Lives Lost", "Kill / Death Ratio", "Money Earned", "Towers Bought",
				"Waves Completed", "Upgrades Bought", "Fire Kills", "Splash Cannon Kills", "Air Enemies Killed",
				"Poison Kills", "Self-Destruction Kills", "Enemies Teleported", "Grounded Enemies Killed" };
		// Row 2 is computed, not passed: 1200 kills over 3 lives lost gives 400.0.
		String[] values = { "1200", "3", "400.0", "999", "60", "7", "12", "150", "5", "600", "40", "2", "9", "11" };
		assertEquals(14, rows.length);
		for (int i = 0; i < 14; i++) {
			assertEquals(titles[i], rows[i][0]);
			assertEquals(values[i], rows[i][1]);
		}
		// By row: 1200 kills is Weak with 2500 next, lives lost has no rank, ratio 400 is All-Star
		// with 500 next, money 999 Noob with 1000 next, towers 60 Weak with 200 next, fire kills
		// 150 Weak with 250 next.
		assertEquals(rank("Weak", 2500), rows[0][2]);
		assertEquals("No Rank Available", rows[1][2]);
		assertEquals(rank("All-Star", 500), rows[2][2]);
		assertEquals(rank("Noob", 1000), rows[3][2]);
		assertEquals(rank("Weak", 200), rows[4][2]);
		assertEquals(rank("Weak", 250), rows[7][2]);
	}

	@Test
	public void rankLadderLowerBoundIsInclusiveAndTopRankHasNoNext() {
		// A value equal to a threshold already reaches that rank: 2499 kills stays Weak, 2500 is
		// Manly; 500000 is past the top rank, shown with next 0.
		assertEquals(rank("Weak", 2500), open(stats("Kills", 2499))[0][2]);
		assertEquals(rank("Manly", 5000), open(stats("Kills", 2500))[0][2]);
		assertEquals(rank("Jenkins", 0), open(stats("Kills", 500000))[0][2]);
	}

	@Test
	public void killDeathRatioIsKillsWithNoLivesLostAndKillsOverLivesOtherwise() {
		// With no lives lost the ratio is the kill count itself, 30.0, instead of a division by
		// zero; with nothing at all it is 0.0; 99 over 10 gives 9.9.
		String[][] noLivesLost = open(stats("Kills", 30));
		assertEquals("30.0", noLivesLost[2][1]);
		assertEquals(rank("Manly", 50), noLivesLost[2][2]);

		String[][] nothingYet = open(stats());
		assertEquals("0.0", nothingYet[2][1]);
		assertEquals(rank("Noob", 5), nothingYet[2][2]);

		String[][] divided = open(stats("Kills", 99, "lives", 10));
		assertEquals("9.9", divided[2][1]);
		assertEquals(rank("Weak", 20), divided[2][2]);
	}

	@Test
	public void lockedUnlockableShowsOnlyItsUnlockText() {
		// Absent unlock keys count as locked: only poison is set false, yet rows 10 to 12 (poison,
		// self-destruct, teleport) all show just the unlock text with empty value and rank.
		String[][] rows = open(stats("poisonKills", 40, "poisonUnlock", false, "groundedUnlock", true));
		String[] locked = { "Unlock This Upgrade To See This Stat", "", "" };
		for (int i = 10; i < 13; i++) {
			assertEquals(locked[0], rows[i][0]);
			assertEquals(locked[1], rows[i][1]);
			assertEquals(locked[2], rows[i][2]);
		}
		assertEquals("Grounded Enemies Killed", rows[13][0]);
	}

	@Test
	public void leftAndReturnedToStillShowsFourteenRows() {
		ActivityController<StatsListActivity> controller = Robolectric.buildActivity(StatsListActivity.class,
				stats("Kills", 5)).setup();
		// A full leave-and-return cycle must not add the rows again; the list keeps fourteen rows
		// with the first value intact.
		controller.pause().stop().restart().start().resume();
		String[][] rows = rows(controller.get());
		controller.pause().stop().destroy();
		assertEquals(14, rows.length);
		assertEquals("5", rows[0][1]);
	}

	@Test
	public void openedTwiceStillHasFourteenRows() {
		open(stats("Kills", 5));
		assertEquals(14, open(stats("Kills", 5)).length);
	}
}
