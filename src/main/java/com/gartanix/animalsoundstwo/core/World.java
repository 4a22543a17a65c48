/*
 * Holds a world's state code, fixed size and gravity vector, and keeps the WorldListener passed to
 * the constructor for hit and coin events.
 */
package com.gartanix.animalsoundstwo.core;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public class World {

    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_STATE_NEXT_LEVEL = 1;
    public static final int WORLD_STATE_GAME_OVER = 2;

    public static final float WORLD_WIDTH = 4096;
    public static final float WORLD_HEIGHT = 480;

    /**
     * Static and mutable, so changing its components affects every World.
     */
    public static final Vector2 gravity = new Vector2(0, -12);
    public final WorldListener listener;
    public float extendedShotTimer = 0;
    public float heightSoFar;
    /**
     * Takes one of the WORLD_STATE constants; the constructor sets it to running.
     */
    public int state;

    public World(WorldListener listener) {
        this.listener = listener;
        this.state = WORLD_STATE_RUNNING;
    }

    public void update(float deltaTime) {

    }

    private void updateDynamicGameObject(float deltaTime, List<?> dgoList) {
        int len = dgoList.size();
        for (int i = 0; i < len; i++) {

        }
    }

    public interface WorldListener {
        void hit();

        void coin();
    }
}
