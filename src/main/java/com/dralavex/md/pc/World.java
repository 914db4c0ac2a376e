/*
 * Runs a grid tower-defence game: each frame, update restores any saved game, places and refreshes
 * towers, spawns and moves enemy waves, flies missiles, rebuilds the blocked-cell grid and the
 * route, resolves tower hits and then checks for a win or loss. Most state is in static fields,
 * copied from the Options object by checkLoadGame and back by exitAndSave. allTowers, blastRadius,
 * blastRadiusSize, enemyAuraStage, attackMode and attackedEnemy are parallel lists indexed by
 * tower slot, so every add or remove must touch all six. The route is a breadth-first search over
 * 273 grid cells from cell 126 at (2,8) to cell 146 at (22,8).
 */
package com.dralavex.md.pc;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {
    // Listener for world events
    public interface WorldListener {
    };

    // World constants:
    public static final float WORLD_WIDTH = 24f;
    public static final float WORLD_HEIGHT = 16f;
    /**
     * Stored for callers; the interface declares no methods, so nothing here calls it.
     */
    public final WorldListener listener;

    // Game states:
    public boolean GAME_OVER = false;
    /**
     * Set by checkGameOver together with the static gameLoser and gameWinner; these per-instance
     * flags start false in each new World.
     */
    public boolean GAME_WINNER = false;

    /**
     * Read by the static exitAndSave so that a finished game is never saved as resumable; reset to
     * false by the constructor.
     */
    public static boolean gameWinner;

    public static boolean gameLoser;
    /**
     * Guards checkGameOver so the end-of-game score is added to totalScore only once per World;
     * the constructor resets it.
     */
    public static boolean justOnce;

    /**
     * True between waves: makeEnemies then clears the enemy list and runs the wave timer, and
     * updateEnemies sets it again once every enemy of the wave has passed or died.
     */
    public static boolean createWave = true;

    /**
     * Cleared by makeEnemies at the start of each frame and recounted by updateEnemies, so it
     * holds this frame's count, not a running total.
     */
    public static int enemiesDead = 0;
    /**
     * Recomputed as 1 + 0.5 × level by every enemy attribute method before health is set, so level
     * 2 gives 2.0 and level 4 gives 3.0.
     */
    public static float difficulty = 1f;
    /**
     * Starts at 0; makeEnemies raises it just before generateWave, so the first wave built is wave
     * 1.
     */
    public static int wave = 0;
    public static int killCount;
    public static int money;
    public static int life;

    public static double score;
    /**
     * Only copied into and out of the saved options here.
     */
    public static boolean undoIsPressed = false;
    /**
     * Set true by exitAndSave unless backPressed is set, and set back to false after each
     * end-of-game save in checkGameOver.
     */
    public static boolean optionSaved = false;
    public static boolean backPressed = false;

    // Other variables
    static List<Boolean> attackMode;
    public float addToRadius = 2;
    public boolean inRadius = false;
    public boolean moveTower = false;
    public boolean makeTowerOne = false;
    public boolean moveTowerOne = false;
    public boolean moveScreen = false;
    public float touchDownX;
    public float touchDownY;
    public boolean overlap;
    /**
     * Set by updateOpenPaths when the search runs out of cells before reaching cell 146; while it
     * is true, getPath is not run and worldPath stays empty.
     */
    public boolean pathError = false;
    public float camInitX;
    public float camInitY;
    public boolean makeEnemyOne;
    public boolean makeEnemyTwo;
    public float level = 1f;
    public boolean createEnemySpots = true;
    /**
     * Cell index of the last tower examined in updateUnusableList, found as x + (14 − y) × 21 − 2;
     * a tower at (5,10) gives 5 + 84 − 2 = 87, the cell createEnemySpots built at x 5, y 10.
     */
    public int currentCell;
    public boolean outOfBounds = false;
    public boolean showUpgradeMenu = false;
    /**
     * Divides the wave delays and firing intervals, so 2 halves them. With 0, the float division
     * 5f/0 gives infinity, so no wave starts, and the fire, poison and self-destruct passes are
     * skipped.
     */
    public int fastForward = 1;
    public boolean saveAndExit = false;
    public boolean showPath = false;
    /**
     * True forces updateEnemyPath to rebuild the grid and routes on the next frame; it starts true
     * so the first frame builds the route, and self-destruction sets it again.
     */
    public boolean updatePath = true;
    /**
     * Recorded when a self-destructing tower is removed, so the blast position, radius and elapsed
     * time can be shown; update adds deltaTime to selfDestTime each frame.
     */
    public boolean selfDestructShow = false;
    public float selfDestX;
    public float selfDestY;
    public float selfDestTime;
    public float selfDestRadius;
    public boolean disableScreenMove = false;

    // Other objects lists
    public static List<Towers> allTowers;
    /**
     * Static, so every reader shares these lists; the constructor replaces them and checkLoadGame
     * swaps in the saved ones.
     */
    public static List<EnemyPath> enemySpots;
    public static List<BlastRadius> blastRadius;
    public static List<SamMissile> SAMs;
    public static List<Integer> blastRadiusSize;
    public static List<Integer> enemyAuraStage;
    public static List<Enemies> attackedEnemy;
    public static List<Enemies> allEnemies;
    /**
     * Filled by getPath from the goal cell back to the start cell, so it is in end-first order.
     */
    public static List<Integer> worldPath;
    public static int numEnemies;
    public static ActionResolver actionResolver;

    // Used for path creation
    public static List<Integer> open;
    /**
     * Work lists of the breadth-first search in updateOpenPaths: open is the queue, and closed
     * holds the cells already expanded.
     */
    public static List<Integer> closed;

    // Other variables
    public float upTouchX = 0;
    public float upTouchY = 0;
    public String moneyString;
    public String waveString;
    public String scoreString;
    public String upgradeCostsString;
    /**
     * In both editing modes no enemies are spawned or moved and placed towers cost nothing; in
     * createTrailMode missiles, grid, route, hits and game-over checks are skipped too.
     */
    public boolean createMapMode = false;
    public boolean createTrailMode = false;

    /**
     * Copied from levelSelection. Levels 1 and 2 show the path, and level 4 starts routes from two
     * cells instead of cell 126.
     */
    public static int gameBg;
    public static Options option;

    // Objects
    ZoomOutButton zoomOutButton;
    ZoomInButton zoomInButton;
    /**
     * makeTowers places each new tower at this button's current position.
     */
    TowerOneButton towerOneButton;
    Pause pause;
    Heart heart;
    UndoButton undoButton;
    UpgradeMenu upgradeMenu;
    FastForwardButton fastForwardButton;
    ScoreSpot scoreSpot;
    MoneySpot moneySpot;
    PauseMenu pauseMenu;
    /**
     * Advanced only while createWave is true; makeEnemies resets it to 0 each time a wave starts.
     */
    WaveTimer waveTimer;
    public float health;

    /**
     * Draws the random tower stats, the random-damage coin flip and the teleport chance.
     */
    public Random randInt;

    /**
     * Builds a new game: the shared static lists are replaced, so state left by an earlier World
     * is dropped. Starting life is 10 + upgradedLife, and starting money is 20 + 5 ×
     * upgradedMoney, five times that in random-tower mode (upgradedMoney 2 gives 30, or 150). A
     * saved game is restored later, by checkLoadGame on the first update.
     */
    public World(WorldListener listener, Options opt) {
        this.listener = listener;
        actionResolver = opt.actionResolver;
        // These six lists must keep one entry per tower slot in the same order; makeTowers adds to
        // all of them, and the removals in updateTowers and checkBlastRadiusCollisions take from
        // all of them.
        allTowers = new ArrayList<Towers>();
        enemySpots = new ArrayList<EnemyPath>();
        blastRadius = new ArrayList<BlastRadius>();
        blastRadiusSize = new ArrayList<Integer>();
        // attackMode[j] is true while tower j is locked on to the enemy held in attackedEnemy[j].
        attackMode = new ArrayList<Boolean>();
        attackedEnemy = new ArrayList<Enemies>();
        open = new ArrayList<Integer>();
        closed = new ArrayList<Integer>();
        allEnemies = new ArrayList<Enemies>();
        worldPath = new ArrayList<Integer>();
        enemyAuraStage = new ArrayList<Integer>();
        SAMs = new ArrayList<SamMissile>();
        // The upgrade values are truncated by the int casts, so an upgradedLife of 2.7 adds 2.
        life = 10+(int)opt.upgradedLife;
        wave = 0;
        money = 20 + (int)(5f*opt.upgradedMoney);
        if(opt.randomTowerMode){
            money*=5;
        }
        score = 0;
        zoomOutButton = new ZoomOutButton(500,500);
        zoomInButton = new ZoomInButton(500,500);
        towerOneButton = new TowerOneButton(500,500);
        pause = new Pause(500,500);
        heart = new Heart(500,500);
        undoButton = new UndoButton(500,500);
        upgradeMenu = new UpgradeMenu(500,500);
        fastForwardButton = new FastForwardButton(500,500);
        scoreSpot = new ScoreSpot(500,500);
        moneySpot = new MoneySpot(500,500);
        pauseMenu = new PauseMenu(500,500);
        waveTimer = new WaveTimer();
        killCount = 0;
        randInt = new Random();
        level = opt.level;
        gameBg = opt.levelSelection;
        if(gameBg == 1||gameBg == 2){
            showPath = true;
        }
        gameWinner = false;
        gameLoser = false;
        justOnce = false;
        // Kept in a static field so the static exitAndSave can write the game into the same
        // Options object.
        World.option = opt;
    }

    public void update(float deltaTime) {
        // Must come first, so the steps after it work on the restored lists rather than the new
        // empty ones.
        checkLoadGame();
        makeTowers(deltaTime);
        updateTowers(deltaTime);
        // Enemies are neither spawned nor moved while a map or trail is being edited.
        if(!createMapMode&&!createTrailMode) {
            makeEnemies(deltaTime);
            updateEnemies(deltaTime);
        }
        if(!createTrailMode) {
            updateSamMissiles(deltaTime);
            // The grid is built once, on the first frame that reaches this point, and is reused
            // after that.
            if (createEnemySpots) {
                createEnemySpots();
            }
            // Runs before checkBlastRadiusCollisions, so a route reopened by a self-destruct is
            // rebuilt on the next frame.
            updateEnemyPath();
            checkBlastRadiusCollisions(deltaTime);
            checkGameOver();
        }
        if(saveAndExit){
            exitAndSave();
        }
        // checkBlastRadiusCollisions resets this to 0 at each self-destruct, so it measures the
        // time since the last one.
        selfDestTime += deltaTime;
    }

    /**
     * Rebuilds only when asked to or while a tower is being dragged. It marks the blocked cells
     * and searches outward from the start cell (cells 252 and 0 on level 4). On other levels it
     * then traces the route back into worldPath, and finally refreshes each enemy's own path.
     */
    public void updateEnemyPath(){
        if (updatePath || moveTower || moveTowerOne) {
            updateUnusableList();
            pathError = false;
            // Level 4 spawns enemies at y 14 and y 2, which are cells 0 and 252. pathError is
            // cleared once before both searches, so it ends true if either start cannot reach cell
            // 146.
            if(gameBg != 4) {
                updateOpenPaths(126); // Update enemy path to reflect changes


            } else {
                updateOpenPaths(252);
                updateOpenPaths(0);

            }
            // Cleared even when the search failed, so a blocked map leaves worldPath empty.
            worldPath.clear(); // Clear original path
            if(!pathError&&gameBg != 4) {
                getPath(126); // Update enemy path to reflect changes
            }
        }
        // Called while updatePath is still true, so updateEnemyPaths can see that this frame
        // rebuilt the grid.
        updateEnemyPaths();
        updatePath = false;
    }
    /////////// Modifying Methods //////////
    // Restores the game from the saved options if loadGame is true

    public void checkLoadGame() {
        // Runs every frame but acts only once per load, because it clears option.loadGame. The
        // static fields are pointed at the list objects held by the options, so later changes go
        // straight into those lists.
        if (option.loadGame) {
            allEnemies = option.allEnemies;
            allTowers = option.allTowers;
            blastRadius = option.blastRadius;
            createWave = option.createWave;
            difficulty = option.difficulty;
            enemiesDead = option.enemiesDead;
            gameBg = option.gameBg;
            killCount = option.killCount;
            life = option.life;
            money = option.money;
            score = option.score;
            numEnemies = option.numEnemies;
            undoIsPressed = option.undoIsPressed;
            wave = option.wave;
            open = option.open;
            worldPath = option.worldPath;
            blastRadiusSize = option.blastRadiusSize;
            enemyAuraStage = option.enemyAuraStage;
            attackedEnemy = option.attackedEnemy;
            enemySpots = option.enemySpots;
            SAMs = option.SAMs;
            attackMode = option.attackMode;
            option.loadGame = false;
        }
    }

    /**
     * A request stays pending while money is below the price: makeTowerOne is cleared only when
     * the tower is actually built. The price is 50 in random-tower mode and 5 otherwise, and the
     * money check applies in the editing modes too, even though nothing is charged there.
     */
    public void makeTowers(float deltaTime) { // Creates towers when button is pressed
        if(money >= (option.randomTowerMode ? 50 : 5)) {
            if (makeTowerOne) {
                Towers tower = new Towers(towerOneButton.position.x, towerOneButton.position.y);
                BlastRadius bR = new BlastRadius(towerOneButton.position.x, towerOneButton.position.y, 1f);
                allTowers.add(tower);
                blastRadius.add(bR);
                // One entry is added to each parallel list so that slot size() − 1 describes the
                // new tower everywhere.
                blastRadiusSize.add(1);
                enemyAuraStage.add(0);
                attackMode.add(false);
                attackedEnemy.add(null);
                makeTowerOne = false;
                // The new tower starts out being dragged, which makes updateEnemyPath rebuild the
                // grid each frame while it moves.
                moveTower = true;
                moveTowerOne = true;
                if(!createMapMode&&!createTrailMode) {
                    option.totalTowers++;
                    if(option.randomTowerMode){
                        money-=50;
                    }
                    else {
                        money -= 5;
                    }
                }
                if(option.randomTowerMode){
                    // nextInt(9) + 1 gives a value from 1 to 9.
                    tower.defaultPower = randInt.nextInt(9)+1;
                    tower.defaultSpeed = randInt.nextInt(9)+1;
                    tower.blastRadius = randInt.nextInt(9)+1;
                    BlastRadius br = new BlastRadius(tower.position.x, tower.position.y, tower.blastRadius);
                    // Replaces the radius-1 circle added above with one of the rolled radius, in
                    // the same slot as the new tower.
                    blastRadius.set(allTowers.size() - 1, br);
                    if(randInt.nextInt(2)==1){
                        tower.onFire = true;
                    }
                    if(randInt.nextInt(2)==1){
                        tower.slow = true;
                    }
                    if(randInt.nextInt(2)==1){
                        tower.airBlock = true;
                    }
                    if(randInt.nextInt(2)==1){
                        tower.airAttack = true;
                    }
                    if(randInt.nextInt(2)==1){
                        tower.splash = true;
                    }

                }
            }
        }
    }

    public void updateTowers(float deltaTime) { // Updates towers and their blast radii
        int len = allTowers.size();
        for (int i = 0; i < len; i++) {
            Towers tower = allTowers.get(i);
            BlastRadius b = blastRadius.get(i);
            tower.update(deltaTime);
            // Power and speed are rebuilt from the defaults each frame, so upgrades never
            // compound: defaultPower 4 with upgradedPower 5 gives 4 × 1.5 = 6.
            tower.power = tower.defaultPower * ((option.upgradedPower/10f) + 1);
            tower.firingSpeed = tower.defaultSpeed * ((option.upgradedFiringSpeed/10f) + 1);
            // The range circle is centred on the truncated whole-unit position, not the exact one.
            float blastX = (int) tower.position.x;
            float blastY = (int) tower.position.y;
            blastRadius.get(i).position.set(blastX, blastY);
            blastRadius.get(i).update();
            // A tower left on (2,8), cell 126 where the route starts, is taken back and its 5
            // refunded, unless it is the only tower. Its entries in the parallel lists go with it.
            if (tower.position.x == 2 && tower.position.y == 8 && allTowers.size()>1 && !tower.moveTower) {
                allTowers.remove(tower);
                blastRadius.remove(b);
                // remove(int) on a List<Integer> removes by index, not by value, so these calls
                // drop slot i as the tower removal above does.
                blastRadiusSize.remove(i);
                enemyAuraStage.remove(i);
                attackMode.remove(i);
                attackedEnemy.remove(i);
                money += 5;
                // Stepping back keeps the tower that shifted into slot i from being skipped, and
                // len shrinks to match the list.
                i--;
                len--;
            }
        }
    }

    public void makeEnemies(float deltaTime) {
        // Starts the next wave once the wave timer runs out
        enemiesDead = 0;
        if (createWave) {
            // Between waves the finished wave's enemies are dropped every frame until the timer
            // runs out.
            allEnemies.clear();
            waveTimer.update(deltaTime);
            // The first wave waits 5 seconds and later ones 3, both divided by fastForward: at
            // fastForward 2 the later delay is 1.5 seconds. Only waves after the first add to
            // totalWaves.
            if (waveTimer.stateTime > 5f/fastForward && wave == 0) {
                wave++;
                generateWave();
                createWave = false;
                waveTimer.stateTime = 0;
            } else if (waveTimer.stateTime > 3f/fastForward && wave != 0) {
                wave++;
                option.totalWaves++;
                generateWave();
                createWave = false;
                waveTimer.stateTime = 0;
            }
        }
    }

    /**
     * An enemy inside x 2 to 22 gets a fresh route on any frame that rebuilt the grid. Otherwise
     * an enemy flagged originalPath (set by updateEnemies when its path is empty) gets one rebuild
     * once it reaches x 2, and the flag is then cleared.
     */
    private void updateEnemyPaths(){
        for(int i = 0; i < allEnemies.size(); i++){
            if(allEnemies.get(i).position.x >= 2 && allEnemies.get(i).position.x <= 22 &&updatePath){
                allEnemies.get(i).updateEnemyPath(enemySpots);
                allEnemies.get(i).thePath.clear();
                // After a failed search the enemy keeps an empty path instead of tracing parents
                // that do not lead back to it.
                if(!allEnemies.get(i).pathError) {
                    allEnemies.get(i).getPath(enemySpots);
                }
            }else if(allEnemies.get(i).originalPath&& allEnemies.get(i).position.x >= 2){
                allEnemies.get(i).updateEnemyPath(enemySpots);
                allEnemies.get(i).thePath.clear();
                if(!allEnemies.get(i).pathError){
                    allEnemies.get(i).getPath(enemySpots);
                }
                allEnemies.get(i).originalPath = false;
            }
        }
    }

    public void updateEnemies(float deltaTime) { // Rewards the player for enemies whose health ran out
        // len is taken once; nothing in this loop adds to or removes from the enemy list.
        int len = allEnemies.size();
        for (int i = 0; i < len; i++) {
            allEnemies.get(i).update(deltaTime, fastForward);
            allEnemies.get(i).updateDirection(enemySpots);
            // Flags an enemy on the grid with no route, so updateEnemyPaths builds one for it on
            // the next frame.
            if (allEnemies.get(i).position.x >= 2 && allEnemies.get(i).thePath.size() == 0 && allEnemies.get(i).position.x <= 22) {
                allEnemies.get(i).originalPath = true;
            }
            // Any enemy beyond x 24, the world width, counts as through: it costs a life and adds
            // to totalLivesLost.
            if (allEnemies.get(i).position.x > 24) {
                allEnemies.get(i).PASSED = true;
                option.totalLivesLost++;
                life--;
            }
            // DEAD is set further down, so an enemy killed this frame is counted from the next
            // frame.
            if (allEnemies.get(i).PASSED || allEnemies.get(i).DEAD) {
                enemiesDead++;
            }
            // getMoney ensures that each kill pays out and counts toward the kill statistics only
            // once.
            if (allEnemies.get(i).health <= 0 && allEnemies.get(i).getMoney) { // If killed
                money += allEnemies.get(i).money;
                score += allEnemies.get(i).money;
                option.totalMoney += allEnemies.get(i).money;
                allEnemies.get(i).deadX = allEnemies.get(i).position.x;
                allEnemies.get(i).deadY = allEnemies.get(i).position.y;
                allEnemies.get(i).stateTime = 0;
                allEnemies.get(i).DEAD = true;
                if (allEnemies.get(i).poisoned) {
                    option.poisonKills++;
                }
                if (allEnemies.get(i).isGrounded) {
                    option.groundedKills++;
                }
                if (allEnemies.get(i).isAir) {
                    option.airKills++;
                }
                allEnemies.get(i).getMoney = false;
                killCount++;
                option.totalKills++;
            }
        }
        // Also true when the wave is empty: after wave 100 without endless mode, numEnemies is 0,
        // so createWave is set again at once.
        if (enemiesDead == len) {
            createWave = true;
        }
    }

    /**
     * index and i always step together. Each enemy's type, health, speed and reward depend on the
     * wave number, and the attribute methods read the enemy back from allEnemies by index.
     */
    private void generateWave() {
        int index = 0;
        // Counts per wave: 5 below wave 5, 10 below 10, 15 below 20, 20 for 20 to 29, 25 for the
        // 30s and 30 for the 40s. Waves 25, 50, 75 and 100 have a single boss, and the other waves
        // from 51 to 99 have 40. Past 100 there are none, or wave − 50 in endless mode (70 at wave
        // 120).
        if (wave < 5) {
            numEnemies = 5;
        } else if (wave < 10) {
            numEnemies = 10;
        } else if (wave < 20) {
            numEnemies = 15;
        }else if (wave ==25) {
            numEnemies = 1;
        }else if (wave < 30) {
            numEnemies = 20;
        }else if (wave < 40) {
            numEnemies = 25;
        }else if (wave < 50) {
            numEnemies = 30;
        } else if (wave == 50) {
            numEnemies = 1;
        } else if (wave == 75) {
            numEnemies = 1;
        } else if (wave == 100) {
            numEnemies = 1;
        }else if(wave > 100&& !option.endlessMode){
            numEnemies = 0;
        }else if(wave >100&&option.endlessMode){
            numEnemies = wave-50;
        } else {
            numEnemies = 40;
        }

        // Enemies are placed at x 0, −1, −2 and so on, one unit apart, so they arrive one after
        // another.
        for (int i = 0; i < numEnemies; i++) {
            Enemies enemy;
            // Level 4 alternates between the two lanes at y 14 and y 2, matching its two search
            // starts in updateEnemyPath.
            if(option.levelSelection != 4) {
                enemy = new Enemies(-i, 8f);
            }else{
                if(i%2==0){
                    enemy = new Enemies(-i, 14f);
                }else
                    enemy = new Enemies(-i, 2f);
            }
            allEnemies.add(enemy);
            // Example mixes: waves 2 to 4 have 2 type-2 and 3 type-1 enemies; wave 15 has 2
            // type-4, 4 type-2, 4 type-3 and 5 type-1.
            if (wave == 1) {
                allEnemies.get(i).enemyType = 1;
                EnemyOneAttributes(i);
            } else if (wave < 5) {
                if (index < 2) {
                    allEnemies.get(i).enemyType = 2;
                    EnemyTwoAttributes(i);
                } else {
                    allEnemies.get(i).enemyType = 1;
                    EnemyOneAttributes(i);
                }
            } else if (wave == 5) {
                allEnemies.get(i).enemyType = 1;
                EnemyOneAttributes(i);
            } else if (wave < 15) {
                // This range covers waves 6 to 14: the first 3 are type 2 and the next 5 type 1;
                // any further enemies are type 3 (2 at waves 6 to 9, 7 at waves 10 to 14).
                if (index < 3) {
                    allEnemies.get(i).enemyType = 2;
                    EnemyTwoAttributes(i);
                } else if (index < 8) {
                    allEnemies.get(i).enemyType = 1;
                    EnemyOneAttributes(i);
                } else {
                    allEnemies.get(i).enemyType = 3;
                    EnemyThreeAttributes(i);
                }
            } else if (wave < 20) {
                if (index < 2) {
                    allEnemies.get(i).enemyType = 4;
                    EnemyFourAttributes(i);
                } else if (index < 6) {
                    allEnemies.get(i).enemyType = 2;
                    EnemyTwoAttributes(i);
                } else if (index < 10) {
                    allEnemies.get(i).enemyType = 3;
                    EnemyThreeAttributes(i);
                } else {
                    allEnemies.get(i).enemyType = 1;
                    EnemyOneAttributes(i);
                }
            } else if (wave == 25) {
                allEnemies.get(i).enemyType = 5;
                EnemyFiveAttributes(i);
            } else if (wave < 30) {
                if (index < 6) {
                    allEnemies.get(i).enemyType = 4;
                    EnemyFourAttributes(i);
                } else if (index < 12) {
                    allEnemies.get(i).enemyType = 2;
                    EnemyTwoAttributes(i);
                } else if (index < 16) {
                    allEnemies.get(i).enemyType = 3;
                    EnemyThreeAttributes(i);
                } else {
                    allEnemies.get(i).enemyType = 1;
                    EnemyOneAttributes(i);
                }
            } else if (wave < 40) {
                if (index < 6) {
                    allEnemies.get(i).enemyType = 4;
                    EnemyFourAttributes(i);
                } else if (index < 12) {
                    allEnemies.get(i).enemyType = 2;
                    EnemyTwoAttributes(i);
                } else if (index < 20) {
                    allEnemies.get(i).enemyType = 3;
                    EnemyThreeAttributes(i);
                } else {
                    allEnemies.get(i).enemyType = 1;
                    EnemyOneAttributes(i);
                }
            }  else if (wave < 50) {
                if (index < 10) {
                    allEnemies.get(i).enemyType = 4;
                    EnemyFourAttributes(i);
                } else if (index < 17) {
                    allEnemies.get(i).enemyType = 2;
                    EnemyTwoAttributes(i);
                } else if (index < 25) {
                    allEnemies.get(i).enemyType = 3;
                    EnemyThreeAttributes(i);
                } else {
                    allEnemies.get(i).enemyType = 1;
                    EnemyOneAttributes(i);
                }
            } else if (wave == 50) {
                allEnemies.get(i).enemyType = 6;
                EnemySixAttributes(i);
            } else if (wave == 75) {
                allEnemies.get(i).enemyType = 5;
                EnemyFiveAttributes(i);
            } else if (wave == 100) {
                allEnemies.get(i).enemyType = 6;
                EnemySixAttributes(i);
            } else if (wave > 100) {
                // In endless mode at wave 110 (60 enemies), slots 0 to 14 are type 4, slots 15 to
                // 39 type 2 (below 110 − 70) and the rest type 1.
                if (index < 15) {
                    allEnemies.get(i).enemyType = 4;
                    EnemyFourAttributes(i);
                } else if (index < wave-70) {
                    allEnemies.get(i).enemyType = 2;
                    EnemyTwoAttributes(i);
                } else if (index < wave-100) {
                    allEnemies.get(i).enemyType = 3;
                    EnemyThreeAttributes(i);
                } else {
                    allEnemies.get(i).enemyType = 1;
                    EnemyOneAttributes(i);
                }
            } else {
                // Waves 51 to 99 other than 75: of 40 enemies, 15 are type 4, 10 type 2, 9 type 3
                // and 6 type 1.
                if (index < 15) {
                    allEnemies.get(i).enemyType = 4;
                    EnemyFourAttributes(i);
                } else if (index < 25) {
                    allEnemies.get(i).enemyType = 2;
                    EnemyTwoAttributes(i);
                } else if (index < 34) {
                    allEnemies.get(i).enemyType = 3;
                    EnemyThreeAttributes(i);
                } else {
                    allEnemies.get(i).enemyType = 1;
                    EnemyOneAttributes(i);
                }
            }
            index++;
        }
    }

    /**
     * Slow, weak ground enemy worth 1. At level 1 the difficulty is 1.5, so wave 1 gives (15 + 1)
     * / 2 − 2 = 6 health. Past wave 100 the health is also multiplied by wave − 100, so it keeps
     * growing in endless mode.
     */
    private void EnemyOneAttributes(int i) {
        difficulty = 1 + 0.5f * level;
        Enemies e = allEnemies.get(i);
        if (wave < 5) {
            e.health = 10 * difficulty + wave;
            e.health /= 2;
            e.health -= 2;
        } else if (wave < 20) {
            e.health = 10 * difficulty + wave;
            e.health = e.health / 2;
        } else if(wave > 100){
            e.health = 10 * difficulty + wave;
            e.health *= (wave-100);
            e.health /= 2;
        } else {
            // Waves 20 to 100 count the wave twice: at level 1, wave 30 gives (15 + 60) / 2 =
            // 37.5.
            e.health = 10 * difficulty + (2 * wave);
            e.health /= 2;
        }
        // The starting health is truncated to an int, so 37.5 is stored as 37.
        e.startingHealth = (int)e.health;
        e.velocity.x = 2;
        e.velocity.y = 2;
        e.ENEMY_VELOCITY = 2;
        e.v = 2;
        e.money = 1;
    }

    /**
     * Faster ground enemy at speed 3 worth 2, with the same health formulas as type 1 but without
     * the −2 of the early waves.
     */
    private void EnemyTwoAttributes(int i) {
        difficulty = 1 + 0.5f * level;
        Enemies e = allEnemies.get(i);
        if (wave < 20) {
            e.health = 10 * difficulty + wave;
            e.health /= 2;

        } else if(wave > 100){
            e.health = 10 * difficulty + wave;
            e.health *= (wave-100);
            e.health /= 2;
        }else {
            e.health = 10 * difficulty + (2 * wave);
            e.health /= 2;
        }
        e.startingHealth = (int)e.health;
        e.velocity.x = 3;
        e.velocity.y = 3;
        e.ENEMY_VELOCITY = 3;
        e.v = 3;
        e.money = 2;
    }

    private void EnemyThreeAttributes(int i) {
        difficulty = 1 + 0.5f * level;
        Enemies e = allEnemies.get(i);
        if (wave < 20) {
            e.health = 10 * difficulty + wave;
            // Doubling and then halving leaves the value as it was, so type 3 keeps the full 10 ×
            // difficulty + wave, twice the health of type 2.
            e.health = (e.health * 2) / 2;
        } else if(wave > 100){
            e.health = 10 * difficulty + wave;
            e.health *= (wave-100);
            e.health /= 2;
        }else {
            e.health = 10 * difficulty + (2 * wave);
            e.health = (e.health * 2) / 2;
        }
        e.startingHealth = (int)e.health;
        e.velocity.x = 2;
        e.velocity.y = 2;
        e.ENEMY_VELOCITY = 2;
        e.v = 2;
        e.money = 3;
    }

    /**
     * Fast air enemy at speed 4 worth 5, with a quarter of the base health. Waves 20 to 100 still
     * add the wave only once here, unlike types 1 to 3.
     */
    private void EnemyFourAttributes(int i) {
        difficulty = 1 + 0.5f * level;
        Enemies e = allEnemies.get(i);
        if (wave < 20) {
            e.health = 10 * difficulty + wave;
            e.health /= 4;
        } else if(wave > 100){
            e.health = 10 * difficulty + wave;
            e.health *= (wave-100);
            e.health /= 4;
        }else {
            e.health = 10 * difficulty + wave;
            e.health /= 4;
        }
        e.startingHealth = (int)e.health;
        e.velocity.x = 4;
        e.velocity.y = 4;
        e.ENEMY_VELOCITY = 4;
        e.v = 4;
        // Air enemies are reached only by airAttack or groundAirs towers, or by poison, in
        // checkBlastRadiusCollisions.
        e.isAir = true;
        e.money = 5;
    }

    /**
     * Ground boss worth 50. At level 1, wave 25 gives 150 + 75 = 225 health; on any other wave the
     * health is left as Enemies set it, which is the case when a teleport rebuilds one, and the
     * teleport then restores its saved health.
     */
    private void EnemyFiveAttributes(int i) {
        difficulty = 1 + 0.5f * level;
        Enemies e = allEnemies.get(i);
        if (wave == 25) {
            e.health = 150 + 50 * difficulty;
        } else if (wave == 75) {
            e.health = 500 + 100 * difficulty;
        }
        e.startingHealth = (int)e.health;
        e.velocity.x = 2;
        e.velocity.y = 2;
        e.ENEMY_VELOCITY = 2;
        e.v = 2;
        e.money = 50;
    }

    /**
     * Air boss worth 100: 200 + 50 × difficulty at wave 50, otherwise 700 + 100 × difficulty,
     * which is 850 at level 1 on wave 100.
     */
    private void EnemySixAttributes(int i) {
        difficulty = 1 + 0.5f * level;
        Enemies e = allEnemies.get(i);
        if (wave == 50) {
            e.health = 200 + 50 * difficulty;
        } else{
            e.health = 700 + 100 * difficulty;
        }
        e.startingHealth = (int)e.health;
        e.velocity.x = 2;
        e.velocity.y = 2;
        e.ENEMY_VELOCITY = 2;
        e.v = 2;
        e.isAir = true;
        e.money = 100;
    }

    private void updateSamMissiles(float deltaTime) {
        // The size is read again after each missile because checkSamCollisions or the dead-target
        // check may remove it. When one is removed, the missile that shifts into its slot waits
        // until the next frame.
        int len = SAMs.size();
        for (int i = 0; i < len; i++) {
            SamMissile m = SAMs.get(i);
            Enemies enemy = m.e;
            Towers tower = m.t;
            m.update(deltaTime, fastForward, enemy);
            checkSamCollisions(m, enemy, tower);
            // A missile whose target died is dropped, since it has nothing left to chase.
            if (enemy.DEAD) {
                SAMs.remove(m);
            }
            len= SAMs.size();
        }
    }

    private void checkSamCollisions(SamMissile m, Enemies enemy, Towers tower) {
        // A hit does the tower's full power to the target. With splash, every other enemy within 2
        // units on both axes takes power / 4 × (1 + upgradedSplash / 10): power 8 with
        // upgradedSplash 5 gives 2 × 1.5 = 3.
        if (OverlapTester.overlapRectangles(m.bounds, enemy.bounds)) {
            enemy.health -= tower.power;
            if(tower.splash){
                int len3 = allEnemies.size();
                for (int k = 0; k < len3; k++) {
                    Enemies e = allEnemies.get(k);
                    if ((enemy.position.x - e.position.x) < 2 && (e.position.x - enemy.position.x) < 2 && (enemy.position.y - e.position.y) < 2 && (e.position.y - enemy.position.y) < 2 && enemy != e) {
                        e.health -= (tower.power)/4f * (1 + option.upgradedSplash/10f);
                    }
                }
            }if(enemy.health <=0&&tower.splash){
                // A kill counts as a splash kill whenever the tower has splash, even if the direct
                // hit alone did it.
                option.splashKills++;
            }
            enemy.shooting = true;
            SAMs.remove(m);
        }
    }

    /**
     * Lays out 13 rows of 21 cells: cell k = j + 21i sits at x = j + 2, y = 14 − i, so cell 0 is
     * (2,14), cell 126 is (2,8) and cell 146 is (22,8). Neighbour indices come straight from ±1
     * and ±21 before EnemyPath.update is called on each cell.
     */
    private void createEnemySpots() {
        EnemyPath enemySpot;
        for (int i = 0; i < 13; i++) {
            for (int j = 0; j < 21; j++) {
                int k = j + (21 * i);
                int x = j + 2;
                int y = 14 - i;
                enemySpot = new EnemyPath(x,y);
                enemySpots.add(enemySpot);
                enemySpots.get(k).cellUp = k - 21;
                enemySpots.get(k).cellDown = k + 21;
                enemySpots.get(k).cellLeft = k - 1;
                enemySpots.get(k).cellRight = k + 1;
                enemySpots.get(k).update();
            }
        }
        // Cell 273, placed at (40,40), is an extra cell whose four neighbours all point back to
        // itself.
        enemySpot = new EnemyPath(40,40);
        enemySpots.add(enemySpot);
        enemySpots.get(273).cellUp = 273;
        enemySpots.get(273).cellRight = 273;
        enemySpots.get(273).cellLeft = 273;
        enemySpots.get(273).cellDown = 273;
        createEnemySpots = false;
    }

    // Updates which spaces are blocked by obstacles

    private void updateUnusableList() {
        // Every flag is cleared first, so blocks from towers that were moved or removed do not
        // linger.
        for (int i = 0; i < enemySpots.size(); i++) {
            enemySpots.get(i).unusable = false;
            enemySpots.get(i).individualUnusable = false;
            enemySpots.get(i).airUnusable = false;
        }
        // Level 3 blocks every cell except one winding corridor of listed cells that runs from
        // cell 126 to cell 146.
        if(option.levelSelection == 3){
            for(int i = 0; i < 273; i++){
                if(i != 126&&i != 127&&i != 128&&i != 129&&i != 130&&i != 131&&i != 152&&i != 173&&i != 194
                        &&i != 215&&i != 236&& i != 257&&i != 258&&i != 259&&i != 260&&i != 261&&i != 240&&i != 219&&i != 198
                        &&i != 177&&i != 156&&i != 135&&i != 114&&i != 93&&i != 72&&i != 51&&i != 30&&i != 31&&i != 32&&i != 33
                        &&i != 34&&i != 35&&i != 36&&i != 57&&i != 78&&i != 99&&i != 120&&i != 141&&i != 142&&i != 143&&i != 144
                        &&i != 145&&i != 146){
                    enemySpots.get(i).unusable = true;
                    enemySpots.get(i).individualUnusable = true;
                }
            }
        }
        // On a custom trail map, every cell that is not on the drawn trail is blocked.
        if(option.playCreatedMap1Trail){
            for(int i = 0; i < 273; i++){
                if(!option.createdMap1Trail.contains(i)){
                    enemySpots.get(i).unusable = true;
                    enemySpots.get(i).individualUnusable = true;
                }
            }
        }
        int len;
        if(allTowers.size()>1){
            len = allTowers.size();
        }else{
            len = allTowers.size();
        }
        // The dragged tower is the last one in the list. It sets only unusable (not
        // individualUnusable), and only while it lies inside x 2 to 23 and y 2 to 15. The loop
        // below then skips that slot.
        if (moveTower) {
            len = allTowers.size()-1;
            int i = len;
            int y1 = ((14 - (int) allTowers.get(i).position.y) * 21);
            currentCell = (int) allTowers.get(i).position.x + y1 - 2;
            if (currentCell < 273 && currentCell >= 0&&allTowers.get(i).position.x >=2&&allTowers.get(i).position.y <=15&&
                    allTowers.get(i).position.x <= 23 && allTowers.get(i).position.y >=2) {
                enemySpots.get(currentCell).unusable = true;
            }
        }else{
            len = allTowers.size();
        }
        // Placed towers block ground movement for the route search and for enemies' own paths; an
        // airBlock tower blocks air movement too.
        for (int i = 0; i < len; i++) {
            int y1 = ((14 - (int) allTowers.get(i).position.y) * 21);
            currentCell = (int) allTowers.get(i).position.x + y1 - 2;
            if (currentCell < 273 && currentCell >= 0) {
                enemySpots.get(currentCell).unusable = true;
                enemySpots.get(currentCell).individualUnusable = true;
                if(allTowers.get(i).airBlock){
                    enemySpots.get(currentCell).airUnusable = true;
                }
            }
        }
        // Custom maps add their own list of closed cells.
        if(option.playCreatedMap1){
            len = option.createdMap1Closed.size();
            for(int i = 0; i< len; i++){
                enemySpots.get(option.createdMap1Closed.get(i)).unusable = true;
                enemySpots.get(option.createdMap1Closed.get(i)).individualUnusable = true;
            }
        }
    }

    // Updates list of open spots to reflect requirements
    private void updateOpenPaths (int startSquare) {
        // A breadth-first search: cells leave the queue from the front, and each neighbour is
        // recorded with the cell that first reached it as its parent, so following parents from
        // any cell gives a shortest route back to startSquare. Only cells that are not unusable
        // enter the queue, and the start cell itself is never checked.
        boolean pathCompleted = false;
        closed.clear();
        open.clear();
        open.add(startSquare);
        while (!pathCompleted && open.size() > 0) {
            int index = open.get(0);

            // store all adjacent open tiles and update parent
            closed.add(open.get(0));
            open.remove(0);
            // Neighbours are tried in the order down, left, right, up; among routes of equal
            // length, this order decides which one the parent links keep.
            if (!open.contains(enemySpots.get(index).cellDown) && !closed.contains(enemySpots.get(index).cellDown) &&
                    !enemySpots.get(enemySpots.get(index).cellDown).unusable) {
                open.add(enemySpots.get(index).cellDown);
                enemySpots.get(enemySpots.get(index).cellDown).parent = index;
            }
            if (!open.contains(enemySpots.get(index).cellLeft) && !closed.contains(enemySpots.get(index).cellLeft) &&
                    !enemySpots.get(enemySpots.get(index).cellLeft).unusable) {
                open.add(enemySpots.get(index).cellLeft);
                enemySpots.get(enemySpots.get(index).cellLeft).parent = index;
            }
            if (!open.contains(enemySpots.get(index).cellRight) && !closed.contains(enemySpots.get(index).cellRight) &&
                    !enemySpots.get(enemySpots.get(index).cellRight).unusable) {
                open.add(enemySpots.get(index).cellRight);
                enemySpots.get(enemySpots.get(index).cellRight).parent = index;
            }
            if (!open.contains(enemySpots.get(index).cellUp) && !closed.contains(enemySpots.get(index).cellUp) &&
                    !enemySpots.get(enemySpots.get(index).cellUp).unusable) {
                open.add(enemySpots.get(index).cellUp);
                enemySpots.get(enemySpots.get(index).cellUp).parent = index;
            }

            // look for end path
            if (open.contains(146)) {
                // The search stops as soon as the goal is queued; its parent is already set, so
                // there is no need to expand it.
                pathCompleted = true;
            }
            // An empty queue means every reachable cell was expanded without reaching the goal.
            if (open.isEmpty()) {
                pathError = true;
                pathCompleted = true;
            }
        }
    }

    // Uses parent information to follow path back from end to start
    private void getPath (int startSquare) {
        // Follows the parent links from cell 146 until startSquare has been added. It depends on a
        // successful updateOpenPaths run, which is why it is called only when pathError is false.
        // With no obstacles the result is 146, 145, … down to 126: 21 cells, since any vertical
        // step would make the route longer.
        boolean pathCompleted = false;
        int index = 146;
        while (!pathCompleted) {
            worldPath.add(index);
            index = enemySpots.get(index).parent;
            if (worldPath.contains(startSquare)) {
                pathCompleted = true;
            }
        }
    }

    private void checkBlastRadiusCollisions(float deltaTime) {
        int len; // Number of enemies
        int len2; // Number of blastRadius
        boolean slowEnemies = false;
        boolean splashDamage = false;
        len = allEnemies.size();
        len2 = blastRadius.size();

        // First pass: fire and self-destruct damage from every tower whose circle overlaps each
        // enemy. onFire is cleared first, so it stays true only while the enemy is inside a
        // burning tower's circle.
        if (fastForward != 0) {
            for (int i = 0; i < len; i++) {
                Enemies enemy = allEnemies.get(i);
                enemy.onFire = false;
                for (int j = 0; j < len2; j++) {
                    BlastRadius radius = blastRadius.get(j);
                    // The firing interval is 0.6 − 0.03 × firingSpeed seconds, divided by
                    // fastForward: firingSpeed 10 gives 0.3, or 0.15 at fastForward 2.
                    float time = 0.6f - (allTowers.get(j).firingSpeed * .03f);
                    time /= fastForward;
                    if (OverlapTester.overlapCircleRectangle(radius.cbounds, enemy.bounds)) {
                        if (allTowers.get(j).onFire) {
                            enemy.onFire = true;
                        }
                        // A fire tick does 0.5 × (100 + 10 × upgradedFire) / 100, which is 0.75 at
                        // upgradedFire 5. Resetting fireTime2 after the first enemy hit means
                        // other enemies in the same circle take no tick until the interval passes
                        // again.
                        if (allTowers.get(j).fireTime2 > time && allTowers.get(j).onFire) {
                            enemy.health -= (.5f * (100 + (option.upgradedFire*10))) / 100f;
                            if(allEnemies.get(i).health<=0){
                                option.fireKills++;
                            }
                            allTowers.get(j).fireTime2 = 0f;
                        }
                        // Self-destruct hits every enemy in range for ten times the tower's power;
                        // the tower is removed at the end of this same call, so the damage lands
                        // on this frame only.
                        if (allTowers.get(j).selfDest && fastForward != 0) {
                            allEnemies.get(i).health -= (allTowers.get(j).power) * 10;
                            if(allEnemies.get(i).health<=0){
                                option.selfDestructKills++;
                            }
                        }
                    }
                }
            }
        }
        len = allEnemies.size();
        len2 = blastRadius.size();

        if (fastForward != 0) {
            for (int i = 0; i < len; i++) {
                Enemies enemy = allEnemies.get(i);
                // Second pass: poison takes poisonDamage each time poisonTime passes 1 second, and
                // an enemy grounded by a groundAirs tower becomes airborne again after 2 seconds.
                if (enemy.poisoned && enemy.poisonTime > 1f) {
                    enemy.health -= enemy.poisonDamage;
                    enemy.poisonTime = 0;
                }
                if (enemy.isGrounded && enemy.groundAirsTime > 2f) {
                    enemy.isAir = true;
                    enemy.isGrounded = false;
                }
            }
        }
        len = allEnemies.size();
        len2 = blastRadius.size();
        // Third pass: each tower locks on to and shoots one enemy at a time. shooting and isSlowed
        // are cleared here and set again only by towers that still reach the enemy.
        for (int i = 0; i < len; i++) {
            Enemies enemy = allEnemies.get(i);
            enemy.shooting = false;
            enemy.isSlowed = false;
            slowEnemies = false;
            for (int j = 0; j < len2; j++) {
                BlastRadius radius = blastRadius.get(j);
                // A dead enemy in slot i clears tower j's lock, whichever enemy that tower was
                // holding.
                if (allEnemies.get(i).health <= 0) {
                    attackMode.set(j, false);
                }
                float time = 0.6f - (allTowers.get(j).firingSpeed * .03f);
                time /= fastForward;
                // Enemies still at x 0 or less, and towers still being dragged, neither shoot nor
                // lose their lock here.
                if (OverlapTester.overlapCircleRectangle(radius.cbounds, enemy.bounds)
                        && allEnemies.get(i).position.x > 0 && !allTowers.get(j).moveTower) {
                    if (allTowers.get(j).slow) {
                        slowEnemies = true;
                    }
                    if (allTowers.get(j).onFire) {

                    }
                    if (allTowers.get(j).splash) {
                        splashDamage = true;
                    }
                    // A free tower locks on to a ground enemy, or to an air enemy if it has
                    // airAttack or groundAirs.
                    if ((!attackMode.get(j) && allEnemies.get(i).isAir && allTowers.get(j).airAttack) || (!attackMode.get(j) && !allEnemies.get(i).isAir) || (!attackMode.get(j) && allEnemies.get(i).isAir && allTowers.get(j).groundAirs)) {
                        attackedEnemy.set(j, allEnemies.get(i));
                        enemy.shooting = true;
                        attackMode.set(j, true);
                    }
                    if (attackMode.get(j)) {
                        if (attackedEnemy.get(j) == allEnemies.get(i)) {
                            // stateTime must exceed the firing interval before the locked tower
                            // shoots again; every shot path below resets it to 0.
                            if (allTowers.get(j).stateTime > time) {
                                // A random-damage tower flips a coin from randInt.nextInt(2): 0
                                // doubles the target's health and 1 halves it, and healthTime
                                // restarts so the change can be shown. Splash spreads the same
                                // kind of coin flip to nearby enemies.
                                if (allTowers.get(j).randomDamage) {
                                    int num = randInt.nextInt(2);
                                    if (num == 0) {
                                        allEnemies.get(i).health = allEnemies.get(i).health * 2f;
                                        allEnemies.get(i).healthDoubled = true;
                                        allEnemies.get(i).healthTime = 0f;
                                    } else if (num == 1) {
                                        allEnemies.get(i).health = allEnemies.get(i).health / 2;
                                        allEnemies.get(i).healthHalved = true;
                                        allEnemies.get(i).healthTime = 0f;
                                    } else if (num == 2) {
                                        allEnemies.get(i).health = 0;
                                    }
                                    allTowers.get(j).stateTime = 0f;
                                    allTowers.get(j).shooting = true;
                                    if (splashDamage) {
                                        int len3 = allEnemies.size();
                                        for (int k = 0; k < len3; k++) {
                                            Enemies e = allEnemies.get(k);
                                            if ((allEnemies.get(i).position.x - e.position.x) < 2 && (e.position.x - allEnemies.get(i).position.x) < 2 && (allEnemies.get(i).position.y - e.position.y) < 2 && (e.position.y - allEnemies.get(i).position.y) < 2 && allEnemies.get(i) != e) {
                                                num = randInt.nextInt(2);
                                                if (num == 0) {
                                                    e.health = e.health * 2f;
                                                    e.healthDoubled = true;
                                                    e.healthTime = 0f;
                                                } else if (num == 1) {
                                                    e.health = e.health / 2;
                                                    e.healthHalved = true;
                                                    e.healthTime = 0f;
                                                } else if (num == 2) {
                                                    e.health = 0;
                                                }
                                            }
                                        }
                                    }

                                }else if (!allEnemies.get(i).isAir) {
                                    // Ground hit: the tower's power comes off directly, and a
                                    // poison tower also sets a tick of half its power that
                                    // restarts each hit.
                                    allEnemies.get(i).health -= allTowers.get(j).power;
                                    if (allTowers.get(j).poison) {
                                        allEnemies.get(i).poisoned = true;
                                        allEnemies.get(i).poisonTime = 0f;
                                        allEnemies.get(i).poisonDamage = allTowers.get(j).power / 2;
                                    }
                                    if (splashDamage) {
                                        int len3 = allEnemies.size();
                                        for (int k = 0; k < len3; k++) {
                                            Enemies e = allEnemies.get(k);
                                            if ((allEnemies.get(i).position.x - e.position.x) < 2 && (e.position.x - allEnemies.get(i).position.x) < 2 && (allEnemies.get(i).position.y - e.position.y) < 2 && (e.position.y - allEnemies.get(i).position.y) < 2 && allEnemies.get(i) != e) {
                                                e.health -= (allTowers.get(j).power)/4f * (1 + option.upgradedSplash/10f);
                                            }
                                        }
                                    }
                                    if(allEnemies.get(i).health<=0&&allTowers.get(j).splash){
                                        option.splashKills++;
                                    }
                                    allTowers.get(j).stateTime = 0f;
                                    allTowers.get(j).shooting = true;
                                    // shotDirection is a sector code chosen from the enemy's
                                    // offset, left or right of the tower and above or below it.
                                    // Example: tower at (10,8), enemy at (7,10): left and above,
                                    // difX 3, difY 2; 2 is not above 3.99 but is above 1.98, so
                                    // the code is 0.
                                    if (allEnemies.get(i).position.x < allTowers.get(j).position.x) {
                                        float difX = allTowers.get(j).position.x - allEnemies.get(i).position.x;
                                        if (allEnemies.get(i).position.y > allTowers.get(j).position.y) {
                                            float difY = allEnemies.get(i).position.y - allTowers.get(j).position.y;
                                            if (difY > (1.33f) * difX) {
                                                allTowers.get(j).shotDirection = 9;
                                            } else if (difY > (.66f) * difX) {
                                                allTowers.get(j).shotDirection = 0;
                                            } else {
                                                allTowers.get(j).shotDirection = 1;
                                            }
                                        } else {
                                            float difY = allTowers.get(j).position.y - allEnemies.get(i).position.y;
                                            if (difY > (1.5f) * difX) {
                                                allTowers.get(j).shotDirection = 4;
                                            } else if (difY > (difX)) {
                                                allTowers.get(j).shotDirection = 3;
                                            } else if (difY > (.5f) * difX) {
                                                allTowers.get(j).shotDirection = 2;
                                            } else {
                                                allTowers.get(j).shotDirection = 1;
                                            }
                                        }
                                    } else {

                                        // Enemies straight above or below fall here, because their
                                        // x is not less than the tower's; difX is 0, so above
                                        // gives 9 and below gives 4. Example: enemy at (12,7) from
                                        // (10,8): difY 1 is not above 0.5 × 2 (the comparison is
                                        // strict), so the code is 7.
                                        float difX = allEnemies.get(i).position.x - allTowers.get(j).position.x;
                                        if (allEnemies.get(i).position.y > allTowers.get(j).position.y) {
                                            float difY = allEnemies.get(i).position.y - allTowers.get(j).position.y;
                                            if (difY > (1.33f) * difX) {
                                                allTowers.get(j).shotDirection = 9;
                                            } else if (difY > (.66f) * difX) {
                                                allTowers.get(j).shotDirection = 8;
                                            } else {
                                                allTowers.get(j).shotDirection = 7;
                                            }
                                        } else {
                                            float difY = allTowers.get(j).position.y - allEnemies.get(i).position.y;
                                            if (difY > (1.5f) * difX) {
                                                allTowers.get(j).shotDirection = 4;
                                            } else if (difY > (difX)) {
                                                allTowers.get(j).shotDirection = 5;
                                            } else if (difY > (.5f) * difX) {
                                                allTowers.get(j).shotDirection = 6;
                                            } else {
                                                allTowers.get(j).shotDirection = 7;
                                            }
                                        }
                                    }
                                }else if(allEnemies.get(i).isAir){
                                    // Air targets get poison from any poison tower, but only an
                                    // airAttack tower launches a missile, which does the damage
                                    // later in updateSamMissiles.
                                    if(allTowers.get(j).poison){
                                        allEnemies.get(i).poisoned = true;
                                        allEnemies.get(i).poisonTime = 0;
                                        allEnemies.get(i).poisonDamage = allTowers.get(j).power/2;
                                    }
                                    if (allTowers.get(j).airAttack ){
                                        SamMissile m = new SamMissile(allTowers.get(j).position.x, allTowers.get(j).position.y, allEnemies.get(i), allTowers.get(j));
                                        SAMs.add(m);
                                        allTowers.get(j).stateTime = 0f;
                                        allTowers.get(j).shooting = true;
                                    }
                                    // A groundAirs tower turns an air enemy into a ground one,
                                    // which the second pass reverses after 2 seconds.
                                    if(allTowers.get(j).groundAirs){
                                        allEnemies.get(i).groundAirsTime = 0;
                                        allEnemies.get(i).isAir = false;
                                        allEnemies.get(i).isGrounded = true;
                                    }
                                }else{
                                    attackMode.set(j, false);
                                }
                                if (allTowers.get(j).teleport) {
                                    // A 1-in-20 chance per shot sends the target back to (0,8). It
                                    // is re-created at the end of the list with its type's
                                    // attributes for the current wave and its old health, so the
                                    // remaining enemies shift down and the re-created one is met
                                    // again later in this pass.
                                    int num = randInt.nextInt(20);
                                    if (num == 0) {
                                        float health = enemy.health;
                                        int enemyType = enemy.enemyType;
                                        allEnemies.remove(enemy);
                                        enemy = new Enemies(0, 8f);
                                        allEnemies.add(enemy);
                                        int size1 = allEnemies.size() - 1;
                                        allEnemies.get(size1).enemyType = enemyType;
                                        if (enemyType == 1) {
                                            EnemyOneAttributes(size1);
                                        }
                                        if(enemyType == 2) {
                                            EnemyTwoAttributes(size1);
                                        }
                                        if(enemyType == 3){
                                            EnemyThreeAttributes(size1);
                                        }
                                        if(enemyType == 4) {
                                            EnemyFourAttributes(size1);
                                        }
                                        if(enemyType == 5) {
                                            EnemyFiveAttributes(size1);
                                        }
                                        if(enemyType == 6) {
                                            EnemySixAttributes(size1);
                                        }
                                        allEnemies.get(size1).health = health;
                                        i--;
                                        // The enemy in slot i is no longer the one the later
                                        // towers were checking, so this pass over i ends here.
                                        allTowers.get(j).stateTime = 0f;
                                        break;
                                    }
                                    // A teleport tower's timer restarts after every roll, whether
                                    // or not the enemy was sent back.
                                    allTowers.get(j).stateTime = 0f;
                                }
                            } else {
                                // A locked tower that is still waiting out its interval shows as
                                // not shooting.
                                allTowers.get(j).shooting = false;
                            }
                        }
                    }
                } else if (!OverlapTester.overlapCircleRectangle(blastRadius.get(j).cbounds, allEnemies.get(i).bounds)) {
                    // A lock ends as soon as the locked tower's circle no longer overlaps the
                    // enemy in slot i.
                    attackMode.set(j, false);
                }
                len2 = blastRadius.size();
            }
            if (slowEnemies) {
                // A slowed enemy moves at ENEMY_VELOCITY × (90 − 5 × upgradedSlow) / 100, so speed
                // 3 at upgradedSlow 2 gives 2.4; any other enemy gets its full speed back each
                // frame.
                enemy.v = enemy.ENEMY_VELOCITY * (90 - (5 * option.upgradedSlow)) / 100f;
                enemy.isSlowed = true;
            } else {
                enemy.v = enemy.ENEMY_VELOCITY;
            }
            len = allEnemies.size();
        }

        len = allTowers.size();
        len2 = allEnemies.size();
        // Fourth pass: a tower whose circle overlaps no enemy stops shooting; with no enemies, 0
        // equals 0 and every tower stops.
        for (int i = 0; i < len; i++) {
            Towers t = allTowers.get(i);
            BlastRadius radius = blastRadius.get(i);
            t.numOver = 0;
            for (int j = 0; j < len2; j++) {
                Enemies enemy = allEnemies.get(j);
                if (!OverlapTester.overlapCircleRectangle(radius.cbounds, enemy.bounds)) {
                    t.numOver++;
                }
            }
            if (t.numOver == allEnemies.size()) {
                t.shooting = false;
            }
        }
        // Fifth pass: self-destructing towers leave every parallel list, and the blast is recorded
        // for display with the tower's radius plus 1.
        for(int i = 0; i < len; i++){
            Towers tower = allTowers.get(i);
            BlastRadius radius = blastRadius.get(i);
            if(tower.selfDest&&fastForward!= 0){
                selfDestructShow = true;
                selfDestX = tower.position.x;
                selfDestY = tower.position.y;
                selfDestTime = 0;
                selfDestRadius = tower.blastRadius + 1;
                allTowers.remove(tower);
                blastRadius.remove(radius);
                blastRadiusSize.remove(i);
                enemyAuraStage.remove(i);
                attackMode.remove(i);
                attackedEnemy.remove(i);
                len = allTowers.size();
                // The next tower has moved into slot i.
                i--;
                // With the tower's cell free again, the next frame's updateEnemyPath rebuilds the
                // routes.
                updatePath = true;
            }
        }
    }

    public void checkGameOver(){
        if(!justOnce) {
            // Loss: score is scaled by (1 + money / 5000) × (1 + level × 0.01) and added to
            // totalScore. Score 1000 with 500 money at level 10 gives 1000 × 1.1 × 1.1 = 1210.
            if (life < 1) {
                GAME_OVER = true;
                gameLoser = true;
                justOnce = true;
                option.loadGame = false;
                float moneyMult = 1f+(money/5000f);
                float diffMult = 1f+(option.level * 0.01f);
                int newScore = (int)((int)score * moneyMult * diffMult);
                option.totalScore += newScore;
                // gameLoser is already set, so exitAndSave clears loadGame and the lost game
                // cannot be resumed.
                exitAndSave();
                optionSaved = false;

            }
            // Win: wave reaches 101 as soon as the 3-second timer after wave 100 runs out, because
            // that wave has no enemies. Endless mode never wins here.
            if (wave > 100 && !option.endlessMode) {
                GAME_WINNER = true;
                gameWinner = true;
                justOnce = true;
                option.loadGame = false;
                float moneyMult = 1f+(money/5000f);
                float diffMult = 1f+(option.level * 0.01f);
                // A win also scales the score by remaining life: 10 lives give × 1.1.
                float lifeMult = 1f+(life/100f);
                int newScore = (int)((int)score * moneyMult * diffMult * lifeMult);
                option.totalScore += newScore;
                // Beating level 10 or higher on maps 1 to 3 marks that map, level 20 or higher
                // marks diff20Beat, and winning with noUpgrades sets altEnemiesUnlock.
                if(option.level >= 10){
                    if(option.levelSelection == 1){
                        option.beat1On10 = true;
                    }
                    if(option.levelSelection == 2){
                        option.beat2On10 = true;
                    }
                    if(option.levelSelection == 3){
                        option.beat3On10 = true;
                    }
                }
                if(option.level >=20){
                    option.diff20Beat = true;
                }
                if(option.noUpgrades){
                    option.altEnemiesUnlock = true;
                }
                exitAndSave();
                optionSaved = false;
            }
        }
    }

    public static void exitAndSave(){
        // The static lists are null until a World has been constructed, so the null check skips
        // saving before then.
        if(allEnemies != null) {
            // Copies the references, not the contents, so the options hold the same lists this
            // game keeps changing until checkLoadGame or a new World replaces them.
            option.allEnemies = allEnemies;
            option.allTowers = allTowers;
            option.blastRadius = blastRadius;
            option.createWave = createWave;
            option.difficulty = difficulty;
            option.enemiesDead = enemiesDead;
            option.gameBg = gameBg;
            option.killCount = killCount;
            option.life = life;
            option.money = money;
            option.score = score;
            option.numEnemies = numEnemies;
            option.undoIsPressed = undoIsPressed;
            option.wave = wave;
            option.open = open;
            option.worldPath = worldPath;
            option.blastRadiusSize = blastRadiusSize;
            option.enemyAuraStage = enemyAuraStage;
            option.attackedEnemy = attackedEnemy;
            option.enemySpots = enemySpots;
            option.SAMs = SAMs;
            option.attackMode = attackMode;
            // The saved game is marked resumable unless playerLost is set, and the end-of-game
            // check below clears that mark again.
            if (!option.playerLost) {
                option.loadGame = true;
            }
            if (!backPressed) {
                optionSaved = true;
            }
            if (gameWinner || gameLoser) {
                option.loadGame = false;
            }
            // Runs Save on the Options object after every field above has been stored.
            option.Save();
        }
    }

}
