/*
 * The player sprite bound to a physics body, with a life count that fades its alpha as it drops.
 * Each update keeps its body inside the camera bounds, and strike passes missile creation to the
 * current scene.
 */
package com.quadania.centripetal.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.quadania.centripetal.SceneManager;
import com.quadania.centripetal.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Hero extends Sprite implements CollidableEntity {

	private Body body;
	private boolean dead = false;
	/**
	 * Starts at 10, which setHit uses as the full-opacity value.
	 */
	private int live = 10;
	public static final String TYPE = "HERO";
	
	private int side = 0;
	
	public Hero(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public boolean isDead() {
		return this.dead;
	}

	@Override
	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public void turnLeft(){
		setFlippedHorizontal(true);
	}
	
	public void turnRight(){
		setFlippedHorizontal(false);
	}
	
	@Override 
	public void setBody(Body body) {
		this.body = body;
	}

	@Override
	public Body getBody() {
		return this.body;
	}

	@Override
	public String getType() {
		return TYPE;
	}
	
	@Override 
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Runs after the base update so the clamping uses this frame's position.
		HeroUtils.wraparound(this);
	}
	
	
	public void setHit(float hit) {
		// The compound assignment truncates the float sum: 10 plus -2.5 gives 7.
		this.live += hit;
		if (live <= 0){
			setDead(true);
		}else{
			// Alpha equals live out of 10, so 7 lives show at 0.7.
			setAlpha(live / 10f);
		}
	}
	
	public int getLive() { return this.live;}
	
	public void strike(float MISSLE_OFFSET) {
		// Throws ClassCastException if the current scene is not a GameScene.
		GameScene gs = (GameScene)SceneManager.getInstance().getCurrentScene();
		gs.createHeroMissle(MISSLE_OFFSET);
	}
	
	public void setSide(int i) { this.side = i; }
	
	public int getSide() { return this.side; }
}
