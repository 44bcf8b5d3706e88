/*
 * Gives the tests a launched GameActivity and helpers that act like a player and read the entity
 * tree back. Input goes through the real content view and GameActivity.onKeyDown. Lookups walk the
 * engine's scene graph, including child scenes such as the on-screen controller, so tests can
 * check what is on screen without knowing how scenes are built.
 */
package com.quadania.centripetal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.quadania.centripetal.entity.Hero;
import com.quadania.centripetal.scene.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Launches the game as Android does and plays it: frames by idling the main looper, touches as MotionEvents. */
public abstract class GameTestSupport {

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	/**
	 * ResourceManager is a singleton, so this one handle stays valid across several launches in
	 * one test.
	 */
	protected ResourceManager res = ResourceManager.getInstance();

	protected void launch() {
		// setup drives the activity through create, start, resume and visible, as Android would.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	/** Launches, waits for the menu and touches PLAY. */
	protected GameScene playGame() {
		launch();
		play(20);
		tapMenuItem(0);
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	protected void tapMenuItem(int index) {
		// Items are counted in traversal order, so index 0 is the first item found, PLAY in the
		// shown menus.
		tap(find(activity.getEngine().getScene(), ColorMenuItemDecorator.class).get(index));
	}

	protected static Hero hero(GameScene game) {
		return find(game, Hero.class).get(0);
	}

	/** The HUD's texts: lives, then enemies left. */
	protected List<String> hud() {
		return labels(activity.getEngine().getCamera().getHUD());
	}

	protected Sprite hudSprite(ITextureRegion region) {
		for (Sprite sprite : find(activity.getEngine().getCamera().getHUD(), Sprite.class)) {
			if (sprite.getTextureRegion() == region) {
				return sprite;
			}
		}
		// Null when the HUD has no sprite with that exact region; regions are compared by
		// identity.
		return null;
	}

	protected static void play(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/** Touches the game at camera coordinates (y up). */
	protected void touch(int action, float x, float y) {
		View view = activity.findViewById(android.R.id.content);
		long now = SystemClock.uptimeMillis();
		// Camera units are scaled onto view pixels and y is flipped: on a 960 x 1600 view, (240,
		// 600) becomes (480, 400).
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480f,
				(800 - y) * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void back() {
		// Calls the handler directly rather than dispatching through the window.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tap(IEntity entity) {
		tap(entity.getX(), entity.getY());
	}

	protected static <T> List<T> find(IEntity root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(root, type, found);
		return found;
	}

	/**
	 * Depth first: the entity itself, then its children in order, then a scene's child scene,
	 * which fixes the order that find and labels return.
	 */
	private static <T> void collect(IEntity entity, Class<T> type, List<T> found) {
		if (type.isInstance(entity)) {
			found.add(type.cast(entity));
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), type, found);
		}
		if (entity instanceof Scene && ((Scene) entity).getChildScene() != null) {
			collect(((Scene) entity).getChildScene(), type, found);
		}
	}

	/** A private field of the game's, for arranging what chance would otherwise decide. */
	protected static Field field(Object owner, String name) throws NoSuchFieldException {
		// Looks only in the object's runtime class, so a field declared in a superclass throws
		// NoSuchFieldException.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	protected static List<String> labels(IEntity root) {
		List<String> labels = new ArrayList<String>();
		for (Text text : find(root, Text.class)) {
			labels.add(text.getText().toString());
		}
		return labels;
	}
}
