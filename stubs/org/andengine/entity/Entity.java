// Stand-in for AndEngine's Entity: a node of the tree (x, y is its centre, relative to its parent),
// updated by index so that children may be attached while updating; nothing is rendered.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {

	private float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private int mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() { }

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getX() { return this.mX; }

	@Override
	public float getY() { return this.mY; }

	@Override
	public void setPosition(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getWidth() { return this.mWidth; }

	@Override
	public float getHeight() { return this.mHeight; }

	public void setSize(float pWidth, float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getScaleY() { return this.mScaleY; }

	public void setScale(float pScale) { this.mScaleX = this.mScaleY = pScale; }

	public float getAlpha() { return this.mAlpha; }

	public void setAlpha(float pAlpha) { this.mAlpha = pAlpha; }

	public boolean isVisible() { return this.mVisible; }

	public void setVisible(boolean pVisible) { this.mVisible = pVisible; }

	public boolean isIgnoreUpdate() { return this.mIgnoreUpdate; }

	public void setIgnoreUpdate(boolean pIgnoreUpdate) { this.mIgnoreUpdate = pIgnoreUpdate; }

	public int getZIndex() { return this.mZIndex; }

	public void setZIndex(int pZIndex) { this.mZIndex = pZIndex; }

	/**
	 * Attaching an entity that already has a parent leaves it in that parent's list as well;
	 * AndEngine throws an IllegalStateException for it instead.
	 */
	public void attachChild(IEntity pEntity) {
		final Entity child = (Entity) pEntity;
		child.mParent = this;
		this.mChildren.add(child);
	}

	@Override
	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	public boolean detachChild(IEntity pEntity) {
		if(this.mChildren.remove(pEntity)) {
			((Entity) pEntity).mParent = null;
			return true;
		}
		return false;
	}

	public void detachChildren() {
		for(Entity child : this.mChildren) {
			child.mParent = null;
		}
		this.mChildren.clear();
	}

	@Override
	public int getChildCount() { return this.mChildren.size(); }

	@Override
	public IEntity getChildByIndex(int pIndex) { return this.mChildren.get(pIndex); }

	public void sortChildren() {
		this.mChildren.sort(Comparator.comparingInt(Entity::getZIndex));
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return this.mUpdateHandlers.remove(pUpdateHandler); }

	public void onUpdate(float pSecondsElapsed) {
		if(!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for(int i = 0; i < this.mUpdateHandlers.size(); i++) {
			this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		for(int i = 0; i < this.mChildren.size(); i++) {
			this.mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void onDraw(GLState pGLState, Camera pCamera) {
		if(this.mVisible) {
			for(int i = 0; i < this.mChildren.size(); i++) {
				this.mChildren.get(i).onDraw(pGLState, pCamera);
			}
		}
	}

	/** Box overlap of the two entities. */
	public boolean collidesWith(IEntity pOtherEntity) {
		// Uses the raw x, y and unscaled sizes, so scale, rotation and different parents are
		// ignored; AndEngine compares the shapes' outlines in scene coordinates.
		return Math.abs(this.mX - pOtherEntity.getX()) * 2 < this.mWidth + pOtherEntity.getWidth()
				&& Math.abs(this.mY - pOtherEntity.getY()) * 2 < this.mHeight + pOtherEntity.getHeight();
	}

	public boolean contains(float pX, float pY) {
		return Math.abs(pX - this.mX) * 2 <= this.mWidth && Math.abs(pY - this.mY) * 2 <= this.mHeight;
	}

	/** Local coordinates run from the entity's bottom-left corner. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
