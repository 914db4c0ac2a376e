/*
 * Abstract base for screens: each keeps its Game and implements per-frame update, drawing and
 * lifecycle hooks.
 */
package com.dralavex.md.pc;

public abstract class Screen {
    Game game;
    
    public Screen(Game game) {
        this.game = game;
    }
        
    public abstract void update(float deltaTime);    
    public abstract void present(float deltaTime);
    public abstract void pause();
    public abstract void resume();
    public abstract void dispose();
}
