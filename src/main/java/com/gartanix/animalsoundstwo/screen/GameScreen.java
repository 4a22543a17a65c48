/*
 * Shows a 1380-wide animal scene through a 480 by 800 view that the player pans by dragging.
 * Letting go of a touch tests the last touched point against each animal's rectangle, then plays
 * its sound and shows its picture and name for three seconds. guiCam scrolls with the scene, while
 * menuCam stays fixed for the music toggle, the quit button and the quit confirmation. update
 * records touch state in the shared fields, and present draws from those fields and counts down
 * the display timer.
 */
package com.gartanix.animalsoundstwo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.gartanix.animalsoundstwo.IActivityRequestHandler;
import com.gartanix.animalsoundstwo.core.Animation;
import com.gartanix.animalsoundstwo.core.Assets;
import com.gartanix.animalsoundstwo.core.Game;
import com.gartanix.animalsoundstwo.core.GameState;
import com.gartanix.animalsoundstwo.core.OverlapTester;
import com.gartanix.animalsoundstwo.core.World;
import com.gartanix.animalsoundstwo.core.WorldRenderer;
import com.gartanix.animalsoundstwo.objects.DynamicGameObject;

public class GameScreen extends Screen {

	public static final int GAME_READY = 0;
	public static final int GAME_RUNNING = 1;
	public static final int GAME_PAUSED = 2;
	public static final int GAME_LEVEL_END = 3;
	public static final int GAME_OVER = 4;

	int screenWidth = 480;
	int screenHeight = 800;
	
	/**
	 * Animal hit areas in scene coordinates, built from corners; rectCat spans x 900 to 1010, so
	 * it is 110 wide and 150 high.
	 */
	Rectangle rectCat = createRect(900, 330, 1010, 480);
	Rectangle rectCow = createRect(1160, 370, 1300, 550);
	Rectangle rectDolphin = createRect(0, 240, 170, 430);
	Rectangle rectDuck = createRect(200, 190, 390, 320);
	Rectangle rectElephant = createRect(470, 240, 670, 390);
	Rectangle rectHippo = createRect(210, 340, 370, 530);
	Rectangle rectMonkey = createRect(440, 520, 600, 660);
	Rectangle rectRat = createRect(670, 140, 780, 240);
	Rectangle rectSnake = createRect(940, 105, 1070, 270);
	Rectangle rectTiger = createRect(1220, 130, 1380, 300);
	Rectangle rectWoodPecker = createRect(640, 370, 730, 470);

	private boolean debug = false;

	private Stage ui;
	private int footerHeight = 80;

	public int state;
	OrthographicCamera guiCam;
	OrthographicCamera menuCam;
	Vector3 touchPoint;
	boolean dragging = false;
	boolean quitMenu = false;
	// A touch that began on a button is not taken as a tap on an animal; it ends on release.
	boolean ignoreTouch = false;
	float previousX = 0;
	SpriteBatch batcher;
	boolean wasClicked = false;
	float previousClickX = 0;
	float previousClickY = 0;
	WorldRenderer renderer;
	World world;
	World.WorldListener worldListener;

	int currentTextX = 0;
	
	String currentText = "";
	TextureRegion activeAnimal = null;
	float timer = 0;
	
	IActivityRequestHandler admobHandler;
	
	Rectangle pauseBounds;
	Rectangle resumeBounds;
	Rectangle quitBounds;


	public GameScreen(Game game, IActivityRequestHandler _admobHandler) {
		super(game);
		
		if (_admobHandler != null){
			this.admobHandler = _admobHandler;
			admobHandler.showAds(true);
		}
		
		if(GameState.MUSIC_ENABLED){
			Assets.startMusic(Assets.musicTypes.MAIN_MUSIC);
		}		

		state = GAME_RUNNING;
		guiCam = new OrthographicCamera(screenWidth, screenHeight);
		// Centring at 240,400 shows scene x 0 to 480 at start.
		guiCam.position.set(screenWidth / 2, screenHeight / 2, 0);
		
		menuCam = new OrthographicCamera(screenWidth, screenHeight);
		menuCam.position.set(screenWidth / 2, screenHeight / 2, 0);
		
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		// The press on the menu's start button may still be held.
		ignoreTouch = Gdx.input.isTouched();
	
		pauseBounds = new Rectangle(256,416,64, 64);
		resumeBounds = new Rectangle(64, 240, 192, 36);
		quitBounds = new Rectangle(64, 204, 192, 36);
		
	}

	@Override
	public void update(float deltaTime) {

		if (Gdx.input.justTouched()){
			
			// Button touches are unprojected through the fixed menuCam, so they match on-screen
			// positions whatever the scroll.
			menuCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// check for music / sound on off
			if (OverlapTester.pointInRectangle(new Rectangle(0,screenHeight - footerHeight ,60, footerHeight), touchPoint.x, touchPoint.y)){
				GameState.changeMusicState();
				if(GameState.MUSIC_ENABLED){
					Assets.startMusic(Assets.musicTypes.MAIN_MUSIC);				 
				}else{
					Assets.stopAllMusic();
				}
			}else{
				
				// if quit menu active, check only option buttons
				if(quitMenu){
					// With the quit menu open, the right button closes it and the left one exits;
					// ignoreTouch keeps the held press from also counting as an animal tap.
					if(OverlapTester.pointInRectangle(new Rectangle(255, 357, 140, 40), touchPoint.x, touchPoint.y)){
						quitMenu = false;
						ignoreTouch = true;
						Assets.playSound(Assets.clickSound, 0.5f);
					}else{
						if(OverlapTester.pointInRectangle(new Rectangle(85+1, 357, 140, 40), touchPoint.x, touchPoint.y)){
							Assets.playSound(Assets.clickSound, 0.5f);
							Gdx.app.exit();
						}
					}
				}
				
			}
			
			// if quit button is clicked, initiate quit game menu
			if(OverlapTester.pointInRectangle(new Rectangle(400,screenHeight - footerHeight + 6 ,80, footerHeight - 6), touchPoint.x, touchPoint.y)){
				Assets.playSound(Assets.clickSound, 0.5f);
				quitMenu = true;
			}
			
		}
		// if quit menu active, don't process any more touches
		if(ignoreTouch){
			// Stays set until a frame with no touch, which swallows the rest of that press.
			ignoreTouch = Gdx.input.isTouched();
		}else if(!quitMenu){
			if (Gdx.input.isTouched()) {
				
				guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				
				// previousClickX of 0 marks the first frame of a touch, which only records
				// positions; later frames pan by the screen-pixel change in x.
				if(previousClickX != 0){
	
					// A finger moving from x 300 to 250 gives 50, so the view moves right and the
					// scene follows the finger.
					float newPosition = previousX - Gdx.input.getX();
									
					// Centres 240 and 1140 keep the 480-wide view inside 0 to 1380; a step that
					// would cross either limit is dropped whole, not cut to the edge.
					if(guiCam.position.x + newPosition < 240){
						newPosition = 0;
					}
					if(guiCam.position.x + newPosition > 1140){
						newPosition = 0;
					}											
					guiCam.position.x += newPosition;
	
				}
	
				previousX = Gdx.input.getX();
				dragging = true;
				wasClicked = true;
				// The release test uses this last held point, so a drag that ends over an animal
				// also counts as a tap.
				previousClickX = touchPoint.x;
				previousClickY = touchPoint.y;
	
			} else {
				
				// Each rectangle is tested on its own. Where two overlap, both sounds play and the
				// later one is shown; elephant and woodpecker share x 640 to 670, y 370 to 390.
				if(previousClickX != 0){
					if(OverlapTester.pointInRectangle(rectCat, previousClickX, previousClickY)){
						Assets.playSound(Assets.catSound, 0.5f);
						activeAnimal = Assets.trCat;
						currentText = "cat";
						// A label offset chosen per name; present adds the view's left edge to it.
						currentTextX = 220;
						enableTimer();
					}
					if(OverlapTester.pointInRectangle(rectCow, previousClickX, previousClickY)){
						Assets.playSound(Assets.cowSound, 0.5f);
						activeAnimal = Assets.trCow;
						currentText = "cow";
						currentTextX = 210;
						enableTimer();
					}
					if(OverlapTester.pointInRectangle(rectDolphin, previousClickX, previousClickY)){
						Assets.playSound(Assets.dolphinSound, 0.5f);
						activeAnimal = Assets.trDolphin;
						currentText = "dolphin";
						currentTextX = 180;
						enableTimer();
					}
					if(OverlapTester.pointInRectangle(rectDuck, previousClickX, previousClickY)){
						Assets.playSound(Assets.duckSound, 0.5f);
						activeAnimal = Assets.trDuck;
						currentText = "duck";
						currentTextX = 220;
						enableTimer();
					}
					if(OverlapTester.pointInRectangle(rectElephant, previousClickX, previousClickY)){
						Assets.playSound(Assets.elephantSound, 0.5f);
						activeAnimal = Assets.trElephant;
						currentText = "elephant";
						currentTextX = 170;
						enableTimer();
					}
					if(OverlapTester.pointInRectangle(rectHippo, previousClickX, previousClickY)){
						Assets.playSound(Assets.hippoSound, 0.5f);
						activeAnimal = Assets.trHippo;
						currentText = "hippo";
						currentTextX = 220;
						enableTimer();
					}
					if(OverlapTester.pointInRectangle(rectMonkey, previousClickX, previousClickY)){
						Assets.playSound(Assets.monkeySound, 0.5f);
						activeAnimal = Assets.trMonkey;
						currentText = "monkey";
						currentTextX = 200;
						enableTimer();
					}
					if(OverlapTester.pointInRectangle(rectRat, previousClickX, previousClickY)){
						Assets.playSound(Assets.ratSound, 0.5f);
						activeAnimal = Assets.trRat;
						currentText = "rat";
						currentTextX = 214;
						enableTimer();
					}
					if(OverlapTester.pointInRectangle(rectSnake, previousClickX, previousClickY)){
						Assets.playSound(Assets.snakeSound, 0.5f);
						activeAnimal = Assets.trSnake;
						currentText = "snake";
						currentTextX = 214;
						enableTimer();
					}
					if(OverlapTester.pointInRectangle(rectTiger, previousClickX, previousClickY)){
						Assets.playSound(Assets.tigerSound, 0.5f);
						activeAnimal = Assets.trTiger;
						currentText = "tiger";
						currentTextX = 214;
						enableTimer();
					}
					if(OverlapTester.pointInRectangle(rectWoodPecker, previousClickX, previousClickY)){
						Assets.playSound(Assets.woodPeckerSound, 0.5f);
						activeAnimal = Assets.trWoodPecker;
						currentText = "woodpecker";
						currentTextX = 170;
						enableTimer();
					}
					// Clearing previousClickX ends the touch, so the next press starts a fresh
					// drag.
					dragging = false;				
					wasClicked = false;
					previousX = 0;
					previousClickX = 0;
					previousClickY = 0;				
				}
			}
		}
	}
	
	public void enableTimer(){
		// Sets three seconds; present lowers the timer while it draws and hides the animal at
		// zero.
		timer = 3;
	}

	@Override
	public void present(float deltaTime) {
		
		// Nothing is drawn while paused.
		if (state == GAME_PAUSED) return;

		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(3);

		guiCam.update();
		guiCam.apply(Gdx.gl10);
		
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.disableBlending();
		batcher.begin();
		// The opaque background spans the full scene width, so blending is turned off for it.
		batcher.draw(Assets.backgroundRegion, 0,0, 1380, screenHeight);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin(); 
		
		if(debug){
			drawRegion(rectCat);
			drawRegion(rectCow);
			drawRegion(rectDolphin);
			drawRegion(rectDuck);
			drawRegion(rectElephant);
			drawRegion(rectHippo);
			drawRegion(rectMonkey);
			drawRegion(rectRat);
			drawRegion(rectSnake);
			drawRegion(rectTiger);
			drawRegion(rectWoodPecker);			
		}
		
		if(activeAnimal != null)
		{
			timer -= deltaTime;
			
			// guiCam.position.x minus 240 is the view's left edge, so the panel stays fixed on
			// screen. With the camera at 700, the edge is 460 and the panel is drawn at x 500.
			batcher.draw(Assets.bgGrey, 40 + guiCam.position.x - 240,140, 400, 540);
			batcher.draw(activeAnimal, guiCam.position.x + 60 - 240,170, 360, 540);
			Assets.font_comic_sans_50_green.draw(batcher, currentText, currentTextX + guiCam.position.x - 260,210);			
			if(timer <= 0){
				timer = 0;
				activeAnimal = null;
			}
					
		}
		
		batcher.end(); 
		
		menuCam.update();		
		// Drawn after the scene with the fixed camera, so these items sit on top and do not
		// scroll.
		batcher.setProjectionMatrix(menuCam.combined);
		
		// draw menu items, those that are not part of the game and should stay in place
		batcher.enableBlending();
		batcher.begin();
		
		if(quitMenu){
			batcher.draw(Assets.leavegameRegion, 0, 0, screenWidth, screenHeight);
		}
		
		//draw menu icons in place
		if(GameState.MUSIC_ENABLED){
			// Drawn in the same rectangle that update tests for the music toggle.
			batcher.draw(Assets.musicOnRegion, 0,screenHeight - footerHeight, 60, footerHeight);			
		}else{
			batcher.draw(Assets.musicOffRegion, 0,screenHeight - footerHeight, 60, footerHeight);			
		}
		
		// Lies inside the quit touch area of 400 to 480 by 726 to 800.
		batcher.draw(Assets.quitRegion, 431, 751, 49, 49);

		batcher.end();
	}

	/**
	 * Turns two corners into x, y, width, height; 900,330 to 1010,480 gives width 110 and height
	 * 150.
	 */
	public Rectangle createRect(int x0, int y0, int x1, int y1){
		
		return new Rectangle(x0, y0, (x1 - x0), (y1 - y0));
		
	}
		
	public void drawRegion(Rectangle r){
		batcher.draw(Assets.bgGrey, r.x,r.y,r.width, r.height);
	}

	private void drawAnim(DynamicGameObject dgo, Animation anim, float width,
			float height) {

		// Picks a looping frame from the object's stateTime; the size is cut to whole pixels when
		// drawn.
		TextureRegion frame = anim.getKeyFrame(dgo.stateTime, Animation.ANIMATION_LOOPING);

		batcher.draw(frame, dgo.position.x, dgo.position.y, (int) width,
				(int) height);

	}

	private void drawFooter() {

		batcher.draw(Assets.bgBlack, 0,0, screenWidth, footerHeight);
		
	}

	private boolean isClicked(Rectangle bounds, float click_x, float click_y) {

		return OverlapTester.pointInRectangle(bounds, click_x, click_y);

	}

	@Override
	public void pause() {
		// present checks only GAME_PAUSED, and resume returns to GAME_RUNNING.
		state = GAME_PAUSED;
	}

	@Override
	public void resume() {
		state = GAME_RUNNING;
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}

}
