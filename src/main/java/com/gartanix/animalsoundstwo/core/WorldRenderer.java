/*
 * Draws a World through a fixed 800 by 480 orthographic camera. render refreshes the camera and
 * points the shared SpriteBatch at its matrix. It then draws three layers inside one begin/end
 * pair: a rear background layer, the objects, then a front layer, so each later layer covers the
 * ones before it.
 */
package com.gartanix.animalsoundstwo.core;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.gartanix.animalsoundstwo.screen.GameScreen;

public class WorldRenderer {

	public static final float FRUSTUM_WIDTH = 800;
	public static final float FRUSTUM_HEIGHT = 480;

	public World world;
	public OrthographicCamera cam;

	SpriteBatch batch;
	GameScreen gameScreen;

	public int firingBar = 0;
	public int remaining_weapon_cooldown_cycles = 0;
	public int weaponAnimationCurrentFrame = -1;
	public Boolean firingWithTouch = false;

	public boolean finalDragonGen = false;

	public boolean movingLeft = false;
	public boolean movingRight = false;
	public boolean turningFront = true;

	public Rectangle rabbitIsHidden = null;
	int dynamicShotFrame = 0;

	public boolean showBounds = false;

	TextureRegion background;

	public WorldRenderer(SpriteBatch batch, World world, GameScreen gameScreen) {
		this.world = world;
		this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		// Centring at half the frustum puts world point 0,0 at the screen's bottom-left, so the
		// view covers x from 0 to 800 and y from 0 to 480.
		this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		this.batch = batch;
		this.gameScreen = gameScreen;
	}

	public void render() {
		cam.update();
		// Uses the matrix updated just above, so a camera move shows in this same frame.
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		renderBackgroundFrontLayer2();
		renderObjects();
		renderBackgroundFrontLayer();
		batch.end();
	}

	public void renderBackgroundFrontLayer() {
	}

	public void renderBackgroundFrontLayer2() {
	}

	public void renderObjects() {
		batch.enableBlending();
	}

	private void renderAdmobTesting() {
		// Draws a 320 by 50 grey strip at the far right of the world width, covering x 3776 to
		// 4096 and y 430 to 480.
		batch.draw(Assets.bgGrey, World.WORLD_WIDTH - 320, 430, 320, 50);
	}
}
