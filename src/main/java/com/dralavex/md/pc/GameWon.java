/*
 * Shows the victory screen: the world is drawn by its renderer, the won image is laid over it, and
 * a blended text pass lists kills, points and the money, difficulty and remaining-life multipliers
 * with the total score. A touch resets option.score and opens the main menu with the same Options.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class GameWon extends Screen {
	World.WorldListener listener;
	WorldRenderer renderer;
	World world;
	Options option;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector3 touchPoint;

	public GameWon(Game game, Options option) {
		super(game);
		this.option = option;
		guiCam = new OrthographicCamera(480, 320);
		guiCam.position.set(240, 160, 0);
		batcher = new SpriteBatch();
		touchPoint = new Vector3();
		world = new World(listener, option);
		renderer = new WorldRenderer(batcher, world, option);
		// Clears loadGame on the shared Options as soon as this screen is built.
		option.loadGame = false;

	}

	@Override
	public void update(float deltaTime) {
		
		
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			option.score = 0;
			game.setScreen(new MainMenuScreen(game, option));
		}
	}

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
		
		batcher.draw(Assets.gameWonRegion, 0, 0, 480, 320);
		
		batcher.end();
		
		// Blending is on only for the text pass and is switched off at the end of present.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.begin();
	    
		
		float moneyMult = (1f + (option.money/5000f));
		float diffMult =(1f + (option.level * 0.01f));
		// Life 50 gives 1.5, so with money 0, level 0 and score 100 the total is 150; score is
		// truncated before multiplying and the product again.
		float lifeMult =(1f + (option.life/100f));
		
		int newScore = (int) (((int)option.score * moneyMult * diffMult * lifeMult));
		
		Assets.whiteFont.draw(batcher, "Kills:", 10, 270);
		Assets.whiteFont.draw(batcher, "Points:", 10, 240);
		Assets.whiteFont.draw(batcher, "Money Multiplier:", 10, 210);
		Assets.whiteFont.draw(batcher, "Difficulty Multiplier:", 10, 180);
		Assets.whiteFont.draw(batcher, "Remaining Life Multiplier:", 10, 150);
		Assets.whiteFont.draw(batcher, "Total Score:", 10, 90);
		
		
		// Values are drawn at x 360, beside labels at x 10.
		Assets.whiteFont.draw(batcher, option.killCount + "", 360, 270);
		Assets.whiteFont.draw(batcher, (int)option.score + "", 360, 240);
		Assets.whiteFont.draw(batcher, moneyMult + "", 360, 210);
		Assets.whiteFont.draw(batcher, diffMult + "", 360, 180);
		Assets.whiteFont.draw(batcher, lifeMult + "", 360, 150);
		Assets.whiteFont.draw(batcher, newScore + "", 360, 90);
		
		batcher.end();
		
		gl.glDisable(GL10.GL_BLEND);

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
