/*
 * One cell of the enemy path grid, holding the indices of its four neighbour cells, the parent
 * link written by the search in Enemies, and flags that block the cell for ground or air enemies.
 */
package com.dralavex.md.pc;

public class EnemyPath extends DynamicGameObject {

	public static final float WIDTH = 1;
	public static final float HEIGHT = 1;
	public int cellUp;
	public int cellDown;
	public int cellLeft;
	public int cellRight;
	
	public int parent;
	
	public boolean unusable = false;
	public boolean individualUnusable = false;
	public boolean airUnusable = false;
	
	
	
	public EnemyPath(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
		
	}

	// Cells on the board edge point their outward neighbour to cell 273
	public void update() {
		if (this.position.x == 2) {
			this.cellLeft = 273;
		}
		if (this.position.y == 14) {
			this.cellUp = 273;
		}
		if (this.position.x == 22) {
			this.cellRight = 273;
		}
		if (this.position.y == 2) {
			this.cellDown = 273;
		}
		
	}

}
