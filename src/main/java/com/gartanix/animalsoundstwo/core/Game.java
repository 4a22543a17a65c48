/*
 * Starts the game and drives whichever screen is current. create loads the assets, sets up the
 * game state and installs the splash screen. Each frame, render runs that screen's update and then
 * its present with the same delta, and pause, resume and dispose are passed on to it. Screens
 * switch by replacing the public screen field, so every lifecycle call needs create to have run
 * first.
 */
package com.gartanix.animalsoundstwo.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.gartanix.animalsoundstwo.IActivityRequestHandler;
import com.gartanix.animalsoundstwo.screen.Screen;
import com.gartanix.animalsoundstwo.screen.SplashScreen;

/**
 * The game's ApplicationListener: runs the current screen each frame and hands it the host's
 * pause, resume and dispose.
 */
public class Game implements ApplicationListener {

    private final IActivityRequestHandler admobHandler;
    public Screen screen;

    /**
     * The host hands in its ad service, or null where there is none.
     */
    public Game(IActivityRequestHandler admobHandler) {
        this.admobHandler = admobHandler;
    }

    @Override
    public void create() {
        Assets.load();
        GameState.init();
        setScreen(new SplashScreen(this, admobHandler));
    }

    public void setScreen(Screen screen) {
        // Only the reference changes: the screen being replaced gets no pause or dispose call
        // here.
        this.screen = screen;
    }

    @Override
    public void render() {
        float deltaTime = Gdx.graphics.getDeltaTime();
        // update may switch screens; the new one then draws this frame.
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
