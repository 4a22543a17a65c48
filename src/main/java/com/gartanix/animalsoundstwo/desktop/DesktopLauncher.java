/*
 * Configures the desktop window and hands a Game to libGDX's LWJGL backend, which then calls
 * create and renders it every frame.
 */
package com.gartanix.animalsoundstwo.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.gartanix.animalsoundstwo.core.Game;

/**
 * The desktop start: a 480x800 window running the game, with the ad service stand-in.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Animal Sounds";
        // 480 by 800 is also the screen size that the test harness reports and that its tap
        // coordinates assume.
        config.width = 480;
        config.height = 800;
        // Gdx.app.exit ends the program without the exit code -1 that a forced exit gives.
        config.forceExit = false;
        new LwjglApplication(new Game(new AdServiceStandIn()), config);
    }
}
