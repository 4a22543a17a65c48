/*
 * Picks a frame from elapsed time the way a clamping or wrapping animation does. It then shifts
 * that index by an offset given by the caller, wrapping around at most once.
 */
package com.gartanix.animalsoundstwo.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimationAsync {

    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;

    final float frameDuration;
    final TextureRegion[] keyFrames;

    public AnimationAsync(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getKeyFrame(float stateTime, int mode, int offset) {

        int frameNumber = (int) (stateTime / frameDuration);

        if (mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else {
            frameNumber = frameNumber % keyFrames.length;
        }

        // shift by the offset, wrapping back to the start of the frames
        return (frameNumber + offset >= keyFrames.length) ? keyFrames[(frameNumber + offset) - keyFrames.length] : keyFrames[(frameNumber + offset)];
    }
}
