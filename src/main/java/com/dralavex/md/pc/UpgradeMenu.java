/*
 * Lays out the hit rectangles for a grid of 64×64 buttons. update fixes the menu's position and a
 * set of column and row coordinates, then builds a new Rectangle for each button from them.
 * Callers then read the public bounds fields to test touches. The fields are null until update has
 * run once.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;

public class UpgradeMenu extends GameObject
{
	public static final float WIDTH = 18;
	public static final float HEIGHT = 9;
	public Rectangle powerBounds,speedBounds,rangeBounds,removeBounds, backBounds;
	public Rectangle slowBounds,splashBounds,blockBounds,fireBounds,airBounds,teleportBounds,groundAirsBounds, randomBounds,poisonBounds,selfDestBounds;
	public float slowX,fireX,splashX,topY,blockX,airX,powerX,rangeX,bottomY,removeX,speedX;
	public UpgradeMenu(float x, float y) 
	{
		super(x, y, WIDTH, HEIGHT);
	}

	public void update(Camera cam,float zoom,boolean upgraded)
	{
		position.set(60,70);
		
		// Columns start at 68 and step by 70 (64-wide button plus a 6-unit gap): 68, 138, 208,
		// 278, 348.
		slowX=68;//FIRST COL
		airX=138;
		fireX=208;//THIRD COL
		splashX=278;
		blockX=348;//FIFTH COL
		// Row bottoms are 160 and 96, so the top row spans 160..224 and sits directly on the
		// bottom row (96..160); the third row below uses bottomY-64 = 32.
		topY=160;//TOP ROW
		
		powerX=138;//second col
		speedX=208;
		rangeX=278;//fourth col
		removeX=68;
		bottomY=96;//bottom row
		
		// The back button sits in the fifth column either in the third row (y 32) when upgraded is
		// true, or in the bottom row (y 96) otherwise.
		if(upgraded)
		{
			backBounds=new Rectangle(blockX,bottomY-64,64,64);
		}
		else
		{
			backBounds=new Rectangle(blockX,bottomY,64,64);
		}
		rangeBounds = new Rectangle(rangeX, bottomY, 64, 64);
		removeBounds = new Rectangle(removeX, bottomY, 64, 64);
		powerBounds = new Rectangle(powerX, bottomY, 64, 64);
		speedBounds = new Rectangle(speedX, bottomY, 64, 64);
		slowBounds = new Rectangle(slowX, topY, 64, 64);
		fireBounds = new Rectangle(fireX, topY, 64, 64);
		airBounds = new Rectangle(airX, topY, 64, 64);
		splashBounds = new Rectangle(splashX, topY, 64, 64);
		blockBounds = new Rectangle(blockX, topY, 64, 64);
		// Third-row buttons reuse the bottom row's x values, shifted down by one button height to
		// y 32.
		poisonBounds=new Rectangle(powerX, bottomY-64, 64, 64);
		teleportBounds=new Rectangle(rangeX, bottomY-64, 64, 64);
		randomBounds=new Rectangle(speedX, bottomY-64, 64, 64);
		groundAirsBounds=new Rectangle(removeX, bottomY-64, 64, 64);
		selfDestBounds=new Rectangle(blockX, bottomY, 64, 64);
	}
}
