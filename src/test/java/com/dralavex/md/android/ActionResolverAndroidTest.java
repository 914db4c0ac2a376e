/*
 * Robolectric tests for ActionResolverAndroid on a plain Activity: toasts and the alert must
 * appear only once the main looper runs, the alert's positive button must open the store page
 * while the negative one starts nothing, and the stats request must start StatsListActivity
 * carrying every Options total and unlock flag it reads.
 */
package com.dralavex.md.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.dralavex.md.pc.Options;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionResolverAndroidTest {
	Activity activity;
	ActionResolverAndroid resolver;

	@Before
	public void setUp() {
		// setup runs the activity through create, start and resume, so each test gets a live
		// activity of its own to show dialogs on and record started intents.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		resolver = new ActionResolverAndroid(activity);
	}

	@Test
	public void toastsShowTheirTextOnceTheLooperRuns() {
		resolver.ShowShortToast("Game Saved");
		// Still null here: the resolver is expected to post the toast to the main thread, which
		// has not run yet.
		assertNull(ShadowToast.getLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Game Saved", ShadowToast.getTextOfLatestToast());

		resolver.ShowLongToast("Long one");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Long one", ShadowToast.getTextOfLatestToast());
		// Short and long toasts both count toward the total of two.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	/**
	 * Shows the alert with fixed texts and idles the looper so the posted dialog exists before it
	 * is fetched.
	 */
	private AlertDialog alert() {
		resolver.showAlertBox("Title", "Message", "Buy", "Later");
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void alertPositiveButtonOpensTheStorePage() {
		AlertDialog dialog = alert();
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Message", shadowOf(dialog).getMessage().toString());
		assertEquals("Buy", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The click is expected to start an ACTION_VIEW intent for the store listing of the app's
		// own package.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.dralavex.md.android", started.getDataString());
	}

	@Test
	public void alertNegativeButtonOnlyCancels() {
		AlertDialog dialog = alert();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// null means the negative button started no activity at all; it only closes the dialog.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void statsListCarriesEveryTotalUnderTheKeyStatsListActivityReads() {
		// Gdx.files is a static field that nothing else in this test fills, so a desktop file
		// backend is put there before Options is built.
		Gdx.files = new LwjglFiles();
		Options option = new Options();
		// The totals get distinct values 1 to 13 in the same order the totals array below reads
		// them back, so a key mixed up on either side fails at its index.
		option.totalKills = 1;
		option.totalLivesLost = 2;
		option.totalMoney = 3;
		option.totalTowers = 4;
		option.totalWaves = 5;
		option.totalUpgrades = 6;
		option.fireKills = 7;
		option.splashKills = 8;
		option.airKills = 9;
		option.poisonKills = 10;
		option.selfDestructKills = 11;
		option.teleportCount = 12;
		option.groundedKills = 13;
		option.poisonUnlock = true;
		option.teleportUnlock = true;
		// The self-destruct unlock is not set here, and the stats screen is expected to show it as
		// locked.
		option.groundAirsUnlock = true;
		resolver.ShowMyStatsList(option);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(StatsListActivity.class.getName(), started.getComponent().getClassName());
		// Builds the stats activity from the very intent that was started, so the test reads what
		// its extras actually carried.
		StatsListActivity stats = Robolectric.buildActivity(StatsListActivity.class, started).setup().get();
		int[] totals = { stats.totalKills, stats.totalLivesLost, stats.totalMoney, stats.totalTowers,
				stats.totalWaves, stats.totalUpgrades, stats.totalFireKills, stats.totalSplashKills,
				stats.totalAirKills, stats.totalPoisonKills, stats.totalSelfdestructKills, stats.totalTeleported,
				stats.totalGroundedKills };
		for (int i = 0; i < totals.length; i++) {
			assertEquals(i + 1, totals[i]);
		}
		assertTrue(stats.poisonUnlocked);
		assertFalse(stats.selfdestructUnlocked);
		assertTrue(stats.teleportUnlocked);
		assertTrue(stats.groundedUnlocked);
	}
}
