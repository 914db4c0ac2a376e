/*
 * Game object whose update keeps its circle bounds centred on its position; blastRadius keeps the
 * radius for drawing.
 */
package com.dralavex.md.pc;

public class BlastRadius extends GameObject {
	public float blastRadius; // for drawing the blast radius

	public BlastRadius(float x, float y, float radius) {
		super(x, y, 2 * radius);
		blastRadius = radius;
	}

	public void update() {
		cbounds.center.set(position);
	}

}
