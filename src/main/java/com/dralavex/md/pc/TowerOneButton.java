/*
 * Gives a button a fixed hit area: update ignores the camera and zoom and pins 64x64 bounds at
 * (416, 0), the bottom-right corner of the 480-wide layout.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

public class TowerOneButton extends GameObject {

	public static final float BUTTON_WIDTH = 3;
	public static final float BUTTON_HEIGHT = 3;

	public TowerOneButton(float x, float y) {
		super(x, y, BUTTON_WIDTH, BUTTON_HEIGHT);
	}

	public void update(OrthographicCamera camera, float zoom) {
		position.set(416, 0);
		bounds = new Rectangle(position.x, position.y, 64, 64);
	}

}
