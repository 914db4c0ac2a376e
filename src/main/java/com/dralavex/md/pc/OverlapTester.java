/*
 * Static overlap tests on libGDX Rectangles, whose x and y give the corner from which width and
 * height extend, plus a circle test through Circle.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {
	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		// Strict comparisons: rectangles that only touch, e.g. one spanning x 0 to 2 and another
		// starting at x 2, do not overlap.
		return r1.x < r2.x + r2.width && r1.x + r1.width > r2.x && r1.y < r2.y + r2.height
				&& r1.y + r1.height > r2.y;
	}

	/**
	 * True when the point of the rectangle closest to the circle's centre lies inside the circle.
	 */
	public static boolean overlapCircleRectangle(Circle c, Rectangle r) {
		// Clamping the centre into the rectangle gives its closest point; a centre inside yields
		// distance 0, which overlaps whenever the radius is above 0.
		float closestX = Math.max(r.x, Math.min(c.center.x, r.x + r.width));
		float closestY = Math.max(r.y, Math.min(c.center.y, r.y + r.height));
		float dx = c.center.x - closestX;
		float dy = c.center.y - closestY;
		return dx * dx + dy * dy < c.radius * c.radius;
	}

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		// Unlike the rectangle test, edges are inclusive here, so a point on the border counts as
		// inside.
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
