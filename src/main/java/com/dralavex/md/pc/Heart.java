/*
 * Touch area for the heart icon; update ignores both arguments and pins the bounds to a new 44 by
 * 44 rectangle at (436, 276).
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

public class Heart extends GameObject {
	
	public static final float HEART_WIDTH = 3;
	public static final float HEART_HEIGHT = 3;

	public Heart(float x, float y) {
		super(x, y, HEART_WIDTH, HEART_HEIGHT);
	}
	
public void update(OrthographicCamera cam, float zoom) {
		
		position.set(436, 276);
		bounds = new Rectangle(position.x, position.y, 44, 44);
	}
	

}
