/*
 * Holds the state this program saves and restores: progress, upgrade levels and costs, unlocks,
 * statistics and the live board of towers, enemies, missiles and grid lists, all as public fields
 * that other code reads and writes directly. Save packs every field into one JSON array in a fixed
 * order and writes it to file. Load reads such an array back and assigns each entry by its
 * position. That positional layout is the only schema the two methods share, so each index Load
 * reads must hold the field Save adds at that position. Load also repoints file, so a later Save
 * writes back to the file that was loaded.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Options {

	/**
	 * Board lists come from entries 16 to 18 and 38 to 41; they stay null until Load or other code
	 * assigns them, and Save writes whatever they hold.
	 */
	public List<Towers> allTowers;
	public List<BlastRadius> blastRadius;
	public List<SamMissile> SAMs;
	public List<Enemies> allEnemies;
	public List<Enemies> attackedEnemy;
	/**
	 * Integer lists are read from entries 30 to 37, in the order declared here.
	 */
	public List<Integer> closed;
	public List<Integer> open;
	public List<Integer> unusableSpots;
	public List<Integer> individualUnusableSpots;
	public List<Integer> airUnusableSpots;
	public List<Integer> worldPath;
	public List<Integer> blastRadiusSize;
	public List<Integer> enemyAuraStage;
	public List<EnemyPath> enemySpots;
	public List<Boolean> attackMode;

	/**
	 * Upgrade prices start at 1000 and keep that value when a save is too short to reach entries 2
	 * to 14, where they sit at the even indices.
	 */
	public float powerCost = 1000;
	public float fireCost = 1000;
	public float slowCost = 1000;
	public float splashCost = 1000;
	public float firingCost = 1000;
	public float moneyCost = 1000;
	public float lifeCost = 1000;
	/**
	 * Upgrade levels are stored at the odd entries 1 to 13, each just before its cost.
	 */
	public float upgradedPower, upgradedFire, upgradedMoney, upgradedSplash,
			upgradedSlow, upgradedLife, upgradedFiringSpeed;

	public boolean createWave;
	public boolean undoIsPressed;
	public boolean playerLost;
	public boolean loadGame = false;
	File sdCard;
	ActionResolver actionResolver;

	public String homePath;
	Gson gson = new Gson();
	public int level, gameBg, levelSelection, wave, numEnemies;
	public float difficulty;
	public int enemiesDead, money, life;
	public int killCount;
	public int totalKills, totalTowers, totalLivesLost, totalMoney,
			totalUpgrades, totalWaves;
	public double score, totalScore;

	public boolean flowers = false;
	public boolean bigExp = false;
	public boolean altEnemies = false;
	public boolean endlessMode = false;
	public boolean randomTowerMode = false;

	public boolean flowersUnlock = false;
	public boolean bigExpUnlock = false;
	public boolean altEnemiesUnlock = false;
	public boolean endlessUnlock = false;
	public boolean randomTowerUnlock = false;
	public boolean cityUnlock = false;
	public boolean poisonUnlock = false;
	public boolean randomDamageUnlock = false;
	public boolean teleportUnlock = false;
	public boolean groundAirsUnlock = false;
	public boolean selfDestructUnlock = false;
	public boolean upgradesUnlocked = false;
	/**
	 * Starts true, unlike the other flags; entry 80 overwrites it.
	 */
	public boolean noUpgrades = true;
	public int fireKills, splashKills, poisonKills, selfDestructKills,
			teleportCount, groundedKills, airKills;
	public int upgradedTo10Power;
	/**
	 * Multipliers default to 1 and are read from entries 81 to 87.
	 */
	public int multiPower = 1;
	public int multiSpeed = 1;
	public int multiFire = 1;
	public int multiSlow = 1;
	public int multiSplash = 1;
	public int multiLife = 1;
	public int multiMoney = 1;

	public boolean beat1On10, beat2On10, beat3On10, diff20Beat;
	public boolean playCreatedMap1 = false;
	public List<Integer> createdMap1Closed;
	public boolean playCreatedMap1Trail = false;
	public List<Integer> createdMap1Trail;

	/**
	 * Created when Options is constructed, so the Gdx file module must already be set up by then;
	 * Load replaces it with the handle it reads.
	 */
	public FileHandle file = Gdx.files.local("MD.bin");

	/**
	 * Assigns fields strictly in index order, so loading stops at the first index the array lacks:
	 * fields before it are loaded and the rest keep their current values. For a 50-entry array,
	 * indices 0 to 49 are assigned, and playerLost (index 50) and everything after it stay as they
	 * were.
	 */
	public void Load(FileHandle f) {
		file = f;

		BufferedReader br = null;
		try {

			br = new BufferedReader(new FileReader(file.file()));

		} catch (FileNotFoundException e) {

			// On a missing file only the stack trace is printed, and br stays null.
			e.printStackTrace();
		}

		try {
			JsonParser parser = new JsonParser();
			// The file's root must be a JSON array; getAsJsonArray throws for any other root, and
			// that exception is not caught here.
			JsonArray array = parser.parse(br).getAsJsonArray();

			level = gson.fromJson(array.get(0), int.class);
			upgradedPower = gson.fromJson(array.get(1), float.class);
			powerCost = gson.fromJson(array.get(2), float.class);
			upgradedFire = gson.fromJson(array.get(3), float.class);
			fireCost = gson.fromJson(array.get(4), float.class);
			upgradedSlow = gson.fromJson(array.get(5), float.class);
			slowCost = gson.fromJson(array.get(6), float.class);
			upgradedSplash = gson.fromJson(array.get(7), float.class);
			splashCost = gson.fromJson(array.get(8), float.class);
			upgradedFiringSpeed = gson.fromJson(array.get(9),
					float.class);
			firingCost = gson.fromJson(array.get(10), float.class);
			upgradedMoney = gson.fromJson(array.get(11), float.class);
			moneyCost = gson.fromJson(array.get(12), float.class);
			upgradedLife = gson.fromJson(array.get(13), float.class);
			lifeCost = gson.fromJson(array.get(14), float.class);
			levelSelection = gson.fromJson(array.get(15), int.class);

			// The TypeToken keeps the element type that erasure drops, so Gson builds Towers
			// objects rather than generic maps; every list below uses a token for the same reason.
			Type collectionType = new TypeToken<List<Towers>>() {
			}.getType();
			allTowers = gson.fromJson(array.get(16), collectionType);

			collectionType = new TypeToken<List<BlastRadius>>() {
			}.getType();
			blastRadius = gson.fromJson(array.get(17), collectionType);

			collectionType = new TypeToken<List<Enemies>>() {
			}.getType();
			allEnemies = gson.fromJson(array.get(18), collectionType);

			createWave = gson.fromJson(array.get(19), boolean.class);
			undoIsPressed = gson.fromJson(array.get(20),
					boolean.class);
			difficulty = gson.fromJson(array.get(21), float.class);
			wave = gson.fromJson(array.get(22), int.class);
			numEnemies = gson.fromJson(array.get(23), int.class);
			enemiesDead = gson.fromJson(array.get(24), int.class);
			money = gson.fromJson(array.get(25), int.class);
			life = gson.fromJson(array.get(26), int.class);
			killCount = gson.fromJson(array.get(27), int.class);
			gameBg = gson.fromJson(array.get(28), int.class);
			loadGame = gson.fromJson(array.get(29), boolean.class);

			// The same List<Integer> token is rebuilt before each of entries 30 to 37 and yields
			// the same type each time.
			collectionType = new TypeToken<List<Integer>>() {
			}.getType();
			closed = gson.fromJson(array.get(30), collectionType);

			collectionType = new TypeToken<List<Integer>>() {
			}.getType();
			open = gson.fromJson(array.get(31), collectionType);

			collectionType = new TypeToken<List<Integer>>() {
			}.getType();
			unusableSpots = gson.fromJson(array.get(32), collectionType);

			collectionType = new TypeToken<List<Integer>>() {
			}.getType();
			individualUnusableSpots = gson.fromJson(array.get(33),
					collectionType);

			collectionType = new TypeToken<List<Integer>>() {
			}.getType();
			airUnusableSpots = gson.fromJson(array.get(34), collectionType);

			collectionType = new TypeToken<List<Integer>>() {
			}.getType();
			worldPath = gson.fromJson(array.get(35), collectionType);

			collectionType = new TypeToken<List<Integer>>() {
			}.getType();
			blastRadiusSize = gson.fromJson(array.get(36), collectionType);

			collectionType = new TypeToken<List<Integer>>() {
			}.getType();
			enemyAuraStage = gson.fromJson(array.get(37), collectionType);

			collectionType = new TypeToken<List<Enemies>>() {
			}.getType();
			attackedEnemy = gson.fromJson(array.get(38), collectionType);

			collectionType = new TypeToken<List<EnemyPath>>() {
			}.getType();
			enemySpots = gson.fromJson(array.get(39), collectionType);

			collectionType = new TypeToken<List<SamMissile>>() {
			}.getType();
			SAMs = gson.fromJson(array.get(40), collectionType);

			collectionType = new TypeToken<List<Boolean>>() {
			}.getType();
			attackMode = gson.fromJson(array.get(41), collectionType);

			totalKills = gson.fromJson(array.get(42), int.class);
			totalTowers = gson.fromJson(array.get(43), int.class);
			totalLivesLost = gson.fromJson(array.get(44), int.class);
			totalMoney = gson.fromJson(array.get(45), int.class);
			totalUpgrades = gson.fromJson(array.get(46), int.class);
			totalWaves = gson.fromJson(array.get(47), int.class);
			score = gson.fromJson(array.get(48), double.class);
			totalScore = gson.fromJson(array.get(49), double.class);
			playerLost = gson.fromJson(array.get(50), boolean.class);

			// Entries 51 to 67 hold the mode switches followed by the unlock flags.
			flowers = gson.fromJson(array.get(51), boolean.class);
			bigExp = gson.fromJson(array.get(52), boolean.class);
			altEnemies = gson.fromJson(array.get(53), boolean.class);
			endlessMode = gson.fromJson(array.get(54), boolean.class);
			randomTowerMode = gson.fromJson(array.get(55),
					boolean.class);
			flowersUnlock = gson
					.fromJson(array.get(56), boolean.class);
			bigExpUnlock = gson.fromJson(array.get(57), boolean.class);
			altEnemiesUnlock = gson.fromJson(array.get(58),
					boolean.class);
			endlessUnlock = gson
					.fromJson(array.get(59), boolean.class);
			randomTowerUnlock = gson.fromJson(array.get(60),
					boolean.class);
			cityUnlock = gson.fromJson(array.get(61), boolean.class);

			poisonUnlock = gson.fromJson(array.get(62), boolean.class);
			randomDamageUnlock = gson.fromJson(array.get(63),
					boolean.class);
			teleportUnlock = gson
					.fromJson(array.get(64), boolean.class);
			groundAirsUnlock = gson.fromJson(array.get(65),
					boolean.class);
			selfDestructUnlock = gson.fromJson(array.get(66),
					boolean.class);
			upgradesUnlocked = gson.fromJson(array.get(67),
					boolean.class);
			fireKills = gson.fromJson(array.get(68), int.class);
			splashKills = gson.fromJson(array.get(69), int.class);
			poisonKills = gson.fromJson(array.get(70), int.class);
			selfDestructKills = gson.fromJson(array.get(71), int.class);
			teleportCount = gson.fromJson(array.get(72), int.class);
			groundedKills = gson.fromJson(array.get(73), int.class);
			airKills = gson.fromJson(array.get(74), int.class);
			upgradedTo10Power = gson.fromJson(array.get(75), int.class);
			beat1On10 = gson.fromJson(array.get(76), boolean.class);
			beat2On10 = gson.fromJson(array.get(77), boolean.class);
			beat3On10 = gson.fromJson(array.get(78), boolean.class);
			diff20Beat = gson.fromJson(array.get(79), boolean.class);
			noUpgrades = gson.fromJson(array.get(80), boolean.class);

			multiPower = gson.fromJson(array.get(81), int.class);
			multiSpeed = gson.fromJson(array.get(82), int.class);
			multiFire = gson.fromJson(array.get(83), int.class);
			multiSlow = gson.fromJson(array.get(84), int.class);
			multiSplash = gson.fromJson(array.get(85), int.class);
			multiLife = gson.fromJson(array.get(86), int.class);
			multiMoney = gson.fromJson(array.get(87), int.class);

			collectionType = new TypeToken<List<Integer>>() {
			}.getType();
			createdMap1Closed = gson.fromJson(array.get(88), collectionType);

			playCreatedMap1 = gson
					.fromJson(array.get(89), boolean.class);

			collectionType = new TypeToken<List<Integer>>() {
			}.getType();
			createdMap1Trail = gson.fromJson(array.get(90), collectionType);

			// Index 91 is the last entry, so a file that reaches it loads every field.
			playCreatedMap1Trail = gson.fromJson(array.get(91),
					boolean.class);

		} catch (IndexOutOfBoundsException e) {
			// older save files have fewer entries; keep defaults for the rest
		} finally {
			// Closes the reader whether parsing finished, ran out of entries or threw;
			// closeQuietly ignores any error on close.
			StreamUtils.closeQuietly(br);
		}
	}

	/**
	 * Writes 92 entries, indices 0 to 91, in exactly the order Load reads them. A new field must
	 * be appended here and read at the next index in Load, because inserting one in the middle
	 * shifts every later index. Errors are printed and not passed to the caller.
	 */
	public void Save() {
		Collection<Object> whatToSave = new ArrayList<Object>();
		whatToSave.add(level);
		whatToSave.add(upgradedPower);
		whatToSave.add(powerCost);
		whatToSave.add(upgradedFire);
		whatToSave.add(fireCost);
		whatToSave.add(upgradedSlow);
		whatToSave.add(slowCost);
		whatToSave.add(upgradedSplash);
		whatToSave.add(splashCost);
		whatToSave.add(upgradedFiringSpeed);
		whatToSave.add(firingCost);
		whatToSave.add(upgradedMoney);
		whatToSave.add(moneyCost);
		whatToSave.add(upgradedLife);
		whatToSave.add(lifeCost);
		whatToSave.add(levelSelection);
		// Gson serializes each list through reflection on its element objects; a null list becomes
		// JSON null at its index.
		whatToSave.add(allTowers);
		whatToSave.add(blastRadius);
		whatToSave.add(allEnemies);
		whatToSave.add(createWave);
		whatToSave.add(undoIsPressed);
		whatToSave.add(difficulty);
		whatToSave.add(wave);
		whatToSave.add(numEnemies);
		whatToSave.add(enemiesDead);
		whatToSave.add(money);
		whatToSave.add(life);
		whatToSave.add(killCount);
		whatToSave.add(gameBg);
		whatToSave.add(loadGame);
		whatToSave.add(closed);
		whatToSave.add(open);
		whatToSave.add(unusableSpots);
		whatToSave.add(individualUnusableSpots);
		whatToSave.add(airUnusableSpots);
		whatToSave.add(worldPath);
		whatToSave.add(blastRadiusSize);
		whatToSave.add(enemyAuraStage);
		whatToSave.add(attackedEnemy);
		whatToSave.add(enemySpots);
		whatToSave.add(SAMs);
		whatToSave.add(attackMode);
		whatToSave.add(totalKills);
		whatToSave.add(totalTowers);
		whatToSave.add(totalLivesLost);
		whatToSave.add(totalMoney);
		whatToSave.add(totalUpgrades);
		whatToSave.add(totalWaves);
		whatToSave.add(score);
		whatToSave.add(totalScore);
		whatToSave.add(playerLost);

		whatToSave.add(flowers);
		whatToSave.add(bigExp);
		whatToSave.add(altEnemies);
		whatToSave.add(endlessMode);
		whatToSave.add(randomTowerMode);
		whatToSave.add(flowersUnlock);
		whatToSave.add(bigExpUnlock);
		whatToSave.add(altEnemiesUnlock);
		whatToSave.add(endlessUnlock);
		whatToSave.add(randomTowerUnlock);

		whatToSave.add(cityUnlock);
		whatToSave.add(poisonUnlock);
		whatToSave.add(randomDamageUnlock);
		whatToSave.add(teleportUnlock);
		whatToSave.add(groundAirsUnlock);
		whatToSave.add(selfDestructUnlock);
		whatToSave.add(upgradesUnlocked);

		whatToSave.add(fireKills);
		whatToSave.add(splashKills);
		whatToSave.add(poisonKills);
		whatToSave.add(selfDestructKills);
		whatToSave.add(teleportCount);
		whatToSave.add(groundedKills);
		whatToSave.add(airKills);
		whatToSave.add(upgradedTo10Power);
		whatToSave.add(beat1On10);
		whatToSave.add(beat2On10);
		whatToSave.add(beat3On10);
		whatToSave.add(diff20Beat);
		whatToSave.add(noUpgrades);

		whatToSave.add(multiPower);
		whatToSave.add(multiSpeed);
		whatToSave.add(multiFire);
		whatToSave.add(multiSlow);
		whatToSave.add(multiSplash);
		whatToSave.add(multiLife);
		whatToSave.add(multiMoney);

		whatToSave.add(createdMap1Closed);
		whatToSave.add(playCreatedMap1);
		whatToSave.add(createdMap1Trail);
		whatToSave.add(playCreatedMap1Trail);

		// Boxed numbers and booleans become bare JSON values, so level at index 0 is written as a
		// plain number.
		String json = gson.toJson(whatToSave);

		OutputStream out = null;
		try {
			// The save is written whole to a file beside it first, which then replaces the old save,
			// so a failed write leaves the previous save in place.
			File written = new File(file.file().getPath() + ".tmp");
			out = new FileOutputStream(written);
			// getBytes encodes with the platform default charset.
			out.write(json.getBytes());
			// The stream is closed before the rename so the temporary file is complete when it
			// replaces the save; the second close in the finally block has no further effect.
			out.close();
			// renameTo can fail while the target exists on some platforms, so on failure the old
			// save is deleted and the rename is tried again; if that also fails, the IOException
			// is printed below.
			if (!written.renameTo(file.file()) && !(file.file().delete() && written.renameTo(file.file())))
				throw new IOException("Could not replace " + file.file());
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(out);
		}
	}

}
