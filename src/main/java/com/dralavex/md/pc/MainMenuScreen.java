/*
 * Routes each new touch on the main menu to the level select, resume, unlockables, upgrades, stats
 * or help screens, using fixed rectangles in a 480 by 320 GUI space. When a saved game exists
 * (option.loadGame), New Game first raises a confirmation box tracked by showRUSure, and while it
 * is up only the yes and no areas respond. present draws the menu background and, while
 * confirming, a white square behind the two choices.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen extends Screen {
	Options option;
	ActionResolver actionResolver;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle newGameBounds, resumeGameBounds, helpBounds, unlocksBounds, upgradesBounds, statsBounds;
	Rectangle yesBounds, noBounds;

	Vector3 touchPoint;
	/**
	 * Set only when New Game is touched while loadGame is true, so the confirmation appears only
	 * when a saved game would be discarded.
	 */
	boolean showRUSure;

	public MainMenuScreen(Game game, Options option) {
		super(game);

		this.option = option;
		actionResolver = option.actionResolver;
		guiCam = new OrthographicCamera(480, 320);
		guiCam.position.set(240, 160, 0);
		batcher = new SpriteBatch();
		newGameBounds = new Rectangle(140, 167, 200, 39);
		resumeGameBounds = new Rectangle(140, 137, 200, 29);
		unlocksBounds = new Rectangle(140, 107, 200, 29);
		upgradesBounds = new Rectangle(140, 77, 200, 29);
		statsBounds = new Rectangle(140, 47, 200, 29);
		helpBounds = new Rectangle(140, 0, 200, 46);
		yesBounds = new Rectangle(112, 64, 128, 96);
		noBounds = new Rectangle(240, 64, 128, 96);


		touchPoint = new Vector3();
	}

	@Override
	public void update(float deltaTime) {

		if (Gdx.input.justTouched()) {

			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (showRUSure) {
				if (OverlapTester.pointInRectangle(yesBounds, touchPoint.x, touchPoint.y)) {
					// Confirming starts over: the new LevelSelectScreen clears loadGame, and the
					// current score is added to totalScore.
					game.setScreen(new LevelSelectScreen(game, option));
					option.totalScore += option.score;
				}
				if (OverlapTester.pointInRectangle(noBounds, touchPoint.x, touchPoint.y)) {
					// No hides the box and returns control to the normal menu buttons.
					if(option.loadGame) {
						showRUSure = false;
					}
				}
			} else {

				if (OverlapTester.pointInRectangle(newGameBounds, touchPoint.x, touchPoint.y)) {
					if (option.loadGame) {
						showRUSure = true;
					} else {
						game.setScreen(new LevelSelectScreen(game, option));
					}
				} else if (OverlapTester.pointInRectangle(resumeGameBounds, touchPoint.x, touchPoint.y)) {
					// Resume does nothing unless a saved game exists.
					if (option.loadGame) {
						game.setScreen(new GameScreen(game, option));
					}
				} else if (OverlapTester.pointInRectangle(unlocksBounds, touchPoint.x, touchPoint.y)) {
					game.setScreen(new UnlockablesScreen(game, option));
				} else if (OverlapTester.pointInRectangle(upgradesBounds, touchPoint.x, touchPoint.y)) {
					game.setScreen(new UpgradesScreen(game, option));
				} else if (OverlapTester.pointInRectangle(statsBounds, touchPoint.x, touchPoint.y)) {
					// Stats are handed to the platform-specific action resolver instead of a
					// screen of this game.
					actionResolver.ShowMyStatsList(option);
				} else if (OverlapTester.pointInRectangle(helpBounds, touchPoint.x, touchPoint.y)) {
					game.setScreen(new HelpScreenFive(game, option));
				}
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
		batcher.draw(Assets.mainMenuScreenRegion, 0, 0, 480, 320);
		batcher.end();
		batcher.enableBlending();
		batcher.begin();
		
		// The 256 by 192 box at (112,64) covers the yes area in its lower-left half and the no
		// area in its lower-right half.
		if(showRUSure) {
			batcher.draw(Assets.whiteSquare, 112, 64, 256, 192);
		}
		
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
		batcher.dispose();
	}
}
