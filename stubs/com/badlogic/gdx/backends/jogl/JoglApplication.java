/*
 * Stand-in for libGDX's old JOGL desktop backend, which no package registry serves. It hands the
 * same five arguments on to libGDX's LWJGL backend, which opens the window and runs the game.
 */
package com.badlogic.gdx.backends.jogl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class JoglApplication extends LwjglApplication {
	public JoglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL2) {
		super(listener, title, width, height, useGL2);
	}
}
