package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class CreateTrailScreen extends Screen {
    static final float ZOOM_NORMAL = 1;
    static final float ZOOM_ONCE = .75f;
    static final float ZOOM_TWICE = .5f;
    
	static final int GAME_RUNNING = 1;
	static final int SAVE_QUIT = 5;
	
	float gameZoom = ZOOM_NORMAL;
	
	
	int lastScore;
	int state;
	int currentCost;
	
	OrthographicCamera guiCam;
	Vector3 touchPoint;
	World.WorldListener listener;
	WorldRenderer renderer;
	SpriteBatch batcher;
	World world;
	Options option;
	
	
		
	public CreateTrailScreen(Game game, Options option) {
		super(game);
		
		guiCam	= new OrthographicCamera(480, 320);
		guiCam.position.set(480/2, 320/2, 0);
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		this.option = option;
		world = new World(listener, option);
		renderer = new WorldRenderer(batcher, world, option);
		world.createTrailMode = true;
		this.option.playCreatedMap1Trail = false;
		state = GAME_RUNNING;
	}

	@Override
	public void update(float deltaTime) {
		/* Method: Called once a frame before the rendering of the screen
		 * and is used to update any variables or menu positions.
		 * 
		 * */
		if(deltaTime > 0.1f)
			deltaTime = 0.1f;
		
		switch(state) {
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
		// World.optionSaved is static. Once it is true, the next update leaves this mode through
		// updateSaveAndQuit.
		if(World.optionSaved)
			state = SAVE_QUIT;
		if(Gdx.input.isTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
					
					if(world.showUpgradeMenu) {
						//Determines if the world is processing screen update
						//or a move event otherwise the event MOUSE DOWN
						//is ambiguous
						if(Gdx.input.justTouched() && world.moveScreen == false && world.moveTower == false) {
							if(OverlapTester.pointInRectangle(world.
									upgradeMenu.backBounds, touchPoint.x,touchPoint.y))
							{								
								world.showUpgradeMenu = false;
								// Stops the closing tap from dragging the map. It is cleared on
								// the next fresh touch.
								world.disableScreenMove = true;							
								
								
								for(int j = 0, len = World.allTowers.size();j < len; j++){
									World.allTowers.get(j).showRadius = false;
								}
							}
							
							else if(OverlapTester.pointInRectangle(world.
									upgradeMenu.removeBounds, touchPoint.x,touchPoint.y))
							{								
								world.updatePath = true;
								// Removal uses one index across allTowers, blastRadius,
								// blastRadiusSize and createdMap1Trail, so those lists must stay
								// index-aligned. len is re-read after each removal, and j steps back
								// to the piece moved into it.
								for(int j = 0, len = World.allTowers.size();j < len; j++)
								{
									//Retrieve the existing towers and their radius objects
									Towers tower = World.allTowers.get(j);
									BlastRadius blast = World.blastRadius.get(j);
									//Get the Showradius value to make sure we are on the right tower
									if(World.allTowers.get(j).showRadius == true) {
										World.allTowers.remove(tower);
										World.blastRadius.remove(blast);
										World.blastRadiusSize.remove(j);
										this.option.createdMap1Trail.remove(j);
										len = World.allTowers.size();
										j--;
										world.showUpgradeMenu = false;
									}
								}
							}
							
						}
					}
					else if(Gdx.input.justTouched() && OverlapTester.pointInRectangle
				(world.towerOneButton.bounds, touchPoint.x, touchPoint.y) 
				&& world.showUpgradeMenu == false) {
					world.makeTowerOne = true;
					world.overlap = false;
					world.outOfBounds = false;
				}
					//Else if we aren't meant to show the upgrade menu,
					//Screen motion is required...
					else {
						
						// Dragging only happens when zoomed in. The touch-down point and camera
						// start are recorded so the drag is relative to where the finger landed.
						if(Gdx.input.justTouched() && gameZoom != 1.0f) {
							if(world.moveTower == false) {
								world.touchDownX = touchPoint.x;								
								world.touchDownY = touchPoint.y;
								
								//Save our current position to avoid accidental map motion
								world.camInitX = renderer.cam.position.x;
								world.camInitY = renderer.cam.position.y;
								
							}
						}
						
						if(Gdx.input.isTouched() && world.moveTower == false
								&& gameZoom != 1.0f && world.disableScreenMove == false) {
							
							//If we are moving towers we want to ignore the screen and position 
							//the tower instead
							renderer.cam.position.set((20f * world.camInitX 
									+ (world.touchDownX - touchPoint.x) * gameZoom)/ 20f, 
									(20f * world.camInitY + (world.touchDownY - touchPoint.y)
									* gameZoom)/ 20f, 0);									
							world.moveScreen = true;
							
						}	
						
						// moveScreen was just set above, so a fresh touch clears it again. It
						// stays true only on later frames of a held drag.
						if(Gdx.input.justTouched() && world.moveScreen == true) {
							world.moveScreen = false;
						}
						if(Gdx.input.justTouched() && world.disableScreenMove == true) {
							world.disableScreenMove = false;
						}
						
						//If the pointer location is registered over the tower, its position
						//is available to be changed and the camera is no longer available for motion
						
						if(Gdx.input.justTouched() && world.moveTower == false && option.randomTowerMode == false
								&& World.allTowers.size() > 0) {
							Towers t = World.allTowers.get(World.allTowers.size() - 1);
							// Projects the piece into touch coordinates. At zoom 1 with the camera
							// at (12, 8), a piece at (12.675, 8.675) gives x = 12*20 + 240 - 240 =
							// 240. The box is 20/zoom px wide.
							t.bounds = new Rectangle(((t.position.x - 27f/40f) * 20f + (480f * gameZoom/2f) - (renderer.cam.position.x * 20f))/gameZoom,
									((t.position.y - 27f/40f) * 20f + (320f * gameZoom/2f) - (renderer.cam.position.y * 20f))/gameZoom, 20f/gameZoom, 20f/gameZoom);
							if (OverlapTester.pointInRectangle 
								(t.bounds, touchPoint.x, touchPoint.y))
								{	
									world.showUpgradeMenu = true;
									World.allTowers.get(World.allTowers.size() - 1).showRadius = true;								
								}
						}
						
						//If the user touches the screen and the moveTower has been set
						//to true, adjust the position of the tower towards the position
						//we are touching.						
						if(Gdx.input.isTouched() && world.moveTower == true) {							
							// Inverse of the projection above. The -0.75 in x and +2 in y offset
							// the piece from the finger.
							World.allTowers.get(World.allTowers.size() - 1).position.set(((touchPoint.x * gameZoom) + (renderer.cam.position.x * 20 ) - (480f * gameZoom/2f))/20f - 15f/20f,
									((touchPoint.y * gameZoom) + (renderer.cam.position.y * 20) - (320f * gameZoom/2f))/20f  + 2f);
						}
						
						//Keep the camera inside the map for the current zoom level
						if(gameZoom == ZOOM_ONCE) {
							if(renderer.cam.position.y > 10f) {
								renderer.cam.position.set(renderer.cam.position.x, 10f, 0);}
							else if(renderer.cam.position.y < 6f) {
								renderer.cam.position.set(renderer.cam.position.x, 6f, 0);}
							
							if(renderer.cam.position.x > 15f) {
								renderer.cam.position.set(15f, renderer.cam.position.y, 0);}
							else if(renderer.cam.position.x < 9f) {
								renderer.cam.position.set(9f, renderer.cam.position.y, 0);}
						}
						if(gameZoom == ZOOM_TWICE) {
							if(renderer.cam.position.y > 12f) {
								renderer.cam.position.set(renderer.cam.position.x, 12f, 0);}
							else if(renderer.cam.position.y < 4f) {
								renderer.cam.position.set(renderer.cam.position.x, 4f, 0);}
							
							if(renderer.cam.position.x > 18f) {
								renderer.cam.position.set(18f, renderer.cam.position.y, 0);}
							else if(renderer.cam.position.x < 6f) {
								renderer.cam.position.set(6f, renderer.cam.position.y, 0);}
						}
						//If we press the zoom in or out buttons or if we click the pause button
						if(Gdx.input.justTouched()) {
							if(OverlapTester.pointInRectangle
									(world.zoomInButton.bounds, touchPoint.x, touchPoint.y))
							{
								// Zoom steps 1 → 0.75 → 0.5 and stays at 0.5. Returning ends the
								// frame, so the tap is not tested against other buttons and
								// world.update is skipped.
								if(gameZoom == ZOOM_NORMAL) {
									
									gameZoom = ZOOM_ONCE;																	
								} else {
									
									gameZoom = ZOOM_TWICE;
								}
								renderer.cam.zoom = gameZoom;
								return;
							}
							
							if(OverlapTester.pointInRectangle
									(world.zoomOutButton.bounds, touchPoint.x, touchPoint.y))
							{
								
								// Clamps to the 0.75 limits now, because the clamp block above has
								// already run this frame.
								if(gameZoom == ZOOM_TWICE) {
									gameZoom = ZOOM_ONCE;
									if(renderer.cam.position.y > 10f) {
										renderer.cam.position.set(renderer.cam.position.x, 10f, 0);}
									else if(renderer.cam.position.y < 6f) {
										renderer.cam.position.set(renderer.cam.position.x, 6f, 0);}
									
									if(renderer.cam.position.x > 15f) {
										renderer.cam.position.set(15f, renderer.cam.position.y, 0);}
									else if(renderer.cam.position.x < 9f) {
										renderer.cam.position.set(9f, renderer.cam.position.y, 0);}
								} else {
									gameZoom = ZOOM_NORMAL;	
									// Full view recentres on (12, 8).
									renderer.cam.position.set(12f, 8f, 0);
								}
								renderer.cam.zoom = gameZoom;
								return;
							}
							
							if(OverlapTester.pointInRectangle
									(world.pause.bounds, touchPoint.x, touchPoint.y)) {
								// Pause toggles fastForward between 0 and 1.
								if(world.fastForward > 0) {
									world.fastForward = 0;
								}
								else {
									world.fastForward = 1;
								}
							}
							
							// The save button only acts while fastForward is 0, which is the only
							// time the floppy icon is drawn.
							if(world.fastForward == 0 && OverlapTester.pointInRectangle
									(world.fastForwardButton.bounds, touchPoint.x, touchPoint.y)) {
								if(world.fastForward == 0) {
									
									World.backPressed = false;
									world.saveAndExit = true;
								}
							}
						}	
					}					
					
			}
			
		else {
			
			// Finger lifted while placing a piece: commit or discard it.
			if(world.moveTower == true) {
				
				//Let the world know we placed this
				//tower and need to recalculate our path.
				world.updatePath = true;
			
				world.moveTower = false;
				world.moveTowerOne = false;
				World.allTowers.get(World.allTowers.size() - 1).moveTower = false;
				Towers t = World.allTowers.get(World.allTowers.size() - 1);
				//The map grid is 21 cells wide
				int currentCell = ((14 - (int)t.position.y) * 21 + (int)t.position.x) - 2;
				int rightCell = currentCell + 1;
				int leftCell = currentCell - 1;
				int downCell = currentCell + 21;
				int upCell = currentCell - 21;
				// -1 means no earlier piece exists.
				int previousCell = -1;
				if(World.allTowers.size() > 1) {
					Towers t1 = World.allTowers.get(World.allTowers.size() - 2);
					previousCell = ((14 - (int)t1.position.y) * 21 + (int)t1.position.x) - 2;
				}
				//If we are out of bounds or overlapping when this event returns
				//We will want to clean up some stuff here.
				if(world.overlap == true || world.outOfBounds == true) {
					World.allTowers.remove(World.allTowers.size() - 1);
					World.blastRadiusSize.remove(World.blastRadiusSize.size() -1);
					World.blastRadius.remove(World.blastRadius.size() -1);
					
				}
				
				//If the new trail piece isn't next to the previous one, only a starting cell is accepted
				else if(previousCell != rightCell && previousCell != leftCell &&
						previousCell != downCell && previousCell != upCell ){
					
					// The first piece is accepted only on cells 127, 147 or 105.
					if(previousCell == -1 && (currentCell == 127 || currentCell == 147 || currentCell == 105)){
						World.undoIsPressed = false;
						this.option.createdMap1Trail.add(currentCell);
					} else {
						World.allTowers.remove(World.allTowers.size() - 1);
						World.blastRadiusSize.remove(World.blastRadiusSize.size() -1);
						World.blastRadius.remove(World.blastRadius.size() -1);
					}
				}
				else {
					World.undoIsPressed = false;
					this.option.createdMap1Trail.add(currentCell);
					// Reaching cell 146 marks the trail as playable.
					if(currentCell == 146) {
						this.option.playCreatedMap1Trail = true;
					}
				}
				
			}
			
		}
		world.update(deltaTime);
	}
 
	private void updatePaused() {			
		if(Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));			
	}
	}
	private void updateGameWinner() {			
		if(Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));			
		game.setScreen(new MainMenuScreen(game, option));	
	}
	}
	private void updateGameOver() {		
		if(Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));					
		game.setScreen(new MainMenuScreen(game, option));
	}
	}
	
	/**
	 * Takes the static World.option and clears the shared lists and flags. Without this, the next
	 * screen would inherit these pieces or leave at once.
	 */
	private void updateSaveAndQuit() {
		//Recieve the new Created Map1 Trail and save it.
		option = World.option;
		world.saveAndExit = false;
		
		World.optionSaved = false;
		
		World.allTowers.clear();
		World.blastRadius.clear();
		
		world.createTrailMode = false;
		
		
		game.setScreen(new GameScreen(game, option));
	}

	@Override
	public void present(float deltaTime) {
		/*Method: Called once per frame after updating has happened.
		 * Is used to render the game screen, all of the world objects, 
		 * and all of the GUI elements.
		 * 
		 * */
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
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
	
	/**
	 * Buttons are repositioned from the camera and zoom every frame, so they stay fixed on screen
	 * while the map moves.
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
		world.scoreString = (int)World.score + "";
		world.moneySpot.update(renderer.cam, gameZoom);
		world.moneyString = "" + World.money;
		world.waveString = "WAVE: " + World.wave;		
		world.pauseMenu.update(renderer.cam, gameZoom);
		
		batcher.draw(Assets.zoomOutButton, world.zoomOutButton.position.x , world.zoomOutButton.position.y, 11*4, 11*4);
		batcher.draw(Assets.zoomInButton, world.zoomInButton.position.x , world.zoomInButton.position.y, 11*4, 11*4);
		if(world.moveTower == false) {
			batcher.draw(Assets.trailButton, world.towerOneButton.position.x , world.towerOneButton.position.y, 32*2, 32*2);
		}		
		if(world.fastForward == 0) {
			batcher.draw(Assets.playButton, world.pause.position.x , world.pause.position.y, 11*4, 11*4);
			batcher.draw(Assets.floppyDisc, world.fastForwardButton.position.x , world.fastForwardButton.position.y + 20f/2 , 34f, 34f);
		} else if(world.showUpgradeMenu == false) {
			batcher.draw(Assets.pause, world.pause.position.x , world.pause.position.y, 11*4, 11*4);
		}	
		
		if(world.showUpgradeMenu){
			
			// Draws the menu for each piece with showRadius set.
			for(int i = 0, len = World.allTowers.size();i < len; i++) {
				Towers tower = World.allTowers.get(i);
				if(tower.showRadius){
					
					//The menu will now move with the camera
					batcher.draw(Assets.upgradeMenu, world.upgradeMenu.position.x, world.upgradeMenu.position.y, 20*18, 30*6);
					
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
		batcher.dispose();
	}

}
