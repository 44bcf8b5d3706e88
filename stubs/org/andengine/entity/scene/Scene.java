// Stand-in for AndEngine's Scene: the root of an entity tree, with a background, a child scene
// (updated and touched first), touch areas and a scene touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private Scene mChildScene;
	private RepeatingSpriteBackground mBackground;
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene getChildScene() { return this.mChildScene; }

	public void setChildScene(Scene pChildScene) { this.mChildScene = pChildScene; }

	public RepeatingSpriteBackground getBackground() { return this.mBackground; }

	public void setBackground(RepeatingSpriteBackground pBackground) { this.mBackground = pBackground; }

	/** Nothing is drawn, so there is nothing to enable. */
	public void setBackgroundEnabled(boolean pEnabled) { }

	public void registerTouchArea(IEntity pTouchArea) { this.mTouchAreas.add((Entity) pTouchArea); }

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) { this.mOnSceneTouchListener = pOnSceneTouchListener; }

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(this.mChildScene != null) {
			this.mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if(this.mChildScene != null && this.mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for(int i = 0; i < this.mTouchAreas.size(); i++) {
			final Entity area = this.mTouchAreas.get(i);
			// The area's own x and y are used as if it sat directly on the scene; AndEngine
			// converts the touch through the area's parents.
			if(area.isVisible() && area.contains(x, y)
					&& this.onAreaTouched(pSceneTouchEvent, area, x - area.getX() + area.getWidth() / 2, y - area.getY() + area.getHeight() / 2)) {
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, Entity pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
