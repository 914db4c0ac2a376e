/*
 * Pause menu whose update fixes its position at (120, 80) and rebuilds two 140 by 32 button
 * rectangles, with save directly below resume because 96 + 32 = 128.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

public class PauseMenu extends GameObject {
	public static final float WIDTH = 12;
	public static final float HEIGHT = 8;

	public Rectangle resumeBounds;
	public Rectangle saveBounds;

	public PauseMenu(float x, float y) {
		super(x, y, WIDTH, HEIGHT);

	}

	public void update(OrthographicCamera camera, float zoom) {
		position.set(120, 80);
		resumeBounds = new Rectangle(176, 128, 140, 32);
		saveBounds = new Rectangle(176, 96, 140, 32);

	}

}
