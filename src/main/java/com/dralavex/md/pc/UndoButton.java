/*
 * Gives the undo button a fixed hit area: update ignores its camera and zoom arguments and sets
 * 44x44 bounds at (0, 276), so the top edge reaches y 320.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

public class UndoButton extends GameObject {
	public static final float BUTTON_WIDTH = 3;
	public static final float BUTTON_HEIGHT = 3;

	public UndoButton(float x, float y) {
		super(x, y, BUTTON_WIDTH, BUTTON_HEIGHT);
	}
	public void update(OrthographicCamera camera, float zoom) {
		position.set(0, 276);
		bounds = new Rectangle(position.x, position.y, 44, 44);

	}

}
