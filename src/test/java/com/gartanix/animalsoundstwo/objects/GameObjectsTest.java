package com.gartanix.animalsoundstwo.objects;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameObjectsTest {

    @Test
    public void heartMovesByItsVelocityAndItsBoundsFollow() {
        // The test expects 30 to act as an upward velocity: 30 × 0.5 s = 15 moves y from 20 to 35,
        // and x stays 10. The bounds width of 70 does not come from these arguments.
        Heart heart = new Heart(10, 20, 30);
        heart.update(0.5f);
        assertEquals(10, heart.position.x, 0);
        assertEquals(35, heart.position.y, 0);
        assertEquals(10, heart.bounds.x, 0);
        assertEquals(35, heart.bounds.y, 0);
        assertEquals(70, heart.bounds.width, 0);
    }

    @Test
    public void dyingStepsFromAliveThroughFallingToDead() {
        DynamicGameObject object = new DynamicGameObject(0, 0, 10, 10);
        assertEquals(0, object.updateDyingState());
        object.hit = 1;
        assertEquals(1, object.updateDyingState());
        object.hit = 0;
        object.startDying = 1;
        // After startDying, the state reads 2 on exactly 39 calls; the 40th call, and every call
        // after it, reads 3.
        for (int step = 0; step < 39; step++) {
            assertEquals(2, object.updateDyingState());
        }
        assertEquals(3, object.updateDyingState());
        assertEquals(3, object.updateDyingState());
    }
}
