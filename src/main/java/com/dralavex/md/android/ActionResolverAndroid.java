/*
 * Implements the shared game code's ActionResolver on Android, turning its requests into toasts, a
 * two-button store dialog and a launch of StatsListActivity. Toast and dialog work is wrapped in
 * Runnables posted to uiThread, so callers on any thread hand view work to the Handler's thread.
 * The stats request instead starts the activity at once, packing the Options counters into intent
 * extras.
 */
package com.dralavex.md.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.dralavex.md.pc.ActionResolver;
import com.dralavex.md.pc.Options;

public class ActionResolverAndroid implements ActionResolver {

	/**
	 * Holds the Context passed to the constructor, here the launching activity, which the dialog
	 * builder and startActivity both use.
	 */
	Context appContext;

	public ActionResolverAndroid(Context activityContext) {
		appContext = activityContext;
	}

	/**
	 * A Handler built with no Looper binds to the thread that constructs this resolver;
	 * ModernDefenseAndroid does that in onCreate.
	 */
	Handler uiThread = new Handler();

	public void ShowShortToast(final CharSequence toastMessage) {

		uiThread.post(new Runnable() {

			public void run() {

				Toast.makeText(appContext, toastMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void ShowLongToast(final CharSequence toastMessage) {
		uiThread.post(new Runnable() {
			public void run() {

				Toast.makeText(appContext, toastMessage, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public void showAlertBox(final String alertBoxTitle, final String alertBoxMessage, final String alertBoxButtonPositiveText,
			final String alertBoxButtonNegativeText) {
		uiThread.post(new Runnable() {
			public void run() {
				// The builder is made inside the Runnable so the dialog is created on the
				// Handler's thread.
				AlertDialog.Builder alertBoxBuilder = new AlertDialog.Builder(appContext);
				alertBoxBuilder.setTitle(alertBoxTitle).setMessage(alertBoxMessage)
						.setPositiveButton(alertBoxButtonPositiveText, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// open the app's store page
								Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dralavex.md.android"));
								// Whatever title and texts the caller passes, the positive button
								// always opens this app's store listing.
								appContext.startActivity(myIntent);
							}
						}).setNegativeButton(alertBoxButtonNegativeText, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
							}
						}).create().show();
			}
		});
	}
	
	public void ShowMyStatsList(Options option){
		// Runs on the caller's thread, not through uiThread; each extra's key string, including
		// the capital K of Kills, must match what the receiving activity reads.
		appContext.startActivity(new Intent(appContext, StatsListActivity.class)
		.putExtra("Kills", option.totalKills)
		.putExtra("lives", option.totalLivesLost)
		.putExtra("money", option.totalMoney)
		.putExtra("towers", option.totalTowers)
		.putExtra("waves", option.totalWaves)
		.putExtra("upgrades", option.totalUpgrades)
		.putExtra("fireKills", option.fireKills)
		.putExtra("splashKills", option.splashKills)
		.putExtra("airKills", option.airKills)
		.putExtra("poisonKills", option.poisonKills)
		.putExtra("selfdestructKills", option.selfDestructKills)
		.putExtra("teleported", option.teleportCount)
		.putExtra("groundedKills", option.groundedKills)
		.putExtra("poisonUnlock", option.poisonUnlock)
		.putExtra("selfdestructUnlock", option.selfDestructUnlock)
		.putExtra("teleportUnlock", option.teleportUnlock)
		.putExtra("groundedUnlock", option.groundAirsUnlock));
	}
}
