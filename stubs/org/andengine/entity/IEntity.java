// Stand-in for AndEngine's IEntity: the members the game reaches through the interface.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public interface IEntity {
	float getX();
	float getY();
	float getWidth();
	float getHeight();
	float getScaleY();
	void setPosition(float pX, float pY);
	boolean detachSelf();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	void onDraw(GLState pGLState, Camera pCamera);
}
