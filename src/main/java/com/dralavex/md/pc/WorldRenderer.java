/*
 * Draws one frame of a tower-defence playfield with a libGDX SpriteBatch through a fixed 24 by 16
 * orthographic camera: first an opaque background chosen by world.gameBg, then path markers,
 * towers, closed cells, missiles and enemies in one batch, where later draws land on top. It reads
 * nearly everything from the shared World and Options objects but also writes back to World: it
 * snaps tower positions to whole units and recomputes world.overlap and world.outOfBounds for the
 * last tower in world.allTowers, which it treats as the tower being placed. It also clears
 * world.selfDestructShow once it has drawn the blast. render() is the entry point and must run
 * each frame, because the placement flags are only valid after it has run.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

public class WorldRenderer {
	/**
	 * The camera shows 24 by 16 world units; every position and size passed to batcher.draw below
	 * is in these units, and the background is stretched over exactly this area.
	 */
	static final float FRUSTUM_WIDTH = 24;
	static final float FRUSTUM_HEIGHT = 16;
	
	/**
	 * Shared game state; this renderer reads it and also mutates it (tower positions, overlap,
	 * outOfBounds, selfDestructShow).
	 */
	World world;
	OrthographicCamera cam;
    SpriteBatch batcher;
    /**
     * Scratch holder for the animation frame chosen just before each animated draw; it is
     * overwritten on every use and carries nothing between draws.
     */
    TextureRegion animFrame;
    /**
     * towerX and towerY hold the truncated cell of the last tower in world.allTowers; renderTowers
     * refreshes them on every inner iteration and all the placement checks compare against them.
     */
    int tOneSize, tTwoSize, towerX, towerY;
    Random random;
    Towers towers;
    OverlapTester overlap;
    /**
     * Display and map flags (alternate enemy art, flower explosions, big explosions, created-map
     * play and its closed cells) that choose which sprites are drawn.
     */
    Options option;

    public WorldRenderer(SpriteBatch batcher, World world, Options option) {
    	this.world = world;
        this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        // Centering the camera at (12, 8) puts world (0, 0) at the bottom-left of the view, so
        // visible x runs 0..24 and y runs 0..16.
        cam.position.set(FRUSTUM_WIDTH/2, FRUSTUM_HEIGHT/2, 0);        
        this.batcher = batcher;
        this.random = new Random();
        this.option = option;
    }

    /**
     * The camera must be updated before its combined matrix is handed to the batch, and the
     * background must come first because every later draw is layered on top of it.
     */
    public void render() {
    	cam.update();
        batcher.setProjectionMatrix(cam.combined);
        renderBackground();
        renderObjects();  
    }
    
    private void renderBackground() {
    	// Blending is off because the background covers the whole view; renderObjects turns it
    	// back on, so the two calls must stay in this order.
    	batcher.disableBlending();
    	// Values 1 to 4 each select their own background and 5 reuses the second one; any other
    	// value draws nothing, leaving whatever the screen was cleared to.
    	if (world.gameBg == 1) {
    		batcher.begin();
            batcher.draw(Assets.gameBackgroundRegion, 0, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
            batcher.end(); 
    	}
    	else if (world.gameBg == 2) {
    		batcher.begin();
            batcher.draw(Assets.gameBackgroundRegion2, 0, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
            batcher.end();
    	}
    	else if (world.gameBg == 3) {
    		batcher.begin();
            batcher.draw(Assets.gameBackgroundRegion3, 0, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
            batcher.end();
    	}
    	else if (world.gameBg == 4) {
    		batcher.begin();
            batcher.draw(Assets.gameBackgroundRegion4, 0, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
            batcher.end();
    	}
    	else if (world.gameBg == 5) {
    		batcher.begin();
            batcher.draw(Assets.gameBackgroundRegion2, 0, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
            batcher.end();
    	}
    }  

    public void renderObjects() {
    	// Everything from here on goes through a single begin/end pair, so draw order is the only
    	// layering: the path is at the bottom and enemies are on top.
    	batcher.enableBlending(); 
        batcher.begin(); 
        if (!world.createTrailMode) {  
        	renderEnemyPath(); 
        }        
        renderTowers();  
        // Closed cells are only drawn while playing a created map outside the map editor, and only
        // once enemySpots exists, because each closed entry is looked up as an index into it.
        if (option.playCreatedMap1 && !world.createMapMode) {
        	if (world.enemySpots.size() > 0) {
        		renderBlockedSpots();
        	}
        }
        renderMissiles();        
        renderEnemies(); 
        batcher.end();     
    }
    
    public void renderBlockedSpots() {
    	// Each entry in createdMap1Closed is an index into world.enemySpots, and a 1 by 1 closed
    	// marker is drawn on that spot.
    	for (int h = option.createdMap1Closed.size(), i = 0; i < h; i++) {
    		int currentCell = option.createdMap1Closed.get(i);
    		// Casting to int truncates toward zero, so a spot at (5.7, 3.2) becomes (5, 3).
    		// Subtracting 0.5 then draws the marker from (4.5, 2.5) to (5.5, 3.5), which centers
    		// it on that whole-unit point.
    		float x = (int) world.enemySpots.get(currentCell).position.x;
    		float y = (int) world.enemySpots.get(currentCell).position.y;
    		x -= 0.5f;
    		y -= 0.5f;
    		batcher.draw(Assets.spotClosed, x, y, 1f, 1f);
    	}
    }
    
    /**
     * Draws every tower row by row and treats the last tower in world.allTowers as a placement
     * candidate. It sets world.overlap when the candidate is under an enemy, on a closed or
     * reserved cell, on another tower, or during a path error, and it sets world.outOfBounds from
     * the playfield limits. Warning sprites go under the candidate for each of these cases, and
     * the grid and the candidate's radius are shown while a tower is being moved.
     */
    public void renderTowers() {
    	
    	if (world.createTrailMode) {
    		// In trail-creation mode a 1 by 1 path marker is placed on cell (2, 8), the same cell
    		// that the reserved-cell check below excludes outside trail mode.
    		batcher.draw(Assets.enemyPath, 1.5f, 7.5f, 1f, 1f);
    	}
    	
    	// Local flag so that the grid and the candidate's radius are drawn at most once per call,
    	// however many towers reach that branch.
    	boolean showRadius = true;
    	// Reset each frame so that overlap only reflects the checks made in this call.
    	world.overlap = false;
    	// Set every frame until the checks below find the candidate in bounds, so a candidate
    	// whose row (1..16) is never reached counts as out of bounds.
    	world.outOfBounds = true;
    	// draw row by row from the top so lower towers overlap higher ones
    	for (int h = 16, i, len = world.allTowers.size(); h > 0; h--) {
    		
    		for (i = 0; i < len; i++) {
    			// Tower positions are truncated to whole units and written back into the World, so
    			// after one frame every tower sits on an integer cell; for example (6.8, 4.3)
    			// becomes (6, 4).
    			float x = (int) world.allTowers.get(i).position.x;
    			float y = (int) world.allTowers.get(i).position.y;
    			world.allTowers.get(i).position.x = x;
    			world.allTowers.get(i).position.y = y;
    			// The last tower is the candidate. Reading index len-1 is only reached inside this
    			// loop, so an empty tower list never gets here.
    			towerX = (int) world.allTowers.get(len-1).position.x;
    			towerY = (int) world.allTowers.get(len-1).position.y; 
    			world.allTowers.get(len-1).position.y = towerY;
    			world.allTowers.get(len-1).position.x = towerX;
    			
    		    // Only towers whose snapped y equals the current row are drawn in this pass; a
    		    // tower with y outside 1..16 is never drawn at all.
    		    if (y == h) {
    		    	// 0.675 is half of the 1.35 sprite size, so the sprite's lower-left corner is
    		    	// pulled back and the sprite covers the integer point.
    		    	x -= .675f;
        			y -= .675f;
        			if (world.allTowers.get(i).showRadius) {
        				// The radius square has side 2r+1 and starts r units left of and below the
        				// sprite's corner; with blastRadius 2 it is a 5 by 5 square.
        				batcher.draw(Assets.towerRadiusTest, x-world.allTowers.get(i).blastRadius, y-world.allTowers.get(i).blastRadius, world.allTowers.get(i).blastRadius*2+1, world.allTowers.get(i).blastRadius*2+1);
        			}
        			
        			// The candidate point is tested against each enemy's bounds. pathError is also
        			// folded in here, but only when at least one enemy exists; the pathError block
        			// below handles it regardless.
        			for (int j = 0; j < world.allEnemies.size(); j++) {
        				if (OverlapTester.pointInRectangle(world.allEnemies.get(j).bounds, towerX, towerY)) {
        					world.overlap = true;
        				}
        				else if (world.pathError) {
        					world.overlap = true;
        				}
        			}
        			if (option.playCreatedMap1 && !world.createMapMode) {
        				for (int l = 0, spotsClosed = option.createdMap1Closed.size(); l < spotsClosed; l++) {
        					// Converts the candidate to the created map's cell numbering, 21 cells
        					// per row with y = 14 as row 0 and x = 2 as column 0. For example (5,
        					// 10) gives (14-10)*21 + (5-2) = 87, and a match in the closed list
        					// blocks placement.
        					int currentCell = ((14-towerY) * 21) + (towerX - 2);
        					if (option.createdMap1Closed.get(l) == currentCell) {
        						world.overlap = true;
        					}
        				}
        			}
        			// A path error marks the candidate as blocked. The warning sprite follows the
        			// same four-way choice used throughout: the city variant on background 4,
        			// otherwise the editor, trail or normal overlap sprite.
        			if (world.pathError) {
        				if (world.gameBg == 4) {
        					batcher.draw(Assets.tower1OverlapCity, towerX - .675f, towerY - .675f, 1.35f, 1.35f);
        				}
        				else if (world.createMapMode) {
        					batcher.draw(Assets.spotClosedOverlap, towerX - .675f, towerY - .675f, 1.35f, 1.35f);
        				}    
        				else if (world.createTrailMode) {
        					batcher.draw(Assets.enemyPath, towerX - .5f, towerY - .5f, 1f, 1f);
        				}
        				else {
        				    batcher.draw(Assets.tower1Overlap, towerX - .675f, towerY - .675f, 1.35f, 1.35f);
        				}
        				world.overlap = true;
        			}         			
        			// Reserved cells: (2, 8) on every background except 4 (outside trail mode),
        			// and (2, 2) and (2, 14) on background 4. A candidate on any of them is marked
        			// and blocked.
        			if ((towerX == 2 && towerY == 8 && (world.gameBg != 4) && !world.createTrailMode) || (towerX == 2 && towerY == 2 && (world.gameBg == 4)) || (towerX == 2 && towerY == 14 && (world.gameBg == 4))) {
        				if (world.gameBg == 4) {
        					batcher.draw(Assets.tower1OverlapCity, towerX - .675f, towerY - .675f, 1.35f, 1.35f);
        				}
        				else if (world.createMapMode) {
        					batcher.draw(Assets.spotClosedOverlap, towerX - .675f, towerY - .675f, 1.35f, 1.35f);
        				}
        				else if (world.createTrailMode) {
        					batcher.draw(Assets.enemyPath, towerX - .5f, towerY - .5f, 1f, 1f);
        				}
        				else {
        				    batcher.draw(Assets.tower1Overlap, towerX - .675f, towerY - .675f, 1.35f, 1.35f);
        				}
        				world.overlap = true;
        			}        			
        			// The playable area is x 2..22 and y 2..14 inclusive; landing inside it clears
        			// outOfBounds.
        			if (towerX >= 2 && towerX <= 22 && towerY >= 2 && towerY <= 14) {
        				world.outOfBounds = false;
        			}
        			else if ((i != len-1) || (len == 1)) {	 
        				if (world.gameBg == 4) {
        					batcher.draw(Assets.tower1OverlapCity, towerX - .675f, towerY - .675f,  1.35f, 1.35f);
        				}
        				else if (world.createMapMode) {
        					batcher.draw(Assets.spotClosedOverlap, towerX - .675f, towerY - .675f, 1.35f, 1.35f);
        				}    
        				else if (world.createTrailMode) {
        					batcher.draw(Assets.enemyPath, towerX - .5f, towerY - .5f, 1f, 1f);
        				}
        				else {
        				    batcher.draw(Assets.tower1Overlap, towerX - .675f, towerY - .675f, 1.35f, 1.35f);
        				}
        				world.outOfBounds = true;
        			}
        			
        			// && binds tighter than ||, so this fires when a different tower's restored
        			// cell equals the candidate's cell, or whenever an earlier check has already
        			// set overlap.
        			if ((towerX == (x + .675f) && towerY == (y + .675f)) && (i != len-1) || world.overlap) {
        				if (world.gameBg == 4) {
        					batcher.draw(Assets.tower1OverlapCity, towerX - .675f, towerY - .675f,  1.35f, 1.35f);
        				}
        				else if (world.createMapMode) {
        					batcher.draw(Assets.spotClosedOverlap, towerX - .675f, towerY - .675f, 1.35f, 1.35f);
        				}    
        				else if (world.createTrailMode) {
        					batcher.draw(Assets.enemyPath, towerX - .5f, towerY - .5f, 1f, 1f);
        				}
        				else {
        				    batcher.draw(Assets.tower1Overlap, towerX - .675f, towerY - .675f, 1.35f, 1.35f);
        				}
        				world.overlap = true;
        			} 
    			    
    			    // The tower body depends on the mode: the city sprite on background 4, a
    			    // closed-spot sprite in the map editor, a 1 by 1 path marker centered on the
    			    // cell in trail mode, and otherwise the full tower with its effect layers.
    			    if (world.gameBg == 4) {
    				    batcher.draw(Assets.tower1City, x, y, 1.35f, 1.35f);
    			    }
    			    else if (world.createMapMode) {
    			    	batcher.draw(Assets.spotClosed, x, y, 1.35f, 1.35f);
    			    }     
    			    else if (world.createTrailMode) {
    			    	batcher.draw(Assets.enemyPath, x+.675f-.5f, y+.675f-.5f, 1f, 1f);
    			    }
    			    else {
    			    	// airDir is the horizontal sign for the air-attack sprite:
    			    	// airShotDirection 0 keeps it at 1, 2 flips it to -1, and any other value
    			    	// leaves it at 1.
    			    	int airDir = 1;
    			    	
    			    	if (world.allTowers.get(i).airShotDirection == 0) {
    			    		airDir = 1;
    			    	}
    			    	else if (world.allTowers.get(i).airShotDirection == 2) {
    			    		airDir = -1;
    			    	}
    			    	
    			        batcher.draw(Assets.tower1, x, y, 1.35f, 1.35f);  
    			        
    			        // shotDirection is passed as the animation time, so it selects a frame
    			        // rather than elapsed time. The flash is drawn from the same corner as the
    			        // tower, at 1.89 for splash towers and 1.62 otherwise, so it reaches up
    			        // and to the right of the 1.35 body.
    			        if (world.allTowers.get(i).shooting) {
    			        	if (world.allTowers.get(i).splash) {
    			        		animFrame = Assets.shots.getKeyFrame(world.allTowers.get(i).shotDirection, true);
    			        		batcher.draw(animFrame, x, y, 1.89f, 1.89f);   				        		 
    			        	} 
    			        	else {
    			        		animFrame = Assets.shots.getKeyFrame(world.allTowers.get(i).shotDirection, true);
    			        		batcher.draw(animFrame, x, y, 1.6200001f, 1.6200001f);   
    			        	}			        
    			        } 
    			        // The fire overlay advances with the tower's own fireTime, so each burning
    			        // tower animates independently.
    			        if (world.allTowers.get(i).onFire) {
    			        	animFrame = Assets.fire.getKeyFrame(world.allTowers.get(i).fireTime, true);
    			        	batcher.draw(animFrame, x, y, 1.35f, 1.35f);
    			        }
    			        if (world.allTowers.get(i).airAttack) {
    			        	// A negative width mirrors the sprite horizontally, with the quad
    			        	// extending left from x, so the mirrored one starts at the right edge.
    			        	batcher.draw(Assets.tower1AirAttack, airDir < 0 ? x + 1.35f : x, y, 1.35f*airDir, 1.35f);
    			        }
    			        if (world.allTowers.get(i).slow) {
    			        	batcher.draw(Assets.tower1SlowRing, x, y, 1.35f, 1.35f);
    			        } 
    			        // The cannon is drawn after the shot flash and the effect rings, so it
    			        // stays on top of them. Splash cannons are 1.5 wide and shifted 0.05 left.
    			        if (world.allTowers.get(i).splash) {
    			        	animFrame = Assets.splashCannons.getKeyFrame(world.allTowers.get(i).shotDirection, true);    	
    			           	batcher.draw(animFrame, x-.05f, y, 1.5f, 1.5f);       			           	   			        	
    			        } 
    			        else {
        			        animFrame = Assets.cannons.getKeyFrame(world.allTowers.get(i).shotDirection, true);    	
        			        batcher.draw(animFrame, x, y, 1.35f, 1.35f);   
    			        }
    			        // The air-block overlay is drawn last, so it covers the cannon.
    			        if (world.allTowers.get(i).airBlock) {
    			        	batcher.draw(Assets.tower1BlockAir, x, y, 1.35f, 1.35f);
    			        }
    			    }
    			    
    			    // The grid is drawn right after the first tower that reaches this point, so
    			    // that tower is under the grid and every tower drawn later is above it.
    			    if (world.moveTower && showRadius) {
    			    	batcher.draw(Assets.grid, 1f, -1.1f, 22.35f, 16f);
    			    	 
    			    	// The candidate's radius is only shown when the flags, as set by the
    			    	// checks already run in this pass, say the spot is free and in bounds, and
    			    	// never in editor or trail mode.
    			    	if (!world.outOfBounds && !world.overlap && !world.createMapMode && !world.createTrailMode) {
    			    	    batcher.draw(Assets.towerRadiusTest, towerX-world.allTowers.get(len-1).blastRadius-.675f, towerY-world.allTowers.get(len-1).blastRadius-.675f, world.allTowers.get(len-1).blastRadius*2+1, world.allTowers.get(len-1).blastRadius*2+1);
    			    	}
    				    showRadius = false;
    			    }
    		    }     		       
    		}
        }	
    	// The self-destruct blast is only drawn while fastForward is non-zero. Its frame is
    	// non-looping and driven by selfDestTime, so it ends on the last frame.
    	if (world.selfDestructShow && (world.fastForward != 0)) { 
    		if (!option.flowers) {
    	        animFrame = Assets.explosion.getKeyFrame(world.selfDestTime, false);
    		}
    		else {   			
    			animFrame = Assets.flowerExplosion.getKeyFrame(world.selfDestTime, false);
    		}
            // The blast is a square of side selfDestRadius centered on (selfDestX, selfDestY); a
            // radius of 4 at (10, 6) spans 8..12 by 4..8.
            batcher.draw(animFrame, world.selfDestX-(world.selfDestRadius/2f), world.selfDestY-(world.selfDestRadius/2f), world.selfDestRadius, world.selfDestRadius);
            // Cleared after one draw, so the World must set it again each frame to keep the blast
            // visible. While fastForward is 0 it stays set and nothing is drawn.
            world.selfDestructShow = false; 
        } 
    }
    
    /**
     * Draws each enemy body by type and direction, then a health bar, status overlays, a death
     * explosion and health-change icons, all within the batch opened by renderObjects.
     */
    public void renderEnemies() {  
    	float num;
    	// Walks the list backwards, so enemies earlier in the list are drawn last and appear on
    	// top.
    	for (int i = world.allEnemies.size() - 1; i >= 0; i--) { 
    		float side;
    		// side is the horizontal sign: only right-facing enemies get +1, every other direction
    		// gets -1, and vertical sprites ignore it.
    		if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT) {
    			side = 1;
    		} else {
    			side = -1;
    		}
    		// The slowed overlay is drawn before the body, so the body covers it. Air enemies get
    		// it half a unit higher, at y rather than y - 0.5.
    		if (world.allEnemies.get(i).isSlowed) {
    			if (world.allEnemies.get(i).isAir) {
    				batcher.draw(Assets.enemySlowed, world.allEnemies.get(i).position.x-.5f, world.allEnemies.get(i).position.y, 1, 1);
    			}
    			else {
    				batcher.draw(Assets.enemySlowed, world.allEnemies.get(i).position.x-.5f, world.allEnemies.get(i).position.y-.5f, 1, 1);
    			}
    		}
    		// Types 1 to 3 share one layout: a 1 by 1 sprite centered on the position, with
    		// alternate art when option.altEnemies is set. Types other than 1 to 6 draw no body,
    		// but still get a health bar and overlays.
    		if (world.allEnemies.get(i).enemyType == 1) {
    			if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT || world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_LEFT) {
    				if (option.altEnemies) {
    					animFrame = Assets.enemyOneAnimRLAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    				} else {
    					animFrame = Assets.enemyOneAnimRL.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    				}
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT) {
    					// Facing right draws from x - 0.5 with width +1. Facing left draws from x
    					// + 0.5 with width -1, which mirrors the sprite over the same span; at x =
    					// 4 both cover 3.5..4.5.
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, side, 1);
    				} else {
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x + .5f, world.allEnemies.get(i).position.y - .5f, side, 1);
    				}
    			} else {
    				// Any direction that is not right, left or up falls through to the down
    				// animation.
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_UP) {
    					if (option.altEnemies) {
    						animFrame = Assets.enemyOneAnimUpAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					} else {
    						animFrame = Assets.enemyOneAnimUp.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					}
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1);
    				} else {
    					if (option.altEnemies) {
    						animFrame = Assets.enemyOneAnimDownAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					} else {
    						animFrame = Assets.enemyOneAnimDown.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					}
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1);
    				}
    			}
    		}
    		else if (world.allEnemies.get(i).enemyType == 2) {
    			if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT || world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_LEFT) {
    				if (option.altEnemies) {
    					animFrame = Assets.enemyTwoAnimRLAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    				} else {
    					animFrame = Assets.enemyTwoAnimRL.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    				}
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT) {
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, side, 1);
    				} else {
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x + .5f, world.allEnemies.get(i).position.y - .5f, side, 1);
    				}
    			} else {
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_UP) {
    					if (option.altEnemies) {
    						animFrame = Assets.enemyTwoAnimUpAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					} else {
    						animFrame = Assets.enemyTwoAnimUp.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					}
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1);
    				} else {
    					if (option.altEnemies) {
    						animFrame = Assets.enemyTwoAnimDownAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					} else {
    						animFrame = Assets.enemyTwoAnimDown.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					}
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1);
    				}
    			}
    		}
    		else if (world.allEnemies.get(i).enemyType == 3) {
    			if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT || world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_LEFT) {
    				if (option.altEnemies) {
    					animFrame = Assets.enemyThreeAnimRLAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    				} else {
    					animFrame = Assets.enemyThreeAnimRL.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    				}
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT) {
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, side, 1);
    				} else {
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x + .5f, world.allEnemies.get(i).position.y - .5f, side, 1);
    				}
    			} else {
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_UP) {
    					if (option.altEnemies) {
    						animFrame = Assets.enemyThreeAnimUpAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					} else {
    						animFrame = Assets.enemyThreeAnimUp.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					}
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1);
    				} else {
    					if (option.altEnemies) {
    						animFrame = Assets.enemyThreeAnimDownAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					} else {
    						animFrame = Assets.enemyThreeAnimDown.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					}
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1);
    				}
    			}
    		}
    		else if (world.allEnemies.get(i).enemyType == 4) {
    			// The balloon sprite is a centered square of this size; with alternate art at 2.5
    			// and x = 10 it spans 8.75..11.25, and the left-facing case mirrors it with width
    			// -2.5.
    			float balloon = 1.5f;
    			if (option.altEnemies) {
    				balloon = 2.5f;
    			}
    			if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT || world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_LEFT) {
    				if (option.altEnemies) {
    					animFrame = Assets.enemyFourAnimRLAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    				} else {
    					animFrame = Assets.enemyFourAnimRL.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    				}
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT) {
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - balloon/2f, world.allEnemies.get(i).position.y - balloon/2f, side*balloon, balloon);
    				} else {
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x + balloon/2f, world.allEnemies.get(i).position.y - balloon/2f, side*balloon, balloon);
    				}
    			} else {
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_UP) {
    					if (option.altEnemies) {
    						animFrame = Assets.enemyFourAnimUpAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					} else {
    						animFrame = Assets.enemyFourAnimUp.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					}
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - balloon/2f, world.allEnemies.get(i).position.y - balloon/2f, balloon, balloon);
    				} else {
    					if (option.altEnemies) {
    						animFrame = Assets.enemyFourAnimDownAlt.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					} else {
    						animFrame = Assets.enemyFourAnimDown.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					}
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - balloon/2f, world.allEnemies.get(i).position.y - balloon/2f, balloon, balloon);
    				}
    			}
    		}
    		else if (world.allEnemies.get(i).enemyType == 5) {
    			// Type 5 has no alternate art and uses the same 1 by 1 layout as types 1 to 3.
    			if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT || world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_LEFT) {
    				animFrame = Assets.enemyFiveAnimRL.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT) {
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, side, 1);
    				} else {
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x + .5f, world.allEnemies.get(i).position.y - .5f, side, 1);
    				}
    			} else {
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_UP) {
    					animFrame = Assets.enemyFiveAnimUp.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1);
    				} else {
    					animFrame = Assets.enemyFiveAnimDown.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1);
    				}
    			}
    		}
    		else if (world.allEnemies.get(i).enemyType == 6) {
    			if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT || world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_LEFT) {
    				animFrame = Assets.enemySixAnimRL.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_RIGHT) {
    					// Type 6 is 2 by 2: it spans x - 1 to x + 1 horizontally but y - 0.5 to y
    					// + 1.5 vertically, so it rises above its position.
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - 1f, world.allEnemies.get(i).position.y - .5f, side*2, 2);
    				} else {
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x + 1f, world.allEnemies.get(i).position.y - .5f, side*2, 2);
    				}
    			} else {
    				if (world.allEnemies.get(i).ENEMY_DIRECTION == world.allEnemies.get(i).DIRECTION_UP) {
    					animFrame = Assets.enemySixAnimUp.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - 1f, world.allEnemies.get(i).position.y - .5f, 2, 2);
    				} else {
    					animFrame = Assets.enemySixAnimDown.getKeyFrame(world.allEnemies.get(i).stateTime, true);
    					batcher.draw(animFrame, world.allEnemies.get(i).position.x - 1f, world.allEnemies.get(i).position.y - .5f, 2, 2);
    				}
    			}
    		}		        
    		
    		
    		
    		//health bar     		
    		if (world.allEnemies.get(i).enemyType == 4 || world.allEnemies.get(i).enemyType == 6) {
    			// The bar sits 1 unit above the position for the larger types 4 and 6, and 0.5
    			// above for the rest.
    			num = 1f;
    		} else {
    			num = .5f;
    		}
    		// Picks one of eleven bar sprites in tenths of startingHealth, checked from the top
    		// down. With startingHealth 100 and health 85, the bar fails > 90, passes > 80, and
    		// shows hbar9.
    		if (world.allEnemies.get(i).health > (world.allEnemies.get(i).startingHealth * 9/10)) {
    			batcher.draw(Assets.hbar10, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		}
    		else if (world.allEnemies.get(i).health > (world.allEnemies.get(i).startingHealth * 8/10)) {
    			batcher.draw(Assets.hbar9, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		}
    		else if (world.allEnemies.get(i).health > (world.allEnemies.get(i).startingHealth * 7/10)) {
    			batcher.draw(Assets.hbar8, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		}
    		else if (world.allEnemies.get(i).health > (world.allEnemies.get(i).startingHealth * 6/10)) {
    			batcher.draw(Assets.hbar7, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		}
    		else if (world.allEnemies.get(i).health > (world.allEnemies.get(i).startingHealth * 5/10)) {
    			batcher.draw(Assets.hbar6, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		}
    		else if (world.allEnemies.get(i).health > (world.allEnemies.get(i).startingHealth * 4/10)) {
    			batcher.draw(Assets.hbar5, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		}
    		else if (world.allEnemies.get(i).health > (world.allEnemies.get(i).startingHealth * 3/10)) {
    			batcher.draw(Assets.hbar4, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		}
    		else if (world.allEnemies.get(i).health > (world.allEnemies.get(i).startingHealth * 2/10)) {
    			batcher.draw(Assets.hbar3, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		}
    		else if (world.allEnemies.get(i).health > (world.allEnemies.get(i).startingHealth * 1/10)) {
    			batcher.draw(Assets.hbar2, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		}
    		else if (world.allEnemies.get(i).health > 0) { 
    			batcher.draw(Assets.hbar1, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		}
    		else { 
    			// Zero or negative health shows the empty bar.
    			batcher.draw(Assets.hbar0, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y + num, 1, .16f);
    		} //end health bar

    		// Fire, shooting and poison overlays each run on their own timer, and for air enemies
    		// each is raised half a unit, matching the slowed overlay.
    		if (world.allEnemies.get(i).onFire) {	   
    			animFrame = Assets.enemyOnFire.getKeyFrame(world.allEnemies.get(i).fireTime, true);
    			if (world.allEnemies.get(i).isAir) {
    				batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y, 1, 1);
    			}
    			else {
    				batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1); 	 
    			}
    		}   
    		
    		if (world.allEnemies.get(i).shooting) {	   
    			animFrame = Assets.enemyShots.getKeyFrame(world.allEnemies.get(i).shootingTime, true);
    			if (world.allEnemies.get(i).isAir) {
    				batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y, 1, 1);
    			}
    			else {
    				batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1); 	 
    			}
    		}       
    		
    		if (world.allEnemies.get(i).poisoned) {	   
    			animFrame = Assets.enemyPoisoned.getKeyFrame(world.allEnemies.get(i).poisonTime2, true);
    			if (world.allEnemies.get(i).isAir) {
    				batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y, 1, 1);
    			}
    			else {
    				batcher.draw(animFrame, world.allEnemies.get(i).position.x - .5f, world.allEnemies.get(i).position.y - .5f, 1, 1); 	 
    			}
    		}
    		
    		// Dead enemies are drawn at deadX/deadY rather than their current position, using a
    		// non-looping frame driven by stateTime.
    		if (world.allEnemies.get(i).DEAD) { 
    			if (!option.flowers) {
        	        animFrame = Assets.explosion.getKeyFrame(world.allEnemies.get(i).stateTime, false);
    			}
    			else {   			
    				animFrame = Assets.flowerExplosion.getKeyFrame(world.allEnemies.get(i).stateTime, false);
    			}
        		// The big explosion is a 7 by 7 square centered on the death point; the normal one
        		// is 1 by 1.
        		if (option.bigExp) {
        			batcher.draw(animFrame, world.allEnemies.get(i).deadX - 3.5f, world.allEnemies.get(i).deadY - 3.5f, 7f, 7f);
        		}
        		else {
                    batcher.draw(animFrame, world.allEnemies.get(i).deadX - .5f, world.allEnemies.get(i).deadY - .5f, 1, 1);
        		}
    		} 
    		
    		// The doubled and halved icons are 0.5 squares centered horizontally, from y + 0.75 to
    		// y + 1.25, and each uses a non-looping frame driven by healthTime.
    		if (world.allEnemies.get(i).healthDoubled) {
    			animFrame = Assets.healthDoubled.getKeyFrame(world.allEnemies.get(i).healthTime, false);
    			batcher.draw(animFrame, world.allEnemies.get(i).position.x - .25f, world.allEnemies.get(i).position.y + .75f, .5f, .5f);
    		} 
    		
    		if (world.allEnemies.get(i).healthHalved) {
    			animFrame = Assets.healthHalved.getKeyFrame(world.allEnemies.get(i).healthTime, false);
    			batcher.draw(animFrame, world.allEnemies.get(i).position.x - .25f, world.allEnemies.get(i).position.y + .75f, .5f, .5f);
    		} 
    	}
    }
    
    /**
     * Draws every surface-to-air missile in world.SAMs as a small animated sprite.
     */
    public void renderMissiles() { 	
    	
    	for (int i = 0, len = world.SAMs.size(); i < len; i++) {
    		SamMissile m = world.SAMs.get(i);
    		// shotDirection is used as the animation time, so it picks which missile frame is
    		// shown.
    		animFrame = Assets.SAM.getKeyFrame(world.SAMs.get(i).shotDirection, true);
    		
    		// The 0.5 sprite starts half a unit left of and below the missile, so it spans from
    		// position - 0.5 up to the position itself.
    		batcher.draw(animFrame, m.position.x - .5f, m.position.y - .5f, .5f, .5f);   
    	}
    }
    
    /**
     * Draws a 1 by 1 marker for each spot on the enemy route; renderObjects skips this call in
     * trail-creation mode.
     */
    public void renderEnemyPath() {
    	for (int i = 0, len = world.worldPath.size(); i < len; i++) {
    		// backgrounds 3 and 4 show no path markers
    		if (world.gameBg == 3 || world.gameBg == 4) {
    			
    		}
    		else {
    	        // Each worldPath entry is an index into world.enemySpots, and the marker is
    	        // centered on that spot's position.
    	        batcher.draw(Assets.enemyPath, world.enemySpots.get(world.worldPath.get(i)).position.x-.5f, world.enemySpots.get(world.worldPath.get(i)).position.y-.5f, 1, 1);
    		}
    	}
    }
}
