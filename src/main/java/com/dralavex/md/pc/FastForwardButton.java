/*
 * Touch area for the fast-forward button; update ignores both arguments and pins the bounds to a
 * new 44 by 44 rectangle at (44, 0).
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

public class FastForwardButton extends GameObject {
	
	public static final float BUTTON_WIDTH = 3;
	public static final float BUTTON_HEIGHT = 3;

	public FastForwardButton(float x, float y) {
		super(x, y, BUTTON_WIDTH, BUTTON_HEIGHT);
	}
	
public void update(OrthographicCamera cam, float zoom) {
		
		position.set(44, 0);
		bounds = new Rectangle(position.x, position.y, 44, 44);
	}
	

}
