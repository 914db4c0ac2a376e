/*
 * Adds each update's deltaTime to stateTime, giving the total elapsed time.
 */
package com.dralavex.md.pc;

public class WaveTimer 
{
	public float stateTime;
	public void update(float deltaTime)
	{
		this.stateTime+=deltaTime;
	}
}
