/*
 * Placeholder holder for a static current level index, starting at 0, with empty constructor and
 * initialiser.
 */
package com.gartanix.animalsoundstwo.core;

public class GameManager {
    public GameManager() {
    }

    public static void initLevels() {
    }

    public static int currentLevel = 0;
}
