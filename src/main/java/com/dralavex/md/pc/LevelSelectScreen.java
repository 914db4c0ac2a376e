/*
 * Lets the player pick a map and a difficulty level before play, storing both on the shared
 * Options object that later screens read. Each update turns a new touch into GUI coordinates and
 * tests it against fixed rectangles: the arrows cycle option.levelSelection, the difficulty
 * buttons change option.level, and the other buttons switch to the main menu, effects, map editor
 * or game screen. present draws the background, a preview of the selected map and the current
 * difficulty number.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class LevelSelectScreen extends Screen {
	Options option;
	World.WorldListener listener;
	World world;
	WorldRenderer renderer;
	/**
	 * A fixed 480 by 320 GUI space; centring it at (240,160) puts (0,0) at the bottom-left, so
	 * every rectangle below is in these layout units.
	 */
	OrthographicCamera guiCam = new OrthographicCamera(480, 320);
	SpriteBatch batcher;
	
	Vector3 touchPoint;
	Rectangle nextMap, prevMap, backBounds, cont, effects, diffUp, diffDown;
	
	public LevelSelectScreen(Game game, Options option) {
		super(game);
		guiCam.position.set(240, 160, 0);
		touchPoint = new Vector3();	
		this.option = option;
		batcher = new SpriteBatch();
		world = new World(listener, option);
		renderer = new WorldRenderer(batcher, world, option);
		nextMap = new Rectangle(400, 120, 80, 80);
		prevMap = new Rectangle(0, 120, 80, 80);
		backBounds = new Rectangle(0, 0, 64, 64);
		cont = new Rectangle(180, 0, 120, 60);
		effects = new Rectangle(416, 0, 64, 64);
		diffUp = new Rectangle(272, 128, 64, 64);
		diffDown = new Rectangle(144, 128, 64, 64);

		// Opening this screen always restarts at the first map and clears loadGame, so
		// MainMenuScreen skips its resume and confirmation paths until loadGame is set again.
		option.levelSelection = 1;
		option.loadGame = false;
	}

	@Override
	public void update(float deltaTime) {
		option.noUpgrades = true;
		
		if (Gdx.input.justTouched()) {
			// Converts the touch from window pixels, where y grows downward, into the GUI space
			// used by the rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// The two arrow tests are separate ifs, outside the else-if chain below. Wrapping
			// back: with cityUnlock, 1 steps to 0 and becomes 4; without it, 0 becomes 3.
			if (OverlapTester.pointInRectangle(prevMap, touchPoint.x, touchPoint.y)) {
				option.levelSelection--;

				if (option.levelSelection < 1 && option.cityUnlock ) {
					option.levelSelection = 4;
				} else if (option.levelSelection < 1) {
					option.levelSelection = 3;
				}
			}
			if (OverlapTester.pointInRectangle(nextMap, touchPoint.x, touchPoint.y)) {
				option.levelSelection++;

				// Wrapping forward: with cityUnlock, 4 steps to 5 and resets to 1; without it, 3
				// steps to 4 and resets to 1.
				if (option.levelSelection > 4 && option.cityUnlock) {
					option.levelSelection = 1;
				} else if (option.levelSelection > 3 && !option.cityUnlock) {
					option.levelSelection = 1;
				}
			} 
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new MainMenuScreen(game, option));
			} 
			else if (OverlapTester.pointInRectangle(cont, touchPoint.x, touchPoint.y)) {

				//find which map to load
				option.playerLost = false;
				// Selection 5 opens the map editor with fresh, empty closed and trail lists
				// instead of starting a game.
				if (option.levelSelection == 5) {
					option.playCreatedMap1 = true;
					option.playCreatedMap1Trail = false;

					option.createdMap1Closed = new ArrayList<>();
					option.createdMap1Trail = new ArrayList<>();

					game.setScreen(new CreateMapScreen(game, option));
				} else {
					option.playCreatedMap1 = false;
					option.playCreatedMap1Trail = false;
					game.setScreen(new GameScreen(game, option));
				}
				
			} 
			else if (OverlapTester.pointInRectangle(effects, touchPoint.x, touchPoint.y)) {
				game.setScreen(new EffectsScreen(game, option));
			}
			else if (OverlapTester.pointInRectangle(diffDown, touchPoint.x, touchPoint.y)) {
				// Difficulty never drops below 0 here.
				if(option.level != 0) option.level--;
			}
			else if (OverlapTester.pointInRectangle(diffUp, touchPoint.x, touchPoint.y)) {
				option.level++;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		Gdx.gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.begin();
		batcher.draw(Assets.levelSelectRegion, 0, 0, 480, 320);
		batcher.end();

		batcher.enableBlending();

		//draw a preview of the selected level's map
		if (option.levelSelection == 1) {
			batcher.begin();
			batcher.draw(Assets.gameBackgroundRegion, 80, 60, 320, 200);
			batcher.end();
		} else if (option.levelSelection == 2) { 
			batcher.begin();
			batcher.draw(Assets.gameBackgroundRegion2, 80, 60, 320, 200);
			batcher.end();

		} else if (option.levelSelection == 3) {
			batcher.begin();
			batcher.draw(Assets.gameBackgroundRegion3, 80, 60, 320, 200);
			batcher.end();

		} else if (option.levelSelection == 4) {
			batcher.begin();
			batcher.draw(Assets.gameBackgroundRegion4, 80, 60, 320, 200);
			batcher.end();

		} else if (option.levelSelection == 5) {
			batcher.begin();
			batcher.draw(Assets.gameBackgroundRegion5, 80, 60, 320, 200);
			batcher.end();
		}

		// Shifts the number left as it gains digits so it stays near the centre of the difficulty
		// bar: level 7 is drawn at x 232, 42 at 224, 150 at 217.
		int thisNum = 0;
		
		if(option.level > 99) thisNum = 15;
		else if(option.level > 9) thisNum = 8;

		batcher.begin();
		batcher.draw(Assets.chooseDifficulty, 144, 128, 192, 64);
		Assets.whiteFont.draw(batcher, option.level + "", 232 - thisNum, 164);
		batcher.end();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Releases the SpriteBatch created in the constructor.
		batcher.dispose();
	}
}
