// Stand-in for AndEngine's Texture: a size, and whether it is loaded; no GL memory behind it.
package org.andengine.opengl.texture;

public class Texture {

	private final int mWidth, mHeight;
	private boolean mLoadedToHardware;

	public Texture(int pWidth, int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() { return this.mWidth; }

	public int getHeight() { return this.mHeight; }

	public void load() { this.mLoadedToHardware = true; }

	public void unload() { this.mLoadedToHardware = false; }

	public boolean isLoadedToHardware() { return this.mLoadedToHardware; }
}
