// Stand-in for AndEngine's Font: no glyphs are rendered; it keeps its size for measuring text.
package org.andengine.opengl.font;

public class Font {

	private final float mSize;
	private boolean mLoaded;

	Font(float pSize) { this.mSize = pSize; }

	public float getSize() { return this.mSize; }

	public void load() { this.mLoaded = true; }

	public boolean isLoaded() { return this.mLoaded; }
}
