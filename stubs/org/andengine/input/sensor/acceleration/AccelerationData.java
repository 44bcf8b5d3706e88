// Stand-in for AndEngine's AccelerationData: the accelerometer's values as read.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {

	private final float[] mValues;

	public AccelerationData(float[] pValues) { this.mValues = pValues.clone(); }

	public float getX() { return this.mValues[0]; }
}
