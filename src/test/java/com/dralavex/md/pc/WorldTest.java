/*
 * Exercises World as GameScreen does: touches become flags and tower positions, then update runs
 * with fixed frame times. Helpers place towers through the button, drag and release steps, put
 * motionless enemies on the field, start chosen waves and map grid cells to route indexes, so each
 * test can check money, lives, route, damage and saved state after a few frames.
 */
package com.dralavex.md.pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives World as GameScreen joins it: flags and positions set by touches, then update frame by frame. */
public class WorldTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Options option;
	World world;

	/**
	 * World keeps its game state in static fields that outlive a test, so setUp resets the flags
	 * and builds a new World for level 1 with a temporary save file.
	 */
	@Before
	public void setUp() throws Exception {
		Gdx.files = new LwjglFiles();
		option = new Options();
		option.file = new FileHandle(folder.newFile("MD.bin"));
		option.level = 1;
		option.levelSelection = 1;
		World.createWave = true;
		World.backPressed = false;
		World.optionSaved = false;
		World.undoIsPressed = false;
		world = new World(null, option);
	}

	private void run(float seconds) {
		// Fixed 0.05 s steps: run(7) makes about 140 updates, and float rounding of t can add one
		// more.
		for (float t = 0; t < seconds; t += 0.05f) {
			world.update(0.05f);
		}
	}

	/** GameScreen's tower button, drag and release, ending at (x, y). */
	private Towers place(float x, float y) {
		// Order matters: the tower exists only after the first update, so it is fetched as the
		// last tower before its position is set, and the final update recomputes the route around
		// it.
		world.towerOneButton.update(null, 1);
		world.makeTowerOne = true;
		world.update(0.01f);
		Towers tower = World.allTowers.get(World.allTowers.size() - 1);
		tower.position.set(x, y);
		world.update(0.01f);
		// Setting updatePath and clearing the move flags stands for the player releasing the
		// dragged tower.
		world.updatePath = true;
		world.moveTower = false;
		world.moveTowerOne = false;
		tower.moveTower = false;
		World.undoIsPressed = false;
		world.update(0.01f);
		return tower;
	}

	/** An enemy that stays where it is put, with no wave running. */
	private Enemies standingEnemy(float x, float y, float health, boolean air) {
		// Stopping waves makes the test's enemies the only ones; zero velocities keep each on its
		// given spot.
		World.createWave = false;
		Enemies enemy = new Enemies(x, y);
		enemy.ENEMY_VELOCITY = 0;
		enemy.v = 0;
		enemy.health = health;
		enemy.startingHealth = (int) health;
		enemy.isAir = air;
		World.allEnemies.add(enemy);
		return enemy;
	}

	private static int cell(int x, int y) {
		// Route index of grid cell (x, y): rows are 21 wide and counted down from y 14, e.g.
		// cell(5, 8) = 6 * 21 + 3 = 129.
		return (14 - y) * 21 + x - 2;
	}

	@Test
	public void unopposedWaveCostsALifeForEachEnemyThatLeaves() {
		// 5.2 s lets wave 1 spawn its five type 1 enemies at health 6; with no towers, 16 s more
		// lets all of them leave, taking lives from 10 to 5.
		run(5.2f);
		assertEquals(1, World.wave);
		assertEquals(5, World.allEnemies.size());
		for (Enemies e : World.allEnemies) {
			assertEquals(1, e.enemyType);
			assertEquals(6f, e.health, 0.001f);
		}
		run(16);
		assertEquals(5, World.life);
		assertEquals(5, option.totalLivesLost);
		assertTrue(World.createWave);
		// Once the field is empty createWave is set again, and about 3 s later wave 2 starts and
		// the finished wave is counted.
		run(3.05f);
		assertEquals(2, World.wave);
		assertEquals(1, option.totalWaves);
		assertEquals(5, World.allEnemies.size());
	}

	private Map<Integer, Integer> startWave(int wave) {
		// One 3.1 s update from wave - 1 with createWave set is expected to spawn the whole wave;
		// the result maps enemy type to count.
		World.wave = wave - 1;
		World.createWave = true;
		world.update(3.1f);
		assertEquals(wave, World.wave);
		Map<Integer, Integer> types = new HashMap<Integer, Integer>();
		for (Enemies e : World.allEnemies) {
			types.merge(e.enemyType, 1, Integer::sum);
		}
		return types;
	}

	@Test
	public void waveSizesAndEnemyTypesFollowTheWaveTable() {
		// Read Map.of(2, 2, 1, 3) as two type 2 and three type 1 enemies.
		assertEquals(Map.of(2, 2, 1, 3), startWave(4));
		assertEquals(Map.of(1, 10), startWave(5));
		assertEquals(Map.of(2, 3, 1, 5, 3, 7), startWave(10));
		assertEquals(Map.of(4, 2, 2, 4, 3, 4, 1, 5), startWave(19));
		assertEquals(Map.of(4, 6, 2, 6, 3, 4, 1, 4), startWave(20));
		assertEquals(Map.of(4, 6, 2, 6, 3, 8, 1, 5), startWave(30));
		assertEquals(Map.of(4, 10, 2, 7, 3, 8, 1, 5), startWave(40));
		assertEquals(Map.of(4, 15, 2, 10, 3, 9, 1, 6), startWave(51));
		// Waves 25, 50, 75 and 100 hold one type 5 or 6 enemy whose health grows: 225, 275, 650,
		// 850.
		assertEquals(Map.of(5, 1), startWave(25));
		assertEquals(225f, World.allEnemies.get(0).health, 0.001f);
		assertEquals(Map.of(6, 1), startWave(50));
		assertEquals(275f, World.allEnemies.get(0).health, 0.001f);
		assertEquals(Map.of(5, 1), startWave(75));
		assertEquals(650f, World.allEnemies.get(0).health, 0.001f);
		assertEquals(Map.of(6, 1), startWave(100));
		assertEquals(850f, World.allEnemies.get(0).health, 0.001f);
		option.endlessMode = true;
		// In endless mode wave 120 holds 15 + 35 + 20 = 70 enemies; entry 60 has health 1350.
		assertEquals(Map.of(4, 15, 2, 35, 1, 20), startWave(120));
		assertEquals(1350f, World.allEnemies.get(60).health, 0.001f);
	}

	@Test
	public void placingATowerCostsMoneyAndReroutesAroundIt() {
		run(0.05f);
		// cell(5, 8) lies on the first computed route; a tower there must drop it from the route
		// while the end indexes 146 and 126 stay.
		assertTrue(World.worldPath.contains(cell(5, 8)));
		place(5, 8);
		assertEquals(15, World.money);
		assertEquals(1, option.totalTowers);
		assertFalse(world.pathError);
		assertFalse(World.worldPath.contains(cell(5, 8)));
		assertEquals(146, (int) World.worldPath.get(0));
		assertEquals(126, (int) World.worldPath.get(World.worldPath.size() - 1));
	}

	@Test
	public void randomTowerModeChargesFiftyAndTowersThatWallOffTheExitRaisePathError() {
		// The mode is read when World is built, so a new World is needed; it starts with money 100
		// and this tower costs 50.
		option.randomTowerMode = true;
		world = new World(null, option);
		assertEquals(100, World.money);
		place(21, 8);
		assertEquals(50, World.money);
		option.randomTowerMode = false;
		// Towers at (21, 8), (22, 9) and (22, 7) close (22, 8) in on three sides; only the third
		// raises pathError and empties the route.
		place(22, 9);
		assertFalse(world.pathError);
		place(22, 7);
		assertTrue(world.pathError);
		assertTrue(World.worldPath.isEmpty());
	}

	private static void assertParallelListsMatchTheTowers() {
		// Each per-tower list must keep the length of allTowers, so removing a tower has to drop
		// its entry from every one of them.
		int towers = World.allTowers.size();
		assertEquals(towers, World.blastRadius.size());
		assertEquals(towers, World.blastRadiusSize.size());
		assertEquals(towers, World.enemyAuraStage.size());
		assertEquals(towers, World.attackMode.size());
		assertEquals(towers, World.attackedEnemy.size());
	}

	@Test
	public void aTowerLeftOnTheRouteStartIsRefundedOnceAnotherTowerExists() {
		// Level selection 4 gets its own World; a lone tower on (2, 8) is kept, but once a second
		// tower is placed the first is removed and refunded, leaving money at 15.
		option.levelSelection = 4;
		world = new World(null, option);
		place(2, 8);
		assertEquals(1, World.allTowers.size());
		place(10, 10);
		assertEquals(1, World.allTowers.size());
		assertEquals(10f, World.allTowers.get(0).position.x, 0);
		assertEquals(15, World.money);
		assertParallelListsMatchTheTowers();

		// A tower only dragged onto (2, 8), never released, must stay.
		world.makeTowerOne = true;
		world.update(0.01f);
		World.allTowers.get(1).position.set(2, 8);
		world.update(0.01f);
		assertEquals("a tower still being dragged is not taken back", 2, World.allTowers.size());
	}

	@Test
	public void everySelfDestructingTowerIsRemovedInTheSameFrame() {
		Towers first = place(5, 9);
		Towers second = place(8, 9);
		place(11, 9);
		// Both towers flagged in the same frame go; the one at x 11 remains and the self-destruct
		// notice is set.
		first.selfDest = true;
		second.selfDest = true;
		world.update(0.01f);
		assertEquals(1, World.allTowers.size());
		assertEquals(11f, World.allTowers.get(0).position.x, 0);
		assertParallelListsMatchTheTowers();
		assertTrue(world.selfDestructShow);
	}

	@Test
	public void teleportSendsTheTargetBackToTheStartWithItsHealth() {
		place(5, 9).teleport = true;
		place(5, 7).teleport = true;
		// A Random whose nextInt always returns 0 makes World's random choice repeatable.
		world.randInt = new java.util.Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		// The enemy at (5, 8) sits between the two teleport towers at (5, 9) and (5, 7).
		Enemies enemy = standingEnemy(5, 8, 20, false);
		world.update(0.001f);
		assertEquals(1, World.allEnemies.size());
		Enemies back = World.allEnemies.get(0);
		assertTrue(back != enemy);
		// The teleported enemy is a new object back at x 0, with health 19 rather than a fresh 20.
		assertEquals(0f, back.position.x, 0.01f);
		assertEquals(19f, back.health, 0.001f);
	}

	@Test
	public void towerBesideTheRouteKillsAndEachKillPays() {
		// With power 10 the tower beside the route kills all five wave 1 enemies (health 6 each)
		// before any leaves, so lives stay 10 and each kill adds 1 to money, score and totalMoney.
		place(5, 9).defaultPower = 10;
		run(11);
		assertEquals(5, World.killCount);
		assertEquals(5, option.totalKills);
		assertEquals(10, World.life);
		assertEquals(15 + 5, World.money);
		assertEquals(5.0, World.score, 0.001);
		assertEquals(5, option.totalMoney);
	}

	@Test
	public void slowTowerCutsSpeedOnlyInsideItsRadius() {
		place(5, 9).slow = true;
		// With upgradedSlow 4 a speed of 2 falls to 1.4 inside the radius, while the enemy at x 12
		// keeps 2.
		option.upgradedSlow = 4;
		Enemies inside = standingEnemy(5, 8, 1000, false);
		Enemies outside = standingEnemy(12, 8, 1000, false);
		inside.ENEMY_VELOCITY = 2;
		outside.ENEMY_VELOCITY = 2;
		world.update(0.001f);
		assertEquals(1.4f, inside.v, 0.001f);
		assertTrue(inside.isSlowed);
		assertEquals(2f, outside.v, 0.001f);
	}

	@Test
	public void fireBurnsEnemiesInRangeEvenWhenTheTowerCannotShootThem() {
		place(5, 9).onFire = true;
		option.upgradedFire = 4;
		// This tower cannot shoot the air enemy, yet its fire still burns it: health 0.5 loses 0.7
		// in one 0.6 s update, ending at -0.2, and counts as a fire kill.
		Enemies air = standingEnemy(5, 8, 0.5f, true);
		world.update(0.6f);
		assertTrue(air.onFire);
		assertEquals(-0.2f, air.health, 0.001f);
		assertEquals(1, option.fireKills);
	}

	@Test
	public void splashHitsNeighboursForAQuarterOfPowerRaisedByUpgrades() {
		place(5, 9).splash = true;
		World.allTowers.get(0).defaultPower = 8;
		// Power 8 with upgradedSplash 5: the target loses the full 8 (20 to 12), the neighbour 1.5
		// away loses 3 (a quarter, 2, raised by the upgrades), and the enemy 2.5 away loses
		// nothing.
		option.upgradedSplash = 5;
		Enemies target = standingEnemy(5, 8, 20, false);
		Enemies neighbour = standingEnemy(6.5f, 8, 20, false);
		Enemies farAway = standingEnemy(7.5f, 8, 20, false);
		world.update(0.001f);
		assertEquals(12f, target.health, 0.001f);
		assertEquals(17f, neighbour.health, 0.001f);
		assertEquals(20f, farAway.health, 0.001f);
	}

	@Test
	public void randomDamageDoublesOrHalvesTheTargetAndEachSplashedNeighbour() {
		Towers tower = place(5, 9);
		tower.randomDamage = true;
		tower.splash = true;
		Enemies target = standingEnemy(5, 8, 20, false);
		Enemies neighbour = standingEnemy(6.5f, 8, 20, false);
		world.update(0.001f);
		// Random damage doubles or halves health instead of subtracting: each enemy ends at 40 or
		// 10 with the matching flag set.
		assertTrue(target.health == 40 && target.healthDoubled || target.health == 10 && target.healthHalved);
		assertTrue(neighbour.health == 40 && neighbour.healthDoubled || neighbour.health == 10 && neighbour.healthHalved);
	}

	@Test
	public void poisonTicksHalfThePowerEachSecond() {
		Towers tower = place(5, 9);
		tower.poison = true;
		tower.defaultPower = 4;
		Enemies enemy = standingEnemy(5, 8, 100, false);
		// The first hit takes the full power 4 (100 to 96) and poisons the enemy.
		world.update(0.001f);
		assertTrue(enemy.poisoned);
		assertEquals(96f, enemy.health, 0.001f);
		// With stateTime at -100 the 1.1 s update is expected to add only one poison tick of 4 / 2
		// = 2, giving 94.
		tower.stateTime = -100;
		world.update(1.1f);
		assertEquals(94f, enemy.health, 0.001f);
	}

	@Test
	public void airEnemiesAreHitOnlyBySamMissilesFromAirAttackTowers() {
		Towers tower = place(5, 9);
		tower.defaultPower = 3;
		Enemies air = standingEnemy(5, 8, 10, true);
		// Without airAttack two frames pass with no damage and no missile, though the enemy is in
		// range.
		world.update(0.05f);
		world.update(0.05f);
		assertEquals(10f, air.health, 0.001f);
		assertTrue(World.SAMs.isEmpty());

		tower.airAttack = true;
		// stateTime 1 lets the tower fire at once: one missile is launched, and the next frame it
		// hits for power 3 (10 to 7) and is removed.
		tower.stateTime = 1;
		world.update(0.05f);
		assertEquals(1, World.SAMs.size());
		world.update(0.05f);
		assertEquals(7f, air.health, 0.001f);
		assertTrue(World.SAMs.isEmpty());
	}

	@Test
	public void losingTheLastLifeEndsTheGameAddsTheFinalScoreAndSaves() {
		// With no lives left one update ends the game; from score 1000, money 2500 and level 25
		// the final total score is 1875, which the saved file holds too, with loadGame cleared.
		World.createWave = false;
		World.life = 0;
		World.score = 1000;
		World.money = 2500;
		option.level = 25;
		world.update(0.01f);
		assertTrue(world.GAME_OVER);
		assertFalse(world.GAME_WINNER);
		assertEquals(1875.0, option.totalScore, 0.001);
		assertFalse(option.loadGame);

		Options saved = new Options();
		saved.Load(option.file);
		assertEquals(1875.0, saved.totalScore, 0.001);
		assertFalse(saved.loadGame);
	}

	@Test
	public void passingWaveHundredWinsOutsideEndlessModeAndSetsUnlocks() {
		// Past wave 100 endless mode does not win; outside it, score 1000, no money and 25 lives
		// at level 25 give 1562, with the win recorded for level selection 2 only.
		World.createWave = false;
		option.endlessMode = true;
		World.wave = 101;
		world.update(0.01f);
		assertFalse(world.GAME_WINNER);

		option.endlessMode = false;
		option.level = 25;
		option.levelSelection = 2;
		World.score = 1000;
		World.money = 0;
		World.life = 25;
		world.update(0.01f);
		assertTrue(world.GAME_WINNER);
		assertEquals(1562.0, option.totalScore, 0.001);
		assertTrue(option.beat2On10);
		assertFalse(option.beat1On10);
		assertTrue(option.diff20Beat);
		assertTrue(option.altEnemiesUnlock);
		assertFalse(option.loadGame);
	}

	@Test
	public void saveAndExitThenResumeRestoresTheGame() {
		Towers tower = place(5, 9);
		run(7);
		int enemies = World.allEnemies.size();
		float enemyX = World.allEnemies.get(0).position.x;
		World.backPressed = false;
		// saveAndExit with back not pressed writes a resumable save: optionSaved and loadGame are
		// both set.
		world.saveAndExit = true;
		world.update(0.001f);
		assertTrue(World.optionSaved);
		assertTrue(option.loadGame);

		Options loaded = new Options();
		loaded.Load(option.file);
		World resumed = new World(null, loaded);
		// The resumed World shows wave 0 until its first update restores wave 1, money, lives, the
		// tower and the enemies; loadGame is cleared once resumed.
		assertEquals(0, World.wave);
		resumed.update(0.001f);
		assertEquals(1, World.wave);
		assertEquals(15, World.money);
		assertEquals(10, World.life);
		assertEquals(1, World.allTowers.size());
		assertEquals(tower.position.x, World.allTowers.get(0).position.x, 0);
		assertEquals(tower.position.y, World.allTowers.get(0).position.y, 0);
		assertEquals(enemies, World.allEnemies.size());
		assertEquals(enemyX, World.allEnemies.get(0).position.x, 0.01f);
		assertFalse(loaded.loadGame);
	}
}
