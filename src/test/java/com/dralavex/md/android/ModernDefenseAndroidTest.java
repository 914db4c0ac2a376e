/*
 * Starts the real ModernDefenseAndroid activity under Robolectric, then checks its fullscreen and
 * keep-screen-on window flags and that the game it hosts holds the very ActionResolverAndroid the
 * activity exposes.
 */
package com.dralavex.md.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.dralavex.md.pc.TowerDefenseTestActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModernDefenseAndroidTest {

	@Test
	public void startsFullscreenAndHandsTheGameAnAndroidResolver() throws Exception {
		// Set before the activity is built so libGDX does not try to load its native libraries
		// inside the test JVM.
		GdxNativesLoader.disableNativesLoading = true;
		ModernDefenseAndroid activity = Robolectric.buildActivity(ModernDefenseAndroid.class).setup().get();

		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		assertSame(activity, Gdx.app);
		TowerDefenseTestActivity game = (TowerDefenseTestActivity) activity.getApplicationListener();
		// The game keeps its resolver in a private field, read here by reflection so identity, not
		// just type, can be compared.
		Field resolver = TowerDefenseTestActivity.class.getDeclaredField("actionResolver");
		resolver.setAccessible(true);
		assertSame(activity.actionResolver, resolver.get(game));
		assertEquals(ActionResolverAndroid.class, activity.actionResolver.getClass());
	}
}
