/*
 * Plays the game scene frame by frame under Robolectric and checks its rules: knob movement and
 * firing, tilt turning, enemies falling and shooting, hits, explosions, game over, winning and the
 * camera. Where chance would pick a target or a count, helpers move bodies or set private fields
 * by reflection, so each outcome is fixed.
 */
package com.quadania.centripetal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.quadania.centripetal.entity.Enemy;
import com.quadania.centripetal.entity.Explode;
import com.quadania.centripetal.entity.Hero;
import com.quadania.centripetal.entity.HeroMissle;
import com.quadania.centripetal.entity.Missle;
import com.quadania.centripetal.factory.MissleFactory;
import com.quadania.centripetal.scene.GameScene;

import java.util.Arrays;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class PlayTest extends GameTestSupport {

	/**
	 * Integer division gives 16 ms per frame, a little under 1/60 s.
	 */
	private static final long FRAME = 1000 / 60;
	/** The controller's base centre: camera centre, 0.8 of the 128 base height up. */
	private static final float KNOB_X = 240, KNOB_Y = 128 * 0.8f;

	/**
	 * Moves the enemy below the others, still near the top, and fires a hero missile from its
	 * position, so that this enemy and no other is hit, by no chance.
	 */
	private static void shootAt(GameScene game, Enemy enemy) {
		// Box2D positions are in metres at 32 pixels each, so y 600 becomes 18.75. The sprite is
		// moved too, so both agree before the next step.
		enemy.getBody().setTransform(enemy.getX() / 32, 600 / 32f, 0);
		enemy.setPosition(enemy.getX(), 600);
		Hero hero = hero(game);
		float x = hero.getX(), y = hero.getY();
		// The hero is moved onto the enemy only while the missile is created, since missiles start
		// at the hero's position, then put back.
		hero.setPosition(enemy.getX(), enemy.getY());
		game.createHeroMissle(0);
		hero.setPosition(x, y);
	}

	@Test
	public void knobMovesHeroUpUntilTwiceItsHeightBelowTop() {
		GameScene game = playGame();
		Hero hero = hero(game);
		// For the hero a positive hit adds lives, so this run cannot reach game over.
		hero.setHit(1000);
		// 60 above the base centre pushes the knob straight up.
		touch(MotionEvent.ACTION_DOWN, KNOB_X, KNOB_Y + 60);
		play(3000);
		// With a 100-high hero the stop is 800 - 2 * 100 = 600, within 5.
		assertEquals(800 - 2 * 100, hero.getY(), 5);
		assertEquals(240, hero.getX(), 1);
	}

	@Test
	public void knobSidewaysFiresMisslesUpFromTheSideTheHeroFaces() {
		GameScene game = playGame();
		Hero hero = hero(game);
		touch(MotionEvent.ACTION_DOWN, KNOB_X + 60, KNOB_Y);
		for (int frame = 0; frame < 10 && find(game, HeroMissle.class).isEmpty(); frame++) {
			play(FRAME);
		}
		HeroMissle first = find(game, HeroMissle.class).get(0);
		// Facing side 0 the missile starts 2 left of the hero; after setSide(1) it starts 2 to the
		// right.
		assertEquals(hero.getX() - 2, first.getX(), 0.01);
		assertEquals(hero.getY(), first.getY(), 0.01);

		hero.setSide(1);
		for (int frame = 0; frame < 10 && find(game, HeroMissle.class).size() < 2; frame++) {
			play(FRAME);
		}
		assertEquals(hero.getX() + 2, find(game, HeroMissle.class).get(1).getX(), 0.01);
		play(200);
		assertTrue(first.getY() > hero.getY() + 20);
		// The hero's own missiles cost no lives.
		assertEquals(10, hero.getLive());
	}

	@Test
	public void heroMisslesAreCappedAtForty() {
		GameScene game = playGame();
		for (int i = 0; i < 50; i++) {
			game.createHeroMissle(2);
		}
		// Fifty requests leave only 40 hero missiles.
		assertEquals(40, find(game, HeroMissle.class).size());
	}

	@Test
	public void tiltTurnsHeroRightThenLeft() {
		launch();
		SensorManager sensors = (SensorManager) activity.getSystemService(android.content.Context.SENSOR_SERVICE);
		// Added before PLAY is tapped, so the sensor already exists when the game scene starts.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		play(20);
		tapMenuItem(0);
		Hero hero = hero((GameScene) SceneManager.getInstance().getCurrentScene());
		hero.setFlippedHorizontal(true);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// An x tilt of 0.6 turns the hero to side 1, unflipped, and -0.2 below turns it to side 0,
		// flipped.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0.6f, 0, 9.8f}).build());
		assertFalse(hero.isFlippedHorizontal());
		assertEquals(1, hero.getSide());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {-0.2f, 0, 9.8f}).build());
		assertTrue(hero.isFlippedHorizontal());
		assertEquals(0, hero.getSide());

		// Once the game is left, tilting reaches it no more.
		back();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0.6f, 0, 9.8f}).build());
		assertTrue(hero.isFlippedHorizontal());
	}

	@Test
	public void sixEnemiesFallFromTheTopAndThoseNearTheHeroFirePairs() {
		GameScene game = playGame();
		Hero hero = hero(game);
		hero.setHit(1000);
		Enemy firstEnemy = find(game, Enemy.class).get(0);
		// The first enemy starts 10 below the top edge.
		assertEquals(790, firstEnemy.getY(), 0);
		// Runs up to 100 frames until an enemy missile appears, checking each frame that there are
		// never more than six enemies.
		for (int frame = 0; frame < 100 && find(game, Missle.class).isEmpty(); frame++) {
			assertTrue(find(game, Enemy.class).size() <= 6);
			play(FRAME);
		}
		List<Missle> missles = find(game, Missle.class);
		assertEquals(0, missles.size() % 2);
		for (Missle missle : missles) {
			boolean fromEnemyNearHero = false;
			for (Enemy enemy : find(game, Enemy.class)) {
				float above = enemy.getY() - hero.getY();
				// A missile must sit 26 below an enemy and 26 to either side of it, and that enemy
				// must be between 0 and 290 above the hero.
				fromEnemyNearHero |= missle.getY() == enemy.getY() - 26 && Math.abs(Math.abs(missle.getX() - enemy.getX()) - 26) < 0.01
						&& above > 0 && above < 290;
			}
			assertTrue(fromEnemyNearHero);
		}
		assertEquals(6, find(game, Enemy.class).size());
		assertTrue(firstEnemy.getY() < 790);

		// Eight seconds later every enemy is still inside the camera.
		play(8000);
		Camera camera = activity.getEngine().getCamera();
		for (Enemy enemy : find(game, Enemy.class)) {
			assertTrue(camera.isEntityVisible(enemy));
		}
	}

	@Test
	public void heroMissleDestroysEnemyWithExplosion() {
		GameScene game = playGame();
		hero(game).setHit(1000);
		play(50);
		Enemy enemy = find(game, Enemy.class).get(0);
		Enemy next = find(game, Enemy.class).get(1);
		shootAt(game, enemy);
		shootAt(game, next);
		play(2 * FRAME);
		assertFalse(find(game, Enemy.class).contains(enemy));
		assertFalse(find(game, Enemy.class).contains(next));
		// Lives 10 + 1000 + 2 = 1012, so each kill added a life, and 200 - 2 = 198 enemies remain.
		assertEquals(Arrays.asList("1012", "198"), hud());
		assertEquals(2, find(game, Explode.class).size());
		Explode explode = find(game, Explode.class).get(0);
		assertEquals(enemy.getX(), explode.getX(), 0);
		// After 10 frames the explosion shows its second tile; it is still there at 102 frames and
		// gone by 127.
		play(10 * FRAME);
		assertEquals(1, explode.getCurrentTileIndex());
		play(90 * FRAME);
		assertTrue(find(game, Explode.class).contains(explode));
		play(25 * FRAME);
		assertFalse(find(game, Explode.class).contains(explode));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void enemyMissleTouchingHeroCostsALifeAndGoes() throws Exception {
		GameScene game = playGame();
		play(50);
		Hero hero = hero(game);
		// Placed 40 above the hero, close enough that they touch within two frames.
		Missle missle = MissleFactory.getInstance().createMissle(hero.getX(), hero.getY() + 40);
		game.attachChild(missle);
		((List<Missle>) field(game, "missles").get(game)).add(missle);
		play(2 * FRAME);
		assertEquals(9, hero.getLive());
		assertEquals("9", hud().get(0));
		assertFalse(find(game, Missle.class).contains(missle));
	}

	@Test
	public void gameOverStopsUpdatesAndTouchRestarts() {
		GameScene game = playGame();
		Hero hero = hero(game);
		// -10 takes all ten lives.
		hero.setHit(-10);
		play(20);
		assertTrue(game.isIgnoreUpdate());
		assertTrue(hudSprite(res.gameover2TextureRegion).isVisible());
		assertFalse(find(game, Hero.class).contains(hero));

		// Any tap restarts with a new hero of 10 lives and the HUD back at 10 and 200.
		tap(240, 600);
		assertFalse(game.isIgnoreUpdate());
		assertEquals(10, hero(game).getLive());
		assertEquals(Arrays.asList("10", "200"), hud());
	}

	@Test
	public void lastEnemyDestroyedShowsWin() throws Exception {
		GameScene game = playGame();
		play(50);
		// With one enemy left, a single kill wins.
		field(game, "enemiesLeft").setInt(game, 1);
		shootAt(game, find(game, Enemy.class).get(0));
		play(3 * FRAME);
		assertTrue(hudSprite(res.winTextureRegion).isVisible());
		assertTrue(game.isIgnoreUpdate());
	}

	@Test
	public void cameraNeverFollowsHeroAndResetsToOriginOnLeaving() {
		GameScene game = playGame();
		Camera camera = activity.getEngine().getCamera();
		hero(game).setHit(1000);
		touch(MotionEvent.ACTION_DOWN, KNOB_X, KNOB_Y + 60);
		play(2000);
		assertTrue(hero(game).getY() > 550);
		// The hero rises above 550 while the camera centre stays at 400.
		assertEquals(400, camera.getCenterY(), 0);

		camera.setCenter(1000, 1000);
		back();
		assertEquals(240, camera.getCenterX(), 0);
		assertEquals(400, camera.getCenterY(), 0);
		assertEquals(480, camera.getWidth(), 0);
		assertEquals(800, camera.getHeight(), 0);
	}
}
