// Stand-in for AndEngine's Color: the colours and packed colours the game names.
package org.andengine.util.adt.color;

public class Color {

	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLUE = new Color(0, 0, 1);

	public static final int BLUE_ARGB_PACKED_INT = 0xFF0000FF;
	public static final int BLACK_ABGR_PACKED_INT = 0xFF000000;

	private final float mRed, mGreen, mBlue;

	public Color(float pRed, float pGreen, float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
