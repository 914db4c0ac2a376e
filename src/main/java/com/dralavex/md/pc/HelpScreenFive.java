/*
 * Pages through thirteen help images. update moves screenNum when one of three rectangles in the
 * 480 by 320 camera space is touched, and present draws the image for that page over a red clear
 * colour. Stepping below page 1 or past page 13 makes the next update return to the main menu.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

public class HelpScreenFive extends Screen implements Serializable {
	OrthographicCamera guiCam = new OrthographicCamera(480, 320);
	Vector3 touchPoint;
	SpriteBatch batcher;
	Options option;
	Rectangle nextPage;
	Rectangle prevPage;
	Rectangle mainMenu;
	World.WorldListener listener;
	WorldRenderer renderer;
	World world;
	int screenNum;

	public HelpScreenFive(Game game, Options options) {
		super(game);
		// Centring the camera at (240, 160) makes touch and drawing coordinates run from 0 to 480
		// and 0 to 320.
		guiCam.position.set(240, 160, 0);
		touchPoint = new Vector3();
		option = options;
		batcher = new SpriteBatch();
		world = new World(listener, options);
		renderer = new WorldRenderer(batcher, world, options);

		// Next page sits in the bottom-right corner, previous page in the bottom-left, and main
		// menu is a 120 by 60 strip starting at x 180.
		nextPage = new Rectangle(416, 0, 64, 64);
		prevPage = new Rectangle(0, 0, 64, 64);
		mainMenu = new Rectangle(480 - 300, 0, 120, 60);
		screenNum = 1;
	}

	@Override
	public void update(float deltaTime) {
		// 0 and 14 lie one step outside pages 1 to 13; reaching either sends the player to the
		// menu on the following update.
		if (screenNum == 0 || screenNum == 14) {
			game.setScreen(new MainMenuScreen(game, option));
		} else {
			if (Gdx.input.justTouched()) {
				guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

				// Only one area acts per touch, checked in the order previous, next, main menu.
				if (OverlapTester.pointInRectangle(prevPage, touchPoint.x, touchPoint.y)) {
					screenNum--;
				} else if (OverlapTester.pointInRectangle(nextPage, touchPoint.x, touchPoint.y)) {
					screenNum++;
				} else if (OverlapTester.pointInRectangle(mainMenu, touchPoint.x, touchPoint.y)) {
					game.setScreen(new MainMenuScreen(game, option));
				}

			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		batcher.begin();

		// Only values 1 to 13 draw an image; for any other value only the red clear colour shows.
		if (screenNum == 1) {
			batcher.draw(Assets.help1Region, 0, 0, 480, 320);
		}
		if (screenNum == 2) {
			batcher.draw(Assets.help2Region, 0, 0, 480, 320);
		}
		if (screenNum == 3) {
			batcher.draw(Assets.help3Region, 0, 0, 480, 320);
		}
		if (screenNum == 4) {
			batcher.draw(Assets.help4Region, 0, 0, 480, 320);
		}
		if (screenNum == 5) {
			batcher.draw(Assets.help5Region, 0, 0, 480, 320);
		}
		if (screenNum == 6) {
			batcher.draw(Assets.help6Region, 0, 0, 480, 320);
		}
		if (screenNum == 7) {
			batcher.draw(Assets.help7Region, 0, 0, 480, 320);
		}
		if (screenNum == 8) {
			batcher.draw(Assets.help8Region, 0, 0, 480, 320);
		}
		if (screenNum == 9) {
			batcher.draw(Assets.help9Region, 0, 0, 480, 320);
		}
		if (screenNum == 10) {
			batcher.draw(Assets.help10Region, 0, 0, 480, 320);
		}
		if (screenNum == 11) {
			batcher.draw(Assets.help11Region, 0, 0, 480, 320);
		}
		if (screenNum == 12) {
			batcher.draw(Assets.help12Region, 0, 0, 480, 320);
		}
		if (screenNum == 13) {
			batcher.draw(Assets.help13Region, 0, 0, 480, 320);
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
