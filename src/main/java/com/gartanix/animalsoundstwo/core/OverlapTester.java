/*
 * Gives touch handling a single static call that tests a point against an area, through libGDX's
 * Rectangle.contains.
 */
package com.gartanix.animalsoundstwo.core;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {

    /**
     * A point on the rectangle's edge counts as inside.
     */
    public static boolean pointInRectangle(Rectangle r, float x, float y) {
        return r.contains(x, y);
    }
}
