/*
 * Uses a rectangle that spans x 10 to 40 and y 20 to 60. Its corners (10, 20) and (40, 60) count
 * as inside, while points 0.1 past any side do not.
 */
package com.gartanix.animalsoundstwo.core;

import static com.gartanix.animalsoundstwo.core.OverlapTester.pointInRectangle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;
import org.junit.Test;

public class OverlapTesterTest {

    @Test
    public void pointsOnTheEdgesAreInsideAndPointsPastThemAreNot() {
        Rectangle r = new Rectangle(10, 20, 30, 40);
        assertTrue(pointInRectangle(r, 10, 20));
        assertTrue(pointInRectangle(r, 40, 60));
        assertFalse(pointInRectangle(r, 9.9f, 40));
        assertFalse(pointInRectangle(r, 40.1f, 40));
        assertFalse(pointInRectangle(r, 25, 19.9f));
        assertFalse(pointInRectangle(r, 25, 60.1f));
    }
}
