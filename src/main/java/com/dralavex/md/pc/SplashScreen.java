/*
 * Shows a full-view splash image over a red-cleared background. Once accumulated frame time passes
 * tick seconds, 5 by default, it switches the game to a MainMenuScreen that is given the same
 * Options.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.io.Serializable;

public class SplashScreen extends Screen implements Serializable {
    static final float TICK_INITIAL = 5f;
    /**
     * tick is static and mutable, so any change to it applies to every instance.
     */
    static float tick = TICK_INITIAL;
    float tickTime = 0;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Vector2 touchPoint;
    Options options;
   

    public SplashScreen(Game game, Options option) {
        super(game); 
        // Centring a 480 by 320 camera at (240, 160) maps world 0 to 480 and 0 to 320 onto the
        // view, which the draw below fills.
        guiCam = new OrthographicCamera(480, 320);
        guiCam.position.set(240, 160, 0);
        batcher = new SpriteBatch();
		touchPoint = new Vector2();
		options = option;
		
    }

    @Override
    public void update(float deltaTime) {
        tickTime += deltaTime;
        

               while (tickTime > tick) {
                    // Subtracting tick, rather than resetting to zero, keeps the leftover time
                    // past 5 seconds.
                    tickTime -= tick;
                        game.setScreen(new MainMenuScreen(game, options));
               }
    }

    @Override
    public void present(float deltaTime) {
        GLCommon gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        
           guiCam.update();
           batcher.setProjectionMatrix(guiCam.combined);
           batcher.disableBlending();
           batcher.begin();
           batcher.draw(Assets.splashScreenRegion, 0, 0, 480, 320);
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
