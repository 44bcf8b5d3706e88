/*
 * A smooth camera that stores a chase entity but never moves to follow it, and whose reset returns
 * it to the view anchored at the origin.
 */
package com.quadania.centripetal;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.IEntity;

public class GameCamera extends SmoothCamera{

	private IEntity chaseEntity;
	
	public GameCamera(float pX, float pY, float pWidth, float pHeight) {
		// The extra arguments are the smoothing limits: horizontal and vertical maximum velocity
		// and the maximum zoom change rate.
		super(pX, pY, pWidth, pHeight, 3000, 1000, 1.0f);
	}
	
	@Override
	public void setChaseEntity(IEntity pChaseEntity) {
		super.setChaseEntity(pChaseEntity);
		this.chaseEntity = pChaseEntity;
	}
	
	@Override
	public void updateChaseEntity() {
		/* Camera does not follow the chase entity on its own. */
	}
	
	@Override
	public void reset() {
		super.reset();
		super.set(0, 0, this.getWidth(), this.getHeight());
		// setCenterDirect skips smoothing, so the reset view appears at once instead of gliding
		// back.
		super.setCenterDirect(this.getWidth() / 2, this.getHeight() / 2);
	}

}
