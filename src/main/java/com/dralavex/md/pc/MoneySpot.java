/*
 * A one-by-one game object whose update always pins it at (290, 320), ignoring the camera and zoom
 * it receives.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class MoneySpot extends GameObject {
	public static final float WIDTH = 1f;
	public static final float HEIGHT = 1f;

	public MoneySpot(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void update(OrthographicCamera camera, float zoom) {
		position.set(290, 320);
	}
}
