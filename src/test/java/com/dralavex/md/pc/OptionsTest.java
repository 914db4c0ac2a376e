/*
 * Round-trip tests for Options saving: filled gives every saved field a non-default value, Save
 * writes it to a temporary MD.bin, and Load into a fresh Options must give it back. The second
 * test cuts the saved JSON array short to check that Load reads values by position and leaves
 * fields beyond the cut at their defaults.
 */
package com.dralavex.md.pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OptionsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	FileHandle file;

	@Before
	public void setUp() throws Exception {
		Gdx.files = new LwjglFiles();
		file = new FileHandle(folder.newFile("MD.bin"));
	}

	/** The saved public fields of Options: numbers, flags and lists. */
	private static List<Field> savedFields() {
		List<Field> fields = new ArrayList<Field>();
		for (Field f : Options.class.getDeclaredFields()) {
			// FileHandle and String fields are left out, so the save file handle and any text
			// fields take no part in the comparison.
			if (Modifier.isPublic(f.getModifiers()) && f.getType() != FileHandle.class && f.getType() != String.class) {
				fields.add(f);
			}
		}
		return fields;
	}

	/** Gives every saved field a value of its own, unlike its default. */
	private Options filled() throws Exception {
		Options option = new Options();
		option.file = file;
		int n = 0;
		for (Field f : savedFields()) {
			n++;
			Class<?> type = f.getType();
			// Values follow the field's place n in the list: a third field gets 1003 if an int or
			// 3.5 if a float, so no two fields share a value; booleans are flipped from their
			// default.
			if (type == int.class) {
				f.setInt(option, 1000 + n);
			} else if (type == float.class) {
				f.setFloat(option, n + 0.5f);
			} else if (type == double.class) {
				f.setDouble(option, n + 0.25);
			} else if (type == boolean.class) {
				f.setBoolean(option, !f.getBoolean(option));
			}
		}
		// The loop above skips list fields, so they get small fixed contents here; every list has
		// at least one entry, which the comparison's get(0) needs.
		option.closed = Arrays.asList(1, 2);
		option.open = Arrays.asList(3);
		option.unusableSpots = Arrays.asList(4);
		option.individualUnusableSpots = Arrays.asList(5);
		option.airUnusableSpots = Arrays.asList(6);
		option.worldPath = Arrays.asList(146, 126);
		option.blastRadiusSize = Arrays.asList(7);
		option.enemyAuraStage = Arrays.asList(8);
		option.createdMap1Closed = Arrays.asList(9, 10);
		option.createdMap1Trail = Arrays.asList(11);
		option.attackMode = Arrays.asList(true, false);
		option.allTowers = Arrays.asList(new Towers(3, 4));
		option.blastRadius = Arrays.asList(new BlastRadius(3, 4, 2));
		option.allEnemies = Arrays.asList(new Enemies(5, 6), new Enemies(7, 8));
		option.attackedEnemy = Arrays.asList(new Enemies(9, 10));
		option.enemySpots = Arrays.asList(new EnemyPath(11, 12));
		option.SAMs = Arrays.asList(new SamMissile(13, 14, new Enemies(1, 1), new Towers(2, 2)));
		return option;
	}

	@Test
	public void saveThenLoadGivesBackEveryField() throws Exception {
		Options saved = filled();
		saved.Save();
		Options loaded = new Options();
		loaded.Load(file);
		for (Field f : savedFields()) {
			if (f.getType().isPrimitive()) {
				assertEquals(f.getName(), f.get(saved), f.get(loaded));
			} else if (f.get(saved) instanceof List && ((List<?>) f.get(saved)).get(0) instanceof Comparable) {
				assertEquals(f.getName(), f.get(saved), f.get(loaded));
			}
		}
		// Each expected number traces back to filled: the tower was built at (3, 4), the second
		// enemy at (7, 8), the SAM at (13, 14), the blast radius with size 2.
		assertEquals(3f, loaded.allTowers.get(0).position.x, 0);
		assertEquals(2f, loaded.blastRadius.get(0).blastRadius, 0);
		assertEquals(7f, loaded.allEnemies.get(1).position.x, 0);
		assertEquals(10f, loaded.attackedEnemy.get(0).position.y, 0);
		assertEquals(11f, loaded.enemySpots.get(0).position.x, 0);
		assertEquals(14f, loaded.SAMs.get(0).position.y, 0);
	}

	@Test
	public void saveCutShortKeepsTheDefaultsOfTheFieldsItLacks() throws Exception {
		Options saved = filled();
		saved.Save();
		JsonArray all = JsonParser.parseString(file.readString()).getAsJsonArray();
		JsonArray older = new JsonArray();
		// Keeping the first 80 elements imitates a shorter save; values inside that prefix, such
		// as level and diff20Beat, must come back, while later fields keep a new Options'
		// defaults.
		for (int i = 0; i < 80; i++) {
			older.add(all.get(i));
		}
		file.writeString(older.toString(), false);

		Options loaded = new Options();
		loaded.Load(file);
		assertEquals(saved.diff20Beat, loaded.diff20Beat);
		assertEquals(saved.level, loaded.level);
		assertTrue(loaded.noUpgrades);
		assertEquals(1, loaded.multiPower);
		assertEquals(1, loaded.multiMoney);
		assertNull(loaded.createdMap1Closed);
		assertFalse(loaded.playCreatedMap1Trail);
	}
}
