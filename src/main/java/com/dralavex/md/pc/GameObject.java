/*
 * Base for positioned objects, with two constructors: one builds a rectangle of the given size
 * centred on the position, the other a circle whose radius is half the width. Each constructor
 * fills only one of bounds and cbounds.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GameObject {
	public final Vector2 position;
	public Rectangle bounds;
	public Rectangle boundsMult;
	public Circle cbounds;
	
	public GameObject(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		bounds = new Rectangle(x - width/2, y - height/2, width, height);
	}
	public GameObject(float x, float y, float width) {
		position = new Vector2(x,y);
		cbounds = new Circle(x, y, width/2);
	}
}
