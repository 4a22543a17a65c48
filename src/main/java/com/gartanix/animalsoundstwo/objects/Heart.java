/*
 * Moves a fixed 70 by 70 heart at the constant vertical speed given to the constructor, and keeps
 * its bounds on its position each frame.
 */
package com.gartanix.animalsoundstwo.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Heart extends DynamicGameObject {

	public static final float DGO_WIDTH = 70;
	public static final float DGO_HEIGHT = 70;
	public static final float DGO_BOUNDS_WIDTH = 70;
	public static final float DGO_BOUNDS_HEIGHT = 70;

	/**
	 * This field hides DynamicGameObject.stateTime, so code that holds a Heart as a
	 * DynamicGameObject reads the parent's field, not this one.
	 */
	public float stateTime = 0;
	public int currentFrame = 0;


	public TextureRegion tr = null;

	public Heart(float x, float y, int v) {
		super(x, y, DGO_WIDTH, DGO_HEIGHT);
		velocity.set(0, v);
	}

	@Override
	public void update(float deltaTime) {

		// Advances by speed times elapsed time: with v 100 and a frame of 0.016, y rises by 1.6.
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.width = DGO_BOUNDS_WIDTH;
		bounds.height = DGO_BOUNDS_HEIGHT;
		bounds.x = position.x;
		bounds.y = position.y;

	}
}
