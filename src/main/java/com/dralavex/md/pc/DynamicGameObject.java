/*
 * A GameObject that also carries a velocity, starting at (0, 0); the vector is final, its
 * components are not.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.math.Vector2;

public class DynamicGameObject extends GameObject {
	public final Vector2 velocity;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
	}
}
