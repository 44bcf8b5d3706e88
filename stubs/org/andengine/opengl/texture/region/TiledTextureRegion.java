// Stand-in for AndEngine's TiledTextureRegion.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

	private final int mTileCount;

	public TiledTextureRegion(Texture pTexture, float pTileWidth, float pTileHeight, int pTileCount) {
		// Only one tile's size and a count are kept here, while AndEngine keeps a region for each
		// tile.
		super(pTexture, 0, 0, pTileWidth, pTileHeight);
		this.mTileCount = pTileCount;
	}

	@Override
	public int getTileCount() { return this.mTileCount; }
}
