// Stand-in for AndEngine's GLState: no GL; a model-view matrix stack that keeps translations.
package org.andengine.opengl.util;

import java.util.ArrayDeque;

public class GLState {

	private float[] mModelViewGLMatrix = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
	private final ArrayDeque<float[]> mModelViewGLMatrixStack = new ArrayDeque<float[]>();

	public void pushModelViewGLMatrix() { this.mModelViewGLMatrixStack.push(this.mModelViewGLMatrix.clone()); }

	public void popModelViewGLMatrix() { this.mModelViewGLMatrix = this.mModelViewGLMatrixStack.pop(); }

	/**
	 * Adding straight to the translation entries matches AndEngine's matrix multiply only while
	 * the matrix holds no rotation or scale.
	 */
	public void translateModelViewGLMatrixf(float pX, float pY, float pZ) {
		this.mModelViewGLMatrix[12] += pX;
		this.mModelViewGLMatrix[13] += pY;
		this.mModelViewGLMatrix[14] += pZ;
	}

	public float[] getModelViewGLMatrix(float[] pModelViewGLMatrix) {
		System.arraycopy(this.mModelViewGLMatrix, 0, pModelViewGLMatrix, 0, 16);
		return pModelViewGLMatrix;
	}
}
