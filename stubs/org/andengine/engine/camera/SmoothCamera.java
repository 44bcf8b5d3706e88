// Stand-in for AndEngine's SmoothCamera: nothing is drawn, so it moves straight to its centre.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {

	/**
	 * The velocities and zoom limit are ignored, and the inherited setCenter jumps at once;
	 * AndEngine's SmoothCamera glides there.
	 */
	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setCenterDirect(float pCenterX, float pCenterY) { super.setCenter(pCenterX, pCenterY); }
}
