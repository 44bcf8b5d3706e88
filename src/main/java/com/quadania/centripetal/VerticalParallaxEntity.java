/*
 * Draws one entity as a vertical strip of copies that scrolls with the parallax value and fills
 * the camera height. The offset is reduced to within one tile, then tiles are drawn downward until
 * they pass the bottom of the camera.
 */
package com.quadania.centripetal;

import android.annotation.SuppressLint;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.opengl.util.GLState;

public class VerticalParallaxEntity extends ParallaxBackground.ParallaxEntity {

    private IEntity entity;
    private float parallaxFactor;

    public VerticalParallaxEntity(float pParallaxFactor, IEntity entity) {
        super(pParallaxFactor, entity);
        this.entity = entity;
        this.parallaxFactor = pParallaxFactor;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("WrongCall")
    @Override
    public void onDraw(GLState pGLState, Camera pCamera, float pParallaxValue) {
        pGLState.pushModelViewGLMatrix();
        	
        	final float cameraHeight = pCamera.getHeight();
        	// Scaled height, so the spacing matches the drawn size.
        	final float entityHeight = entity.getHeight() * entity.getScaleY();
 
            // Java's % keeps the sign: a height of 100 and a value of 250 give 50, which the loop
            // below turns into -50, while -250 gives -50 directly.
            float baseOffset = (pParallaxValue * parallaxFactor) % entityHeight;
            
            // Start at or above the top so the tiles cover the whole camera height
            while(baseOffset > 0) {
                    baseOffset -= entityHeight;
            }
    
            pGLState.translateModelViewGLMatrixf(0, baseOffset, 0);
    
            float currentMaxY = baseOffset;
    
            // do-while draws at least one tile. With an offset of -50, a height of 100 and a
            // camera of 300, tiles start at -50, 50, 150 and 250.
            do {
                    entity.onDraw(pGLState, pCamera);
    
                    pGLState.translateModelViewGLMatrixf(0, entityHeight, 0);
                    currentMaxY += entityHeight;
            } while(currentMaxY < cameraHeight);
        
        // Pop undoes every translation, so later drawing is unaffected.
        pGLState.popModelViewGLMatrix();
    }

}
