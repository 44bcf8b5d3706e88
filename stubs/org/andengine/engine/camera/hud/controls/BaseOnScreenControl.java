// Stand-in for AndEngine's BaseOnScreenControl: a touch on the base sets the knob (-1..1 from its
// centre), a release recentres it, and every timeBetweenUpdates the listener gets the values.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseOnScreenControl extends HUD {

	private final Sprite mControlBase;
	private final Sprite mControlKnob;
	private final float mTimeBetweenUpdates;
	private final IOnScreenControlListener mOnScreenControlListener;
	private float mSecondsSinceUpdate;
	private float mValueX, mValueY;

	public BaseOnScreenControl(float pX, float pY, Camera pCamera, ITextureRegion pControlBaseTextureRegion, ITextureRegion pControlKnobTextureRegion,
			float pTimeBetweenUpdates, VertexBufferObjectManager pVertexBufferObjectManager, IOnScreenControlListener pOnScreenControlListener) {
		this.mTimeBetweenUpdates = pTimeBetweenUpdates;
		this.mOnScreenControlListener = pOnScreenControlListener;
		this.mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A finger that slides off the base and is lifted there sends no release here, so
				// the values keep their last reading; AndEngine's control keeps following that
				// finger and recentres when it lifts.
				if(pSceneTouchEvent.isActionUp()) {
					BaseOnScreenControl.this.mValueX = BaseOnScreenControl.this.mValueY = 0;
				} else {
					BaseOnScreenControl.this.mValueX = pTouchAreaLocalX / (this.getWidth() / 2) - 1;
					BaseOnScreenControl.this.mValueY = pTouchAreaLocalY / (this.getHeight() / 2) - 1;
				}
				BaseOnScreenControl.this.refreshControlKnobPosition();
				return true;
			}
		};
		this.mControlKnob = new Sprite(pX, pY, pControlKnobTextureRegion, pVertexBufferObjectManager);
		this.attachChild(this.mControlBase);
		this.attachChild(this.mControlKnob);
		this.registerTouchArea(this.mControlBase);
	}

	public void refreshControlKnobPosition() {
		this.mControlKnob.setPosition(this.mControlBase.getX() + this.mValueX * this.mControlBase.getWidth() / 2,
				this.mControlBase.getY() + this.mValueY * this.mControlBase.getHeight() / 2);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		this.mSecondsSinceUpdate += pSecondsElapsed;
		if(this.mSecondsSinceUpdate >= this.mTimeBetweenUpdates) {
			this.mSecondsSinceUpdate -= this.mTimeBetweenUpdates;
			this.mOnScreenControlListener.onControlChange(this, this.mValueX, this.mValueY);
		}
	}

	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}
}
