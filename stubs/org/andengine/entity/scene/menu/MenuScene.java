// Stand-in for AndEngine's MenuScene: items are touch areas stacked mid-camera by buildAnimations;
// a release over an item goes to the click listener.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {

	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera pCamera) {
		this.mCamera = pCamera;
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild(pMenuItem);
		this.registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Stacks the items top-down, centred on the camera. */
	public void buildAnimations() {
		float height = 0;
		for(IMenuItem menuItem : this.mMenuItems) {
			height += menuItem.getHeight();
		}
		float top = (this.mCamera.getHeight() + height) / 2;
		for(IMenuItem menuItem : this.mMenuItems) {
			menuItem.setPosition(this.mCamera.getWidth() / 2, top - menuItem.getHeight() / 2);
			top -= menuItem.getHeight();
		}
	}

	@Override
	protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, Entity pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Down and move touches are swallowed without selecting the item; AndEngine's MenuScene
		// marks the touched item selected on them.
		return !pSceneTouchEvent.isActionUp()
				|| this.mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
