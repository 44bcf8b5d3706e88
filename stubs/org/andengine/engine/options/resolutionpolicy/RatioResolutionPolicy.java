// Stand-in for AndEngine's RatioResolutionPolicy: nothing is rendered, so it only names the ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	/**
	 * The ratio is dropped; AndEngine's policy sizes the view to keep it.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) { }
}
