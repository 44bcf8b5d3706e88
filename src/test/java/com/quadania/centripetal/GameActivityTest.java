/*
 * Runs the whole app under Robolectric through GameTestSupport. Each test launches the activity
 * and idles 20 ms so the splash's first frame loads assets and shows the menu. It then drives the
 * app with taps and key presses and checks scenes, labels, HUD texts and music state.
 */
package com.quadania.centripetal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quadania.centripetal.scene.GameScene;
import com.quadania.centripetal.scene.MenuSceneWrapper;

import java.util.Arrays;

import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest extends GameTestSupport {

	@Test
	public void startShowsSplashThenLoadsAndShowsMenu() {
		launch();
		Scene splash = activity.getEngine().getScene();
		// The splash holds a single sprite whose texture is already loaded before the first frame.
		assertSame(res.splashTextureRegion, find(splash, Sprite.class).get(0).getTextureRegion());
		assertTrue(res.splashTextureRegion.getTexture().isLoadedToHardware());

		// One engine frame inside these 20 ms runs the splash's loader.
		play(20);
		Scene menu = activity.getEngine().getScene();
		assertTrue(menu instanceof MenuSceneWrapper);
		assertSame(menu, SceneManager.getInstance().getCurrentScene());
		assertEquals(Arrays.asList("PLAY", "SOUND ON"), labels(menu));
		assertFalse(res.splashTextureRegion.getTexture().isLoadedToHardware());
		assertNotNull(res.mRepeatingTextureRegion);
		assertTrue(res.font.isLoaded());
		assertTrue(res.music.isLooping());
	}

	@Test
	public void playStartsGameWithHeroControllerHudAndEnemy() {
		GameScene game = playGame();
		assertSame(game, activity.getEngine().getScene());
		assertEquals(240, hero(game).getX(), 0);
		assertEquals(400, hero(game).getY(), 0);
		assertTrue(game.getChildScene() instanceof AnalogOnScreenControl);
		assertSame(res.mRepeatingTextureRegion, game.getBackground().getTextureRegion());
		// HUD texts in traversal order: 10 lives, then 200 enemies left.
		assertEquals(Arrays.asList("10", "200"), hud());
		assertTrue(hudSprite(res.homeTextureRegion).isVisible());
		assertEquals(1, find(game, com.quadania.centripetal.entity.Enemy.class).size());
	}

	@Test
	public void soundTogglesAndIsKeptAcrossRestarts() {
		launch();
		play(20);
		// Item 1 is the sound toggle, and each tap flips both the stored setting and the label.
		tapMenuItem(1);
		assertEquals(Arrays.asList("PLAY", "SOUND OFF"), labels(activity.getEngine().getScene()));
		tapMenuItem(1);
		assertEquals(Arrays.asList("PLAY", "SOUND ON"), labels(activity.getEngine().getScene()));
		// The third tap leaves sound off, which the relaunch must read back from preferences.
		tapMenuItem(1);

		launch();
		play(20);
		assertEquals(Arrays.asList("PLAY", "SOUND OFF"), labels(activity.getEngine().getScene()));
		// With sound off, starting the game must not start the music.
		tapMenuItem(0);
		assertFalse(res.music.isPlaying());
	}

	@Test
	public void unknownMenuItemIsNotConsumed() {
		launch();
		play(20);
		MenuSceneWrapper menu = (MenuSceneWrapper) SceneManager.getInstance().getCurrentScene();
		// An item id the menu does not handle, 2, is reported as not consumed.
		assertFalse(menu.onMenuItemClicked(null, new TextMenuItem(2, res.font, "?", res.vbom), 0, 0));
	}

	@Test
	public void backKeyFinishesFromMenu() {
		launch();
		play(20);
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyReturnsFromGameToMenu() {
		playGame();
		back();
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MenuSceneWrapper);
		assertFalse(activity.isFinishing());
		// Leaving the game also removes the HUD from the camera.
		assertNull(activity.getEngine().getCamera().getHUD());
	}

	@Test
	public void homeButtonReturnsToMenuWithoutHud() {
		playGame();
		tap(hudSprite(res.homeTextureRegion));
		assertTrue(activity.getEngine().getScene() instanceof MenuSceneWrapper);
		assertNull(activity.getEngine().getCamera().getHUD());
	}

	@Test
	public void musicPlaysInGamePausesWithActivityAndStopsOnLeaving() {
		playGame();
		assertTrue(res.music.isPlaying());
		// Activity pause reaches the game scene through GameActivity.onPause.
		controller.pause();
		assertFalse(res.music.isPlaying());
		controller.resume();
		assertTrue(res.music.isPlaying());
		back();
		assertFalse(res.music.isPlaying());
	}
}
