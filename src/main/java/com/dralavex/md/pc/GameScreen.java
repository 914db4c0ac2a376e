/*
 * Runs one tower-defense match. Each frame, update caps the frame time and acts on a state code,
 * and present draws the world through WorldRenderer, then draws the HUD with a fixed 480x320 GUI
 * camera. While running, each touch is converted to GUI coordinates and sent either to the upgrade
 * menu, which applies a purchase to every tower flagged showRadius, or to camera dragging, tower
 * placement, zoom, undo, speed and pause controls; then the world advances. Towers, money, score
 * and many flags live in static fields of World, which this screen changes directly. Removing a
 * tower must therefore remove the entry at the same index from every parallel list.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * The game object passed to super is what the update and present paths use to switch to
 * MainMenuScreen, GameWon or GameLoser.
 */
public class GameScreen extends Screen {
	
	/**
	 * Always holds one of the three ZOOM_ constants, since those are the only values ever
	 * assigned, so the exact float comparisons below are reliable. Smaller values give a closer
	 * view. Dragging and the camera clamps apply only while it is not ZOOM_NORMAL.
	 */
	float gameZoom = 1;
	/**
	 * State codes switched on by update and present. Present has no case for SAVE_QUIT, so in that
	 * state only the world itself is rendered and the HUD batch stays empty.
	 */
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_WINNER = 3;
	static final int GAME_OVER = 4;
	static final int SAVE_QUIT = 5;
	
	/**
	 * Starts in GAME_RUNNING, so the game plays at once. pause() and resume() move it between
	 * RUNNING and PAUSED only.
	 */
	int state = GAME_RUNNING;
	/**
	 * A fixed camera centred at (240, 160), so unprojected touches land in a 0..480 by 0..320
	 * space. That is the space the HUD bounds are tested in.
	 */
	OrthographicCamera guiCam;
	/**
	 * Reused for every unprojection instead of allocating a vector per touch. After a touch it
	 * holds the latest GUI-space point.
	 */
	Vector3 touchPoint;
	SpriteBatch batcher;
	World world;
	World.WorldListener listener;
	WorldRenderer renderer;
	
	/**
	 * The same options object is passed to World and WorldRenderer. Its unlock flags gate the
	 * extra upgrades, and its counters record upgrade statistics.
	 */
	Options option;
	int lastScore;
	int currentCost;
	/**
	 * Zooming in steps 1 to 0.75 to 0.5, and zooming out steps back. The same value is copied into
	 * renderer.cam.zoom.
	 */
	static final float ZOOM_NORMAL = 1;
	static final float ZOOM_ONCE = 0.75f;
	static final float ZOOM_TWICE = 0.5f;
	
	/**
	 * Builds the GUI camera and the sprite batch, then a World and a WorldRenderer that share the
	 * batch and the options. The HUD strings are seeded from the static score, money and wave
	 * before the first frame; presentRunning rewrites them every frame.
	 */
	public GameScreen(Game game, Options options) {
		super(game);

		guiCam = new OrthographicCamera(480, 320);
		guiCam.position.set(480 / 2, 320 / 2, 0);	
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		option = options;
		world = new World(listener, option);
		renderer = new WorldRenderer(batcher, world, options);
		lastScore = 0;
		world.scoreString = "SCORE: " + World.score;
		world.moneyString = "MONEY: " + World.money;
		world.waveString = "WAVE: " + World.wave;
	}

	
	@Override
	public void update(float deltaTime) {
		// Caps the step at 0.1 s. A 0.5 s stall, for example, advances the world as if only 0.1 s
		// had passed, so enemies and shots cannot jump far after a hitch.
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		switch (state) {
		case GAME_READY:
			updateReady();
			break;

		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;

		case GAME_PAUSED:
			updatePaused();
			break;

		case GAME_WINNER:
			updateGameWinner();
			break;

		case GAME_OVER:
			updateGameOver();
			break;
		// SAVE_QUIT is the last case, so no break is needed.
		case SAVE_QUIT:
			updateSaveAndQuit();
			
		}
	}

	/**
	 * Any fresh touch starts play.
	 */
	private void updateReady() {
		if (Gdx.input.justTouched())
			state = GAME_RUNNING;
	}

	/**
	 * Each end flag is checked before input, and a later check overrides an earlier one: if the
	 * world reports game over and the options were saved, SAVE_QUIT wins. Input handling and
	 * world.update still run this frame, and the new state takes effect from the next update.
	 */
	private void updateRunning(float deltaTime) {
		if (world.GAME_OVER)
			state = GAME_OVER;

		if (world.GAME_WINNER)
			state = GAME_WINNER;
		
		if (World.optionSaved)
			state = SAVE_QUIT;
		
		// This branch handles a finger that is down. The final else handles the frame with no
		// touch, which is where a dragged tower is dropped.
		if (Gdx.input.isTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			// The raw GUI touch is handed to World on every held frame, whichever branch below
			// runs.
			world.upTouchX = touchPoint.x;
			world.upTouchY = touchPoint.y;
			// While the menu is open, only a fresh tap counts, and not during a screen drag or
			// tower drag. Each button below acts on every tower whose showRadius is set, which the
			// tower-selection code further down sets on the tapped towers.
			if (world.showUpgradeMenu) {
				if (Gdx.input.justTouched() && !world.moveScreen && !world.moveTower) {
					if (OverlapTester.pointInRectangle(
							world.upgradeMenu.backBounds, touchPoint.x, touchPoint.y)) {
						// Closing the menu sets disableScreenMove, so drag stays off until the
						// next fresh tap clears it. Every tower is deselected.
						world.showUpgradeMenu = false;
						world.disableScreenMove = true;
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							World.allTowers.get(j).showRadius = false;
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.rangeBounds, touchPoint.x, touchPoint.y)) {
						// Paid range upgrades stop at 10. Each purchase charges upgradeCosts,
						// raises it by the tower's currentCost, and adds a sixth of the new cost
						// to sellValue. Example: cost 10, currentCost 5, money 30 leaves money 20,
						// cost 15 and sellValue up by 2.5. The BlastRadius at index j is replaced
						// so it matches the new radius.
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							if (World.allTowers.get(j).showRadius) {
								if (World.allTowers.get(j).blastRadius < 10
										&& World.money >= World.allTowers.get(j).upgradeCosts) {
									World.allTowers.get(j).blastRadius++;
									BlastRadius br = new BlastRadius(World.allTowers.get(j).position.x, World.allTowers.get(j).position.y, World.allTowers.get(j).blastRadius);				
									World.blastRadius.set(j, br);
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost; 
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;
								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.speedBounds, touchPoint.x, touchPoint.y)) {
						// Same pricing as range, with speed capped at 10.
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							if (World.allTowers.get(j).showRadius) {
								if (World.allTowers.get(j).defaultSpeed < 10 
										&& World.money >= World.allTowers.get(j).upgradeCosts) {
									World.allTowers.get(j).defaultSpeed++;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost; 
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;

								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.powerBounds, touchPoint.x, touchPoint.y)) {
						// Power is refused for random-damage towers and capped at 10. The
						// statistic upgradedTo10Power rises on the purchase that reaches 10, and
						// the cap stops any later purchase from counting again.
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							if (World.allTowers.get(j).showRadius) {
								if (World.allTowers.get(j).defaultPower < 10
										&& World.money >= World.allTowers.get(j).upgradeCosts
										&& !World.allTowers.get(j).randomDamage) {
									World.allTowers.get(j).defaultPower++;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost; 
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									if (World.allTowers.get(j).defaultPower == 10)
										option.upgradedTo10Power++;
									option.noUpgrades = false;

								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.slowBounds, touchPoint.x, touchPoint.y)) {
						// A one-time upgrade, guarded by !slow. Unlike the others it adds half of
						// the new cost to sellValue, not a sixth: a new cost of 20 adds 10.
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							if (!World.allTowers.get(j).slow && World.allTowers.get(j).showRadius) {
								if (World.money >= World.allTowers.get(j).upgradeCosts) {
									World.allTowers.get(j).slow = true;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost;
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 2.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;

								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.fireBounds, touchPoint.x, touchPoint.y)) {
						// One-time fire upgrade with the usual pricing.
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							if (!World.allTowers.get(j).onFire && World.allTowers.get(j).showRadius) {
								if (World.money >= World.allTowers.get(j).upgradeCosts) {
									World.allTowers.get(j).onFire = true;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost;
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;

								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.splashBounds, touchPoint.x, touchPoint.y)) {
						// One-time splash upgrade with the usual pricing.
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							if (!World.allTowers.get(j).splash && World.allTowers.get(j).showRadius) {
								if (World.money >= World.allTowers.get(j).upgradeCosts) {
									World.allTowers.get(j).splash = true;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost;
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;

								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.airBounds, touchPoint.x, touchPoint.y)) {
						// One-time air-attack upgrade with the usual pricing.
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							if (!World.allTowers.get(j).airAttack && World.allTowers.get(j).showRadius) {
								if (World.money >= World.allTowers.get(j).upgradeCosts) {
									World.allTowers.get(j).airAttack = true;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost;
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;
								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.blockBounds, touchPoint.x, touchPoint.y)) {
						// updatePath is set before any purchase is checked, so tapping this button
						// asks for a path recompute even when nothing is bought.
						world.updatePath = true;
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							if (!World.allTowers.get(j).airBlock && World.allTowers.get(j).showRadius) {
								if (World.money >= World.allTowers.get(j).upgradeCosts) {
									World.allTowers.get(j).airBlock = true;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost;
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;

								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.removeBounds, touchPoint.x, touchPoint.y)) {
						// Sells each selected tower. updatePath is raised so enemies route around
						// the freed cell.
						world.updatePath = true;
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							Towers tower = World.allTowers.get(j);
							BlastRadius blast = World.blastRadius.get(j);
							if (World.allTowers.get(j).showRadius) {
								// Refunds the tower's full sellValue. Its entries in the parallel
								// lists are removed with it so they stay aligned.
								World.money += World.allTowers.get(j).sellValue;
								World.allTowers.remove(tower);
								World.blastRadius.remove(blast);
								World.blastRadiusSize.remove(j);
								World.enemyAuraStage.remove(j);
								World.attackMode.remove(j);
								World.attackedEnemy.remove(j);
								// The bound is reread after each removal so the loop never indexes
								// past the shrunken list, and j steps back to the tower moved into it.
								allTow = World.allTowers.size();
								j--;
								world.showUpgradeMenu = false;
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.selfDestBounds, touchPoint.x, touchPoint.y) && option.selfDestructUnlock) {
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							Towers tower = World.allTowers.get(j);
							BlastRadius blast = World.blastRadius.get(j);
							if (World.allTowers.get(j).showRadius) {
								if (World.money >= World.allTowers.get(j).upgradeCosts) {
									tower.selfDest = true;
									tower.selfDestTime = 0;
									World.money -= World.allTowers.get(j).upgradeCosts;
									option.totalUpgrades++;
									world.showUpgradeMenu = false;
									option.noUpgrades = false;
								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.poisonBounds, touchPoint.x, touchPoint.y) && option.poisonUnlock) {
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							Towers tower = World.allTowers.get(j);
							BlastRadius blast = World.blastRadius.get(j);
							if (tower.showRadius && !tower.poison) {
								if (World.money >= tower.upgradeCosts) {
									tower.poison = true;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost;
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;
								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.randomBounds, touchPoint.x, touchPoint.y) && option.randomDamageUnlock) {
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							Towers tower = World.allTowers.get(j);
							BlastRadius blast = World.blastRadius.get(j);
							if (tower.showRadius && !tower.randomDamage) {
								if (World.money >= tower.upgradeCosts) {
									tower.randomDamage = true;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost;
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;
								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.groundAirsBounds, touchPoint.x, touchPoint.y) && option.groundAirsUnlock) {
						world.updatePath = true;
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							Towers tower = World.allTowers.get(j);
							BlastRadius blast = World.blastRadius.get(j);
							if (tower.showRadius && !tower.groundAirs) {
								if (World.money >= tower.upgradeCosts) {
									tower.groundAirs = true;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost;
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;
								}
							}
						}
					}
					else if (OverlapTester.pointInRectangle(
							world.upgradeMenu.teleportBounds, touchPoint.x, touchPoint.y) && option.teleportUnlock) {
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							Towers tower = World.allTowers.get(j);
							BlastRadius blast = World.blastRadius.get(j);
							if (tower.showRadius && !tower.teleport) {
								if (World.money >= tower.upgradeCosts) {
									tower.teleport = true;
									World.money -= World.allTowers.get(j).upgradeCosts;
									World.allTowers.get(j).upgradeCosts += World.allTowers.get(j).currentCost;
									World.allTowers.get(j).upgradeCount++;
									World.allTowers.get(j).sellValue += World.allTowers.get(j).upgradeCosts / 6.0f;
									option.totalUpgrades++;
									option.noUpgrades = false;

								}
							}
						}
					}
				}
			}
			else if (Gdx.input.justTouched() && OverlapTester.pointInRectangle(world.towerOneButton.bounds,
					touchPoint.x, touchPoint.y) && !world.showUpgradeMenu) {
					if ((option.randomTowerMode && World.money >= 50) || (!option.randomTowerMode && World.money >= 5)) {
						world.makeTowerOne = true;
						world.overlap = false;
						world.outOfBounds = false;
					}
			}
			else {

				// On the first frame of a touch while zoomed, records the touch and camera
				// positions as the anchor that the drag below is measured from.
				if (Gdx.input.justTouched() && gameZoom != ZOOM_NORMAL && !world.moveTower) {
					world.touchDownX = touchPoint.x;
					world.touchDownY = touchPoint.y;
					world.camInitX = renderer.cam.position.x;
					world.camInitY = renderer.cam.position.y;
				}
				//drag screen
				if (Gdx.input.isTouched() && !world.moveTower && gameZoom != ZOOM_NORMAL && !world.disableScreenMove) {
					// The camera is in world units and the GUI is in pixels, with 20 pixels per
					// unit. Example: camInitX 12, touchDownX 200, touch now at 240, zoom 0.5 gives
					// (240 + (-40 * 0.5)) / 20 = 11. Moving the finger right moves the view left.
					renderer.cam.position.set((world.camInitX * 20 + (world.touchDownX - touchPoint.x) * gameZoom)/20, (world.camInitY * 20 + (world.touchDownY - touchPoint.y) * gameZoom)/20, 0);
					world.moveScreen = true;
				}
				// This runs after the drag step. On the frame a touch begins, moveScreen therefore
				// ends false, and it is true only on later held frames, so a new tap is never
				// blocked by an earlier drag.
				if (Gdx.input.justTouched() && world.moveScreen) {
					world.moveScreen = false;
				}
				if (Gdx.input.justTouched() && world.disableScreenMove) {
					world.disableScreenMove = false;
				}
				// Selection is turned off in random tower mode. Every tower's tap rectangle is
				// rebuilt from the current camera and zoom, and every tower hit by the tap is
				// flagged.
				if (Gdx.input.justTouched() && !world.moveTower && !option.randomTowerMode) {
					int allTow = World.allTowers.size();
					for (int j = 0; j < allTow; j++) {
						Towers t = World.allTowers.get(j);

						// map the tower's world position to gui coordinates for hit testing
						t.bounds = new Rectangle(((t.position.x - .675f) * 20 + 480 * gameZoom / 2 - renderer.cam.position.x * 20) / gameZoom , ((t.position.y - .675f) * 20 + 320 * gameZoom / 2 - renderer.cam.position.y * 20) / gameZoom, 20 / gameZoom, 20 / gameZoom);
						// Example: at zoom 1 with the camera x at 12, a tower at x 12 gets a left
						// edge of 11.325 * 20 + 240 - 240 = 226.5 and a width of 20, so taps at
						// GUI x 226.5 to 246.5 select it.
						if (OverlapTester.pointInRectangle(t.bounds, touchPoint.x, touchPoint.y)) {
							world.showUpgradeMenu = true;
							World.allTowers.get(j).showRadius = true;
						}
					}
				}
				// The newest tower follows the finger. This is the inverse of the bounds mapping,
				// with a world offset of -0.75 in x and +2 in y. Example: zoom 1, camera (12, 8),
				// touch (240, 160) places it at (11.25, 10).
				if (Gdx.input.isTouched() && world.moveTower) {
					World.allTowers.get(World.allTowers.size() - 1).position
					.set((touchPoint.x * gameZoom + renderer.cam.position.x * 20 - 480 * gameZoom / 2) / 20 - .75f, (touchPoint.y * gameZoom + renderer.cam.position.y * 20 - 320 * gameZoom / 2) / 20 + 2f);

				}
				
				//LIMIT SCREEN MOVEMENT
				if (gameZoom == 0.75f) {
					// At zoom 0.75 the camera centre is held to x 9..15 and y 6..10 in world
					// units.
					if (renderer.cam.position.y > 10)
						renderer.cam.position.set(renderer.cam.position.x, 10, 0);
					else if (renderer.cam.position.y < 6)
						renderer.cam.position.set(renderer.cam.position.x, 6, 0);
					if (renderer.cam.position.x > 15)
						renderer.cam.position.set(15,renderer.cam.position.y, 0);
					else if (renderer.cam.position.x < 9)
						renderer.cam.position.set(9, renderer.cam.position.y, 0);
				}
				// At zoom 0.5 the view is smaller, so the wider limits x 6..18 and y 4..12 apply.
				if (gameZoom == 0.5f) {
					if (renderer.cam.position.y > 12)
						renderer.cam.position.set(renderer.cam.position.x, 12, 0);
					else if (renderer.cam.position.y < 4)
						renderer.cam.position.set(renderer.cam.position.x, 4, 0);
					if (renderer.cam.position.x > 18)
						renderer.cam.position.set(18,renderer.cam.position.y, 0);
					else if (renderer.cam.position.x < 6)
						renderer.cam.position.set(6, renderer.cam.position.y, 0);
				}
				
				
				if (Gdx.input.justTouched() && OverlapTester.pointInRectangle(world.towerOneButton.bounds,
				touchPoint.x, touchPoint.y) && !world.showUpgradeMenu) {
						if ((option.randomTowerMode && World.money >= 50) || (!option.randomTowerMode && World.money >= 5)) {
							world.makeTowerOne = true;
							world.overlap = false;
							world.outOfBounds = false;
						}

				}
				// Fresh taps on the HUD controls. Zoom and undo return at once, which skips
				// world.update for that frame.
				if (Gdx.input.justTouched()) {
					
					if (OverlapTester.pointInRectangle(world.zoomInButton.bounds,touchPoint.x, touchPoint.y)) {
						// From 1, zooming in goes to 0.75; from any other level it goes to 0.5, so
						// at 0.5 it stays at 0.5.
						if (gameZoom == ZOOM_NORMAL) {
							gameZoom = ZOOM_ONCE;
							
						}
						else {
							gameZoom = ZOOM_TWICE;
						}
						renderer.cam.zoom = gameZoom;

						return;
					}
					else if (OverlapTester.pointInRectangle(world.zoomOutButton.bounds,
							touchPoint.x, touchPoint.y)) {
						// From 0.5 it steps to 0.75 and clamps the camera to the 0.75 limits
						// straight away. Otherwise it returns to zoom 1 and recentres on (12, 8),
						// where dragging is off.
						if (gameZoom == ZOOM_TWICE) {
							gameZoom = ZOOM_ONCE;
							
							if (renderer.cam.position.y > 10)
								renderer.cam.position.set(renderer.cam.position.x, 10, 0);
							else if (renderer.cam.position.y < 6)
								renderer.cam.position.set(renderer.cam.position.x, 6, 0);
							if (renderer.cam.position.x > 15)
								renderer.cam.position.set(15,renderer.cam.position.y, 0);
							else if (renderer.cam.position.x < 9)
								renderer.cam.position.set(9, renderer.cam.position.y, 0);
						}
						else {
							gameZoom = ZOOM_NORMAL;
							renderer.cam.position.set(12, 8, 0);
						}
						renderer.cam.zoom = gameZoom;
						return;
					}
					else if (OverlapTester.pointInRectangle(world.undoButton.bounds,
							touchPoint.x, touchPoint.y) && World.allTowers.size() > 0 && !World.undoIsPressed) {
						world.updatePath = true;
						
						// Undo removes the newest tower and its entries in the parallel lists.
						// The refund is a flat 5.
						World.allTowers.remove(World.allTowers.size() - 1);
						World.blastRadiusSize.remove(World.blastRadiusSize.size() - 1);
						World.blastRadius.remove(World.blastRadius.size() - 1);
						World.enemyAuraStage.remove(World.enemyAuraStage.size() - 1);
						World.attackMode.remove(World.attackMode.size() - 1);
						World.attackedEnemy.remove(World.attackedEnemy.size() - 1);
						World.undoIsPressed = true;

						World.money +=5;
						return;
					}
					else if (OverlapTester.pointInRectangle(world.fastForwardButton.bounds,
							touchPoint.x, touchPoint.y) && world.fastForward != 0) {
						world.fastForward++;
						if (world.fastForward == 4)
							world.fastForward = 1;
						
					}
					
					
					// Toggles pause. Any running speed becomes 0, and leaving pause always returns
					// to speed 1.
					if (OverlapTester.pointInRectangle(world.pause.bounds, touchPoint.x, touchPoint.y)) {
						if (world.fastForward > 0)
							world.fastForward = 0;
						else
							world.fastForward = 1;
					}
					// while paused the fast forward button acts as save and exit
					if (world.fastForward == 0 && OverlapTester.pointInRectangle(world.fastForwardButton.bounds,
							touchPoint.x, touchPoint.y) && world.fastForward == 0) {
						World.backPressed = false;
						world.saveAndExit = true;
					}
					
				}

			}
		} 
		else {
			// On release after dragging a new tower, the move flags are cleared and a path
			// recompute is requested. If World marked the spot as overlapping or off the map, the
			// newest tower and its entries in the parallel lists are dropped, and the placement
			// price is refunded: 50 in random tower mode, otherwise 5. Otherwise the tower stays
			// and undo is allowed again.
			if (world.moveTower) {
				world.updatePath = true;
				world.moveTower = false;
				world.moveTowerOne = false;
				World.allTowers.get(World.allTowers.size() - 1).moveTower = false;
				if (world.overlap || world.outOfBounds) {
					World.allTowers.remove(World.allTowers.size() - 1);
					World.blastRadiusSize.remove(World.blastRadiusSize.size() - 1);
					World.blastRadius.remove(World.blastRadius.size() - 1);
					World.enemyAuraStage.remove(World.enemyAuraStage.size() - 1);
					World.attackMode.remove(World.attackMode.size() - 1);
					World.attackedEnemy.remove(World.attackedEnemy.size() - 1);
					if (option.randomTowerMode) {
						World.money += 50;
					}
					else {
						World.money += 5;
					}
				}
				else
					World.undoIsPressed = false;
			}

		}
		// Runs on every running frame unless a zoom or undo tap returned early above.
		world.update(deltaTime);
	}

	/**
	 * Only converts taps to GUI coordinates. Play resumes through resume(), not through a touch.
	 */
	private void updatePaused() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
		}
	}

	/**
	 * Waits for a tap, then returns to the main menu with the current options.
	 */
	private void updateGameWinner() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			game.setScreen(new MainMenuScreen(game, option));
		}
	}

	private void updateGameOver() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
				game.setScreen(new MainMenuScreen(game, option));
		}
	}
	
	/**
	 * Adopts World.option as this screen's options. Both save flags are static, so they are
	 * cleared here; otherwise the next GameScreen would see optionSaved and quit at once.
	 */
	private void updateSaveAndQuit() {
		option = World.option;
		world.saveAndExit = false;
		World.optionSaved = false;
		game.setScreen(new MainMenuScreen(game, option));
	}

	/**
	 * Draws the world first with the renderer's own camera, then the HUD with guiCam on top. One
	 * begin/end pair wraps every state's present method, so those methods draw into an open batch.
	 */
	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		renderer.render();
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		switch (state) {
		case GAME_READY:
			presentReady();
			break;

		case GAME_RUNNING:
			presentRunning();
			break;

		case GAME_PAUSED:
			presentPaused();
			break;

		case GAME_WINNER:
			presentGameWinner();
			break;

		case GAME_OVER:
			presentGameOver();
			break;
		}
		batcher.end();
		
	}

	private void presentReady() {
	}

	/**
	 * Every HUD widget is repositioned from the renderer camera and zoom each frame, so the
	 * controls stay fixed on screen while the map pans or zooms.
	 */
	private void presentRunning() {
		world.zoomOutButton.update(renderer.cam, gameZoom);
		world.zoomInButton.update(renderer.cam, gameZoom);
		world.towerOneButton.update(renderer.cam, gameZoom);
		world.heart.update(renderer.cam, gameZoom);
		world.undoButton.update(renderer.cam, gameZoom);
		world.upgradeMenu.update(renderer.cam, gameZoom, option.upgradesUnlocked);
		world.fastForwardButton.update(renderer.cam, gameZoom);
		world.pause.update(renderer.cam, gameZoom);
		world.scoreSpot.update(renderer.cam, gameZoom);
		// Score and money become bare numbers here, replacing the labelled strings set in the
		// constructor. Wave keeps its label.
		world.scoreString = "" + (int) World.score;
		world.moneySpot.update(renderer.cam, gameZoom);
		world.moneyString = "" + World.money;
		world.waveString = "WAVE: " + World.wave;
		world.pauseMenu.update(renderer.cam, gameZoom);
		
		batcher.draw(Assets.zoomOutButton, world.zoomOutButton.position.x,
				world.zoomOutButton.position.y, 44, 44);
		
		batcher.draw(Assets.zoomInButton, world.zoomInButton.position.x,
				world.zoomInButton.position.y, 44, 44);
		// Hidden while a tower is being dragged. Background 4 uses a different button image.
		if (!world.moveTower) {
			if (World.gameBg == 4)
				batcher.draw(Assets.tower1ButtonCity, world.towerOneButton.position.x,
						world.towerOneButton.position.y, 64, 64);
			else
				batcher.draw(Assets.tower1Button, world.towerOneButton.position.x, 
						world.towerOneButton.position.y, 64, 64);
		}
		batcher.draw(Assets.heart, world.heart.position.x, world.heart.position.y, 44, 44);
		
		batcher.draw(Assets.undoButton, world.undoButton.position.x, world.undoButton.position.y, 44, 44);

		batcher.draw(Assets.goldCoin, world.moneySpot.position.x,
				world.moneySpot.position.y - 34, 44, 44);
		
		// A speed of 0 means paused. The pause spot then shows play, and the fast-forward spot
		// shows a smaller save icon raised by 10, matching that button's save role. When running,
		// the speed icon for 1 to 3 is hidden while the upgrade menu is open.
		if (world.fastForward == 0) {
			batcher.draw(Assets.playButton, world.pause.position.x,
					world.pause.position.y, 44, 44);
			batcher.draw(Assets.floppyDisc, world.fastForwardButton.position.x,
					world.fastForwardButton.position.y + 10, 34, 34);
			
		}
		else {
			if (!world.showUpgradeMenu) {
			batcher.draw(Assets.pause, world.pause.position.x,
					world.pause.position.y, 44, 44);
			if (world.fastForward == 1)
			batcher.draw(Assets.fastForwardButton1, world.fastForwardButton.position.x,
					world.fastForwardButton.position.y, 44, 44);
			else if (world.fastForward == 2)
				batcher.draw(Assets.fastForwardButton2, world.fastForwardButton.position.x,
						world.fastForwardButton.position.y, 44, 44);
			else if (world.fastForward == 3)
				batcher.draw(Assets.fastForwardButton3, world.fastForwardButton.position.x,
						world.fastForwardButton.position.y, 44, 44);
			}
		}
		
		// The cost string is rewritten for every tower but drawn only inside the showRadius block,
		// so each cost shown belongs to the tower being drawn.
		if (world.showUpgradeMenu) {
		int len = World.allTowers.size();
		for (int i = 0; i < len; i++) {
			Towers tower = World.allTowers.get(i);
			
			world.upgradeCostsString = "COST: " + tower.upgradeCosts;
			// Moves the sell value text left by 0.3 for 10 to 99 and by 0.6 above 99, to make room
			// for extra digits.
			float thisNum = 0;
			if (World.allTowers.get(i).sellValue > 99)
				thisNum = 0.6f;
			else if (World.allTowers.get(i).sellValue > 9)
				thisNum = 0.3f;
			if (tower.showRadius) {
				// With upgrades unlocked, two 360x120 panels extend the menu down by one row for
				// the extra icons. Otherwise a single 360x180 panel is used.
				if (option.upgradesUnlocked) {
					batcher.draw(Assets.upgradeMenu1, world.upgradeMenu.position.x,
							world.upgradeMenu.position.y + 60, 360, 120);
					batcher.draw(Assets.upgradeMenu2, world.upgradeMenu.position.x,
							world.upgradeMenu.position.y - 60, 360, 120);
				}
				else
					batcher.draw(Assets.upgradeMenu, world.upgradeMenu.position.x, world.upgradeMenu.position.y, 360, 180);
				
				batcher.draw(Assets.upgradeSlow, world.upgradeMenu.slowX, world.upgradeMenu.topY, 64, 64);
				batcher.draw(Assets.upgradeFire, world.upgradeMenu.fireX, world.upgradeMenu.topY, 64, 64);
				batcher.draw(Assets.upgradeSplash, world.upgradeMenu.splashX, world.upgradeMenu.topY, 64, 64);
				batcher.draw(Assets.upgradeAir, world.upgradeMenu.airX, world.upgradeMenu.topY, 64, 64);
				batcher.draw(Assets.upgradeBlock, world.upgradeMenu.blockX, world.upgradeMenu.topY, 64, 64);
				batcher.draw(Assets.upgradePower, world.upgradeMenu.powerX, world.upgradeMenu.bottomY, 64, 64);
				batcher.draw(Assets.upgradeSpeed, world.upgradeMenu.speedX, world.upgradeMenu.bottomY, 64, 64);
				batcher.draw(Assets.upgradeRange, world.upgradeMenu.rangeX, world.upgradeMenu.bottomY, 64, 64);
				batcher.draw(Assets.upgradeRemove, world.upgradeMenu.removeX,
						world.upgradeMenu.bottomY, 64, 64);
				if (option.upgradesUnlocked) {
					if (option.poisonUnlock)
						batcher.draw(Assets.upgradePoison, world.upgradeMenu.powerX,
								world.upgradeMenu.bottomY - 64, 64, 64);
					if (option.randomDamageUnlock)
						batcher.draw(Assets.upgradeRandomDamage, world.upgradeMenu.speedX,
								world.upgradeMenu.bottomY - 64, 64, 64);
					if (option.teleportUnlock)
						batcher.draw(Assets.upgradeTeleport, world.upgradeMenu.rangeX,
								world.upgradeMenu.bottomY - 64, 64, 64);
					if (option.groundAirsUnlock)
						batcher.draw(Assets.upgradeGroundAir, world.upgradeMenu.removeX,
								world.upgradeMenu.bottomY - 64, 64, 64);
					// The self-destruct icon is drawn in the bottom-row slot of the block column.
					if (option.selfDestructUnlock)
						batcher.draw(Assets.upgradeSelfDestruct, world.upgradeMenu.blockX,
								world.upgradeMenu.bottomY, 64, 64);
				}
				// Overlays a bought marker on every one-time upgrade the tower already owns.
				if (tower.slow)
					batcher.draw(Assets.upgradeBought, world.upgradeMenu.slowX, world.upgradeMenu.topY, 64, 64);
				if (tower.onFire)
					batcher.draw(Assets.upgradeBought, world.upgradeMenu.fireX, world.upgradeMenu.topY, 64, 64);
				if (tower.splash)
					batcher.draw(Assets.upgradeBought, world.upgradeMenu.splashX, world.upgradeMenu.topY, 64, 64);
				if (tower.airAttack)
					batcher.draw(Assets.upgradeBought, world.upgradeMenu.airX, world.upgradeMenu.topY, 64, 64);
				if (tower.airBlock)
					batcher.draw(Assets.upgradeBought, world.upgradeMenu.blockX, world.upgradeMenu.topY, 64, 64);
				if (tower.poison)
					batcher.draw(Assets.upgradeBought, world.upgradeMenu.powerX,
							world.upgradeMenu.bottomY - 64, 64, 64);
				if (tower.randomDamage)
					batcher.draw(Assets.upgradeBought, world.upgradeMenu.speedX,
							world.upgradeMenu.bottomY - 64, 64, 64);
				if (tower.groundAirs)
					batcher.draw(Assets.upgradeBought, world.upgradeMenu.removeX,
							world.upgradeMenu.bottomY - 64, 64, 64);
				if (tower.teleport)
					batcher.draw(Assets.upgradeBought, world.upgradeMenu.rangeX,
							world.upgradeMenu.bottomY - 64, 64, 64);
				// The power slot shows void for random-damage towers, a maxed icon at 10, and
				// otherwise the current level. Speed and range below follow the same rule without
				// the void case.
				if (tower.randomDamage)
					batcher.draw(Assets.upgradeVoid, world.upgradeMenu.powerX,
							world.upgradeMenu.bottomY, 64, 64);
				else if (tower.defaultPower == 10)
					batcher.draw(Assets.upgradeMaxed, world.upgradeMenu.powerX,
							world.upgradeMenu.bottomY, 64, 64);
				else
					Assets.font.draw(batcher, "" + (int) tower.defaultPower, world.upgradeMenu.powerX + 16,
							world.upgradeMenu.bottomY + 32);
				if (tower.defaultSpeed == 10)
					batcher.draw(Assets.upgradeMaxed, world.upgradeMenu.speedX,
							world.upgradeMenu.bottomY, 64, 64);
				else
					Assets.font.draw(batcher, "" + (int) tower.defaultSpeed, world.upgradeMenu.speedX + 16,
							world.upgradeMenu.bottomY + 32);
				if (tower.blastRadius == 10)
					batcher.draw(Assets.upgradeMaxed, world.upgradeMenu.rangeX,
							world.upgradeMenu.bottomY, 64, 64);
				else
					Assets.font.draw(batcher, "" + tower.blastRadius, world.upgradeMenu.rangeX + 16,
							world.upgradeMenu.bottomY + 32);
					// This line runs whether or not the range is maxed; it is outside the if/else
					// above, so the sell value is always drawn.
					Assets.font.draw(batcher, "" + tower.sellValue, world.upgradeMenu.removeX + 16 - thisNum,
							world.upgradeMenu.bottomY + 32);
				
				// The cost text sits lower when the menu has the extra unlocked row.
				if (option.upgradesUnlocked) {
					Assets.font.drawScaled(batcher, world.upgradeCostsString, 170, 35, 0.9f);
				}
				else
					Assets.font.drawScaled(batcher, world.upgradeCostsString, 170, 95, 0.9f);
				
			}
		}
		}
		// Moves the life count 5 pixels left once it reaches two digits, to keep it centred on the
		// heart.
		int thisNum = 0;
		if (World.life > 9)
			thisNum = 5;
		// Levels 3 and 4 draw the HUD text in the white font; all other levels use the default
		// font.
		if (option.levelSelection == 3 || option.levelSelection == 4) {
			Assets.whiteFont.drawScaled(batcher, world.scoreString, world.scoreSpot.position.x + 10, world.scoreSpot.position.y - 5, .8f);
			Assets.whiteFont.drawScaled(batcher, world.moneyString, world.moneySpot.position.x + 30,
					world.moneySpot.position.y - 5, .8f);
			// The wave label drops by 1.25 * gameZoom below the zoom-out button, so its offset
			// shrinks as the view zooms in.
			Assets.whiteFont.drawScaled(batcher, world.waveString, world.zoomOutButton.position.x,
					world.zoomOutButton.position.y - 5 - 1.25f * gameZoom, .8f);
			if (!world.showUpgradeMenu)
				Assets.whiteFont.drawScaled(batcher, "KILLS: " + World.killCount, world.zoomOutButton.position.x,
					20, .8f);			
		}
		else {
			Assets.font.drawScaled(batcher, world.scoreString, world.scoreSpot.position.x + 10, world.scoreSpot.position.y - 5, .8f);
			Assets.font.drawScaled(batcher, world.moneyString, world.moneySpot.position.x + 30,
					world.moneySpot.position.y - 5, .8f);
			Assets.font.drawScaled(batcher, world.waveString, world.zoomOutButton.position.x,
					world.zoomOutButton.position.y - 5 - 1.25f * gameZoom, .8f);
			if (!world.showUpgradeMenu)
				Assets.font.drawScaled(batcher, "KILLS: " + World.killCount, world.zoomOutButton.position.x,
					20, .8f);
		}
		
		Assets.font.drawScaled(batcher, "" + World.life, world.heart.position.x - thisNum + 15,
				world.heart.position.y + 29, .8f);

	}

	private void presentPaused() {
	}

	/**
	 * Clears loadGame and sets playerLost on the options, then hands them to GameWon. This runs
	 * inside the open sprite batch.
	 */
	private void presentGameWinner() {
		option.loadGame = false;
		option.playerLost = true;
		game.setScreen(new GameWon(game, option));
	}
	

	/**
	 * Clears loadGame and marks the player as lost before handing the options to GameLoser.
	 */
	private void presentGameOver() {
		option.loadGame = false;
		option.playerLost = true;
		game.setScreen(new GameLoser(game, option));
	}

	/**
	 * Only a running game is paused; every other state is left unchanged.
	 */
	@Override
	public void pause() {
		if (state == GAME_RUNNING)
			state = GAME_PAUSED;
		
	}

	@Override
	public void resume() {
		// A game paused by pause() runs again when the screen resumes.
		if (state == GAME_PAUSED)
			state = GAME_RUNNING;
	}

	/**
	 * Releases the SpriteBatch created in the constructor.
	 */
	@Override
	public void dispose() {
		batcher.dispose();
	}

}
