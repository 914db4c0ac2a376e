/*
 * Pause button whose update pins it at the origin and rebuilds its hit area as a 44 by 44
 * rectangle on every call.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

public class Pause extends GameObject {
	public static final float BUTTON_WIDTH = 3;
	public static final float BUTTON_HEIGHT = 3;

	public Pause(float x, float y) {
		super(x, y, BUTTON_WIDTH, BUTTON_HEIGHT);
	}

	public void update(OrthographicCamera camera, float zoom) {
		position.set(0, 0);
		bounds = new Rectangle(position.x, position.y, 44, 44);
	}

}
