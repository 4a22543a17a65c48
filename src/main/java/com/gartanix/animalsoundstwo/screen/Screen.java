/*
 * Base for each screen: it keeps the Game it was built with and declares the update, present,
 * pause, resume and dispose hooks that every screen implements.
 */
package com.gartanix.animalsoundstwo.screen;

import com.gartanix.animalsoundstwo.core.Game;

public abstract class Screen {
    public Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
