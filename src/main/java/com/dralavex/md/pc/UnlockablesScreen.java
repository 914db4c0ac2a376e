/*
 * Runs the unlockables menu. Each update promotes unlock flags on the shared Options once lifetime
 * counters reach their thresholds, then routes a touch to the back button, to a locked tile's
 * detail panel, or to closing that panel. The show flags are the state update and present share:
 * update sets at most one tile flag together with show, and present reads them to choose which
 * requirement text and progress to draw over the lock images. Because unlocks are written into the
 * Options object, every screen holding that same object sees them.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class UnlockablesScreen extends Screen {
    World.WorldListener listener;
    OrthographicCamera guiCam;
    Vector3 touchPoint;
    Options option;
    ActionResolver actionResolver;
    SpriteBatch batcher;
    World world;
    WorldRenderer renderer;
    Rectangle backBounds;
    Rectangle bigExp;
    Rectangle flowerExp;
    Rectangle altEnemies;
    Rectangle endless;
    Rectangle randomTower;
    Rectangle groundAirs;
    Rectangle selfDest;
    Rectangle teleport;
    Rectangle randomDamage;
    Rectangle poison;
    Rectangle cityLevel;
    /**
     * While this is true, the next touch only closes the panel; it is not tested against the back
     * button or any tile.
     */
    boolean show;
    /**
     * At most one of these tile flags is true at a time, because the touch chain stops at the
     * first tile that matches.
     */
    boolean showBE;
    boolean showFE;
    boolean showAE;
    boolean showRT;
    boolean showEM;
    boolean showPD;
    boolean showSD;
    boolean showCL;
    boolean showRD;
    boolean showTT;
    boolean showGA;

    public UnlockablesScreen(Game game, Options options) {
        super(game);
        guiCam = new OrthographicCamera(480, 320);
        // Centring a 480x320 camera at (240, 160) makes touch and drawing coordinates match the
        // layout numbers used for the tiles below.
        guiCam.position.set(480 / 2, 320 / 2, 0);
        touchPoint = new Vector3();
        option = options;
        actionResolver = options.actionResolver;
        batcher = new SpriteBatch();
        world = new World(listener, options);
        renderer = new WorldRenderer(batcher, world, options);
        backBounds = new Rectangle(0, 0, 64, 64);
        // Left-column tiles sit at x 19, in rows 49 units apart from y 71 to 267. Each hit area is
        // 50 tall, so neighbouring rows share a one-unit strip where the earlier check in update
        // wins.
        bigExp = new Rectangle(0 + 19, 120, 256, 50);
        flowerExp = new Rectangle(0 + 19, 71, 256, 50);
        altEnemies = new Rectangle(0 + 19, 169, 256, 50);
        endless = new Rectangle(0 + 19, 218, 256, 50);
        randomTower = new Rectangle(0 + 19, 267, 256, 50);

        // The right column starts at x 238 while left tiles reach x 275, so the columns overlap in
        // x. In that strip the left tile is checked first, and the right one gets the touch only
        // when the left one is already unlocked.
        groundAirs = new Rectangle(0 + 19 + 219, 120, 256, 50);
        selfDest = new Rectangle(0 + 19 + 219, 71, 256, 50);
        teleport = new Rectangle(0 + 19 + 219, 169, 256, 50);
        randomDamage = new Rectangle(0 + 19 + 219, 218, 256, 50);
        poison = new Rectangle(0 + 19 + 219, 267, 256, 50);
        // The city tile sits below both columns, spanning x 125 to 381.
        cityLevel = new Rectangle(125, 21, 256, 50);

    }

    @Override
    public void update(float deltaTime) {
        // Each threshold only ever sets a flag to true and nothing here clears one, so an unlock
        // survives even if a counter later drops. altEnemiesUnlock is read by this screen but not
        // set in it.
        if (option.splashKills >= 50000)
            option.bigExpUnlock = true;
        if (option.fireKills >= 50000)
            option.flowersUnlock = true;
        if (option.totalWaves >= 5000)
            option.endlessUnlock = true;
        if (option.diff20Beat)
            option.randomTowerUnlock = true;
        // The city unlock needs all three map flags; with only two of them true, it stays locked.
        if (option.beat1On10 && option.beat2On10 && option.beat3On10)
            option.cityUnlock = true;
        if (option.totalUpgrades >= 10000)
            option.poisonUnlock = true;
        if (option.upgradedTo10Power >= 200)
            option.randomDamageUnlock = true;
        if (option.totalMoney >= 500000)
            option.teleportUnlock = true;
        if (option.airKills >= 50000)
            option.groundAirsUnlock = true;
        if (option.totalKills >= 500000)
            option.selfDestructUnlock = true;

        // upgradesUnlocked follows any of the five tower-ability unlocks, so teleportUnlock alone
        // is enough.
        if (option.poisonUnlock || option.randomDamageUnlock || option.teleportUnlock || option.groundAirsUnlock || option.selfDestructUnlock)
            option.upgradesUnlocked = true;

        // A touch with no panel open is unprojected into the 480x320 layout, so y grows upward
        // like the tile rectangles.
        if (Gdx.input.justTouched() && !show) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));

            // The back button is tested first. Each tile test after it also requires that tile to
            // be locked, so a touch on an unlocked tile falls through and opens nothing unless a
            // later locked tile also contains the point.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new MainMenuScreen(game, option));
            } else if (OverlapTester.pointInRectangle(bigExp, touchPoint.x,
                    touchPoint.y) && !option.bigExpUnlock) {
                showBE = true;
                show = true;
            } else if (OverlapTester.pointInRectangle(flowerExp, touchPoint.x,
                    touchPoint.y) && !option.flowersUnlock) {
                showFE = true;
                show = true;
            } else if (OverlapTester.pointInRectangle(altEnemies, touchPoint.x,
                    touchPoint.y) && !option.altEnemiesUnlock) {
                showAE = true;
                show = true;
            } else if (OverlapTester.pointInRectangle(endless, touchPoint.x,
                    touchPoint.y) && !option.endlessUnlock) {
                showEM = true;
                show = true;
            } else if (OverlapTester.pointInRectangle(randomTower, touchPoint.x,
                    touchPoint.y) && !option.randomTowerUnlock) {
                showRT = true;
                show = true;
            } else if (OverlapTester.pointInRectangle(groundAirs, touchPoint.x,
                    touchPoint.y) && !option.groundAirsUnlock) {
                showGA = true;
                show = true;
            } else if (OverlapTester.pointInRectangle(poison, touchPoint.x,
                    touchPoint.y) && !option.poisonUnlock) {
                showPD = true;
                show = true;
            } else if (OverlapTester.pointInRectangle(randomDamage, touchPoint.x,
                    touchPoint.y) && !option.randomDamageUnlock) {
                showRD = true;
                show = true;
            } else if (OverlapTester.pointInRectangle(selfDest, touchPoint.x,
                    touchPoint.y) && !option.selfDestructUnlock) {
                showSD = true;
                show = true;
            } else if (OverlapTester.pointInRectangle(teleport, touchPoint.x,
                    touchPoint.y) && !option.teleportUnlock) {
                showTT = true;
                show = true;
            } else if (OverlapTester.pointInRectangle(cityLevel, touchPoint.x,
                    touchPoint.y) && !option.cityUnlock) {
                showCL = true;
                show = true;
            }
        } else if (Gdx.input.justTouched() && show) {
            // Any touch while the panel is open clears show and every tile flag, so the following
            // touch runs through the tile chain again.
            show = false;
            showBE = false;
            showAE = false;
            showFE = false;
            showRT = false;
            showEM = false;
            showRD = false;
            showTT = false;
            showCL = false;
            showPD = false;
            showSD = false;
            showGA = false;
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
        batcher.draw(Assets.unlockablesRegion, 0, 0, 480, 320);
        batcher.end();
        // Blending lets transparent parts of the lock images and the panel show the background
        // drawn beneath them.
        batcher.enableBlending();
        batcher.begin();
        // Each lock image starts at its tile's hit-area origin but is 64 tall, against a 50-unit
        // hit area.
        if (!option.bigExpUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 19, 120, 256, 64);
        if (!option.flowersUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 19, 71, 256, 64);
        if (!option.altEnemiesUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 19, 169, 256, 64);
        if (!option.endlessUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 19, 218, 256, 64);
        if (!option.randomTowerUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 19, 267, 256, 64);
        if (!option.groundAirsUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 19 + 219, 120, 256, 64);
        if (!option.selfDestructUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 19 + 219, 71, 256, 64);
        if (!option.teleportUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 19 + 219, 169, 256, 64);
        if (!option.randomDamageUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 19 + 219, 218, 256, 64);
        if (!option.poisonUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 19 + 219, 267, 256, 64);
        if (!option.cityUnlock)
            batcher.draw(Assets.unlockablesScreenLocked, 125, 21, 256, 64);

        // The panel is drawn last in the same batch, covering the whole layout. Requirement lines
        // start at y 250 and step down by 25, and the player's progress line sits at y 150.
        if (show) {
            batcher.draw(Assets.unlockables2Region, 0, 0, 480, 320);

            if (showBE) {
                Assets.whiteFont.drawScaled(batcher, "50,000 kills with the", 80, 250, 1);
                Assets.whiteFont.drawScaled(batcher, "splash cannon", 80, 225, 1);
                Assets.whiteFont.drawScaled(batcher, "You have " + option.splashKills, 80, 150, 1);
            }
            if (showAE) {
                Assets.whiteFont.drawScaled(batcher, "Beat any difficulty", 80, 250, 1);
                Assets.whiteFont.drawScaled(batcher, "without using upgrades", 80, 225, 1);
                Assets.whiteFont.drawScaled(batcher, "except air attack", 80, 200, 1);
                Assets.whiteFont.drawScaled(batcher, "In your current game:", 80, 150, 1);
                // The panel presents noUpgrades as the state of the current game and uses it to
                // pick one of two messages.
                if (option.noUpgrades) {
                    Assets.whiteFont.drawScaled(batcher, "You have not used", 80, 125, 1);
                    Assets.whiteFont.drawScaled(batcher, "any upgrades", 80, 100, 1);
                } else {
                    Assets.whiteFont.drawScaled(batcher, "You have used upgrades", 80, 125, 1);
                }
            }
            if (showFE) {
                Assets.whiteFont.drawScaled(batcher, "50,000 kills with fire", 80, 250, 1);
                Assets.whiteFont.drawScaled(batcher, "You have " + option.fireKills, 80, 150, 1);
            }
            if (showRT) {
                Assets.whiteFont.drawScaled(batcher, "Beat difficulty 20", 80, 250, 1);
            }
            if (showEM) {
                Assets.whiteFont.drawScaled(batcher, "Beat 5,000 waves", 80, 250, 1);
                Assets.whiteFont.drawScaled(batcher, "You've beaten " + option.totalWaves, 80, 150, 1);
            }
            if (showPD) {
                Assets.whiteFont.drawScaled(batcher, "Buy 10000 upgrades", 80, 250, 1);
                Assets.whiteFont.drawScaled(batcher, "You've bought " + option.totalUpgrades, 80, 150, 1);
            }
            if (showRD) {
                Assets.whiteFont.drawScaled(batcher, "Upgrade 200 towers to", 80, 250, 1);
                Assets.whiteFont.drawScaled(batcher, "level 10 power", 80, 225, 1);
                Assets.whiteFont.drawScaled(batcher, "You've upgraded " + option.upgradedTo10Power, 80, 150, 1);
            }
            if (showSD) {
                Assets.whiteFont.drawScaled(batcher, "500,000 kills", 80, 250, 1);
                Assets.whiteFont.drawScaled(batcher, "You have " + option.totalKills, 80, 150, 1);
            }
            if (showTT) {
                Assets.whiteFont.drawScaled(batcher, "Make 500,000 dollars", 80, 250, 1);
                Assets.whiteFont.drawScaled(batcher, "You've made " + option.totalMoney, 80, 150, 1);
            }
            if (showGA) {
                Assets.whiteFont.drawScaled(batcher, "Destroy 50,000 air units", 80, 250, 1);
                Assets.whiteFont.drawScaled(batcher, "You've destroyed " + option.airKills, 80, 150, 1);
            }
            if (showCL) {
                Assets.whiteFont.drawScaled(batcher, "Beat every map on at", 80, 250, 1);
                Assets.whiteFont.drawScaled(batcher, "least difficulty 10", 80, 225, 1);
                Assets.whiteFont.drawScaled(batcher, "You've completed:", 80, 150, 1);
                // "None" appears only when all three maps are unbeaten, so it never shares x 80
                // with "Desert". The map names use separate columns at x 80, 200 and 320, so any
                // mix of them fits on one line.
                if (!option.beat1On10 && !option.beat2On10 && !option.beat3On10) {
                    Assets.whiteFont.drawScaled(batcher, "None", 80, 125, 1);
                }
                if (option.beat1On10) {
                    Assets.whiteFont.drawScaled(batcher, "Desert", 80, 125, 1);
                }
                if (option.beat2On10) {
                    Assets.whiteFont.drawScaled(batcher, "Snow", 200, 125, 1);
                }
                if (option.beat3On10) {
                    Assets.whiteFont.drawScaled(batcher, "Forest", 320, 125, 1);
                }
            }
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
        // Only the batch created in the constructor is freed here; the regions and font drawn come
        // from Assets.
        batcher.dispose();
    }

}
