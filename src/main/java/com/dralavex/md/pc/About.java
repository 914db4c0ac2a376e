/*
 * Static splash screen: each present clears the colour buffer and draws Assets.splashScreenRegion
 * at 320x240 through a 480x320 orthographic camera left centred on the origin. update, pause and
 * resume are empty, so this class handles no input and never changes screen itself. Its own
 * SpriteBatch is released in dispose.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class About extends Screen {

	static final float TICK_INITIAL = 2f;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector2 touchPoint;
	float tickTime = 0;
	static float tick = TICK_INITIAL;
	Button b;
	Layout ll;

	public About(Game game) {
		super(game);

		guiCam = new OrthographicCamera(480, 320);
		// Batch sized for up to 100 sprites; one draw per frame is all this screen issues.
		batcher = new SpriteBatch(100);
		touchPoint = new Vector2();

	}

	@Override
	public void update(float deltaTime) {
	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		// apply loads the camera matrices into the GLES 1.x state; the batch still needs its own
		// projection, set on the next line.
		guiCam.apply(Gdx.gl10);
		batcher.setProjectionMatrix(guiCam.combined);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		batcher.disableBlending();
		batcher.begin();

		// The camera is centred on (0, 0), so this centres the splash in its 480x320 view.
		batcher.draw(Assets.splashScreenRegion, -160, -120, 320, 240);

		batcher.end();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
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
