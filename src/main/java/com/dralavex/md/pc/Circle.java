/*
 * Plain circle data for OverlapTester: a final centre vector whose coordinates can still change,
 * and a mutable radius.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.math.Vector2;

public class Circle {
	public final Vector2 center;
	public float radius;

	public Circle(float x, float y, float radius) {
		center = new Vector2(x, y);
		this.radius = radius;
	}
}
