/*
 * Gives each game object a position and a hit rectangle, both placed at the same corner when it is
 * built.
 */
package com.gartanix.animalsoundstwo.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GameObject {

    /**
     * These are final references to mutable objects, so code that moves an object has to move
     * both.
     */
    public final Vector2 position;
    public final Rectangle bounds;

    /**
     * (x, y) is the bottom-left corner of both position and bounds.
     */
    public GameObject(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        this.bounds = new Rectangle(x, y, width, height);
    }
}
