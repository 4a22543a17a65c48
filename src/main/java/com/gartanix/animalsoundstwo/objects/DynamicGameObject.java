/*
 * Holds the state of a moving game object on top of GameObject's position and bounds: velocity,
 * acceleration, energy, animation timers, and hit and dying counters. update does nothing here, so
 * each subclass supplies its own movement. updateDyingState advances a dying counter by one step
 * per call and returns a code for the caller.
 */
package com.gartanix.animalsoundstwo.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.List;

public class DynamicGameObject extends GameObject {

	public float DGO_HIT_WIDTH = 0;
	public float DGO_HIT_HEIGHT = 0;
	public float DGO_CARROT_X = 0;
	public float DGO_CARROT_Y = 0;
	public float DGO_ATTACK = 0;
	
	public int hit = 0;
	public int startDying = 0;
	public int dyingDeltaStop = 40;
	
	public float hitStateTime = 0;

	public int lastFrame = 0;
	public int maxEnergy;
	public int coinsValue = 0;
	public boolean isReturning = false;
	public boolean isAttacking = false;
	public boolean hasStolenCarrot = false;
	
	public float stateTime = 0;
	
	public int asyncAnimationOffset = 0;

	public final Vector2 velocity = new Vector2();
	public final Vector2 accel = new Vector2();
	public int energy = 0;
	
	public List<Rectangle> extBounds;
	public int extBoundsOffset;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
	
	public void update(float deltaTime) {
	}
	
	/**
	 * Returns 1 while hit is 1, whatever the dying state. Otherwise it returns 0 when startDying
	 * is 0, and 2 while it raises startDying by one per call. It returns 3 once startDying equals
	 * dyingDeltaStop. For example, starting from startDying 1 with the default 40, 39 calls return
	 * 2 and the next returns 3.
	 */
	public int updateDyingState(){
		
		int result;
		
		if(hit == 1){
			result = 1;
		}else{
			if(startDying == 0){
				//still alive
				result = 0;
			}else{ 
				// falling dead
				if(startDying == dyingDeltaStop){
					result = 3;
				}else{
					//one more falling step
					startDying++;
					result = 2;
				}
			}
		}		
		
		return result;
		
	}
}
