/*
 * Boots the game through AndEngine's lifecycle. The engine options fix a 480 x 800 portrait
 * camera, resource creation sets up ResourceManager and the splash texture, and scene creation
 * returns the splash, which moves on through SceneManager after its first frame. From then on,
 * every back key, pause and resume reads SceneManager's current scene and is forwarded to it. The
 * sound setting lives in this activity's own preferences.
 */
package com.quadania.centripetal;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.quadania.centripetal.scene.AbstractScene;

import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Starts the engine on a portrait 480 x 800 camera, shows the splash, and hands the back key and
 * pause/resume to the current scene.
 */
public class GameActivity extends BaseGameActivity {

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	private static final String SOUND = "sound";

	private GameCamera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Kept in a field because ResourceManager.create below needs this same camera instance.
		camera = new GameCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks for full screen. The ratio policy scales the view to keep the
		// 480:800 aspect, so view pixels map back to camera units by one ratio.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must run before any AbstractScene is built, since scenes copy their engine handles from
		// ResourceManager in their constructors.
		ResourceManager.getInstance().create(this, mEngine, camera, getVertexBufferObjectManager());
		ResourceManager.getInstance().loadSplashGraphics();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		pOnCreateSceneCallback.onCreateSceneFinished(SceneManager.getInstance().createSplashScene());
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AbstractScene scene = SceneManager.getInstance().getCurrentScene();
		// While the splash shows, no current scene exists yet, so the back key falls through to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && scene != null) {
			scene.onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AbstractScene scene = SceneManager.getInstance().getCurrentScene();
		if (scene != null) {
			scene.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AbstractScene scene = SceneManager.getInstance().getCurrentScene();
		if (scene != null) {
			scene.onResume();
		}
	}

	/** Sound is on until the player turns it off; the choice is kept across restarts. */
	public boolean isSound() {
		// With no stored value the default true applies, so a fresh install starts with sound on.
		return getPreferences(MODE_PRIVATE).getBoolean(SOUND, true);
	}

	public void setSound(boolean sound) {
		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		editor.putBoolean(SOUND, sound);
		// apply makes the value readable at once and writes it to disk in the background.
		editor.apply();
	}
}
