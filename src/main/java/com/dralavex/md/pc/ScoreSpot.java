/*
 * Score marker whose update always places it at (50, 320), whatever camera or zoom it receives.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class ScoreSpot extends GameObject {
	public static final float WIDTH = 1;
	public static final float HEIGHT = 1;

	public ScoreSpot(float x, float y) {
		super(x, y, WIDTH, HEIGHT);

	}

	public void update(OrthographicCamera camera, float zoom) {
		position.set(50, 320);

	}

}
