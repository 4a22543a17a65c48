/*
 * Checks the frame lookup of Animation and AnimationAsync against a five-frame array with 0.1 s
 * per frame. It also checks that Assets builds the star animation from the real atlas, and how
 * copyAtlasArray treats its input.
 */
package com.gartanix.animalsoundstwo.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.animalsoundstwo.GameHarness;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnimationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final TextureRegion[] frames = {
            new TextureRegion(), new TextureRegion(), new TextureRegion(), new TextureRegion(), new TextureRegion()};

    @Test
    public void animationPicksTheFrameByModeAndTime() {
        Animation animation = new Animation(0.1f, frames);
        // 0.75 / 0.1 gives frame 7. Looping wraps it to 7 % 5 = 2, non-looping holds at the last
        // index 4, and 0.35 gives 3 before any wrap. FIRST_FRAME always yields index 0.
        assertSame(frames[2], animation.getKeyFrame(0.75f, Animation.ANIMATION_LOOPING));
        assertSame(frames[3], animation.getKeyFrame(0.35f, Animation.ANIMATION_NONLOOPING));
        assertSame(frames[4], animation.getKeyFrame(0.75f, Animation.ANIMATION_NONLOOPING));
        assertSame(frames[0], animation.getKeyFrame(0.75f, Animation.FIRST_FRAME));
        assertEquals(2, animation.getCurrentFrame(0.75f));
    }

    @Test
    public void animationAsyncMatchesAnimationWithoutOffsetAndWrapsAnOffset() {
        Animation animation = new Animation(0.1f, frames);
        AnimationAsync async = new AnimationAsync(0.1f, frames);
        for (int frame = 0; frame < 8; frame++) {
            // Times sit mid-frame (0.05, 0.15, and so on) so that float rounding cannot tip a
            // lookup into the next frame. Eight frames run past the fifth, so wrapping is compared
            // too.
            float time = frame * 0.1f + 0.05f;
            for (int mode : new int[] {Animation.ANIMATION_LOOPING, Animation.ANIMATION_NONLOOPING}) {
                assertSame(animation.getKeyFrame(time, mode), async.getKeyFrame(time, mode, 0));
            }
        }
        // With an offset of 2, 0.15 s is frame 1 + 2 = 3, and 0.45 s is 4 + 2 = 6, which wraps to
        // 1.
        assertSame(frames[3], async.getKeyFrame(0.15f, AnimationAsync.ANIMATION_LOOPING, 2));
        assertSame(frames[1], async.getKeyFrame(0.45f, AnimationAsync.ANIMATION_LOOPING, 2));
    }

    @Test
    public void assetsBuildTheStarAnimationFromTheAtlasStarRegionsInOrder() {
        // Starting the harness runs Assets.load against the real atlas file.
        new GameHarness(folder.getRoot()).start();
        TextureRegion[] stars = Assets.starsAnimation.keyFrames;
        assertEquals(2, stars.length);
        for (int i = 0; i < stars.length; i++) {
            assertEquals("star", ((AtlasRegion) stars[i]).name);
            assertEquals(i, ((AtlasRegion) stars[i]).index);
        }
    }

    @Test
    public void copyAtlasArrayKeepsTheRegionsAndRefusesAnythingElse() {
        assertArrayEquals(frames, Assets.copyAtlasArray(frames));
        assertEquals(0, Assets.copyAtlasArray(new Object[0]).length);
        // The test requires a non-region element to make the copy throw, not to be skipped.
        assertThrows(ArrayStoreException.class, () -> Assets.copyAtlasArray(new Object[] {"star"}));
    }
}
