package com.gartanix.animalsoundstwo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.gartanix.animalsoundstwo.IActivityRequestHandler;
import com.gartanix.animalsoundstwo.core.Assets;
import com.gartanix.animalsoundstwo.core.Game;

public class SplashScreen extends Screen {

    MainMenuScreen mms;
    private Game myGame;
    IActivityRequestHandler admobHandler;
    private SpriteBatch spriteBatch;

    public SplashScreen(Game g, IActivityRequestHandler _admobHandler) {
        super(g);
        this.myGame = g;
        // Kept so it can be passed on to later screens.
        this.admobHandler = _admobHandler;
        this.spriteBatch = new SpriteBatch();
        // Assets are loaded before the splash, so the menu is built here, with the same handler.
        this.mms = new MainMenuScreen(g, _admobHandler);
    }

    @Override
    public void update(float deltaTime) {
    }

    @Override
    public void present(float deltaTime) {
        // Shows only the background at 480x800. update does nothing, so leaving this screen
        // depends on showMainMenu, called once the splash has been drawn.
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        spriteBatch.begin();
        spriteBatch.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        spriteBatch.end();
        showMainMenu();
    }

    /**
     * Switches the game to the screen held in mms.
     */
    public void showMainMenu() {
        myGame.setScreen(mms);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        spriteBatch.dispose();
    }
}
