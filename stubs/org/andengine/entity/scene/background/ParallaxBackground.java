// Stand-in for AndEngine's ParallaxBackground: only its ParallaxEntity, which subclasses draw.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.opengl.util.GLState;

public class ParallaxBackground {

	public static class ParallaxEntity {

		/**
		 * The factor and entity are dropped, and onDraw draws nothing.
		 */
		public ParallaxEntity(float pParallaxFactor, IEntity pEntity) { }

		public void onDraw(GLState pGLState, Camera pCamera, float pParallaxValue) { }
	}
}
