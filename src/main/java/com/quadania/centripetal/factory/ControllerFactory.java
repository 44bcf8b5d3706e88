/*
 * Builds the on-screen analog stick that steers the hero. A single shared factory creates an
 * AnalogOnScreenControl whose listener turns each knob reading into the hero body's velocity. Past
 * a sideways threshold, the reading also triggers a hero strike with a fixed horizontal offset.
 */
package com.quadania.centripetal.factory;

import com.badlogic.gdx.math.Vector2;
import com.quadania.centripetal.ResourceManager;
import com.quadania.centripetal.entity.Hero;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class ControllerFactory {
	
	private static ControllerFactory INSTANCE = new ControllerFactory();
	/**
	 * Horizontal offset passed to strike: +2 for a push to the right and -2 for a push to the
	 * left.
	 */
	private final float MISSLE_OFFSET;
	
	private ControllerFactory()
	{
		MISSLE_OFFSET = 2f;
	}
	
	/**
	 * @return the instance
	 */
	public static ControllerFactory getInstance() {
		return INSTANCE;
	}
	
	public AnalogOnScreenControl createController(final Hero hero, Camera camera)
	{
		// The control is centred horizontally on the camera and raised by 80% of the base
		// texture's height, so a 100-unit base sits at y = 80.
		float controllerX = (camera.getWidth()/2);
		float controllerY = ResourceManager.getInstance().mControllerBaseTextureRegion
				.getHeight() * 0.8f;
		
		final AnalogOnScreenControl mController = new AnalogOnScreenControl(
				controllerX, controllerY,
				ResourceManager.getInstance().camera,
				ResourceManager.getInstance().mControllerBaseTextureRegion,
				ResourceManager.getInstance().mControllerKnobTextureRegion, 
				0.1f,  ResourceManager.getInstance().vbom, 
				new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
		
			@Override
			public void onControlChange(	
					final BaseOnScreenControl pBaseOnScreenControl, 
					final float pValueX, 
					final float pValueY) {		
				
				// Knob values between -0.2 and 0.2 trigger no strike, so small sideways drift only
				// moves the hero.
				if(pValueX > 0.2){			
					hero.strike(MISSLE_OFFSET);
				}	    
	    		else if(pValueX < -0.2){			
	    			hero.strike(-MISSLE_OFFSET);
	    		}
				
				// Knob offsets are scaled by 6, so a reading of (0.5, -1) gives a velocity of (3,
				// -6). The pooled vector is recycled right after use, so nothing may keep it.
				final Vector2 velocity = Vector2Pool.obtain(pValueX * 6,
						pValueY * 6);
				hero.getBody().setLinearVelocity(velocity);		
				Vector2Pool.recycle(velocity);
			}
		
			@Override
			public void onControlClick(	
					AnalogOnScreenControl pAnalogOnScreenControl) {
			
			}
		});
		
		// Centres the knob on the base before the control is first shown.
		mController.refreshControlKnobPosition();
		return mController;
	}

}
