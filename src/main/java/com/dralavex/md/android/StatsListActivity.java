/*
 * Turns lifetime game totals passed in the launching Intent's extras into a fourteen-row stats
 * list, each row holding a name, a value and a rank line. onCreate reads the extras into fields
 * and maps each total through a ladder of thresholds to a rank title and the threshold that ends
 * its band. It then fills the shared static list through populateList and binds it to the screen
 * with a SimpleAdapter. The rank fields must all be set before populateList runs, since it only
 * reads them. The lifecycle callbacks keep the list in step with the screen: onPause and onStop
 * empty it, and onResume refills it from the fields when it is empty.
 */
package com.dralavex.md.android;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ListActivity that shows the stat rows in its built-in ListView. Each ladder here gives a total a
 * title and the next threshold, and the top band, "Jenkins", always stores 0 as its next
 * threshold.
 */
public class StatsListActivity extends ListActivity
{
	/**
	 * Static, so one list is shared by every instance of this activity and lives as long as the
	 * class does. populateList appends to it rather than replacing it, which is why the lifecycle
	 * callbacks clear it. Each map in it carries the keys "name", "value" and, for unlocked or
	 * always-shown stats, "rank".
	 */
	static ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * Each ranked stat below is a triple: the total read from the extras, the rank title and the
	 * next threshold. onCreate fills all three, and populateList reads them when it builds the
	 * rows.
	 */
	public int totalKills;
	public String totalKillsRank;
	public int nextTotalKillsRank;
	
	/**
	 * The one total with no ladder of its own. It feeds the kill/death ratio, and its row shows a
	 * fixed "No Rank Available" text.
	 */
	public int totalLivesLost;
	/**
	 * Ranked on killDeathRatio rather than on a raw total.
	 */
	public String killDeathRatioRank;
	public int nextKillDeathRatioRank;
	
	public int totalMoney;
	public String totalMoneyRank;
	public int nextTotalMoneyRank;
	
	public int totalTowers;
	public String totalTowersRank;
	public int nextTotalTowersRank;
	
	public int totalWaves;
	public String totalWavesRank;
	public int nextTotalWavesRank;
	
	/**
	 * These start with values, but onCreate overwrites all three before populateList reads them.
	 */
	public int totalUpgrades = 0;
	public String totalUpgradesRank = "";
	public int nextTotalUpgradesRank = 0;
	
	/**
	 * The per-type kill counts and the teleported count share one ladder: 100, 250, 500, 1000,
	 * 2000, 5000, 10000, 25000 and 100000.
	 */
	public int totalFireKills;
	public int totalSplashKills;
	public int totalAirKills;
	
	public int nextTotalFireKillsRank;
	public int nextTotalSplashKillsRank;
	public int nextTotalAirKillsRank;
	
	public String totalFireKillsRank;
	public String totalSplashKillsRank;
	public String totalAirKillsRank;
	
	/**
	 * Their ranks are computed whatever the unlock flags say. Only populateList consults the
	 * flags, to decide whether the numbers are shown.
	 */
	public int totalPoisonKills;
	public int totalSelfdestructKills;
	public int totalTeleported;
	public int totalGroundedKills;
	
	public int nextTotalPoisonKillsRank;
	public int nextTotalSelfdestructKillsRank;
	public int nextTotalTeleportedRank;
	public int nextTotalGroundedKillsRank;

	public String totalPoisonKillsRank;
	public String totalSelfdestructKillsRank;
	public String totalTeleportedRank;
	public String totalGroundedKillsRank;

	
	/**
	 * Holds kills divided by lives lost, or the raw kill count when no life was lost. It starts at
	 * 0, so a negative lives count leaves it at 0. populateList prints it as a float, so 300 kills
	 * with no lives lost shows "300.0".
	 */
	float killDeathRatio = 0;

	/**
	 * Each flag picks between the real row and a locked placeholder for one of the last four stats
	 * in populateList.
	 */
	public boolean poisonUnlocked;
	public boolean selfdestructUnlocked;
	public boolean teleportUnlocked;
	public boolean groundedUnlocked = false;
	
	@Override
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		// A custom layout for a ListActivity must contain a ListView whose id is
		// android.R.id.list, which ListActivity looks up when the content is set.
		setContentView(R.layout.stats_list_view);
		
		// getExtras returns null when the Intent carries no extras, so this call would throw in
		// that case. A missing key yields 0 from getInt, which puts that stat in its lowest band.
		// Keys are case-sensitive, so "Kills" must match the sender's spelling exactly.
		totalKills = getIntent().getExtras().getInt("Kills");
		totalLivesLost = getIntent().getExtras().getInt("lives");
		totalMoney = getIntent().getExtras().getInt("money");
		totalTowers = getIntent().getExtras().getInt("towers");
		totalWaves = getIntent().getExtras().getInt("waves");
		totalUpgrades = getIntent().getExtras().getInt("upgrades");
		totalFireKills = getIntent().getExtras().getInt("fireKills");
		totalSplashKills = getIntent().getExtras().getInt("splashKills");
		totalAirKills = getIntent().getExtras().getInt("airKills");
		totalPoisonKills = getIntent().getExtras().getInt("poisonKills");
		totalSelfdestructKills = getIntent().getExtras().getInt("selfdestructKills");
		totalTeleported = getIntent().getExtras().getInt("teleported");
		totalGroundedKills = getIntent().getExtras().getInt("groundedKills");
		
		// A missing unlock key reads as false, and that stat's row then shows only the locked
		// placeholder.
		poisonUnlocked = getIntent().getExtras().getBoolean("poisonUnlock");
		selfdestructUnlocked = getIntent().getExtras().getBoolean("selfdestructUnlock");
		teleportUnlocked = getIntent().getExtras().getBoolean("teleportUnlock");
		groundedUnlocked = getIntent().getExtras().getBoolean("groundedUnlock");
		
		//TOTAL KILL RANK
		if(totalKills < 1000)
		{
			// Every ladder uses strict less-than, so reaching a threshold exactly moves up a band.
			// For example, 1200 kills fails the test against 1000 and passes the one against 2500,
			// giving "Weak" with a next rank of 2500.
			totalKillsRank = "Noob";
			nextTotalKillsRank = 1000;
		}
		else if(totalKills < 2500)
		{
			totalKillsRank = "Weak";
			nextTotalKillsRank = 2500;
		}
		else if(totalKills < 5000)
		{
			totalKillsRank = "Manly";
			nextTotalKillsRank = 5000;
		}
		else if(totalKills < 10000)
		{	totalKillsRank = "Veteran";
			nextTotalKillsRank = 10000;
		}
		else if(totalKills < 20000)
		{
			totalKillsRank = "All-Star";
			nextTotalKillsRank = 20000;
		}
		else if(totalKills < 50000)
		{
			totalKillsRank = "Beastly";
			nextTotalKillsRank = 50000;
		}
		else if(totalKills < 100000)
		{
			totalKillsRank = "Legendary";
			nextTotalKillsRank = 100000;
		}
		else if(totalKills < 250000)
		{
			totalKillsRank = "Mind-Blowing";
			nextTotalKillsRank = 250000;
		}
		else if(totalKills < 500000)
		{
			totalKillsRank = "Godly";
			nextTotalKillsRank = 500000;
		}
		else
		{
			// Reached at 500000 kills or more, where no further threshold exists.
			totalKillsRank = "Jenkins";
			nextTotalKillsRank = 0;
		}
		
		//KILL / DEATH RATIO RANK
		if(totalLivesLost == 0)
			killDeathRatio = totalKills;
		
		// This is true when no life was lost and no kill was made, since the ratio then stays 0.
		// It is also true for a negative lives count, because the ratio keeps its initial 0.
		// Either case is ranked "Noob" with a next rank of 5, without entering the ladder.
		if(totalLivesLost <= 0 && !(killDeathRatio > 0))//no lives lost and no kills yet
		{
			killDeathRatioRank = "Noob";
			nextKillDeathRatioRank = 5;
		}else
		{
			// With no lives lost the ratio keeps the kill count set above, so a clean run is
			// ranked as if one life had been lost. For example, 300 kills and 0 lives gives 300,
			// which ranks "All-Star" with a next rank of 500.
			if(totalLivesLost != 0)//avoid dividing by zero
				killDeathRatio = (float) totalKills / totalLivesLost;
		
			// The division above keeps the fraction, so 99 kills over 10 lives gives 9.9 and ranks
			// "Weak". The 20 threshold is reached only once kills reach 20 times the lives lost.
			if(killDeathRatio < 5)
			{	killDeathRatioRank = "Noob";
				nextKillDeathRatioRank = 5;
			}
			else if(killDeathRatio < 20)
			{
				killDeathRatioRank = "Weak";
				nextKillDeathRatioRank = 20;
			}
			else if(killDeathRatio < 50)
			{
				killDeathRatioRank = "Manly";
				nextKillDeathRatioRank = 50;
			}
			else if(killDeathRatio < 100)
			{
				killDeathRatioRank = "Veteran";
				nextKillDeathRatioRank = 100;
			}
			else if(killDeathRatio < 500)
			{
				killDeathRatioRank = "All-Star";
				nextKillDeathRatioRank = 500;
			}
			else if(killDeathRatio < 2000)
			{	
				killDeathRatioRank = "Beastly";
				nextKillDeathRatioRank = 2000;
			}
			else if(killDeathRatio < 10000)
			{
				killDeathRatioRank = "Legendary";
				nextKillDeathRatioRank = 10000;	
			}
			else if(killDeathRatio < 25000)
			{
				killDeathRatioRank = "Mind-Blowing";
				nextKillDeathRatioRank = 25000;
			}
			else if(killDeathRatio < 50000)
			{
				killDeathRatioRank = "Godly";
				nextKillDeathRatioRank = 50000;
			}
			else
			{	
				// Reached at a ratio of 50000 or more. With no lives lost, that takes 50000 kills.
				killDeathRatioRank = "Jenkins";
				nextKillDeathRatioRank = 0;
			}
		}
		
		//TOTAL MONEY RANK
		if(totalMoney < 1000)
		{	
			// The money ladder is 1000, 2500, 10000, 25000, 50000, 100000, 500000, 1000000 and
			// 2000000. For example, 30000 money first passes the test against 50000, giving
			// "All-Star" with a next rank of 50000.
			totalMoneyRank = "Noob";
			nextTotalMoneyRank = 1000;
		}
		else if(totalMoney < 2500)
		{
			totalMoneyRank = "Weak";
			nextTotalMoneyRank = 2500;
		}
		else if(totalMoney < 10000)
		{
			totalMoneyRank = "Manly";
			nextTotalMoneyRank = 10000;
		}
		else if(totalMoney < 25000)
		{
			totalMoneyRank = "Veteran";
			nextTotalMoneyRank = 25000;
		}
		else if(totalMoney < 50000)
		{
			totalMoneyRank = "All-Star";
			nextTotalMoneyRank = 50000;
		}
		else if(totalMoney < 100000)
		{
			totalMoneyRank = "Beastly";
			nextTotalMoneyRank = 100000;
		}
		else if(totalMoney < 500000)
		{
			totalMoneyRank = "Legendary";
			nextTotalMoneyRank = 500000;
		}
		else if(totalMoney < 1000000)
		{
			totalMoneyRank = "Mind-Blowing";
			nextTotalMoneyRank = 1000000;
		}
		else if(totalMoney < 2000000)
		{
			totalMoneyRank = "Godly";
			nextTotalMoneyRank = 2000000;
		}
		else
		{
			totalMoneyRank = "Jenkins";
			nextTotalMoneyRank = 0;
		}
		
		//TOTAL TOWER RANK
		if(totalTowers < 50)
		{
			// Towers and waves share the ladder 50, 200, 500, 1000, 2500, 5000, 10000, 15000 and
			// 25000. For example, 49 towers is still "Noob" with a next rank of 50, and exactly 50
			// moves to "Weak" with 200.
			totalTowersRank = "Noob";
			nextTotalTowersRank = 50;
		}
		else if(totalTowers < 200)
		{
			totalTowersRank = "Weak";
			nextTotalTowersRank = 200;
		}
		else if(totalTowers < 500)
		{
			totalTowersRank = "Manly";
			nextTotalTowersRank = 500;
		}
		else if(totalTowers < 1000)
		{
			totalTowersRank = "Veteran";
			nextTotalTowersRank = 1000;
		}
		else if(totalTowers < 2500)
		{
			totalTowersRank = "All-Star";
			nextTotalTowersRank = 2500;
		}
		else if(totalTowers < 5000)
		{
			totalTowersRank = "Beastly";
			nextTotalTowersRank = 5000;
		}
		else if(totalTowers < 10000)
		{
			totalTowersRank = "Legendary";
			nextTotalTowersRank = 10000;
		}
		else if(totalTowers < 15000)
		{
			totalTowersRank = "Mind-Blowing";
			nextTotalTowersRank = 15000;
		}
		else if(totalTowers < 25000)
		{
			totalTowersRank = "Godly";
			nextTotalTowersRank = 25000;
		}
		else
		{
			totalTowersRank = "Jenkins";
			nextTotalTowersRank = 0;
		}
		
		//TOTAL WAVES RANK
		if(totalWaves < 50)
		{
			// Same thresholds and titles as the tower ladder, applied to waves completed.
			totalWavesRank = "Noob";
			nextTotalWavesRank = 50;
		}
		else if(totalWaves < 200)
		{
			totalWavesRank = "Weak";
			nextTotalWavesRank = 200;
		}
		else if(totalWaves < 500)
		{
			totalWavesRank = "Manly";
			nextTotalWavesRank = 500;
		}
		else if(totalWaves < 1000)
		{
			totalWavesRank = "Veteran";
			nextTotalWavesRank = 1000;
		}
		else if(totalWaves < 2500)
		{
			totalWavesRank = "All-Star";
			nextTotalWavesRank = 2500;
		}
		else if(totalWaves < 5000)
		{
			totalWavesRank = "Beastly";
			nextTotalWavesRank = 5000;
		}
		else if(totalWaves < 10000)
		{
			totalWavesRank = "Legendary";
			nextTotalWavesRank = 10000;
		}
		else if(totalWaves < 15000)
		{
			totalWavesRank = "Mind-Blowing";
			nextTotalWavesRank = 15000;
		}
		else if(totalWaves < 25000)
		{
			totalWavesRank = "Godly";
			nextTotalWavesRank = 25000;
		}
		else
		{
			totalWavesRank = "Jenkins";
			nextTotalWavesRank = 0;
		}
		
		//TOTAL UPGRADES RANK
		if(totalUpgrades < 50)
		{
			// This ladder has eight thresholds where the others have nine. After "Legendary" it
			// goes straight to "Godly" below 15000, and 15000 or more is "Jenkins".
			totalUpgradesRank = "Noob";
			nextTotalUpgradesRank = 50;
		}
		else if(totalUpgrades < 200)
		{
			totalUpgradesRank = "Weak";
			nextTotalUpgradesRank = 200;
		}
		else if(totalUpgrades < 500)
		{
			totalUpgradesRank = "Manly";
			nextTotalUpgradesRank = 500;
		}
		else if(totalUpgrades < 1000)
		{
			totalUpgradesRank = "Veteran";
			nextTotalUpgradesRank = 1000;
		}
		else if(totalUpgrades < 2500)
		{
			totalUpgradesRank = "All-Star";
			nextTotalUpgradesRank = 2500;
		}
		else if(totalUpgrades < 5000)
		{
			totalUpgradesRank = "Beastly";
			nextTotalUpgradesRank = 5000;
		}
		else if(totalUpgrades < 10000)
		{
			totalUpgradesRank = "Legendary";
			nextTotalUpgradesRank = 10000;
		}
		else if(totalUpgrades < 15000)
		{
			totalUpgradesRank = "Godly";
			nextTotalUpgradesRank = 15000;
		}
		else
		{
			totalUpgradesRank = "Jenkins";
			nextTotalUpgradesRank = 0;
		}
		
		//TOTAL UPGRADES RANK
		if(totalUpgrades < 50)
		{
			totalUpgradesRank = "Noob";
			nextTotalUpgradesRank = 50;
		}
		else if(totalUpgrades < 200)
		{
			totalUpgradesRank = "Weak";
			nextTotalUpgradesRank = 200;
		}
		else if(totalUpgrades < 500)
		{
			totalUpgradesRank = "Manly";
			nextTotalUpgradesRank = 500;
		}
		else if(totalUpgrades < 1000)
		{
			totalUpgradesRank = "Veteran";
			nextTotalUpgradesRank = 1000;
		}
		else if(totalUpgrades < 2500)
		{
			totalUpgradesRank = "All-Star";
			nextTotalUpgradesRank = 2500;
		}
		else if(totalUpgrades < 5000)
		{
			totalUpgradesRank = "Beastly";
			nextTotalUpgradesRank = 5000;
		}
		else if(totalUpgrades < 10000)
		{
			totalUpgradesRank = "Legendary";
			nextTotalUpgradesRank = 10000;
		}
		else if(totalUpgrades < 15000)
		{
			totalUpgradesRank = "Godly";
			nextTotalUpgradesRank = 15000;
		}
		else
		{
			totalUpgradesRank = "Jenkins";
			nextTotalUpgradesRank = 0;
		}
		
		
		//FIRE KILLS RANK
		if(totalFireKills < 100)
		{
			// The fire ladder uses the shared kill-type thresholds. For example, exactly 2000 fire
			// kills fails the test against 2000 and lands in "Beastly" with a next rank of 5000.
			totalFireKillsRank = "Noob";
			nextTotalFireKillsRank = 100;
		}
		else if(totalFireKills < 250)
		{
			totalFireKillsRank = "Weak";
			nextTotalFireKillsRank = 250;
		}
		else if(totalFireKills < 500)
		{
			totalFireKillsRank = "Manly";
			nextTotalFireKillsRank = 500;
		}
		else if(totalFireKills < 1000)
		{
			totalFireKillsRank = "Veteran";
			nextTotalFireKillsRank = 1000;
		}
		else if(totalFireKills < 2000)
		{
			totalFireKillsRank = "All-Star";
			nextTotalFireKillsRank = 2000;
		}
		else if(totalFireKills < 5000)
		{
			totalFireKillsRank = "Beastly";
			nextTotalFireKillsRank = 5000;
		}
		else if(totalFireKills < 10000)
		{
			totalFireKillsRank = "Legendary";
			nextTotalFireKillsRank = 10000;
		}
		else if(totalFireKills < 25000)
		{
			totalFireKillsRank = "Mind-Blowing";
			nextTotalFireKillsRank = 25000;
		}
		else if(totalFireKills < 100000)
		{
			totalFireKillsRank = "Godly";
			nextTotalFireKillsRank = 100000;
		}
		else
		{
			totalFireKillsRank = "Jenkins";
			nextTotalFireKillsRank = 0;
		}
		
		//SPLASH KILLS RANK
		if(totalSplashKills < 100)
		{
			// Same ladder as fire kills, applied to splash kills.
			totalSplashKillsRank = "Noob";
			nextTotalSplashKillsRank = 100;
		}
		else if(totalSplashKills < 250)
		{
			totalSplashKillsRank = "Weak";
			nextTotalSplashKillsRank = 250;
		}
		else if(totalSplashKills < 500)
		{
			totalSplashKillsRank = "Manly";
			nextTotalSplashKillsRank = 500;
		}
		else if(totalSplashKills < 1000)
		{
			totalSplashKillsRank = "Veteran";
			nextTotalSplashKillsRank = 1000;
		}
		else if(totalSplashKills < 2000)
		{
			totalSplashKillsRank = "All-Star";
			nextTotalSplashKillsRank = 2000;
		}
		else if(totalSplashKills < 5000)
		{
			totalSplashKillsRank = "Beastly";
			nextTotalSplashKillsRank = 5000;
		}
		else if(totalSplashKills < 10000)
		{
			totalSplashKillsRank = "Legendary";
			nextTotalSplashKillsRank = 10000;
		}
		else if(totalSplashKills < 25000)
		{
			totalSplashKillsRank = "Mind-Blowing";
			nextTotalSplashKillsRank = 25000;
		}
		else if(totalSplashKills < 100000)
		{
			totalSplashKillsRank = "Godly";
			nextTotalSplashKillsRank = 100000;
		}
		else
		{
			totalSplashKillsRank = "Jenkins";
			nextTotalSplashKillsRank = 0;
		}
		
		//AIR KILLS RANK
		if(totalAirKills < 100)
		{
			// Same ladder as fire kills, applied to air kills.
			totalAirKillsRank = "Noob";
			nextTotalAirKillsRank = 100;
		}
		else if(totalAirKills < 250)
		{
			totalAirKillsRank = "Weak";
			nextTotalAirKillsRank = 250;
		}
		else if(totalAirKills < 500)
		{
			totalAirKillsRank = "Manly";
			nextTotalAirKillsRank = 500;
		}
		else if(totalAirKills < 1000)
		{
			totalAirKillsRank = "Veteran";
			nextTotalAirKillsRank = 1000;
		}
		else if(totalAirKills < 2000)
		{
			totalAirKillsRank = "All-Star";
			nextTotalAirKillsRank = 2000;
		}
		else if(totalAirKills < 5000)
		{
			totalAirKillsRank = "Beastly";
			nextTotalAirKillsRank = 5000;
		}
		else if(totalAirKills < 10000)
		{
			totalAirKillsRank = "Legendary";
			nextTotalAirKillsRank = 10000;
		}
		else if(totalAirKills < 25000)
		{
			totalAirKillsRank = "Mind-Blowing";
			nextTotalAirKillsRank = 25000;
		}
		else if(totalAirKills < 100000)
		{
			totalAirKillsRank = "Godly";
			nextTotalAirKillsRank = 100000;
		}
		else
		{
			totalAirKillsRank = "Jenkins";
			nextTotalAirKillsRank = 0;
		}
		
		//POISON KILLS RANK
		if(totalPoisonKills < 100)
		{
			// Computed even when poison is locked. The rank fields are then set but not shown,
			// because populateList checks poisonUnlocked.
			totalPoisonKillsRank = "Noob";
			nextTotalPoisonKillsRank = 100;
		}
		else if(totalPoisonKills < 250)
		{
			totalPoisonKillsRank = "Weak";
			nextTotalPoisonKillsRank = 250;
		}
		else if(totalPoisonKills < 500)
		{
			totalPoisonKillsRank = "Manly";
			nextTotalPoisonKillsRank = 500;
		}
		else if(totalPoisonKills < 1000)
		{
			totalPoisonKillsRank = "Veteran";
			nextTotalPoisonKillsRank = 1000;
		}
		else if(totalPoisonKills < 2000)
		{
			totalPoisonKillsRank = "All-Star";
			nextTotalPoisonKillsRank = 2000;
		}
		else if(totalPoisonKills < 5000)
		{
			totalPoisonKillsRank = "Beastly";
			nextTotalPoisonKillsRank = 5000;
		}
		else if(totalPoisonKills < 10000)
		{
			totalPoisonKillsRank = "Legendary";
			nextTotalPoisonKillsRank = 10000;
		}
		else if(totalPoisonKills < 25000)
		{
			totalPoisonKillsRank = "Mind-Blowing";
			nextTotalPoisonKillsRank = 25000;
		}
		else if(totalPoisonKills < 100000)
		{
			totalPoisonKillsRank = "Godly";
			nextTotalPoisonKillsRank = 100000;
		}
		else
		{
			totalPoisonKillsRank = "Jenkins";
			nextTotalPoisonKillsRank = 0;
		}
		
		//SELFDESTRUCT KILLS RANK
		if(totalSelfdestructKills < 100)
		{
			// Same ladder as fire kills. The row shows it only when selfdestructUnlocked is true.
			totalSelfdestructKillsRank = "Noob";
			nextTotalSelfdestructKillsRank = 100;
		}
		else if(totalSelfdestructKills < 250)
		{
			totalSelfdestructKillsRank = "Weak";
			nextTotalSelfdestructKillsRank = 250;
		}
		else if(totalSelfdestructKills < 500)
		{
			totalSelfdestructKillsRank = "Manly";
			nextTotalSelfdestructKillsRank = 500;
		}
		else if(totalSelfdestructKills < 1000)
		{
			totalSelfdestructKillsRank = "Veteran";
			nextTotalSelfdestructKillsRank = 1000;
		}
		else if(totalSelfdestructKills < 2000)
		{
			totalSelfdestructKillsRank = "All-Star";
			nextTotalSelfdestructKillsRank = 2000;
		}
		else if(totalSelfdestructKills < 5000)
		{
			totalSelfdestructKillsRank = "Beastly";
			nextTotalSelfdestructKillsRank = 5000;
		}
		else if(totalSelfdestructKills < 10000)
		{
			totalSelfdestructKillsRank = "Legendary";
			nextTotalSelfdestructKillsRank = 10000;
		}
		else if(totalSelfdestructKills < 25000)
		{
			totalSelfdestructKillsRank = "Mind-Blowing";
			nextTotalSelfdestructKillsRank = 25000;
		}
		else if(totalSelfdestructKills < 100000)
		{
			totalSelfdestructKillsRank = "Godly";
			nextTotalSelfdestructKillsRank = 100000;
		}
		else
		{
			totalSelfdestructKillsRank = "Jenkins";
			nextTotalSelfdestructKillsRank = 0;
		}
		
		//TOTAL TELEPORTED ENEMIES RANK
		if(totalTeleported < 100)
		{
			// Same ladder as fire kills, applied to a teleport count rather than to kills. The row
			// shows it only when teleportUnlocked is true.
			totalTeleportedRank = "Noob";
			nextTotalTeleportedRank = 100;
		}
		else if(totalTeleported < 250)
		{
			totalTeleportedRank = "Weak";
			nextTotalTeleportedRank = 250;
		}
		else if(totalTeleported < 500)
		{
			totalTeleportedRank = "Manly";
			nextTotalTeleportedRank = 500;
		}
		else if(totalTeleported < 1000)
		{
			totalTeleportedRank = "Veteran";
			nextTotalTeleportedRank = 1000;
		}
		else if(totalTeleported < 2000)
		{
			totalTeleportedRank = "All-Star";
			nextTotalTeleportedRank = 2000;
		}
		else if(totalTeleported < 5000)
		{
			totalTeleportedRank = "Beastly";
			nextTotalTeleportedRank = 5000;
		}
		else if(totalTeleported < 10000)
		{
			totalTeleportedRank = "Legendary";
			nextTotalTeleportedRank = 10000;
		}
		else if(totalTeleported < 25000)
		{
			totalTeleportedRank = "Mind-Blowing";
			nextTotalTeleportedRank = 25000;
		}
		else if(totalTeleported < 100000)
		{
			totalTeleportedRank = "Godly";
			nextTotalTeleportedRank = 100000;
		}
		else
		{
			totalTeleportedRank = "Jenkins";
			nextTotalTeleportedRank = 0;
		}
		
		//TOTAL KILLED GROUNDED ENEMIES RANK
		if(totalGroundedKills < 100)
		{
			// Same ladder as fire kills. The row shows it only when groundedUnlocked is true.
			totalGroundedKillsRank = "Noob";
			nextTotalGroundedKillsRank = 100;
		}
		else if(totalGroundedKills < 250)
		{
			totalGroundedKillsRank = "Weak";
			nextTotalGroundedKillsRank = 250;
		}
		else if(totalGroundedKills < 500)
		{
			totalGroundedKillsRank = "Manly";
			nextTotalGroundedKillsRank = 500;
		}
		else if(totalGroundedKills < 1000)
		{
			totalGroundedKillsRank = "Veteran";
			nextTotalGroundedKillsRank = 1000;
		}
		else if(totalGroundedKills < 2000)
		{
			totalGroundedKillsRank = "All-Star";
			nextTotalGroundedKillsRank = 2000;
		}
		else if(totalGroundedKills < 5000)
		{
			totalGroundedKillsRank = "Beastly";
			nextTotalGroundedKillsRank = 5000;
		}
		else if(totalGroundedKills < 10000)
		{
			totalGroundedKillsRank = "Legendary";
			nextTotalGroundedKillsRank = 10000;
		}
		else if(totalGroundedKills < 25000)
		{
			totalGroundedKillsRank = "Mind-Blowing";
			nextTotalGroundedKillsRank = 25000;
		}
		else if(totalGroundedKills < 100000)
		{
			totalGroundedKillsRank = "Godly";
			nextTotalGroundedKillsRank = 100000;
		}
		else
		{
			totalGroundedKillsRank = "Jenkins";
			nextTotalGroundedKillsRank = 0;
		}
		//SETTING THE CONTENT VIEW
		setContentView(R.layout.stats_list_view);
		
		//INITIALIZE THE ADAPTER
		SimpleAdapter adapter = new SimpleAdapter(StatsListActivity.this, list, R.layout.stats_custom_row,
				new String[] {"name", "value", "rank"}, 
				new int[] {R.id.text1, R.id.text2, R.id.text3 });
		
		// Must run after every rank field above is set, since each row's text is built from those
		// fields. The adapter keeps a reference to the list rather than a copy, so the rows added
		// here still reach the screen although the adapter was made first.
		populateList();
		
        // Keys "name", "value" and "rank" bind by position to text1, text2 and text3 of the row
        // layout.
        setListAdapter(adapter);
	}

	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Clearing here keeps the static list from carrying this instance's rows into the next
		// launch of the screen.
		list.clear();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		// Clearing on stop as well leaves the list empty whenever the screen is no longer visible,
		// and onResume refills it.
		list.clear();
	}
	
	/**
	 * The cast in this method holds because onCreate always installs a SimpleAdapter before the
	 * first pause. notifyDataSetChanged makes the ListView drop the rows it still shows from the
	 * now-empty list.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		
		// Also cleared on pause. After this the list is empty until onResume or onCreate runs
		// populateList again.
		list.clear();
		((SimpleAdapter) getListAdapter()).notifyDataSetChanged();
	}
	
	/**
	 * On first start, onCreate has already filled the list before onResume runs, so the isEmpty
	 * check keeps the rows from being added a second time. After a pause, the check lets
	 * populateList rebuild the rows from the fields, which still hold the values read in onCreate.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		
		// The rows cleared by onPause or onStop are put back when the screen returns.
		if(list.isEmpty())
			populateList();
		((SimpleAdapter) getListAdapter()).notifyDataSetChanged();
	}
	
	/**
	 * Appends fourteen maps to the static list in a fixed order, one per stat, reading only fields
	 * that onCreate has set. It does not clear the list first, so any rows already in it stay in
	 * front of the new ones.
	 */
	private void populateList()
	{
		//total kills
		HashMap<String, String> temp = new HashMap<String, String>();
		// Numbers become text by concatenating them with an empty string. The rank text joins the
		// title and the next threshold, for example "Rank:   Weak      Next Rank:   2500". In the
		// top band it ends in "Next Rank:   0".
		temp.put("name", "Kills");
		temp.put("value", totalKills + "");
		temp.put("rank","Rank:   " + totalKillsRank + "      Next Rank:   " + nextTotalKillsRank);
		
		
		list.add(temp);
		
		//total lives lost
		HashMap<String, String> temp1 = new HashMap<String, String>();
		temp1.put("name", "Lives Lost");
		temp1.put("value", totalLivesLost + "");
		// A fixed rank text stands in, because lives lost has no ladder.
		temp1.put("rank", "No Rank Available");
		
		list.add(temp1);
		
		HashMap<String, String> temp2 = new HashMap<String, String>();
		temp2.put("name", "Kill / Death Ratio");
		// The float prints with its fraction; for example, 7 kills over 3 lives prints
		// "2.3333333".
		temp2.put("value", killDeathRatio + "");
		temp2.put("rank", "Rank:   " + killDeathRatioRank + "      Next Rank:   " + nextKillDeathRatioRank);
		list.add(temp2);
		
		//total money
		HashMap<String, String> temp3 = new HashMap<String, String>();
		temp3.put("name", "Money Earned");
		temp3.put("value", totalMoney + "");
		temp3.put("rank","Rank:   " + totalMoneyRank + "      Next Rank:   " + nextTotalMoneyRank);
		list.add(temp3);
		
		//total towers
		HashMap<String, String> temp4 = new HashMap<String, String>();
		temp4.put("name", "Towers Bought");
		temp4.put("value", totalTowers + "");
		temp4.put("rank","Rank:   " + totalTowersRank + "      Next Rank:   " + nextTotalTowersRank);
		list.add(temp4);
		
		//total waves
		HashMap<String, String> temp5 = new HashMap<String, String>();
		temp5.put("name", "Waves Completed");
		temp5.put("value", totalWaves + "");
		temp5.put("rank","Rank:   " + totalWavesRank + "      Next Rank:   " + nextTotalWavesRank);
		list.add(temp5);
		
		//total upgrades
		HashMap<String, String> temp6 = new HashMap<String, String>();
		temp6.put("name", "Upgrades Bought");
		temp6.put("value", totalUpgrades + "");
		temp6.put("rank","Rank:   " + totalUpgradesRank + "      Next Rank:   " + nextTotalUpgradesRank);
		list.add(temp6);
		
		//total fire kills
		HashMap<String, String> temp7 = new HashMap<String, String>();
		temp7.put("name", "Fire Kills");
		temp7.put("value", totalFireKills + "");
		temp7.put("rank","Rank:   " + totalFireKillsRank + "      Next Rank:   " + nextTotalFireKillsRank);
		list.add(temp7);
		
		//total splash kills
		HashMap<String, String> temp8 = new HashMap<String, String>();
		temp8.put("name", "Splash Cannon Kills");
		temp8.put("value", totalSplashKills + "");
		temp8.put("rank", "Rank:   " + totalSplashKillsRank + "      Next Rank:   " + nextTotalSplashKillsRank);
		list.add(temp8);
		
		//total air kills
		HashMap<String, String> temp9 = new HashMap<String, String>();
		temp9.put("name", "Air Enemies Killed");
		temp9.put("value", totalAirKills + "");
		temp9.put("rank","Rank:   " + totalAirKillsRank + "      Next Rank:   " + nextTotalAirKillsRank);
		list.add(temp9);
		
		//total poison kill
		HashMap<String, String> temp10 = new HashMap<String, String>();
		// When locked, the map gets only a placeholder name, so the poison total and rank never
		// reach the screen, although onCreate computed them.
		if(poisonUnlocked)
		{
			temp10.put("name", "Poison Kills");
			temp10.put("value", totalPoisonKills + "");
			temp10.put("rank", "Rank:   " + totalPoisonKillsRank + "\tNext Rank:   " + nextTotalPoisonKillsRank);
		}
		else
		{
			// Only the "name" key is filled for a locked stat. SimpleAdapter binds an empty string
			// for a missing key, so the value and rank columns show blank. The row is still added,
			// so the row count stays 14 whether or not stats are unlocked.
			temp10.put("name", "Unlock This Upgrade To See This Stat");
		}
		list.add(temp10);
		
		//total selfdestruct kills
		HashMap<String, String> temp11 = new HashMap<String, String>();
		// Same locked-placeholder handling as the poison row, keyed on selfdestructUnlocked.
		if(selfdestructUnlocked)
		{
			temp11.put("name", "Self-Destruction Kills");
			temp11.put("value", totalSelfdestructKills + "");
			temp11.put("rank", "Rank:   " + totalSelfdestructKillsRank + "      Next Rank:   " + nextTotalSelfdestructKillsRank);
		}
		else
		{
			temp11.put("name", "Unlock This Upgrade To See This Stat");
		}
		list.add(temp11);
		
		//total teleported enemies
		HashMap<String, String> temp12 = new HashMap<String, String>();
		// Same locked-placeholder handling as the poison row, keyed on teleportUnlocked.
		if(teleportUnlocked)
		{
			temp12.put("name", "Enemies Teleported");
			temp12.put("value", totalTeleported + "");
			temp12.put("rank", "Rank:   " + totalTeleportedRank + "      Next Rank:   " + nextTotalTeleportedRank);
		}
		else
		{
			temp12.put("name", "Unlock This Upgrade To See This Stat");
		}
		list.add(temp12);
		
		//total grounded kills
		HashMap<String, String> temp13 = new HashMap<String, String>();
		// Same locked-placeholder handling as the poison row, keyed on groundedUnlocked. This is
		// the last of the fourteen rows.
		if(groundedUnlocked)
		{
			temp13.put("name", "Grounded Enemies Killed");
			temp13.put("value", totalGroundedKills + "");
			temp13.put("rank", "Rank:   " + totalGroundedKillsRank + "      Next Rank:   " + nextTotalGroundedKillsRank);
		}
		else
		{
			temp13.put("name", "Unlock This Upgrade To See This Stat");
		}
		list.add(temp13);
		
	}	
}
