/*
 * Places a 44×44 touch rectangle at the fixed point (196,276) on every update; its right edge,
 * 240, meets the zoom-in button.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

public class ZoomOutButton extends GameObject
{
	public static final float BUTTON_WIDTH = 3;
	public static final float BUTTON_HEIGHT = 3;
	public ZoomOutButton(float x, float y) 
	{
		super(x, y, BUTTON_WIDTH, BUTTON_HEIGHT);
	}

	public void update(OrthographicCamera camera,float zoom)
	{
            position.set(196, 276);
            bounds=new Rectangle(position.x,position.y,44,44);
	}

}
