/*
 * Shows the main menu as a child MenuScene with a PLAY item and a sound toggle, each blue when
 * selected and white otherwise. Clicks arrive in onMenuItemClicked by item ID: 0 opens the game
 * scene and 1 flips the activity's sound flag and relabels the toggle. Back finishes the activity.
 */
package com.quadania.centripetal.scene;

import com.quadania.centripetal.SceneManager;

import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.andengine.util.adt.color.Color;

public class MenuSceneWrapper extends
		AbstractScene implements MenuScene.IOnMenuItemClickListener {

	private IMenuItem playMenuItem;
	private TotalTextMenuItemDecorator soundMenuItem;

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// Unknown IDs return false, reporting the click as unhandled.
		boolean result = true;
		switch (pMenuItem.getID()) {
			case 0 :
				SceneManager.getInstance().showGameScene();
				break;
			case 1 :
			boolean soundState = activity.isSound();
			soundState = !soundState;
			activity.setSound(soundState);
			// Runs after setSound, so getSoundLabel reads the new state.
			soundMenuItem.setText(getSoundLabel());
			break;
			default :
				result = false;
				break;
 		}
		return result;
	}

	@Override
	public void populate() {
		MenuScene menuScene = new MenuScene(camera);
		
		playMenuItem = new ColorMenuItemDecorator(new TextMenuItem(0, res.font,
				"PLAY", vbom), Color.BLUE, Color.WHITE);

		// Uses the decorator that allows setText, so the sound label can change after creation. The
		// item holds as many characters as the longer label, whichever one it starts with.
		soundMenuItem = new TotalTextMenuItemDecorator(new TextMenuItem(1, res.font,
				getSoundLabel(), "SOUND OFF".length(), vbom), Color.BLUE, Color.WHITE);

		menuScene.addMenuItem(playMenuItem);
		menuScene.addMenuItem(soundMenuItem);
		
		// Called after both items are added, so the layout animations cover them.
		menuScene.buildAnimations();
		menuScene.setBackgroundEnabled(true);
		
		menuScene.setOnMenuItemClickListener(this);
		RepeatingSpriteBackground backGround = new RepeatingSpriteBackground(camera.getWidth(),
				camera.getHeight(),
				res.mRepeatingTextureRegion, 1, vbom);
		menuScene.setBackground(backGround);
		this.setChildScene(menuScene);
	}

	private CharSequence getSoundLabel() {
		// The label comes from the activity's current flag each time, so it cannot drift from the
		// real state.
		return activity.isSound()? "SOUND ON" : "SOUND OFF";
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onBackKeyPressed() {
		activity.finish();
	}

}
