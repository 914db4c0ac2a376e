/*
 * Map-editor screen: the player places, inspects and removes blocking towers on a World in
 * createMapMode while panning and zooming, and each placed tower's grid cell goes into
 * option.createdMap1Closed. Each update clamps the delta, then updateRunning turns touches into
 * World flags, finalises a dragged tower on release and calls world.update. present draws the
 * world through renderer, then the HUD in pixel space through guiCam. Once World.optionSaved is
 * seen, the next update runs updateSaveAndQuit, which empties the static tower lists and passes
 * the options on to CreateTrailScreen.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class CreateMapScreen extends Screen {

	/**
	 * update only dispatches on these two states.
	 */
	static final int GAME_RUNNING = 1;
	static final int SAVE_QUIT = 5;
	/**
	 * Values go straight into renderer.cam.zoom; smaller shows less of the map, which is why
	 * panning is only allowed below 1.
	 */
	static final float ZOOM_NORMAL = 1;
	static final float ZOOM_ONCE = .75f;
	static final float ZOOM_TWICE = .5f;

	World.WorldListener listener;
	WorldRenderer renderer;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	int state;
	Vector3 touchPoint;
	float gameZoom = ZOOM_NORMAL;
	Options option;
	int lastScore;
	int currentCost;
	World world;

	public CreateMapScreen(Game game, Options options) {
		super(game);
		guiCam = new OrthographicCamera(480, 320);
		// Centring at (240, 160) makes the view span 0..480 by 0..320, so unprojected touches are
		// screen pixels with the origin at the bottom left.
		guiCam.position.set(0 + 480 / 2, 320 / 2, 0);
		touchPoint = new Vector3();

		batcher = new SpriteBatch();

		option = options;
		world = new World(listener, option);
		renderer = new WorldRenderer(batcher, world, options);
		world.createMapMode = true;

		state = GAME_RUNNING;

	}

	@Override
	public void update(float deltaTime) {
		// Caps one step at 0.1 s, so a long frame stall cannot push the world forward by a huge
		// step.
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		switch (state) {
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case SAVE_QUIT:
			updateSaveAndQuit();
			break;
		}
	}

	private void updateReady() {

	}

	private void updateRunning(float deltaTime) {

		// The state switch takes effect on the next update; this frame still runs input and
		// world.update.
		if (World.optionSaved)
			state = SAVE_QUIT;

		if (Gdx.input.isTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (world.showUpgradeMenu) {
				if (Gdx.input.justTouched() && !world.moveScreen && !world.moveTower) {
					if (OverlapTester.pointInRectangle(world.upgradeMenu.backBounds, touchPoint.x, touchPoint.y)) {

						world.showUpgradeMenu = false;
						// Blocks panning while the finger that closed the menu stays down; the
						// flag is cleared by the next fresh touch.
						world.disableScreenMove = true;

						// TURN OFF BLAST RADIUS
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {
							World.allTowers.get(j).showRadius = false;
						}

					} else if (OverlapTester.pointInRectangle(world.upgradeMenu.removeBounds, touchPoint.x, touchPoint.y)) {
						// Remove tower
						world.updatePath = true;

						// allTowers, blastRadius, blastRadiusSize and createdMap1Closed are kept
						// index-aligned, so all four drop index j together. allTow is re-read after
						// each removal, and j steps back to the tower moved into it.
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {

							Towers tower = World.allTowers.get(j);
							BlastRadius blast = World.blastRadius.get(j);
							if (World.allTowers.get(j).showRadius == true) {
								World.allTowers.remove(tower);
								World.blastRadius.remove(blast);
								// remove with an int argument drops by index, not by value,
								// keeping these lists aligned with allTowers.
								World.blastRadiusSize.remove(j);
								option.createdMap1Closed.remove(j);
								allTow = World.allTowers.size();
								j--;
								world.showUpgradeMenu = false;
							}

						}

					}
				}
			} else if (Gdx.input.justTouched()
					&& OverlapTester.pointInRectangle(world.towerOneButton.bounds, touchPoint.x, touchPoint.y) && !world.showUpgradeMenu) {

				// Resets the flags that the release branch checks, so a stale result from an
				// earlier drag cannot reject the new tower.
				world.makeTowerOne = true;
				world.overlap = false;
				world.outOfBounds = false;

			} else {

				// A fresh touch records the finger and camera positions as the anchor for panning.
				if (Gdx.input.justTouched() && gameZoom != 1 && !world.moveTower) {
					world.touchDownX = touchPoint.x;
					world.touchDownY = touchPoint.y;
					world.camInitX = renderer.cam.position.x;
					world.camInitY = renderer.cam.position.y;
				}
				if (Gdx.input.isTouched() && !world.moveTower && gameZoom != 1 && !world.disableScreenMove) {

					// The camera is in world units at 20 pixels each; for example, at zoom 0.5
					// with camInitX 12 and the finger moved 40 px left, x = (240 + 40 * 0.5) / 20
					// = 13.
					renderer.cam.position.set((world.camInitX * 20 + (world.touchDownX - touchPoint.x) * gameZoom) / 20,
							(world.camInitY * 20 + (world.touchDownY - touchPoint.y) * gameZoom) / 20, 0);

					world.moveScreen = true;

				}

				// moveScreen is set on every touched frame here but cleared on a touch's first
				// frame, so it is true only from a drag's second frame on; the menu check above
				// reads it.
				if (Gdx.input.justTouched() && world.moveScreen) {

					world.moveScreen = false;

				}
				if (Gdx.input.justTouched() && world.disableScreenMove) {

					world.disableScreenMove = false;
				}

				if (Gdx.input.justTouched() && !world.moveTower) {
					if (!option.randomTowerMode) {
						int allTow = World.allTowers.size();
						for (int j = 0; j < allTow; j++) {

							Towers t = World.allTowers.get(j);
							// Maps the tower's world position to GUI pixels: at zoom 1 with camera
							// x 12 and tower x 12, left = (11.325 * 20 + 240 - 240) / 1 = 226.5, a
							// 20 px box just left of centre.
							t.bounds = new Rectangle(((t.position.x - .675f) * 20 + 480 * gameZoom / 2 - renderer.cam.position.x * 20)
									/ gameZoom, ((t.position.y - .675f) * 20 + 320 * gameZoom / 2 - renderer.cam.position.y * 20) / gameZoom,
									20 / gameZoom, 20 / gameZoom);

							if (OverlapTester.pointInRectangle(t.bounds, touchPoint.x, touchPoint.y)) {
								world.showUpgradeMenu = true;
								// Every tower whose box holds the touch is marked, and the remove
								// branch deletes every marked tower.
								World.allTowers.get(j).showRadius = true;
							}
						}
					}
				}

				if (Gdx.input.isTouched() && world.moveTower) {
					// The tower being dragged is always the last in allTowers; this inverts the
					// mapping above and places it 0.75 units left and 2 units above the finger.
					World.allTowers.get(World.allTowers.size() - 1).position
							.set(((touchPoint.x) * gameZoom + renderer.cam.position.x * 20 - 480 * gameZoom / 2) / 20 - (.75f),
									((touchPoint.y) * gameZoom + renderer.cam.position.y * 20 - 320 * gameZoom / 2) / 20 + (2f));

				}

				// Clamps keep the view inside a 24 by 16 unit map: at zoom 0.75 the half-view is 9
				// by 6 units, so x stays in 9..15 and y in 6..10.
				if (gameZoom == ZOOM_ONCE) {

					if (renderer.cam.position.y > 10) {
						renderer.cam.position.set(renderer.cam.position.x, 10, 0);
					} else if (renderer.cam.position.y < 6) {
						renderer.cam.position.set(renderer.cam.position.x, 6, 0);
					}
					if (renderer.cam.position.x > 15) {
						renderer.cam.position.set(15, renderer.cam.position.y, 0);
					} else if (renderer.cam.position.x < 9) {
						renderer.cam.position.set(9, renderer.cam.position.y, 0);
					}
				}

				// At zoom 0.5 the half-view is 6 by 4 units, giving x in 6..18 and y in 4..12.
				if (gameZoom == ZOOM_TWICE) {

					if (renderer.cam.position.y > 12) {
						renderer.cam.position.set(renderer.cam.position.x, 12, 0);
					} else if (renderer.cam.position.y < 4) {
						renderer.cam.position.set(renderer.cam.position.x, 4, 0);
					}
					if (renderer.cam.position.x > 18) {
						renderer.cam.position.set(18, renderer.cam.position.y, 0);
					} else if (renderer.cam.position.x < 6) {
						renderer.cam.position.set(6, renderer.cam.position.y, 0);
					}
				}

				// The zoom branches return early, skipping world.update for that frame.
				if (Gdx.input.justTouched()) {
					if (OverlapTester.pointInRectangle(world.zoomInButton.bounds, touchPoint.x, touchPoint.y)) {
						if (gameZoom == ZOOM_NORMAL) {
							gameZoom = ZOOM_ONCE;
						} else {
							gameZoom = ZOOM_TWICE;

						}

						renderer.cam.zoom = gameZoom;
						return;

					} else if (OverlapTester.pointInRectangle(world.zoomOutButton.bounds, touchPoint.x, touchPoint.y)) {

						// The 0.75 clamp above ran with the old zoom this frame, so it is repeated
						// here before the early return.
						if (gameZoom == ZOOM_TWICE) {

							gameZoom = ZOOM_ONCE;

							if (renderer.cam.position.y > 10) {
								renderer.cam.position.set(renderer.cam.position.x, 10, 0);
							} else if (renderer.cam.position.y < 6) {
								renderer.cam.position.set(renderer.cam.position.x, 6, 0);
							}
							if (renderer.cam.position.x > 15) {
								renderer.cam.position.set(15, renderer.cam.position.y, 0);
							} else if (renderer.cam.position.x < 9) {
								renderer.cam.position.set(9, renderer.cam.position.y, 0);
							}

						} else {

							gameZoom = ZOOM_NORMAL;
							// At zoom 1 the view covers the whole 24 by 16 map, so the camera goes
							// back to its centre (12, 8) and panning is off.
							renderer.cam.position.set(6 * 2, 4 * 2, 0);

						}
						renderer.cam.zoom = gameZoom;
						return;

					} else if (OverlapTester.pointInRectangle(world.pause.bounds, touchPoint.x, touchPoint.y)) {

						// fastForward 0 means paused; the pause button toggles between 0 and 1.
						if (world.fastForward > 0) {
							world.fastForward = 0;
						} else
							world.fastForward = 1;

					}
					// Save and exit button, only while paused

					if (world.fastForward == 0 && OverlapTester.pointInRectangle(world.fastForwardButton.bounds, touchPoint.x, touchPoint.y)) {
						if (world.fastForward == 0)

							World.backPressed = false;
						// Save is only requested while paused and when the floppy button is hit.
						world.saveAndExit = true;

					}

				}
			}
		} else {

			// Releasing a dragged tower ends the drag and asks the world to recompute its path.
			if (world.moveTower) {

				world.updatePath = true;
				world.moveTower = false;
				world.moveTowerOne = false;
				World.allTowers.get(World.allTowers.size() - 1).moveTower = false;

				if (!world.overlap && !world.outOfBounds) {
					World.undoIsPressed = false;
					// Cells form a 21-column grid whose rows count down from y 14: a tower at
					// (5.3, 10.8) gives i = (14 - 10) * 21 = 84 and cell 5 + 84 - 2 = 87.
					int i = ((14 - ((int) World.allTowers.get(World.allTowers.size() - 1).position.y)) * 21);
					int currentCell = ((int) World.allTowers.get(World.allTowers.size() - 1).position.x) + i - 2;
					option.createdMap1Closed.add(currentCell);

				} else {
					// A rejected tower was never added to createdMap1Closed, so dropping the last
					// entry of the other three lists keeps all four aligned.
					World.allTowers.remove(World.allTowers.size() - 1);
					World.blastRadiusSize.remove(World.blastRadiusSize.size() - 1);
					World.blastRadius.remove(World.blastRadius.size() - 1);
				}

			}

		}
		world.update(deltaTime);
	}

	private void updatePaused() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

		}
	}

	private void updateGameWinner() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			game.setScreen(new MainMenuScreen(game, option));
		}

	}

	private void updateGameOver() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			game.setScreen(new MainMenuScreen(game, option));
		}

	}

	private void updateSaveAndQuit() {

		// Takes the Options held statically by World, so what World saved is passed on.
		option = World.option;
		world.saveAndExit = false;
		World.optionSaved = false;
		// The static lists outlive this screen, so they are emptied before the next screen starts.
		World.allTowers.clear();
		World.blastRadius.clear();
		world.createMapMode = false;

		game.setScreen(new CreateTrailScreen(game, option));
	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// The world uses the renderer's camera; the HUD after it uses guiCam's pixel space.
		renderer.render();

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		presentRunning();
		batcher.end();
	}

	private void presentReady() {

	}

	private void presentRunning() {

		// HUD elements are repositioned every frame from the world camera and zoom before drawing.
		world.zoomOutButton.update(renderer.cam, gameZoom);
		world.zoomInButton.update(renderer.cam, gameZoom);
		world.towerOneButton.update(renderer.cam, gameZoom);
		world.heart.update(renderer.cam, gameZoom);
		world.undoButton.update(renderer.cam, gameZoom);
		world.upgradeMenu.update(renderer.cam, gameZoom, option.upgradesUnlocked);
		world.fastForwardButton.update(renderer.cam, gameZoom);
		world.pause.update(renderer.cam, gameZoom);
		world.scoreSpot.update(renderer.cam, gameZoom);
		// Casting to int keeps fractions out of the score text.
		world.scoreString = "" + (int) World.score;
		world.moneySpot.update(renderer.cam, gameZoom);
		world.moneyString = "" + World.money;
		world.waveString = "WAVE: " + World.wave;
		world.pauseMenu.update(renderer.cam, gameZoom);

		batcher.draw(Assets.zoomOutButton, world.zoomOutButton.position.x, world.zoomOutButton.position.y, 44, 44);
		batcher.draw(Assets.zoomInButton, world.zoomInButton.position.x, world.zoomInButton.position.y, 44, 44);

		if (!world.moveTower)
			batcher.draw(Assets.spotClosedButton, world.towerOneButton.position.x, world.towerOneButton.position.y, 64, 64);

		// While paused the play and floppy buttons show, matching the paused-only save test in
		// updateRunning.
		if (world.fastForward == 0) {

			batcher.draw(Assets.playButton, world.pause.position.x, world.pause.position.y, 44, 44);
			batcher.draw(Assets.floppyDisc, world.fastForwardButton.position.x, world.fastForwardButton.position.y + 10, 34, 34);
		} else {
			if (!world.showUpgradeMenu)
				batcher.draw(Assets.pause, world.pause.position.x, world.pause.position.y, 44, 44);
		}

		// The menu is drawn once per marked tower, all at the same place.
		if (world.showUpgradeMenu) {

			int len = World.allTowers.size();
			for (int i = 0; i < len; i++) {
				Towers tower = World.allTowers.get(i);
				if (tower.showRadius == true) {

					batcher.draw(Assets.upgradeMenu, world.upgradeMenu.position.x, world.upgradeMenu.position.y, 360, 180);
					batcher.draw(Assets.upgradeRemove, world.upgradeMenu.removeX, world.upgradeMenu.bottomY, 64, 64);

				}
			}

		}

	}

	private void presentPaused() {

	}

	private void presentGameWinner() {
		option.loadGame = false;
		option.playerLost = true;

		game.setScreen(new GameWon(game, option));
	}

	private void presentGameOver() {
		option.loadGame = false;
		option.playerLost = true;

		game.setScreen(new GameLoser(game, option));
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Only the batch is disposed here.
		batcher.dispose();
	}
}
