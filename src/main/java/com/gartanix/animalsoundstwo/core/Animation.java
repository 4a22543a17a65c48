/*
 * Maps elapsed time to one frame of a fixed array of texture regions, each shown for frameDuration
 * seconds. The mode picks the behaviour: stop on the last frame, wrap around, or stay on the first
 * frame.
 */
package com.gartanix.animalsoundstwo.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animation {

    public static final int FIRST_FRAME = 2;
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;

    final float frameDuration;
    final TextureRegion[] keyFrames;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getKeyFrame(float stateTime, int mode) {

        // Example: with frameDuration 0.1 and stateTime 0.35 this is frame 3; with four frames,
        // looping keeps 3, while with two frames it wraps to 1.
        int frameNumber = (int) (stateTime / frameDuration);

        if (mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else if (mode == ANIMATION_LOOPING) {
            frameNumber = frameNumber % keyFrames.length;
        } else if (mode == FIRST_FRAME) {
            frameNumber = 0;
        }

        // A mode that is not one of the three constants leaves the raw frame number unchanged.
        return keyFrames[frameNumber];
    }

    /**
     * Always wraps as looping mode does, and returns the index rather than the region.
     */
    public int getCurrentFrame(float stateTime) {
        int frameNumber = (int) (stateTime / frameDuration);
        return frameNumber % keyFrames.length;
    }
}
