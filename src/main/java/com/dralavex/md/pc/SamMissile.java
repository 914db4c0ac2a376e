/*
 * Missile that homes on an enemy one step at a time: update picks a direction code from the
 * enemy's position, maps the code to a fixed velocity, moves by velocity times deltaTime times
 * fastForward and recentres its bounds. Codes 8 to 11 run along the axes at speed 10. Codes 0 to 7
 * are headings about 22.5 degrees off an axis, and vectors like (3.8, 9.2) have a length near 10,
 * so speed stays about the same in every direction.
 */
package com.dralavex.md.pc;

public class SamMissile extends DynamicGameObject {

	public static final float TOWER_WIDTH = 1 / 2f;
	public static final float TOWER_HEIGHT = 1 / 2f;
	public float VELOCITY = 10;
	public float difX, difY;
	public int shotDirection = 0;
	public Enemies e;
	public Towers t;
	float stateTime = 0;

	public SamMissile(float x, float y, Enemies en, Towers turr) {
		super(x, y, TOWER_WIDTH, TOWER_HEIGHT);
		velocity.y = VELOCITY;
		velocity.x = 0;
		e = en;
		t = turr;
		stateTime = 0;

	}

	public void update(float deltaTime, int fastForward, Enemies en) {
		updateDirection(en);
		updateVelocity();
		position.add(velocity.x * deltaTime * fastForward, velocity.y
				* deltaTime * fastForward);
		// Bounds are half a unit wide, so subtracting 0.25 centres them on position.
		bounds.x = position.x - 0.25f;
		bounds.y = position.y - 0.25f;
		// stateTime advances by real time and is not scaled by fastForward.
		stateTime += deltaTime;
	}

	/**
	 * Steers by the enemy passed in. The lane snap needs an exact float match at one unit away.
	 * Otherwise the signs and sizes of the gaps pick a heading: from (5, 5) toward an enemy at (3,
	 * 8), difX is 2 and difY is 3, which gives code 0 and velocity (-3.8, 9.2).
	 */
	private void updateDirection(Enemies en) {

		// snap onto the enemy's lane when directly beside it, otherwise pick one of eight diagonals
		if ((en.ENEMY_DIRECTION == en.DIRECTION_UP || en.ENEMY_DIRECTION == en.DIRECTION_DOWN)
				&& (position.x == en.position.x + 1f || position.x == en.position.x - 1f)) {
			position.x = en.position.x;
			if (en.ENEMY_DIRECTION == en.DIRECTION_UP) {
				shotDirection = 11;
			} else {
				shotDirection = 9;
			}
		} else if ((en.ENEMY_DIRECTION == en.DIRECTION_RIGHT || en.ENEMY_DIRECTION == en.DIRECTION_LEFT)
				&& (position.y == en.position.y + 1f || position.y == en.position.y - 1f)) {
			position.y = en.position.y;
			if (en.ENEMY_DIRECTION == en.DIRECTION_LEFT) {
				shotDirection = 8;
			} else {
				shotDirection = 10;
			}
		} else {
			if (en.position.x < position.x) {
				difX = position.x - en.position.x;
				if (en.position.y > position.y) {
					difY = en.position.y - position.y;
					// When the gaps are equal, the shallower heading wins (1, 2, 5 or 6).
					if (difY > difX) {
						shotDirection = 0;
					} else {
						shotDirection = 1;
					}
				} else {
					difY = position.y - en.position.y;
					if (difY > difX) {
						shotDirection = 3;
					} else {
						shotDirection = 2;
					}
				}

			} else {
				// An enemy at the same x is handled as if it lay to the right.
				difX = en.position.x - position.x;
				if (en.position.y > position.y) {
					difY = en.position.y - position.y;
					if (difY > difX) {
						shotDirection = 7;
					} else {
						shotDirection = 6;
					}
				} else {
					difY = position.y - en.position.y;
					if (difY > difX) {
						shotDirection = 4;
					} else {
						shotDirection = 5;
					}
				}

			}
		}

	}

	public void updateVelocity() {

		// Codes outside 0 to 11 leave the velocity as it was; before the first update it is (0,
		// 10) from the constructor.
		if (shotDirection == 8) {
			velocity.set(-10, 0);
		} else if (shotDirection == 9) {
			velocity.set(0, -10);
		} else if (shotDirection == 10) {
			velocity.set(10, 0);
		} else if (shotDirection == 11) {
			velocity.set(0, 10);
		} else if (shotDirection == 0) {
			velocity.set(-3.8f, 9.2f);
		} else if (shotDirection == 1) {
			velocity.set(-9.2f, 3.8f);
		} else if (shotDirection == 2) {
			velocity.set(-9.2f, -3.8f);
		} else if (shotDirection == 3) {
			velocity.set(-3.8f, -9.2f);
		} else if (shotDirection == 4) {
			velocity.set(3.8f, -9.2f);
		} else if (shotDirection == 5) {
			velocity.set(9.2f, -3.8f);
		} else if (shotDirection == 6) {
			velocity.set(9.2f, 3.8f);
		} else if (shotDirection == 7) {
			velocity.set(3.8f, 9.2f);
		}

	}

}
