/*
 * Serves as the game's entry point. create builds the Options, attaches the platform
 * ActionResolver, and loads the assets and any saved options before handing over to the base Game;
 * dispose saves through World.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class TowerDefenseTestActivity extends Game implements ApplicationListener {
    boolean firstTimeCreate = true;
    public static int myListVar = 0;
    Options option;
    FileHandle file;
    ActionResolver actionResolver;

    public TowerDefenseTestActivity() {
    }

    public TowerDefenseTestActivity(ActionResolver actionResolver) {
        this.actionResolver = actionResolver;
    }


    @Override
    public Screen getStartScreen() {
        // Passes the current option field, which stays null until create has run.
        return new SplashScreen(this, option);
    }

    @Override
    public void create() {
        option = new Options();
        option.actionResolver = actionResolver;

        file = option.file;
        Assets.load();

        if (file.exists()) {
            option.Load(file);
            Gdx.app.log("STATUS", "LOADED");
        }
        super.create();
    }

    @Override
    public void dispose() {
        World.backPressed = true;
        World.exitAndSave();
        Gdx.app.log("STATUS", "SAVED (DISPOSE)");

        // The save is confirmed with a toast through the constructor's ActionResolver only when
        // the runtime name reports Android.
        if ("Android Runtime".equals(System.getProperty("java.runtime.name"))) {
            actionResolver.ShowShortToast("Game Saved");
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }


}
