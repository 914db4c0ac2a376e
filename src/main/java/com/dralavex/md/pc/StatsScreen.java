/*
 * Shows the player's lifetime totals from the shared Options over a full-screen background, and
 * returns to the main menu when the bottom-left corner is touched. update reads touches through a
 * fixed 480x320 camera. present redraws the background and then the six counters every frame, and
 * dispose frees the sprite batch the constructor created.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class StatsScreen extends Screen {
	World.WorldListener listener;
	OrthographicCamera guiCam;
	Vector3 touchPoint;
	Options option;
	SpriteBatch batcher;
	World world;
	WorldRenderer renderer;
	Rectangle backBounds;

	public StatsScreen(Game game, Options options) {
		super(game);
		// A 480x320 camera centred at (240, 160) makes world units match the screen layout, with
		// (0, 0) at the bottom-left.
		guiCam = new OrthographicCamera(480, 320);
		guiCam.position.set(480 / 2, 320 / 2, 0);
		touchPoint = new Vector3();
		option = options;
		batcher = new SpriteBatch();
		world = new World(listener, options);
		renderer = new WorldRenderer(batcher, world, options);
		backBounds = new Rectangle(0, 0, 64, 64);
	}

	@Override
	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			// unproject turns window coordinates, whose y grows downward, into camera coordinates
			// with y growing upward, so backBounds can be tested in layout units.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new MainMenuScreen(game, option));
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.begin();
		batcher.draw(Assets.statsScreenRegion, 0, 0, 480, 320);
		batcher.end();
		batcher.begin();
		drawStats();
		batcher.end();
		gl.glEnable(GL20.GL_BLEND);
		gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		gl.glDisable(GL20.GL_BLEND);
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

	private void drawStats() {
		// Each counter is drawn at x 260, one line per stat, with y stepping down about 38 units
		// from 264 to 72; concatenating with "" turns the number into text.
		Assets.whiteFont.draw(batcher, option.totalKills + "", 260, 264);
		Assets.whiteFont.draw(batcher, option.totalLivesLost + "", 260, 226);
		Assets.whiteFont.draw(batcher, option.totalMoney + "", 260, 188);
		Assets.whiteFont.draw(batcher, option.totalTowers + "", 260, 148);
		Assets.whiteFont.draw(batcher, option.totalWaves + "", 260, 110);
		Assets.whiteFont.draw(batcher, option.totalUpgrades + "", 260, 72);
	}

}
