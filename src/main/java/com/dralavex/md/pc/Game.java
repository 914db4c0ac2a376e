/*
 * Keeps one current screen and forwards libGDX's lifecycle calls to it; render runs update before
 * present, so drawing always sees that frame's state.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Runs one Screen at a time: each frame hands the frame's delta time to the current screen's
 * update, then its present. Screens switch through setScreen.
 */
public abstract class Game implements ApplicationListener {
	Screen screen;

	public abstract Screen getStartScreen();

	/**
	 * Valid only after create has set a start screen, since the outgoing screen is paused and
	 * disposed first; the new one is resumed before it becomes current.
	 */
	public void setScreen(Screen screen) {
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	@Override
	public void create() {
		screen = getStartScreen();
	}

	@Override
	public void render() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}
}
