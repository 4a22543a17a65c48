/*
 * Runs the main menu: buttons to start, open help, restart the level, exit, and toggle music and
 * effects. activePopup works as a small state machine: 0 is no popup, 1 and 11 are the two help
 * pages, 2 confirms a restart and 3 confirms an exit. While a popup is open, only its own buttons
 * respond. present draws the menu, the music icon and then the open popup.
 */
package com.gartanix.animalsoundstwo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.gartanix.animalsoundstwo.IActivityRequestHandler;
import com.gartanix.animalsoundstwo.core.Assets;
import com.gartanix.animalsoundstwo.core.Game;
import com.gartanix.animalsoundstwo.core.GameState;
import com.gartanix.animalsoundstwo.core.OverlapTester;

public class MainMenuScreen extends Screen {

	int screenWidth = 480;
	int screenHeight = 800;
	
	private boolean debug = false;
		
	private int activePopup =0;
	
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector3 touchPoint;
	
	IActivityRequestHandler admobHandler;

	public MainMenuScreen(Game game, IActivityRequestHandler _admobHandler) {
		super(game);
		
		if (_admobHandler != null){
			this.admobHandler = _admobHandler;
			admobHandler.showAds(false);
		}
		
		guiCam = new OrthographicCamera(screenWidth, screenHeight);
		guiCam.position.set(screenWidth / 2, screenHeight / 2, 0);		
		batcher = new SpriteBatch();
		touchPoint = new Vector3();
		
		// Preferences must be loaded before MUSIC_ENABLED is read below; GameScreen later reads
		// the same flag.
		GameState.initPrefs();
		
		if(GameState.MUSIC_ENABLED){
			Assets.startMusic(Assets.musicTypes.MAIN_MUSIC);
		}		
	}
	
	@Override
	public void update(float deltaTime) {

		if (Gdx.input.justTouched()) {
			
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if(activePopup != 0){
				
				switch (activePopup) {
				// The only button moves to help page 2; a tap elsewhere leaves the popup open.
				case 1:
					
					if(OverlapTester.pointInRectangle(new Rectangle(255, 119, 140, 40), touchPoint.x, touchPoint.y)){
						activePopup = 11;
						Assets.playSound(Assets.clickSound, 0.5f);
					}
					break;
				case 2:
					// Left button resets the level and closes the popup; right button only closes
					// it.
					if(OverlapTester.pointInRectangle(new Rectangle(85+1, 357, 140, 44), touchPoint.x, touchPoint.y)){
						GameState.resetLevel();
						Assets.playSound(Assets.clickSound, 0.5f);
						activePopup = 0;
					}else{
						if(OverlapTester.pointInRectangle(new Rectangle(255, 357, 140, 44), touchPoint.x, touchPoint.y)){
							activePopup = 0;
							Assets.playSound(Assets.clickSound, 0.5f);
						}
					}
					break;
				case 3:
					// Left button exits without a click sound; right button closes the popup.
					if(OverlapTester.pointInRectangle(new Rectangle(85+1, 357, 140, 44), touchPoint.x, touchPoint.y)){
						Gdx.app.exit();
					}else{
						if(OverlapTester.pointInRectangle(new Rectangle(255, 357, 140, 44), touchPoint.x, touchPoint.y)){
							activePopup = 0;
							Assets.playSound(Assets.clickSound, 0.5f);
						}
					}
					break;
				case 11:
					// On page 2, the right button closes help and the left one goes back to page
					// 1.
					if(OverlapTester.pointInRectangle(new Rectangle(255, 119, 140, 40), touchPoint.x, touchPoint.y)){
						activePopup = 0;
						Assets.playSound(Assets.clickSound, 0.5f);
					}else{
						if(OverlapTester.pointInRectangle(new Rectangle(85+1, 119, 140, 40), touchPoint.x, touchPoint.y)){							
							activePopup = 1;
							Assets.playSound(Assets.clickSound, 0.5f);
						}
					}
					break;					
				}				
				
			}else{
				// start game
				if(OverlapTester.pointInRectangle(new Rectangle(84,426, 310, 80), touchPoint.x, touchPoint.y)){
					// A new GameScreen is built on each start with the same ad handler; its
					// constructor ignores the still-held press.
					game.setScreen(new GameScreen(game, admobHandler));
					Assets.playSound(Assets.clickSound, 0.5f);
				}
				// help
				else if(OverlapTester.pointInRectangle(new Rectangle(84,336, 310, 80), touchPoint.x, touchPoint.y)){
					activePopup = 1;
					Assets.playSound(Assets.clickSound, 0.5f);
				}
				// restart game
				else if(OverlapTester.pointInRectangle(new Rectangle(84,250, 310, 80), touchPoint.x, touchPoint.y)){
					activePopup = 2;
					Assets.playSound(Assets.clickSound, 0.5f);
				}
				// exit
				else if(OverlapTester.pointInRectangle(new Rectangle(84,162, 310, 80), touchPoint.x, touchPoint.y)){
					activePopup = 3;
					Assets.playSound(Assets.clickSound, 0.5f);
				}
				// music button				
				else if(OverlapTester.pointInRectangle(new Rectangle(20,20, 60, 80), touchPoint.x, touchPoint.y)){
					GameState.changeMusicState();
					if(GameState.MUSIC_ENABLED){
						Assets.startMusic(Assets.musicTypes.MAIN_MUSIC);
					}
				}
				// effects button
				else if(OverlapTester.pointInRectangle(new Rectangle(100,20, 60, 80), touchPoint.x, touchPoint.y)){
					GameState.changeFxEffectsState();
				}
				
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		
		guiCam.update();		
		batcher.setProjectionMatrix(guiCam.combined);
		// The full-screen menu image is opaque, so it is drawn without blending.
		batcher.disableBlending();
		batcher.begin();
		
		batcher.draw(Assets.screenMenuRegion, 0, 0, screenWidth, screenHeight);
		
		batcher.end();	
		
		batcher.enableBlending();
		batcher.begin();
		
		if(GameState.MUSIC_ENABLED){
			batcher.draw(Assets.musicOnRegion, 20, 20, 60, 80);
		}else{
			batcher.draw(Assets.musicOffRegion, 20, 20, 60, 80);
		}
		
		drawPopup();
		
		batcher.end();
				
	}	
	
	private void drawPopup() {
		
		// Code 0 draws nothing. Any other code covers the menu with bgGrey first and then draws
		// its page on top; a code with no case gets only the grey layer.
		if(activePopup == 0) return;
		
		batcher.draw(Assets.bgGrey, 0,0,screenWidth, screenHeight);
		
		switch (activePopup) {
		case 1:
			// The help pages are drawn as 350 by 600 panels; the confirmations fill the screen.
			batcher.draw(Assets.popupHelp1Region, 65,100, 350, 600);
			break;
		case 2:
			batcher.draw(Assets.popupRestartGameRegion, 0,0, screenWidth, screenHeight);
			break;
		case 3:
			batcher.draw(Assets.popupQuitGameRegion, 0,0, screenWidth, screenHeight);
			break;	
		case 11:
			batcher.draw(Assets.popupHelp2Region, 65,100, 350, 600);
			break;			
		}
		
	}
	
	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		batcher.dispose();
	}

}
