package com.dralavex.md.pc;

/**
 * Every method here is called from shared game code. Each platform implementation must supply all
 * of them.
 */
public interface ActionResolver {

	// Code here MUST have corresponding code implemented in ActionResolverAndroid.java

	public void ShowShortToast(CharSequence toastMessage);

	public void ShowLongToast(CharSequence toastMessage);

	public void showAlertBox(String alertBoxTitle, String alertBoxMessage, String alertBoxButtonPositiveText,
			String alertBoxButtonNegativeText);
	
	/**
	 * Hands the player's totals and unlock flags in Options to a platform stats view.
	 */
	public void ShowMyStatsList(Options option);

}
