/*
 * Gives each scene copies of the engine, activity, camera and buffer manager, plus the hooks its
 * callers rely on. SceneManager calls populate before the scene is shown, onResume right after and
 * destroy when it is replaced. GameActivity calls onPause, onResume and onBackKeyPressed.
 */
package com.quadania.centripetal.scene;

import com.quadania.centripetal.GameActivity;
import com.quadania.centripetal.ResourceManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of the game's scenes. The engine handles are taken from ResourceManager when the scene is
 * constructed, so ResourceManager.create must have run first.
 */
public abstract class AbstractScene extends Scene {

	protected ResourceManager res;
	protected Engine engine;
	protected GameActivity activity;
	protected Camera camera;
	protected VertexBufferObjectManager vbom;

	public AbstractScene() {
		// The handles are read once, so if ResourceManager's fields are reassigned later, this
		// scene keeps the old ones.
		res = ResourceManager.getInstance();
		engine = res.engine;
		activity = res.activity;
		camera = res.camera;
		vbom = res.vbom;
	}

	public abstract void populate();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void onBackKeyPressed();

	/** Called when another scene replaces this one. */
	public void destroy() {
	}
}
