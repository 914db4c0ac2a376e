/*
 * Launches the game in a 480 by 320 JOGL desktop window with the desktop action resolver.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class ModernDefenseDesktop {
	public static void main(String[] argv) {
		new JoglApplication(new TowerDefenseTestActivity(new ActionResolverDesktop()), "Modern Defense", 480, 320, false);
	}
}
