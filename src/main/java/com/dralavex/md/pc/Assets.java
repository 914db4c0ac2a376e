/*
 * Loads every image, sprite-sheet slice, animation and font the game draws, and keeps each one in
 * a public static field that other code reads directly. A single call to load() fills the fields;
 * until then every field is null, so load() must run before anything is drawn. Most sprites are
 * not separate files but rectangles cut from a few shared textures, chiefly items.png and
 * enemies.png, so many fields reference the same Texture and change together when a sheet is
 * redrawn. loadTexture is the only route by which load opens image files; fonts are opened
 * directly.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

	//splash screen
	public static Texture splashScreen;
	/**
	 * Covers the 480 by 320 area at the top-left of the splash texture, so any pixels beyond that
	 * area in the file are never drawn through this region.
	 */
	public static TextureRegion splashScreenRegion;
	
	//main menu screen
	public static Texture mainMenuScreen;
	/**
	 * The main menu and the five level backgrounds use 960 by 640 regions, twice the 480 by 320
	 * size used by the other full-screen images.
	 */
	public static TextureRegion mainMenuScreenRegion;
	
	//background images
	public static Texture gameBackground;
	/**
	 * Each level background has its own file, and its region starts at the origin; the numeric
	 * suffix on the fields matches the number in the file name.
	 */
	public static TextureRegion gameBackgroundRegion;
	public static Texture gameBackground2;
	public static TextureRegion gameBackgroundRegion2;
	public static Texture gameBackground3;
	public static TextureRegion gameBackgroundRegion3;
	public static Texture gameBackground4;
	public static TextureRegion gameBackgroundRegion4;
	public static Texture gameBackground5;
	public static TextureRegion gameBackgroundRegion5;
	public static Texture upgradesBackground;
	public static Texture upgradesBackground2;
	public static TextureRegion upgradesBackgroundRegion;
	public static TextureRegion upgradesBackground2Region;
	public static Texture levelSelectBackground;
	public static TextureRegion levelSelectRegion;
	/**
	 * Besides the screen region, this texture also supplies unlockablesScreenLocked, which is cut
	 * from the strip below its 320-pixel screen area.
	 */
	public static Texture unlockablesBackground;
	public static TextureRegion unlockablesRegion;
	public static Texture unlockables2Background;
	public static TextureRegion unlockables2Region;
	/**
	 * This texture holds the effects screen in its top 480 by 320 area and three extra sprites in
	 * the rows from 320 to 480 beneath it.
	 */
	public static Texture effectsScreenBackground;
	public static TextureRegion effectsScreenRegion;
	public static Texture statsScreenBackground;
	public static TextureRegion statsScreenRegion;
	/**
	 * Thirteen help pages: helpScreenN is loaded from data/helpN.png and helpNRegion is its
	 * top-left 480 by 320 area.
	 */
	public static Texture helpScreen1, helpScreen2, helpScreen3, helpScreen4,helpScreen5;
	public static TextureRegion help1Region, help2Region, help3Region, help4Region,help5Region;
	public static Texture helpScreen6, helpScreen7, helpScreen8, helpScreen9,helpScreen10;
	public static TextureRegion help6Region, help7Region, help8Region, help9Region,help10Region;
	public static Texture helpScreen11,helpScreen12,helpScreen13;
	public static TextureRegion help11Region,help12Region,help13Region;
	public static Texture gameLostBackground;
	public static TextureRegion gameLostRegion;
	public static Texture gameWonBackground;
	public static TextureRegion gameWonRegion;
	
	//texture region
	public static Texture items;
	public static TextureRegion mainMenu;
	public static TextureRegion newGame;
	public static TextureRegion resumeGame;
	public static TextureRegion spotClosedButton;
	public static TextureRegion spotClosed;
	public static TextureRegion spotClosedOverlap;
	public static TextureRegion whiteSquare;
	public static TextureRegion towerRadiusTest;
	public static TextureRegion towerRadiusInvisible;
	public static TextureRegion tower1Overlap;
	public static TextureRegion grid;
	public static TextureRegion heart;
	public static TextureRegion goldCoin;
	public static TextureRegion floppyDisc;
	public static TextureRegion enemyPath;
	public static TextureRegion pauseMenu;
	public static TextureRegion playButton;
	public static TextureRegion pause;
	public static TextureRegion levelDownButton;
	public static TextureRegion levelUpButton;
	public static TextureRegion fastForwardButton1;
	public static TextureRegion fastForwardButton2;
	public static TextureRegion fastForwardButton3;
	/**
	 * Eleven 64 by 8 strips named by the number they represent; load places the even ones in one
	 * column and the odd ones in the next.
	 */
	public static TextureRegion bar10;
	public static TextureRegion bar8;
	public static TextureRegion bar6;
	public static TextureRegion bar4;
	public static TextureRegion bar2;
	public static TextureRegion bar0;
	public static TextureRegion bar9;
	public static TextureRegion bar7;
	public static TextureRegion bar5;
	public static TextureRegion bar3;
	public static TextureRegion bar1;
	/**
	 * Animations whose frame duration is 1.0 map a state time directly to a frame index, so
	 * callers can select a frame by number.
	 */
	public static Animation fire;
	public static Animation cannons;
	public static Animation splashCannons;
	public static Animation shots;
	public static Animation SAM;
	/**
	 * tower1AirAttack and tower1Cannons are cut from the same rectangle of items, so they always
	 * draw identical pixels.
	 */
	public static TextureRegion tower1Button;
	public static TextureRegion tower1City;
	public static TextureRegion tower1ButtonCity;
	public static TextureRegion tower1OverlapCity;
	public static TextureRegion tower1BlockAir;
	public static TextureRegion tower1AirAttack;
	public static TextureRegion tower1Cannons;
	public static TextureRegion tower1Splash;
	public static TextureRegion tower1SlowRing;
	public static TextureRegion tower1;
	public static TextureRegion tower1Shot;
	/**
	 * upgradeMenu is the full 384 by 192 panel; upgradeMenu1 and upgradeMenu2 are 128-row slices
	 * of it.
	 */
	public static TextureRegion upgradeMenu;
	public static TextureRegion upgradeMenu1;
	public static TextureRegion upgradeMenu2;
	public static TextureRegion upgradeSlow;
	public static TextureRegion upgradeAir;
	public static TextureRegion upgradeFire;
	public static TextureRegion upgradeSplash;
	public static TextureRegion upgradeBlock;
	public static TextureRegion upgradeBought;
	public static TextureRegion upgradeMaxed;
	public static TextureRegion upgradeVoid;
	public static TextureRegion upgradePower;
	public static TextureRegion upgradeSpeed;
	public static TextureRegion upgradeRange;
	public static TextureRegion upgradeRemove;
	public static TextureRegion upgradePoison;
	public static TextureRegion upgradeTeleport;
	public static TextureRegion upgradeGroundAir;
	public static TextureRegion upgradeRandomDamage;
	public static TextureRegion upgradeSelfDestruct;
	public static TextureRegion zoomOutButton;
	public static TextureRegion zoomInButton;
	public static TextureRegion undoButton;
	public static TextureRegion trailButton;
	public static TextureRegion yesOption;
	public static TextureRegion noOption;
	public static TextureRegion unlockablesScreenLocked;
	public static TextureRegion unlockablesSelected;
	public static TextureRegion unlockablesLock;
	public static TextureRegion chooseDifficulty;
	
	//game animations
	public static Animation healthDoubled;
	public static Animation healthHalved;
	
	//enemies animations
	public static Texture enemies;
	/**
	 * Each enemy has separate left-right, up and down animations; the Alt fields hold a second set
	 * of walk cycles cut from lower rows of the same sheet.
	 */
	public static Animation enemyOneAnimRL;
	public static Animation enemyOneAnimUp;
	public static Animation enemyOneAnimDown;
	public static Animation enemyTwoAnimRL;
	public static Animation enemyTwoAnimUp;
	public static Animation enemyTwoAnimDown;
	public static Animation enemyThreeAnimRL;
	public static Animation enemyThreeAnimUp;
	public static Animation enemyThreeAnimDown;
	public static Animation enemyFourAnimRL;
	public static Animation enemyFourAnimUp;
	public static Animation enemyFourAnimDown;
	public static Animation enemyFiveAnimRL;
	public static Animation enemyFiveAnimUp;
	public static Animation enemyFiveAnimDown;
	public static Animation enemySixAnimRL;
	public static Animation enemySixAnimUp;
	public static Animation enemySixAnimDown;
	public static Animation enemyOneAnimRLAlt;
	public static Animation enemyOneAnimUpAlt;
	public static Animation enemyOneAnimDownAlt;
	public static Animation enemyTwoAnimRLAlt;
	public static Animation enemyTwoAnimUpAlt;
	public static Animation enemyTwoAnimDownAlt;
	public static Animation enemyThreeAnimRLAlt;
	public static Animation enemyThreeAnimUpAlt;
	public static Animation enemyThreeAnimDownAlt;
	public static Animation enemyFourAnimRLAlt;
	public static Animation enemyFourAnimUpAlt;
	public static Animation enemyFourAnimDownAlt;
	public static Animation enemyFiveAnimRLAlt;
	public static Animation enemyFiveAnimUpAlt;
	public static Animation enemyFiveAnimDownAlt;
	public static Animation enemySixAnimRLAlt;
	public static Animation enemySixAnimUpAlt;
	public static Animation enemySixAnimDownAlt;
	
	//enemy texture sprite regions
	public static TextureRegion hbar0;
	public static TextureRegion hbar1;
	public static TextureRegion hbar2;
	public static TextureRegion hbar3;
	public static TextureRegion hbar4;
	public static TextureRegion hbar5;
	public static TextureRegion hbar6;
	public static TextureRegion hbar7;
	public static TextureRegion hbar8;
	public static TextureRegion hbar9;
	public static TextureRegion hbar10;
	public static TextureRegion shot1;
	public static TextureRegion shot2;
	public static TextureRegion shot3;
	/**
	 * Effect animations cut from the enemies sheet; explosion and flowerExplosion end on a
	 * one-pixel frame, the other two do not.
	 */
	public static Animation enemyShots;
	public static Animation explosion;
	public static Animation flowerExplosion;
	public static Animation enemyOnFire;
	public static Animation enemyPoisoned;
	public static TextureRegion enemySlowed;
	
	//fonts
	public static Font font;
	public static Font whiteFont;
	
	
	/**
	 * Resolves the path against the application's internal files and creates a new Texture; libGDX
	 * throws if the image cannot be read, so a missing file stops load part-way with the earlier
	 * fields already set. Each Texture holds graphics memory until it is disposed.
	 */
	public static Texture loadTexture(String file){
		return new Texture(Gdx.files.internal(file));
	}
	
	/**
	 * Needs a live libGDX graphics context, because it creates textures. Inside it, each texture
	 * is loaded before the regions that slice it, and shot1 to shot3 are assigned before
	 * enemyShots uses them, so reordering these lines can pass null into a constructor. A second
	 * call creates new Texture objects and overwrites the references without disposing the
	 * previous ones.
	 */
	public static void load(){

		splashScreen = loadTexture("data/splashScreen.png");
		// The region argument order is texture, x, y, width, height, measured in pixels from the
		// top-left of the image.
		splashScreenRegion= new TextureRegion(splashScreen,0,0, 480, 320);
		
		mainMenuScreen = loadTexture("data/mainMenuScreen.png");
		mainMenuScreenRegion= new TextureRegion(mainMenuScreen,0,0, 960, 640);
		
		gameBackground = loadTexture("data/gameBackground.png");
		gameBackgroundRegion = new TextureRegion(gameBackground,0,0, 960, 640);
		gameBackground2 = loadTexture("data/gameBackground2.png");
		gameBackgroundRegion2 = new TextureRegion(gameBackground2,0,0, 960, 640);
		gameBackground3 = loadTexture("data/gameBackground3.png");
		gameBackgroundRegion3 = new TextureRegion(gameBackground3,0,0, 960, 640);
		gameBackground4 = loadTexture("data/gameBackground4.png");
		gameBackgroundRegion4 = new TextureRegion(gameBackground4,0,0, 960, 640);
		gameBackground5 = loadTexture("data/gameBackground5.png");
		gameBackgroundRegion5 = new TextureRegion(gameBackground5,0,0, 960, 640);
		
		upgradesBackground = loadTexture("data/upgradesBackground.png");
		upgradesBackgroundRegion = new TextureRegion(upgradesBackground,0,0, 480, 320);
		upgradesBackground2 = loadTexture("data/upgradesBackground2.png");
		upgradesBackground2Region = new TextureRegion(upgradesBackground2,0,0, 480, 320);
		
		levelSelectBackground = loadTexture("data/levelSelect.png");
		levelSelectRegion = new TextureRegion(levelSelectBackground,0,0, 480, 320);
		
		unlockables2Background = loadTexture("data/unlockablesScreen2.png");
		unlockables2Region = new TextureRegion(unlockables2Background,0,0, 480, 320);
		
		unlockablesBackground = loadTexture("data/unlockablesScreen.png");
		unlockablesRegion = new TextureRegion(unlockablesBackground,0,0, 480, 320);
		
		// Cut at y 320, directly below the screen area, so unlockablesScreen.png must be at least
		// 384 pixels tall for this region to hold image data.
		unlockablesScreenLocked = new TextureRegion(unlockablesBackground, 0, 320, 256, 64);
		
		effectsScreenBackground = loadTexture("data/effectsScreen.png");
		effectsScreenRegion = new TextureRegion(effectsScreenBackground,0,0, 480, 320);
		
		// The three extra sprites stack below the screen area: the selection mark at rows 320 to
		// 384, the 480 by 32 lock strip at 384 to 416, and the difficulty banner at 416 to 480.
		unlockablesSelected = new TextureRegion(effectsScreenBackground,64, 320, 64, 64);
		
		unlockablesLock = new TextureRegion(effectsScreenBackground,0, 384, 480, 32);
		
		chooseDifficulty = new TextureRegion(effectsScreenBackground,0, 416, 192, 64);
		
		statsScreenBackground = loadTexture("data/statsScreen.png");
		statsScreenRegion = new TextureRegion(statsScreenBackground,0,0, 480, 320);
		
		gameLostBackground = loadTexture("data/gameLost.png");
		gameLostRegion = new TextureRegion(gameLostBackground,0,0, 480, 320);
		
		gameWonBackground = loadTexture("data/gameWon.png");
		gameWonRegion = new TextureRegion(gameWonBackground,0,0, 480, 320);
		
		helpScreen1 = loadTexture("data/help1.png");
		help1Region = new TextureRegion(helpScreen1,0,0, 480, 320);
		helpScreen2 = loadTexture("data/help2.png");
		help2Region = new TextureRegion(helpScreen2,0,0, 480, 320);
		helpScreen3 = loadTexture("data/help3.png");
		help3Region = new TextureRegion(helpScreen3,0,0, 480, 320);
		helpScreen4 = loadTexture("data/help4.png");
		help4Region = new TextureRegion(helpScreen4,0,0, 480, 320);
		helpScreen5 = loadTexture("data/help5.png");
		help5Region = new TextureRegion(helpScreen5,0,0, 480, 320);
		helpScreen6 = loadTexture("data/help6.png");
		help6Region = new TextureRegion(helpScreen6,0,0, 480, 320);
		helpScreen7 = loadTexture("data/help7.png");
		help7Region = new TextureRegion(helpScreen7,0,0, 480, 320);
		helpScreen8 = loadTexture("data/help8.png");
		help8Region = new TextureRegion(helpScreen8,0,0, 480, 320);
		helpScreen9 = loadTexture("data/help9.png");
		help9Region = new TextureRegion(helpScreen9,0,0, 480, 320);
		helpScreen10 = loadTexture("data/help10.png");
		help10Region = new TextureRegion(helpScreen10,0,0, 480, 320);
		helpScreen11 = loadTexture("data/help11.png");
		help11Region = new TextureRegion(helpScreen11,0,0, 480, 320);
		helpScreen12 = loadTexture("data/help12.png");
		help12Region = new TextureRegion(helpScreen12,0,0, 480, 320);
		helpScreen13 = loadTexture("data/help13.png");
		help13Region = new TextureRegion(helpScreen13,0,0, 480, 320);
		
		//items and sprite sheets
		items = loadTexture("data/items.png");
		
		// This 128 by 64 rectangle spans the same pixels that are later cut as spotClosedButton
		// and spotClosed, so redrawing that corner of items.png changes all three.
		mainMenu = new TextureRegion(items, 0, 0, 128, 64);
		newGame = new TextureRegion(items, 832, 128, 192, 64);
		resumeGame = new TextureRegion(items, 832, 192, 192, 64);
		// A 256 by 192 block starting at x 768, so it reaches the right edge of the sheet at 1024.
		whiteSquare = new TextureRegion(items, 768, 192, 256, 192);
		zoomOutButton = new TextureRegion(items, 0, 64, 64, 64);
		zoomInButton = new TextureRegion(items, 64, 64, 64, 64);
		undoButton = new TextureRegion(items, 128, 64, 64, 64);
		// The city variants of the tower are stacked in the last column (x 960) at rows 384, 448
		// and 512.
		tower1OverlapCity = new TextureRegion(items, 960, 384, 64, 64);
		tower1ButtonCity = new TextureRegion(items, 960, 448, 64, 64);
		tower1City = new TextureRegion(items, 960, 512, 64, 64);
		tower1Button = new TextureRegion(items, 0, 128, 64, 64);
		tower1= new TextureRegion(items, 64, 128, 64, 64);
		tower1BlockAir = new TextureRegion(items, 128, 320, 64, 64);
		tower1Cannons = new TextureRegion(items, 192, 320, 64, 64);
		tower1SlowRing = new TextureRegion(items, 512, 320, 64, 64);
		tower1Splash = new TextureRegion(items, 704, 320, 64, 64);
		tower1AirAttack = new TextureRegion(items, 192, 320, 64, 64);
		tower1Shot = new TextureRegion(items, 768, 256, 64, 64);
		tower1Overlap = new TextureRegion(items, 128, 128, 64, 64);
		// The slices overlap: upgradeMenu1 takes rows 0 to 128 of the panel and upgradeMenu2 rows
		// 64 to 192, so rows 64 to 128 appear in both.
		upgradeMenu = new TextureRegion(items, 192, 0, 384, 192);
		upgradeMenu1 = new TextureRegion(items, 192, 0, 384, 128);
		upgradeMenu2 = new TextureRegion(items, 192, 64, 384, 128);
		// Upgrade icons are 64-pixel tiles in rows 192, 256 and 320; the status icons bought,
		// maxed and void sit in row 256 next to each other.
		upgradeSlow = new TextureRegion(items, 448, 192, 64, 64);
		upgradeAir = new TextureRegion(items, 512, 192, 64, 64);
		upgradeFire = new TextureRegion(items, 576, 192, 64, 64);
		upgradeSplash = new TextureRegion(items, 640, 192, 64, 64);
		upgradeBlock = new TextureRegion(items, 704, 192, 64, 64);
		upgradeBought = new TextureRegion(items, 448, 256, 64, 64);
		upgradeMaxed = new TextureRegion(items, 512, 256, 64, 64);
		upgradeVoid = new TextureRegion(items, 576, 256, 64, 64);
		upgradePower = new TextureRegion(items, 256, 320, 64, 64);
		upgradeSpeed = new TextureRegion(items, 320, 320, 64, 64);
		upgradeRange = new TextureRegion(items, 384, 320, 64, 64);
		upgradeRemove = new TextureRegion(items, 448, 320, 64, 64);
		upgradePoison = new TextureRegion(items, 768, 64, 64, 64);
		upgradeTeleport = new TextureRegion(items, 768, 128, 64, 64);
		upgradeGroundAir = new TextureRegion(items, 832, 128, 64, 64);
		upgradeRandomDamage = new TextureRegion(items, 896, 128, 64, 64);
		upgradeSelfDestruct = new TextureRegion(items, 960, 128, 64, 64);
		// Even bars step down the column at x 192 and odd bars the column at x 256, 8 rows apart;
		// bar n for even n has y 192 plus 4 times (10 minus n), so bar6 is at y 208, and odd bar n
		// has y 192 plus 4 times (9 minus n), so bar1 is at y 224.
		bar10 = new TextureRegion(items, 192, 192, 64, 8);
		bar8 = new TextureRegion(items, 192, 200, 64, 8);
		bar6 = new TextureRegion(items, 192, 208, 64, 8);
		bar4 = new TextureRegion(items, 192, 216, 64, 8);
		bar2 = new TextureRegion(items, 192, 224, 64, 8);
		bar0 = new TextureRegion(items, 192, 232, 64, 8);
		bar9 = new TextureRegion(items, 256, 192, 64, 8);
		bar7 = new TextureRegion(items, 256, 200, 64, 8);
		bar5 = new TextureRegion(items, 256, 208, 64, 8);
		bar3 = new TextureRegion(items, 256, 216, 64, 8);
		bar1 = new TextureRegion(items, 256, 224, 64, 8);
		// Two frames at 0.1 s each give a 0.2 s flicker cycle.
		fire = new Animation(0.1f, new TextureRegion(items, 576, 320, 64, 64), new TextureRegion(items, 640, 320, 64, 64));
		// At 0.4 s per frame the icon alternates every 0.4 s; frame (704, 352) is shared with
		// healthHalved, and the region overlaps tower1Splash at (704, 320).
		healthDoubled = new Animation(0.4f, new TextureRegion(items, 704, 320, 32, 32), new TextureRegion(items, 704, 352, 32, 32));
		healthHalved = new Animation(0.4f, new TextureRegion(items, 736, 320, 32, 32), new TextureRegion(items, 704, 352, 32, 32));
		// Ten frames at duration 1.0, so a state time of 3.5 selects the fourth frame (x 192); the
		// tenth frame, (768, 0), is also the last frame of splashCannons and shots.
		cannons = new Animation(1.0f, new TextureRegion(items, 0, 960, 64, 64), new TextureRegion(items, 64, 960, 64, 64),
				new TextureRegion(items, 128, 960, 64, 64), new TextureRegion(items, 192, 960, 64, 64),
				new TextureRegion(items, 256, 960, 64, 64), new TextureRegion(items, 320, 960, 64, 64),
				new TextureRegion(items, 384, 960, 64, 64), new TextureRegion(items, 448, 960, 64, 64),
				new TextureRegion(items, 512, 960, 64, 64), new TextureRegion(items, 768, 0, 64, 64));
		// Runs along row 960 from x 576, then switches to row 896 for frames eight and nine
		// because the row runs out at x 1024.
		splashCannons = new Animation(1.0f, new TextureRegion(items, 576, 960, 64, 64), new TextureRegion(items, 640, 960, 64, 64),
				new TextureRegion(items, 704, 960, 64, 64), new TextureRegion(items, 768, 960, 64, 64),
				new TextureRegion(items, 832, 960, 64, 64), new TextureRegion(items, 896, 960, 64, 64),
				new TextureRegion(items, 960, 960, 64, 64), new TextureRegion(items, 896, 896, 64, 64),
				new TextureRegion(items, 960, 896, 64, 64), new TextureRegion(items, 768, 0, 64, 64));
		// Frames alternate between columns 896 and 960, moving down 64 rows every two frames from
		// y 576 to 832.
		shots = new Animation(1.0f, new TextureRegion(items, 896, 576, 64, 64), new TextureRegion(items, 960, 576, 64, 64),
				new TextureRegion(items, 896, 640, 64, 64), new TextureRegion(items, 960, 640, 64, 64),
				new TextureRegion(items, 896, 704, 64, 64), new TextureRegion(items, 960, 704, 64, 64),
				new TextureRegion(items, 896, 768, 64, 64), new TextureRegion(items, 960, 768, 64, 64),
				new TextureRegion(items, 896, 832, 64, 64), new TextureRegion(items, 768, 0, 64, 64));
		// Twelve 32 by 32 frames at duration 1.0; the order is not row by row but jumps between
		// rows 192 and 224, so a frame index does not match the sheet position in reading order.
		SAM = new Animation(1.0f, new TextureRegion(items, 0, 192, 32, 32), new TextureRegion(items, 32, 192, 32, 32),
				new TextureRegion(items, 0, 224, 32, 32), new TextureRegion(items, 32, 224, 32, 32),
				new TextureRegion(items, 64, 224, 32, 32), new TextureRegion(items, 96, 224, 32, 32),
				new TextureRegion(items, 64, 192, 32, 32), new TextureRegion(items, 96, 192, 32, 32),
				new TextureRegion(items, 160, 192, 32, 32), new TextureRegion(items, 128, 224, 32, 32),
				new TextureRegion(items, 160, 224, 32, 32), new TextureRegion(items, 128, 192, 32, 32));

		// These three reuse the top-left tiles that mainMenu also covers.
		spotClosedButton = new TextureRegion(items, 0, 0, 64, 64);
		spotClosed = new TextureRegion(items, 64, 0, 64, 64);
		spotClosedOverlap = new TextureRegion(items, 128, 0, 64, 64);


		trailButton = new TextureRegion(items, 0, 256, 64, 64);
		// Spans 192 by 192, three tiles in each direction, unlike the single-tile
		// towerRadiusInvisible.
		towerRadiusTest = new TextureRegion(items,576, 0, 192, 192);
		towerRadiusInvisible = new TextureRegion(items,64, 256, 64, 64);	
		
		
		// The largest items region: 896 by 640 from y 384, ending on the sheet's bottom edge at
		// 1024.
		grid = new TextureRegion(items, 0, 384, 896, 640);
		heart =  new TextureRegion(items, 128, 256, 64, 64);
		goldCoin =  new TextureRegion(items, 640, 256, 64, 64);
		floppyDisc= new TextureRegion(items, 704, 256, 64, 64);
		enemyPath= new TextureRegion(items, 192, 256, 64, 64);
		// Three consecutive 64-pixel tiles along row 256, one for each fast-forward button image.
		fastForwardButton1= new TextureRegion(items, 256, 256, 64, 64);
		fastForwardButton2= new TextureRegion(items, 320, 256, 64, 64);
		fastForwardButton3= new TextureRegion(items, 384, 256, 64, 64);
		levelDownButton = new TextureRegion(items, 0, 320, 64, 64);
		levelUpButton = new TextureRegion(items, 64, 320, 64, 64);
		playButton = new TextureRegion(items, 384, 192, 64, 64);
		pause = new TextureRegion(items, 320, 192, 64, 64);
		pauseMenu = new TextureRegion(items, 832, 0, 192, 128);

		//font
		font = new Font(Gdx.files.internal("data/font1.fnt"), Gdx.files.internal("data/blackFont1.png"), false);
		whiteFont = new Font(Gdx.files.internal("data/font1.fnt"), Gdx.files.internal("data/whiteFont1.png"), false);
		
		//enemies
		enemies = loadTexture("data/enemies.png");
		//enemy1
		enemyOneAnimRL = new Animation(0.1f, new TextureRegion(enemies, 0, 0, 64, 64), new TextureRegion(enemies, 64, 0, 64, 64),new TextureRegion(enemies, 128, 0, 64, 64), new TextureRegion(enemies, 192, 0, 64, 64));
		enemyOneAnimUp = new Animation(0.1f, new TextureRegion(enemies, 256, 0, 64, 64),new TextureRegion(enemies, 320, 0, 64, 64));
		enemyOneAnimDown = new Animation(0.1f, new TextureRegion(enemies, 384, 0, 64, 64),new TextureRegion(enemies, 448, 0, 64, 64));
		//enemy2
		enemyTwoAnimRL = new Animation(0.25f, new TextureRegion(enemies, 0, 128, 64, 64), new TextureRegion(enemies, 64, 128, 64, 64));
		enemyTwoAnimUp = new Animation(0.25f, new TextureRegion(enemies, 256, 128, 64, 64), new TextureRegion(enemies, 320, 128, 64, 64));
		enemyTwoAnimDown = new Animation(0.25f, new TextureRegion(enemies, 128, 128, 64, 64), new TextureRegion(enemies, 192, 128, 64, 64));
		//enemy3
		enemyThreeAnimRL = new Animation(0.25f, new TextureRegion(enemies, 0, 64, 64, 64), new TextureRegion(enemies, 64, 64, 64, 64));
		enemyThreeAnimUp = new Animation(0.25f, new TextureRegion(enemies, 128, 64, 64, 64), new TextureRegion(enemies, 192, 64, 64, 64));
		enemyThreeAnimDown = new Animation(0.25f, new TextureRegion(enemies, 256, 64, 64, 64), new TextureRegion(enemies, 320, 64, 64, 64));
		//enemy4
		enemyFourAnimRL = new Animation(0.5f, new TextureRegion(enemies, 0, 192, 64, 64), new TextureRegion(enemies, 64, 192, 64, 64));
		enemyFourAnimUp = new Animation(0.5f, new TextureRegion(enemies, 256, 192, 64, 64), new TextureRegion(enemies, 320, 192, 64, 64));
		enemyFourAnimDown = new Animation(0.5f, new TextureRegion(enemies, 128, 192, 64, 64), new TextureRegion(enemies, 192, 192, 64, 64));
		//enemy5
		enemyFiveAnimRL = new Animation(0.1f, new TextureRegion(enemies, 512, 0, 64, 64), new TextureRegion(enemies, 576, 0, 64, 64),new TextureRegion(enemies, 640, 0, 64, 64), new TextureRegion(enemies, 576, 0, 64, 64));
		enemyFiveAnimUp = new Animation(0.1f, new TextureRegion(enemies, 704, 0, 64, 64),new TextureRegion(enemies, 768, 0, 64, 64));
		enemyFiveAnimDown = new Animation(0.1f, new TextureRegion(enemies, 832, 0, 64, 64),new TextureRegion(enemies, 896, 0, 64, 64));
		//enemy6
		enemySixAnimRL = new Animation(0.5f, new TextureRegion(enemies, 384, 192, 64, 64), new TextureRegion(enemies, 448, 192, 64, 64));
		enemySixAnimUp = new Animation(0.5f, new TextureRegion(enemies, 640, 192, 64, 64), new TextureRegion(enemies, 704, 192, 64, 64));
		enemySixAnimDown = new Animation(0.5f, new TextureRegion(enemies, 512, 192, 64, 64), new TextureRegion(enemies, 576, 192, 64, 64));
		
		
		
		//alternative enemy anims
		//enemy1
		enemyOneAnimRLAlt = new Animation(0.1f, new TextureRegion(enemies, 0, 576, 64, 64), new TextureRegion(enemies, 64, 576, 64, 64),new TextureRegion(enemies, 128, 576, 64, 64), new TextureRegion(enemies, 192, 576, 64, 64));
		enemyOneAnimUpAlt = new Animation(0.1f, new TextureRegion(enemies, 256, 576, 64, 64),new TextureRegion(enemies, 320, 576, 64, 64));
		enemyOneAnimDownAlt = new Animation(0.1f, new TextureRegion(enemies, 384, 576, 64, 64),new TextureRegion(enemies, 448, 576, 64, 64));
		//enemy2
		enemyTwoAnimRLAlt = new Animation(0.25f, new TextureRegion(enemies, 0, 704, 64, 64), new TextureRegion(enemies, 64, 704, 64, 64));
		enemyTwoAnimUpAlt = new Animation(0.25f, new TextureRegion(enemies, 256, 704, 64, 64), new TextureRegion(enemies, 320, 704, 64, 64));
		enemyTwoAnimDownAlt = new Animation(0.25f, new TextureRegion(enemies, 128, 704, 64, 64), new TextureRegion(enemies, 192, 704, 64, 64));
		//enemy3
		enemyThreeAnimRLAlt = new Animation(0.25f, new TextureRegion(enemies, 0, 640, 64, 64), new TextureRegion(enemies, 64, 640, 64, 64));
		enemyThreeAnimUpAlt = new Animation(0.25f, new TextureRegion(enemies, 128, 640, 64, 64), new TextureRegion(enemies, 192, 640, 64, 64));
		enemyThreeAnimDownAlt = new Animation(0.25f, new TextureRegion(enemies, 256, 640, 64, 64), new TextureRegion(enemies, 320, 640, 64, 64));
		//enemy4
		enemyFourAnimRLAlt = new Animation(0.5f, new TextureRegion(enemies, 0, 768, 64, 64), new TextureRegion(enemies, 64, 768, 64, 64));
		enemyFourAnimUpAlt = new Animation(0.5f, new TextureRegion(enemies, 256, 768, 64, 64), new TextureRegion(enemies, 320, 768, 64, 64));
		enemyFourAnimDownAlt = new Animation(0.5f, new TextureRegion(enemies, 128, 768, 64, 64), new TextureRegion(enemies, 192, 768, 64, 64));
		
		//health bars
		hbar10= new TextureRegion(enemies, 0, 256, 64, 8);
		hbar8= new TextureRegion(enemies, 0, 264, 64, 8);
		hbar6= new TextureRegion(enemies, 0, 272, 64, 8);
		hbar4= new TextureRegion(enemies, 0, 280, 64, 8);
		hbar2= new TextureRegion(enemies, 0, 288, 64, 8);
		hbar0= new TextureRegion(enemies, 0, 296, 64, 8);
		hbar9= new TextureRegion(enemies, 64, 256, 64, 8);
		hbar7= new TextureRegion(enemies, 64, 264, 64, 8);
		hbar5= new TextureRegion(enemies, 64, 272, 64, 8);
		hbar3= new TextureRegion(enemies, 64, 280, 64, 8);
		hbar1= new TextureRegion(enemies, 64, 288, 64, 8);
		// The three shot tiles are single fields because enemyShots reuses them below.
		shot1= new TextureRegion(enemies, 128, 256, 64, 64);
		shot2= new TextureRegion(enemies, 192, 256, 64, 64);
		shot3= new TextureRegion(enemies, 256, 256, 64, 64);
		// Single static tile, not an animation, at (256, 320) on the enemies sheet.
		enemySlowed= new TextureRegion(enemies, 256, 320, 64, 64);
		
		//explosions
		enemyShots = new Animation(0.15f,shot1,new TextureRegion(enemies, 320, 256, 64, 64),shot2,new TextureRegion(enemies, 320, 256, 64, 64),shot3,new TextureRegion(enemies, 320, 256, 64, 64));
		// Four frames walk down column 0 from row 320 to 512, followed by a 1 by 1 region at the
		// origin; with non-looping key-frame lookup, any time from 0.6 s on returns that one-pixel
		// frame.
		explosion= new Animation(0.15f,new TextureRegion(enemies, 0, 320, 64, 64),new TextureRegion(enemies, 0, 384, 64, 64),new TextureRegion(enemies, 0, 448, 64, 64), new TextureRegion(enemies, 0, 512, 64, 64),new TextureRegion(enemies, 0, 0, 1, 1));
		// Plays column 64 from bottom to top (row 512 up to 320) at 0.1 s, reaching the one-pixel
		// frame at 0.4 s.
		flowerExplosion= new Animation(0.1f,new TextureRegion(enemies, 64, 512, 64, 64),new TextureRegion(enemies, 64, 448, 64, 64),new TextureRegion(enemies, 64, 384, 64, 64), new TextureRegion(enemies, 64, 320, 64, 64),new TextureRegion(enemies, 0, 0, 1, 1));
		// The poison and fire effects each run four frames bottom to top in columns 128 and 192, a
		// 0.6 s cycle, without the trailing one-pixel frame.
		enemyPoisoned= new Animation(0.15f,new TextureRegion(enemies, 128, 512, 64, 64),new TextureRegion(enemies, 128, 448, 64, 64),new TextureRegion(enemies, 128, 384, 64, 64), new TextureRegion(enemies, 128, 320, 64, 64));
		enemyOnFire= new Animation(0.15f,new TextureRegion(enemies, 192, 512, 64, 64),new TextureRegion(enemies, 192, 448, 64, 64),new TextureRegion(enemies, 192, 384, 64, 64), new TextureRegion(enemies, 192, 320, 64, 64));

	}
	
	
}
