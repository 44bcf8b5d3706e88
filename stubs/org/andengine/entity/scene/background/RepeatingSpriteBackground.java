// Stand-in for AndEngine's RepeatingSpriteBackground: keeps the tiled region and the area it covers.
package org.andengine.entity.scene.background;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RepeatingSpriteBackground {

	private final ITextureRegion mTextureRegion;

	/**
	 * Only the region is kept; size and scale are dropped.
	 */
	public RepeatingSpriteBackground(float pCameraWidth, float pCameraHeight, ITextureRegion pTextureRegion, float pScale,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() { return this.mTextureRegion; }
}
