/*
 * Moves one enemy across a grid of 21-column cells and routes it with a breadth-first search over
 * a shared list of EnemyPath cells. updateEnemyPath fills each reached cell's parent link until
 * cell 146 is queued. getPath then walks those links back into thePath, ordered from cell 146 to
 * the enemy's cell. Each frame, updateDirection snaps the enemy onto the next path cell once it
 * passes it and lets findDirection choose a new heading, while update moves along that heading and
 * advances the status timers.
 */
package com.dralavex.md.pc;

import java.util.ArrayList;
import java.util.List;

public class Enemies extends DynamicGameObject {

	public static final float ENEMY_WIDTH = 1;
	public static final float ENEMY_HEIGHT = 1;
	/**
	 * Starting speed; the constructor copies it into v and both velocity components, and update
	 * moves by v.
	 */
	public float ENEMY_VELOCITY = 2;
	
	public int DIRECTION_UP = 0;
	public int DIRECTION_RIGHT = 1;
	public int DIRECTION_DOWN = 2;
	public int DIRECTION_LEFT = 3;
	public boolean DEAD = false;
	public boolean PASSED = false;
	
	/**
	 * Holds 0 to 3 for up, right, down and left; update wraps 4 to 0 and -1 to 3, so callers can
	 * step it by one.
	 */
	public int ENEMY_DIRECTION;
	
	/**
	 * Count of path cells already reached; updateDirection uses it to read thePath from its far
	 * end.
	 */
	public int enemySteps = 0;
	public float v;
	public int numSteps = 0;
	public boolean isMoving = true;
	public int index;
	public int enemyType;

	public int currentCell;
	public boolean pathError = false;
	
	public List<Integer> open;
	public List<Integer> closed;
	public List<Integer> thePath;
	public int nextCell;
	
	public int money;
	public float deadX, deadY;
	float stateTime;
	
	public boolean createNewPath = true;
	public boolean shooting = false;
	public boolean getMoney = true;
	public boolean isAir = false;
	public boolean getSlowed = false;
	public boolean poisoned = false;
	public boolean onFire = false;
	public boolean findPath = true;
	public boolean originalPath = false;
	
	public float poisonDamage = 0;
	
	float health;
	public int startingHealth;
	
	public boolean isGrounded = false;
	public boolean isSlowed = false;
	public boolean healthDoubled = false;
	public boolean healthHalved = false;
	
	public float poisonTime = 0;
	public float poisonTime2 = 0;
	public float groundAirsTime = 0;
	public float shootingTime = 0;
	public float fireTime = 0;
	public float slowTime = 0;
	public float healthTime = 0;

	public Enemies(float x, float y) {
		super(x, y, ENEMY_WIDTH, ENEMY_HEIGHT);
		velocity.x = ENEMY_VELOCITY;
		velocity.y = ENEMY_VELOCITY;
		v = ENEMY_VELOCITY;
		
		ENEMY_DIRECTION = DIRECTION_RIGHT;
		
		open = new ArrayList<Integer>();
		closed = new ArrayList<Integer>();
		thePath = new ArrayList<Integer>();
		
		stateTime = 0;
		
		// By the cell formula in updateEnemyPath, 7 * 18 = 126 is the cell at x 2, y 8.
		nextCell = 7 * 18;
		
		health = 10;
		startingHealth = 10;
	
	}
	
	public void update(float deltaTime, int fastForward) {
		
		
		if (ENEMY_DIRECTION == 4) {
			ENEMY_DIRECTION = 0;
		}
		if (ENEMY_DIRECTION == -1) {
			ENEMY_DIRECTION = 3;
		}
		
		if (!DEAD && !PASSED) {
			if (ENEMY_DIRECTION == DIRECTION_RIGHT) {
				velocity.x = v;
			}
			if (ENEMY_DIRECTION == DIRECTION_LEFT) {
				velocity.x = -v;
			}
			if (ENEMY_DIRECTION == DIRECTION_UP) {
				velocity.y = v;
			}
			if (ENEMY_DIRECTION == DIRECTION_DOWN) {
				velocity.y = -v;
			}		
			// Only the axis of the current heading moves, scaled by frame time and fastForward; v
			// 2, deltaTime 0.5 and fastForward 2 move 2 units.
			if (ENEMY_DIRECTION == DIRECTION_RIGHT || ENEMY_DIRECTION == DIRECTION_LEFT) {
				position.add(velocity.x * deltaTime * fastForward, 0);
			}
			if (ENEMY_DIRECTION == DIRECTION_DOWN || ENEMY_DIRECTION == DIRECTION_UP) {
				position.add(0, velocity.y * deltaTime * fastForward);
			}

		} else {
			// Dead or passed enemies are parked at (0, 40) instead of moving.
			position.set(0, 40);
		}

		bounds.x = position.x - ENEMY_WIDTH / 2;
		bounds.y = position.y - ENEMY_HEIGHT / 2;
		
		stateTime += deltaTime;
		poisonTime += deltaTime;
		healthTime += deltaTime;
		if (poisoned) {
			poisonTime2 += deltaTime;
		}
		if (shooting) {
			shootingTime += deltaTime;
		}
		if (onFire) {
			fireTime += deltaTime;
		}
		if (isSlowed) {
			slowTime += deltaTime;
		}
		// Both health flags clear once healthTime passes 0.4 seconds; nothing here resets
		// healthTime.
		if (healthTime > 0.4f) {
			healthDoubled = false;
			healthHalved = false;
		}

	}

	/**
	 * Searches outward from the enemy's cell; each cell reached records the cell it came from in
	 * parent, which getPath follows back.
	 */
	public void updateEnemyPath(List<EnemyPath> enemySpots) {

		// Cell index on the 21-column board grid
		currentCell = (14 - (int) position.y) * 21 + (int) position.x - 2;

		// Any cell other than 126 starts the walk at step 1, the first cell after the enemy's own
		// in thePath.
		if (currentCell != 7 * 18) {
			enemySteps = 1;
		}
		
		// Create new path using a breadth-first search towards cell 146
			createNewPath = false;

			boolean pathCompleted = false;
			pathError = false;
			closed.clear();
			open.clear();
			open.add(currentCell);

			while (!pathCompleted && open.size() > 0) {
					int index = open.get(0);
					closed.add(open.get(0));
					open.remove(0);
					boolean unusableSpot;
					// Air enemies test airUnusable and ground enemies test individualUnusable;
					// neighbour indices index enemySpots directly, including 273 for edge cells.
					if (isAir) {
						unusableSpot = enemySpots.get(enemySpots.get(index).cellDown).airUnusable;
						
					} else {
						unusableSpot = enemySpots.get(enemySpots.get(index).cellDown).individualUnusable;
					}
					// A neighbour is queued and given a parent only the first time it is seen, so
					// the first, shortest link wins.
					if (!open.contains(enemySpots.get(index).cellDown)
							&& !closed.contains(enemySpots.get(index).cellDown)
							&& !unusableSpot) {
						open.add(enemySpots.get(index).cellDown);
						enemySpots.get(enemySpots.get(index).cellDown).parent = index;
					}
					if (isAir) {
						unusableSpot = enemySpots.get(enemySpots.get(index).cellLeft).airUnusable;
					} else {
						unusableSpot = enemySpots.get(enemySpots.get(index).cellLeft).individualUnusable;
					}
					if (!open.contains(enemySpots.get(index).cellLeft)
							&& !closed.contains(enemySpots.get(index).cellLeft)
							&& !unusableSpot) {
						open.add(enemySpots.get(index).cellLeft);
						enemySpots.get(enemySpots.get(index).cellLeft).parent = index;
					}
					if (isAir) {
						unusableSpot = enemySpots.get(enemySpots.get(index).cellRight).airUnusable;
					} else {
						unusableSpot = enemySpots.get(enemySpots.get(index).cellRight).individualUnusable;
					}
					if (!open.contains(enemySpots.get(index).cellRight)
							&& !closed.contains(enemySpots.get(index).cellRight)
							&& !unusableSpot) {
						open.add(enemySpots.get(index).cellRight);
						enemySpots.get(enemySpots.get(index).cellRight).parent = index;
					}
					if (isAir) {
						unusableSpot = enemySpots.get(enemySpots.get(index).cellUp).airUnusable;
					} else {
						unusableSpot = enemySpots.get(enemySpots.get(index).cellUp).individualUnusable;
					}
					if (!open.contains(enemySpots.get(index).cellUp)
							&& !closed.contains(enemySpots.get(index).cellUp)
							&& !unusableSpot) {
						open.add(enemySpots.get(index).cellUp);
						enemySpots.get(enemySpots.get(index).cellUp).parent = index;
					}

					// Stops as soon as 146 is queued, which by the cell formula is x 22, y 8; if
					// the queue runs dry first, pathError is set.
					if (open.contains(146)) {
						pathCompleted = true;
					}
					if (open.isEmpty()) {
						pathError = true;
						pathCompleted = true;
					}

			}
		
	}
	
	/**
	 * Follows parent links from 146, appending each cell until the enemy's cell is added; it needs
	 * a prior successful search and does not clear thePath.
	 */
	public void getPath(List<EnemyPath> enemySpots) {
		
		boolean pathCompleted = false;
		int index = 146;
		while (!pathCompleted) {
			thePath.add(index);
			index = enemySpots.get(index).parent;
			if (thePath.contains(currentCell)) {
				pathCompleted = true;
			}
		}	
		
		
	}
	
	public void updateDirection(List<EnemyPath> enemySpots) {
		
		if (position.x < 2) {
			ENEMY_DIRECTION = DIRECTION_RIGHT;
			
		} else {
		int len = thePath.size();
			if (enemySteps <= len - 1) {
				nextCell = thePath.get(len - 1 - enemySteps);
				// Once the position passes the next cell's coordinate on the current axis, the
				// enemy snaps onto it, both step counters advance and a new heading is picked.
				if ((ENEMY_DIRECTION == DIRECTION_RIGHT && position.x > enemySpots.get(nextCell).position.x)
						|| (ENEMY_DIRECTION == DIRECTION_LEFT && position.x < enemySpots.get(nextCell).position.x)) {
					position.x = enemySpots.get(nextCell).position.x;
					enemySteps++;
					numSteps++;
					findDirection(enemySpots);
				} else if ((ENEMY_DIRECTION == DIRECTION_UP && position.y > enemySpots.get(nextCell).position.y)
						|| (ENEMY_DIRECTION == DIRECTION_DOWN && position.y < enemySpots.get(nextCell).position.y)) {
					position.y = enemySpots.get(nextCell).position.y;
					enemySteps++;
					numSteps++;
					findDirection(enemySpots);
				}

			} else {
				// Once every path cell is used, the enemy keeps heading right.
				ENEMY_DIRECTION = DIRECTION_RIGHT;
			}
		}
	}
	
	/**
	 * Heads toward the thePath entry before the current cell, which is one step nearer cell 146.
	 */
	public void findDirection(List<EnemyPath> enemySpots) {

		currentCell = (14 - (int) position.y) * 21 + (int) position.x - 2;

		int len = thePath.size();
		// The loop keeps the last match; if no entry matches, index keeps its previous value.
		for (int i = 0; i < len; i++)
			if (thePath.get(i) == currentCell) {
				index = i;
			}
		if (index == 0) {
			ENEMY_DIRECTION = DIRECTION_RIGHT;
		} else if (thePath.get(index - 1) == currentCell + 1) {
			ENEMY_DIRECTION = DIRECTION_RIGHT;
		} else if (thePath.get(index - 1) == currentCell - 1) {
			ENEMY_DIRECTION = DIRECTION_LEFT;
		} else if (thePath.get(index - 1) == currentCell + 21) {
			ENEMY_DIRECTION = DIRECTION_DOWN;
		} else if (thePath.get(index - 1) == currentCell - 21) {
			ENEMY_DIRECTION = DIRECTION_UP;
		}
	}

}
