/*
 * Holds the AbstractScene that GameActivity forwards input and lifecycle events to. It replaces
 * that scene through one routine: destroy the old one, populate the new one, install it in the
 * engine, then resume it. The splash is a plain Scene and is never stored as current.
 */
package com.quadania.centripetal;

import com.quadania.centripetal.scene.AbstractScene;
import com.quadania.centripetal.scene.GameScene;
import com.quadania.centripetal.scene.MenuSceneWrapper;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * Singleton that switches the engine between the splash, the menu and the game.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	private AbstractScene currentScene;

	private SceneManager() { }

	public static SceneManager getInstance() { return INSTANCE; }

	public AbstractScene getCurrentScene() { return currentScene; }

	/**
	 * The splash shows until the first engine frame, which loads the game's resources, frees the
	 * splash graphics and shows the menu.
	 */
	public Scene createSplashScene() {
		final ResourceManager res = ResourceManager.getInstance();
		Scene splash = new Scene();
		// Placed at the camera's centre, (240, 400) on the 480 x 800 camera.
		splash.attachChild(new Sprite(res.camera.getWidth() / 2, res.camera.getHeight() / 2,
				res.splashTextureRegion, res.vbom));
		res.engine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Unregistered first, so the loading runs on one frame only.
				res.engine.unregisterUpdateHandler(this);
				res.loadGameGraphics();
				res.loadFont();
				res.loadGameAudio();
				// The splash texture is freed only after the game assets are loaded, just before
				// the menu replaces the splash.
				res.unloadSplashGraphics();
				showMenuScene();
			}

			@Override
			public void reset() { }
		});
		return splash;
	}

	public void showMenuScene() {
		showScene(new MenuSceneWrapper());
	}

	public void showGameScene() {
		showScene(new GameScene());
	}

	private void showScene(AbstractScene scene) {
		if (currentScene != null) {
			currentScene.destroy();
		}
		scene.populate();
		ResourceManager.getInstance().engine.setScene(scene);
		currentScene = scene;
		// Resumed after becoming current, so later pause and resume calls from the activity reach
		// this same scene.
		scene.onResume();
	}
}
