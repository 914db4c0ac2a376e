/*
 * Desktop resolver in which every notice becomes a log line instead of a window, while the stats
 * request stays inside libGDX by swapping screens.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;

/**
 * Desktop side of ActionResolver. Toasts and alerts are written to the application log, and the
 * stats list opens StatsScreen in the running game.
 */
public class ActionResolverDesktop implements ActionResolver {
	public void ShowShortToast(CharSequence toastMessage) {
		Gdx.app.log("TOAST", toastMessage.toString());
	}

	public void ShowLongToast(CharSequence toastMessage) {
		Gdx.app.log("TOAST", toastMessage.toString());
	}

	public void showAlertBox(String alertBoxTitle, String alertBoxMessage, String alertBoxButtonPositiveText,
			String alertBoxButtonNegativeText) {
		// No dialog appears, so neither button can be pressed; the labels only follow the message
		// in brackets, e.g. Message [Buy] [Later].
		Gdx.app.log(alertBoxTitle, alertBoxMessage + " [" + alertBoxButtonPositiveText + "] ["
				+ alertBoxButtonNegativeText + "]");
	}

	public void ShowMyStatsList(Options option) {
		Game game = (Game) Gdx.app.getApplicationListener();
		game.setScreen(new StatsScreen(game, option));
	}
}
