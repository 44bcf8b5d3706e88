// Stand-in for AndEngine's AnimatedSprite: animate loops the tile index, one tile each frame duration.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Extends Sprite here, where AndEngine's AnimatedSprite extends TiledSprite.
 */
public class AnimatedSprite extends Sprite {

	private final int mTileCount;
	private long mFrameDuration;
	private float mAnimationSeconds;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(long pFrameDurationEach) {
		this.mFrameDuration = pFrameDurationEach;
		this.mAnimationSeconds = 0;
	}

	public int getCurrentTileIndex() {
		return this.mFrameDuration == 0 ? 0 : (int) (this.mAnimationSeconds * 1000 / this.mFrameDuration) % this.mTileCount;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		this.mAnimationSeconds += pSecondsElapsed;
	}
}
