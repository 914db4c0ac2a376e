/*
 * Shows a screen of five optional effects and modes, each with a toggle box that works only once
 * unlocked, plus back and continue areas. Touches are unprojected through a fixed 480 by 320 GUI
 * camera and tested against hard-coded rectangles, and each toggle flips a flag on the shared
 * Options object. That same Options object is handed to LevelSelectScreen or GameScreen when the
 * player leaves, so the choices made here carry into the next screen. The drawing code uses the
 * same coordinates as the hit rectangles.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class EffectsScreen extends Screen {
	WorldRenderer renderer;
	SpriteBatch batcher;
	World world;
	Options option;
	World.WorldListener listener;
	
	OrthographicCamera guiCam;
	Vector3 touchPoint;
	
	/**
	 * These are in GUI camera units. The five toggle boxes form a column at x 424, with rows 38
	 * units apart (235, 197, 159, 121, 83), and present draws its markers at exactly these
	 * positions.
	 */
	Rectangle backBounds;
	Rectangle cont;
	Rectangle bigExp;
	Rectangle altEnemies;
	Rectangle flowerExp;
	Rectangle endless;
	Rectangle randomTower;
	
	
	public EffectsScreen(Game game, Options options) {
		super(game);
		
		// Centring the camera at 240,160 places the origin at the bottom left, so unprojected
		// touches and draw calls share one 480 by 320 space whatever the window size.
		guiCam = new OrthographicCamera(480,320);
		guiCam.position.set(480/2, 320/2, 0);
		
		touchPoint = new Vector3();
		
		this.option = options;
		batcher = new SpriteBatch();
		world = new World(listener, options);
		renderer = new WorldRenderer(batcher, world, options);
		
		backBounds = new Rectangle(0, 0, 64, 64);
		cont = new Rectangle(180, 0, 120, 60);
		bigExp = new Rectangle(424, 235, 32, 32);
		altEnemies = new Rectangle(424, 197, 32, 32);
		flowerExp = new Rectangle(424, 159, 32, 32);
		endless = new Rectangle(424, 121, 32, 32);
		randomTower = new Rectangle(424, 83, 32, 32);
		
	}

	@Override
	public void update(float deltaTime) {
		// Acting only on justTouched means a held press toggles an effect once, not on every
		// frame.
		if(Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));	
			
			// Back and continue are tested first. Because the rest is an else branch, a touch
			// inside either of them never also toggles an effect.
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {					
				game.setScreen(new LevelSelectScreen(game, option));
			}
			else if(OverlapTester.pointInRectangle(cont, touchPoint.x, touchPoint.y)) {
				option.playerLost = false;
				game.setScreen(new GameScreen(game, option));
			} else {
				
				//Toggle each unlocked effect when its box is touched
				if(option.flowersUnlock == true) {
					// Each toggle tests its box twice. If the flag is on it is turned off,
					// otherwise it is turned on. For example, with flowers on, a touch at
					// (430,170) falls inside flowerExp (424 to 456, 159 to 191) and sets flowers
					// to false. While an effect is locked, touches on its box are ignored.
					if(OverlapTester.pointInRectangle(flowerExp, touchPoint.x, touchPoint.y) &&
							option.flowers == true) {
						option.flowers = false;
					}
					else if(OverlapTester.pointInRectangle(flowerExp, touchPoint.x, touchPoint.y)) {
						option.flowers = true;
						
					}
				}
				
				if(option.bigExpUnlock == true) {	
					if(OverlapTester.pointInRectangle(bigExp, touchPoint.x, touchPoint.y) &&
							option.bigExp == true) {
						option.bigExp = false;
					}
					else if(OverlapTester.pointInRectangle(bigExp, touchPoint.x, touchPoint.y)) {
						option.bigExp = true;
						
					}
				}
				
				if(option.altEnemiesUnlock == true) {
					if(OverlapTester.pointInRectangle(altEnemies, touchPoint.x, touchPoint.y) 
							&& option.altEnemies == true) {
						
						option.altEnemies = false;
					}
					else if(OverlapTester.pointInRectangle(altEnemies, touchPoint.x, touchPoint.y)) {
						
						option.altEnemies = true;
					}
				}
				
				if(option.endlessUnlock == true) {
					if(OverlapTester.pointInRectangle(endless, touchPoint.x, touchPoint.y) 
							&& option.endlessMode == true) {
						option.endlessMode = false;
					}
					else if(OverlapTester.pointInRectangle(endless, touchPoint.x, touchPoint.y)) {
						option.endlessMode = true;
					}
				}
				
				if(option.randomTowerUnlock == true) {
					if(OverlapTester.pointInRectangle(randomTower, touchPoint.x, touchPoint.y) 
							&& option.randomTowerMode == true) {
						option.randomTowerMode = false;
					}
					else if(OverlapTester.pointInRectangle(randomTower, touchPoint.x, touchPoint.y)) {
						option.randomTowerMode = true;
					}
				}
				
			}
		}
		
		
	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		// The red clear colour shows only where the background region leaves gaps.
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The background is drawn in its own batch before blending is enabled. The lock bars and
		// markers are drawn afterwards with blending on.
		batcher.begin();
		batcher.draw(Assets.effectsScreenRegion, 0, 0, 480, 320);		
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		// Each row is drawn in one of three ways. A locked row gets a full-width bar 32 high, with
		// text 26 units above the bottom of the row. An unlocked row that is on gets the selected
		// marker over its box. An unlocked row that is off gets nothing.
		if(option.bigExpUnlock == false) {
			batcher.draw(Assets.unlockablesLock, 0, 235, 480, 32);
			Assets.font.drawScaled(batcher, "See Unlockables Screen", 40, 261, 1f);
		}
		else if(option.bigExp == true) {
			batcher.draw(Assets.unlockablesSelected, 424, 235, 32, 32);
		} 
		
		if(option.altEnemiesUnlock == false) {
			batcher.draw(Assets.unlockablesLock, 0, 197, 480, 32);
			Assets.font.drawScaled(batcher, "See Unlockables Screen", 40, 223, 1f);
		}
		else if(option.altEnemies == true) {
			batcher.draw(Assets.unlockablesSelected, 424, 197, 32, 32);
		}
	
		
		if(option.flowersUnlock == false) {
			batcher.draw(Assets.unlockablesLock, 0, 159, 480, 32);
			Assets.font.drawScaled(batcher, "See Unlockables Screen", 40, 185, 1f);
		}
		else if(option.flowers == true) {
			batcher.draw(Assets.unlockablesSelected, 424, 159, 32, 32);
		}
		
		if(option.endlessUnlock == false) {
			batcher.draw(Assets.unlockablesLock, 0, 121, 480, 32);
			Assets.font.drawScaled(batcher, "See Unlockables Screen", 40, 147, 1f);
		}
		else if(option.endlessMode == true) {
			batcher.draw(Assets.unlockablesSelected, 424, 121, 32, 32);
		}
		
		if(option.randomTowerUnlock == false) {
			batcher.draw(Assets.unlockablesLock, 0, 83, 480, 32);
			Assets.font.drawScaled(batcher, "See Unlockables Screen", 40, 109, 1f);
		}
		else if(option.randomTowerMode == true) {
			batcher.draw(Assets.unlockablesSelected, 424, 83, 32, 32);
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
		// Only the batcher is released here.
		batcher.dispose();
	}

}
