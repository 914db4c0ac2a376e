/*
 * Holds a placed tower's stats and ability flags; update refreshes its cost tier, its pixel bounds
 * and its timers each frame.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.math.Rectangle;

public class Towers extends DynamicGameObject {
	public static final float TOWER_WIDTH = 1f;
	public static final float TOWER_HEIGHT = 1f;

	public boolean shooting = false;
	public boolean showRadius = false;
	public boolean moveTower = true;

	public int shotDirection = 0;
	public int airShotDirection = 0;
	float stateTime = 1;
	public int blastRadius = 1;
	public float firingSpeed = 1;
	public float power = 1;
	public float defaultPower = 1;
	public float defaultSpeed = 1;

	public boolean slow = false;
	public boolean onFire = false;
	public boolean splash = false;
	public boolean airAttack = false;
	public boolean airBlock = false;
	public boolean selfDest = false;
	public boolean poison = false;
	public boolean randomDamage = false;
	public boolean groundAirs = false;
	public boolean teleport = false;

	public int upgradeCosts = 10;
	public int currentCost = 20;
	public int upgradeCount = 0;
	public int sellValue = 2;

	float fireTime;
	float fireTime2;
	float selfDestTime;
	public int numOver;

	public Towers(float x, float y) {
		super(x, y, TOWER_WIDTH, TOWER_HEIGHT);
	}

	public void update(float deltaTime) {
		// The cost rises by 10 every five upgrades, so upgradeCount 7 gives 20; from 30 upgrades
		// on, no branch matches and the last value is kept.
		if (upgradeCount < 5)
			currentCost = 10;
		else if (upgradeCount < 10)
			currentCost = 20;
		else if (upgradeCount < 15)
			currentCost = 30;
		else if (upgradeCount < 20)
			currentCost = 40;
		else if (upgradeCount < 25)
			currentCost = 50;
		else if (upgradeCount < 30)
			currentCost = 60;

		// Converts the tile position into a 20-unit square; for example, x 5 gives a left edge of
		// (5 - 0.675) * 20 = 86.5.
		bounds = new Rectangle((position.x - 0.675f) * 20, (position.y - 0.675f) * 20, 20, 20);

		// The four timers only accumulate in this method, each by the frame's deltaTime.
		stateTime += deltaTime;
		fireTime += deltaTime;
		selfDestTime += deltaTime;
		fireTime2 += deltaTime;
	}

}
