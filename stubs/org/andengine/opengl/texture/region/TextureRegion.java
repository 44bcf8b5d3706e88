// Stand-in for AndEngine's TextureRegion: a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion implements ITextureRegion {

	private final Texture mTexture;
	private final float mWidth, mHeight;

	/**
	 * pTextureX and pTextureY are dropped here, while AndEngine keeps them as the region's place
	 * in the texture.
	 */
	public TextureRegion(Texture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight) {
		this.mTexture = pTexture;
		this.mWidth = pTextureWidth;
		this.mHeight = pTextureHeight;
	}

	@Override
	public float getWidth() { return this.mWidth; }

	@Override
	public float getHeight() { return this.mHeight; }

	@Override
	public Texture getTexture() { return this.mTexture; }
}
