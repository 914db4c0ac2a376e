/*
 * Runs the upgrade shop, where points in the shared Options (totalScore) buy permanent upgrades.
 * The screen has two modes, chosen by seven boolean flags. When every flag is false it lists each
 * upgrade with its cost and current value. When any flag is true it shows a yes/no dialog for that
 * upgrade. update turns touches into flag changes and purchases, writing levels, costs and
 * multipliers straight back into the Options object. present reads the same flags and Options
 * fields each frame to draw the matching mode over the world renderer's output.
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

public class UpgradesScreen extends Screen implements Serializable
{
	World.WorldListener listener;
	/**
	 * Only the list-mode else-if chain sets these, one per touch, so at most one is true; any true
	 * flag means the dialog is open.
	 */
	boolean powerU=false,speedU=false,fireU=false,slowU=false,splashU=false,lifeU=false,moneyU=false;
	Options option;OrthographicCamera guiCam;SpriteBatch batcher;
	Rectangle backBounds,powerBounds,speedBounds,fireBounds,slowBounds,splashBounds,lifeBounds,moneyBounds,yesBounds,noBounds;
	Vector3 touchPoint;World world;WorldRenderer renderer;
	/**
	 * Hold the value shown for each upgrade, using the same formulas as present, which refreshes
	 * them while its dialog is drawn.
	 */
	int currentPower,currentSpeed,currentFire,currentSlow,currentSplash,currentLife,currentMoney;
	
	public UpgradesScreen(Game game,Options options)
	{
		super(game);
		option=options;
		// A fixed 480×320 virtual camera centred at (240,160), so touches and drawing use
		// coordinates from (0,0) at bottom-left to (480,320).
		guiCam = new OrthographicCamera(480, 320);
		guiCam.position.set(480 / 2, 320 / 2, 0);
		batcher = new SpriteBatch();
		backBounds = new Rectangle(0, 0, 64, 64);
		// List rows are 60×38 at x 400..460, stacked from money (y 50) up to power (y 278); the
		// cost labels drawn at y 55 + 38·k line up with them.
		powerBounds=new Rectangle(400,278,60,38);
		speedBounds=new Rectangle(400,240,60,38);
		fireBounds=new Rectangle(400,202,60,38);
		slowBounds=new Rectangle(400,164,60,38);
		splashBounds=new Rectangle(400,126,60,38);
		lifeBounds=new Rectangle(400,88,60,38);
		moneyBounds=new Rectangle(400,50,60,38);
		powerBounds=new Rectangle(400,278,60,38);
		speedBounds=new Rectangle(400,240,60,38);
		fireBounds=new Rectangle(400,202,60,38);
		slowBounds=new Rectangle(400,164,60,38);
		splashBounds=new Rectangle(400,126,60,38);
		lifeBounds=new Rectangle(400,88,60,38);
		moneyBounds=new Rectangle(400,50,60,38);
		// Yes and no buttons are 120×60, side by side: yes starts at x 120, no at x 240.
		yesBounds=new Rectangle(120,80,120,60);
		noBounds=new Rectangle(240,80,120,60);
		touchPoint = new Vector3();
		world = new World(listener,option);
		renderer = new WorldRenderer(batcher, world,options);
		
		// For example, upgradedPower 3 gives 100 + 30 = 130.
		currentPower=(int)(100+(option.upgradedPower*10));
		currentSpeed=(int)(100+(option.upgradedFiringSpeed*10));
		currentFire=(int)(100+(option.upgradedFire*10));
		// Slow falls 5 per level from 90, so level 10, the purchase cap, gives 40.
		currentSlow=(int)(90-(option.upgradedSlow*5));
		currentSplash=(int)(100+(option.upgradedSplash*10));
		currentLife=(int)option.upgradedLife+10;
		currentMoney=(int)(option.upgradedMoney*5)+20;
	}
	
	@Override
	public void update(float deltaTime) 
	{
		
		if (Gdx.input.justTouched()) 
		{
			// unproject converts window pixels, whose y axis points down, into the 480×320 camera
			// coordinates the rectangles use.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(powerU||speedU||fireU||slowU||splashU||lifeU||moneyU)
			{
				// "No" clears every flag, returning to the list.
				if(OverlapTester.pointInRectangle(noBounds, touchPoint.x,touchPoint.y))
				{
					powerU=false;
					speedU=false;
					fireU=false;
					slowU=false;
					splashU=false;
					lifeU=false;
					moneyU=false;
				}
				// A purchase needs totalScore at least equal to the cost; if points are short, the
				// flag stays set and the dialog stays open until "no" is pressed.
				if(OverlapTester.pointInRectangle(yesBounds, touchPoint.x,touchPoint.y))
				{
					if(powerU)
					{
						if(option.totalScore>=option.powerCost)
						{
							option.upgradedPower++;
							option.totalScore-=option.powerCost;
							// Each cost rises by multiplier × 1000, then the multiplier doubles:
							// with powerCost 1000 and multiPower 1, the next cost is 2000, then
							// 4000, then 8000.
							option.powerCost+=(option.multiPower*1000);
							option.multiPower=option.multiPower*2;
							powerU=false;
						}
					}
					if(speedU)
					{
						if(option.totalScore>=option.firingCost)
						{
							option.upgradedFiringSpeed++;
							option.totalScore-=option.firingCost;
							option.firingCost+=(option.multiSpeed*1000);
							option.multiSpeed=option.multiSpeed*2;
							speedU=false;
						}
					}
					if(fireU)
					{
						if(option.totalScore>=option.fireCost)
						{
							option.upgradedFire++;
							option.totalScore-=option.fireCost;
							option.fireCost+=(option.multiFire*1000);
							option.multiFire=option.multiFire*2;
							
							fireU=false;
						}
					}
					if(slowU)
					{
						// Slow is the only upgrade with a level cap, 10, matching the "MAXED"
						// labels in present.
						if(option.totalScore>=option.slowCost&&option.upgradedSlow<10)
						{
							option.upgradedSlow++;
							option.totalScore-=option.slowCost;
							option.slowCost+=(option.multiSlow*1000);
							option.multiSlow=option.multiSlow*2;
							slowU=false;
						}
					}
					if(splashU)
					{
						if(option.totalScore>=option.splashCost)
						{
							option.upgradedSplash++;
							option.totalScore-=option.splashCost;
							option.splashCost+=(option.multiSplash*1000);
							option.multiSplash=option.multiSplash*2;
							splashU=false;
						}
					}
					if(moneyU)
					{
						if(option.totalScore>=option.moneyCost)
						{
							option.upgradedMoney++;
							option.totalScore-=option.moneyCost;
							option.moneyCost+=(option.multiMoney*1000);
							option.multiMoney=option.multiMoney*2;
							moneyU=false;
						}
					}
					if(lifeU)
					{
						if(option.totalScore>=option.lifeCost)
						{
							option.upgradedLife++;
							option.totalScore-=option.lifeCost;
							option.lifeCost+=(option.multiLife*1000);
							option.multiLife=option.multiLife*2;
							lifeU=false;
						}
					}
					
				}
			}
			else
			{
				// The else-if chain stops at the first rectangle containing the touch, so one
				// touch opens at most one dialog.
				if(OverlapTester.pointInRectangle(powerBounds, touchPoint.x,touchPoint.y))
				{
					powerU=true;
				}
				else if(OverlapTester.pointInRectangle(fireBounds, touchPoint.x,touchPoint.y))
				{
					fireU=true;
				}
				else if(OverlapTester.pointInRectangle(slowBounds, touchPoint.x,touchPoint.y))
				{
					slowU=true;
				}
				else if(OverlapTester.pointInRectangle(speedBounds, touchPoint.x,touchPoint.y))
				{
					speedU=true;
				}
				else if(OverlapTester.pointInRectangle(splashBounds, touchPoint.x,touchPoint.y))
				{
					splashU=true;
				}
				else if(OverlapTester.pointInRectangle(lifeBounds, touchPoint.x,touchPoint.y))
				{
					lifeU=true;
				}
				else if(OverlapTester.pointInRectangle(moneyBounds, touchPoint.x,touchPoint.y))
				{
					moneyU=true;
				}
				else if(OverlapTester.pointInRectangle(backBounds, touchPoint.x,
						touchPoint.y))
				{
					// The 64×64 back area in the bottom-left corner replaces this screen with the
					// main menu, passing on the same Options.
					game.setScreen(new MainMenuScreen(game,option));
				}
			}
			
		}
	}
	

	@Override
	public void present(float deltaTime) 
	{int power,upgrade;
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// The world is drawn first, so the GUI batch below is painted over it.
		renderer.render();
		guiCam.update();
		// Switches the shared batch to the GUI camera's projection, after the renderer's own
		// drawing.
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		if(powerU||speedU||fireU||slowU||splashU||lifeU||moneyU)
		{
			batcher.begin();
			batcher.draw(Assets.upgradesBackground2Region, 0, 0, 480, 320);
			batcher.end();
			
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			
			batcher.begin();
			Assets.whiteFont.draw(batcher, "POINTS: "+(int)option.totalScore, 100, 32);
			if(powerU)
			{
				// The dialog shows the current value at x 120 and the value after one more level
				// at x 295, e.g. 130% → 140%.
				power=(int)(100+(option.upgradedPower*10));
				upgrade=(int)(100+((option.upgradedPower+1)*10));
			
				Assets.font.drawScaled(batcher, "UPGRADE POWER", 70, 270,.8f);
				Assets.font.draw(batcher, power+"%",120,200);
				Assets.font.draw(batcher, upgrade+"%",295,200);
				currentPower=power;
			}
			if(speedU)
			{
				power=(int)(100+(option.upgradedFiringSpeed*10));
				upgrade=(int)(100+((option.upgradedFiringSpeed+1)*10));
			
				Assets.font.drawScaled(batcher, "UPGRADE FIRING SPEED", 70, 270,.8f);
				Assets.font.draw(batcher, power+"%",120,200);
				Assets.font.draw(batcher, upgrade+"%",295,200);
				currentSpeed=power;
			}
			if(fireU)
			{
				power=(int)(100+(option.upgradedFire*10));
				upgrade=(int)(100+((option.upgradedFire+1)*10));
			
				Assets.font.drawScaled(batcher, "UPGRADE FIRE TOWER", 70, 270,.8f);
				Assets.font.draw(batcher, power+"%",120,200);
				Assets.font.draw(batcher, upgrade+"%",295,200);
				currentFire=power;
			}
			if(slowU)
			{
				power=(int)(90-(option.upgradedSlow*5));
				upgrade=(int)(90-((option.upgradedSlow+1)*5));
			
				Assets.font.drawScaled(batcher, "UPGRADE SLOW TOWER", 70, 270,.8f);
				Assets.font.draw(batcher, power+"%",120,200);
				currentSlow=power;
				// At the cap the next-level value is replaced by "MAXED".
				if(option.upgradedSlow<10)
					Assets.font.draw(batcher, upgrade+"%",295,200);
				else
					Assets.font.draw(batcher, "MAXED",285,200);
			}
			if(splashU)
			{
				power=(int)(100+(option.upgradedSplash*10));
				upgrade=(int)(100+((option.upgradedSplash+1)*10));
			
				Assets.font.drawScaled(batcher, "UPGRADE SPLASH TOWER", 70, 270,.8f);
				Assets.font.draw(batcher, power+"%",120,200);
				currentSplash=power;
				Assets.font.draw(batcher, upgrade+"%",295,200);
			}
			if(lifeU)
			{
				// Starting health is 10 plus one per level.
				power=(int)option.upgradedLife+10;
				upgrade=power+1;
			
				Assets.font.drawScaled(batcher, "UPGRADE STARTING HEALTH", 70, 270,.8f);
				Assets.font.draw(batcher, ""+power,120,200);
				currentLife=power;
				Assets.font.draw(batcher, ""+upgrade,295,200);
			}
			if(moneyU)
			{						power=(int)(option.upgradedMoney*5)+20;
			upgrade=power+5;
			
				Assets.font.drawScaled(batcher, "UPGRADE STARTING MONEY", 70, 270,.8f);
				Assets.font.draw(batcher, ""+power,120,200);
				currentMoney=power;
				Assets.font.draw(batcher, ""+upgrade,295,200);
			}
			batcher.end();
			Gdx.gl.glDisable(GL10.GL_BLEND);
			
		}
		else
		{
			batcher.begin();
			// List mode: the backdrop, then the costs on the left and the current values on the
			// right.
			batcher.draw(Assets.upgradesBackgroundRegion, 0, 0, 480, 320);
			batcher.end();
			
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			
			batcher.begin();
			Assets.whiteFont.drawScaled(batcher, "POINTS: "+(int)option.totalScore, 100, 32,1);
			// Cost labels sit at x 64, stepping by 38 from money (y 55) to power (y 283), one per
			// row rectangle.
			Assets.font.drawScaled(batcher, ""+(int)option.moneyCost, 64,55,.6f);
			Assets.font.drawScaled(batcher, ""+(int)option.lifeCost, 64,93,.6f);
			Assets.font.drawScaled(batcher, ""+(int)option.splashCost, 64,131,.6f);
			if(option.upgradedSlow<10)
				Assets.font.drawScaled(batcher, ""+(int)option.slowCost, 64,169,.6f);
			else
				Assets.font.drawScaled(batcher, "MAXED", 64,170,.6f);
			Assets.font.drawScaled(batcher, ""+(int)option.fireCost, 64,207,.6f);
			Assets.font.drawScaled(batcher, ""+(int)option.firingCost, 64,245,.6f);
			Assets.font.drawScaled(batcher, ""+(int)option.powerCost, 64,283,.6f);


			
			
			
			// Current values sit at x 315, stepping by 38 from y 67 (money) to y 295 (power),
			// using the same per-upgrade formulas as the dialog.
			power=(int)(option.upgradedMoney*5)+20;
			Assets.font.drawScaled(batcher, ""+power,315,67,.7f);
			power=(int)(option.upgradedLife)+10;
			Assets.font.drawScaled(batcher, ""+power,315,105,.7f);
			power=(int)(option.upgradedSplash*10+100);
			Assets.font.drawScaled(batcher, power+"%",315,143,.7f);
			power=(int)(90-(option.upgradedSlow*5));
			Assets.font.drawScaled(batcher, power+"%",315,181,.7f);
			power=(int)(option.upgradedFire*10+100);
			Assets.font.drawScaled(batcher, power+"%",315,219,.7f);
			power=(int)(option.upgradedFiringSpeed*10+100);
			Assets.font.drawScaled(batcher, power+"%",
					315,
					257,.7f);
			power=(int)(option.upgradedPower*10+100);
			
			Assets.font.drawScaled(batcher, power+"%",
					315,
					295,.7f);
			batcher.end();
			Gdx.gl.glDisable(GL10.GL_BLEND);

			
			
		}
		
		

		
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void dispose() 
	{
		// The batch passed to WorldRenderer is this same object, so the renderer cannot draw with
		// it after this.
		batcher.dispose();
	}

}
