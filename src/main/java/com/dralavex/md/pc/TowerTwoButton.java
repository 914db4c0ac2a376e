/*
 * Keeps a button square of side 3*zoom anchored near the bottom-right of whatever the camera
 * shows, recomputed on each update.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

public class TowerTwoButton extends GameObject {

	public static final float BUTTON_WIDTH = 3;
	public static final float BUTTON_HEIGHT = 3;

	public TowerTwoButton(float x, float y) {
		super(x, y, BUTTON_WIDTH, BUTTON_HEIGHT);
	}

	public void update(OrthographicCamera camera, float zoom) {
		// With zoom 2 the side is 6: the bottom edge of the bounds lands on the view's bottom
		// edge, and its right edge sits one side length inside the view's right edge.
		position.set(camera.position.x + camera.viewportWidth * zoom / 2
				- 6 * zoom / 2 / 2 - 6 * zoom / 2, camera.position.y - camera.viewportHeight * zoom / 2
				+ 6 * zoom / 2 / 2);
		bounds = new Rectangle(position.x - 6 * zoom / 2 / 2, position.y - 6 * zoom / 2 / 2, 6 * zoom / 2, 6 * zoom / 2);
	}

}
