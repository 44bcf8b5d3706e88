// Stand-in for AndEngine's Camera: bounds, a chase entity followed each frame, and the HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {

	private float mXMin, mYMin, mXMax, mYMax;
	private IEntity mChaseEntity;
	private HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		this.set(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void set(float pXMin, float pYMin, float pXMax, float pYMax) {
		this.mXMin = pXMin;
		this.mYMin = pYMin;
		this.mXMax = pXMax;
		this.mYMax = pYMax;
	}

	public float getWidth() { return this.mXMax - this.mXMin; }

	public float getHeight() { return this.mYMax - this.mYMin; }

	public float getCenterX() { return (this.mXMin + this.mXMax) / 2; }

	public float getCenterY() { return (this.mYMin + this.mYMax) / 2; }

	public void setCenter(float pCenterX, float pCenterY) {
		final float dX = pCenterX - this.getCenterX();
		final float dY = pCenterY - this.getCenterY();
		this.set(this.mXMin + dX, this.mYMin + dY, this.mXMax + dX, this.mYMax + dY);
	}

	public void setChaseEntity(IEntity pChaseEntity) { this.mChaseEntity = pChaseEntity; }

	public void updateChaseEntity() {
		if(this.mChaseEntity != null) {
			// The camera follows the entity's own x and y, which are relative to its parent;
			// AndEngine's Camera centres on the entity's scene coordinates, so the two agree only
			// for entities attached directly to the scene.
			this.setCenter(this.mChaseEntity.getX(), this.mChaseEntity.getY());
		}
	}

	public HUD getHUD() { return this.mHUD; }

	public void setHUD(HUD pHUD) { this.mHUD = pHUD; }

	public boolean isEntityVisible(IEntity pEntity) {
		return pEntity.getX() + pEntity.getWidth() / 2 > this.mXMin && pEntity.getX() - pEntity.getWidth() / 2 < this.mXMax
				&& pEntity.getY() + pEntity.getHeight() / 2 > this.mYMin && pEntity.getY() - pEntity.getHeight() / 2 < this.mYMax;
	}

	public void reset() { }

	public void onUpdate(float pSecondsElapsed) {
		this.updateChaseEntity();
		if(this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
