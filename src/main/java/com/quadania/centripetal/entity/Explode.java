/*
 * An animated explosion sprite with a countdown that callers set and then read.
 */
package com.quadania.centripetal.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Explode extends AnimatedSprite {
	private int startTime = 0;
	public Explode(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, long time) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		// Each frame lasts the given milliseconds, and the animation loops by default.
		animate(time);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Decreases by one per update frame, not per second, and can go below zero.
		this.startTime -=1;
	}
	
	public void setStartTime(int time) { startTime = time; }
	
	public int getStartTime() { return startTime; }

}
