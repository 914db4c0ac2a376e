/*
 * Android launch activity: it sets fullscreen and keep-screen-on window flags, then starts the
 * libGDX game TowerDefenseTestActivity with an ActionResolverAndroid bound to this activity.
 */
package com.dralavex.md.android;

import android.os.Bundle;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.dralavex.md.pc.TowerDefenseTestActivity;

public class ModernDefenseAndroid extends AndroidApplication {
	ActionResolverAndroid actionResolver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		actionResolver = new ActionResolverAndroid(ModernDefenseAndroid.this);
		// false requests GLES 1.x, which the Gdx.gl10 calls in the screens need.
		initialize(new TowerDefenseTestActivity(actionResolver), false);
	}
}
