/*
 * Checks the entity rules without Android or Robolectric. A zero-gravity Box2D world, a 480 x 800
 * camera and texture regions of fixed sizes go into the ResourceManager singleton, and the game's
 * factories build real sprites and bodies on them. Contacts come from stepping the world once with
 * overlapping bodies.
 */
package com.quadania.centripetal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.quadania.centripetal.entity.Enemy;
import com.quadania.centripetal.entity.Hero;
import com.quadania.centripetal.entity.HeroMissle;
import com.quadania.centripetal.entity.HeroUtils;
import com.quadania.centripetal.entity.Missle;
import com.quadania.centripetal.entity.Utils;
import com.quadania.centripetal.factory.EnemyFactory;
import com.quadania.centripetal.factory.HeroFactory;
import com.quadania.centripetal.factory.HeroMissleFactory;
import com.quadania.centripetal.factory.MissleFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on, on the game's own factories and a real Box2D world. */
public class RulesTest {

	/**
	 * With no gravity, bodies stay where they are created between steps.
	 */
	private final PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);
	private final Camera camera = new Camera(0, 0, 480, 800);

	@Before
	public void setUp() {
		ResourceManager res = ResourceManager.getInstance();
		res.camera = camera;
		// Regions with no texture, only sizes: hero 100 x 100, enemy 64 x 64, hero missile 20 x
		// 20, enemy missile 12 x 24.
		res.heroTextureRegion = new TextureRegion(null, 0, 0, 100, 100);
		res.enemyTextureRegion = new TextureRegion(null, 0, 0, 64, 64);
		res.heroMissleTextureRegion = new TextureRegion(null, 0, 0, 20, 20);
		res.enemyMissleTextureRegion = new TextureRegion(null, 0, 0, 12, 24);
		HeroFactory.getInstance().create(world, null);
		EnemyFactory.getInstance().create(world, null);
		MissleFactory.getInstance().create(world, null);
		HeroMissleFactory.getInstance().create(world, null);
	}

	@Test
	public void heroFadesWithHealthAndDiesAtZero() {
		Hero hero = HeroFactory.getInstance().createHero(240, 400);
		// 6 lives out of 10 give an alpha of 0.6, and -6 more reaches 0 and kills.
		hero.setHit(-4);
		assertEquals(6, hero.getLive());
		assertEquals(0.6f, hero.getAlpha(), 0.001);
		assertFalse(hero.isDead());
		hero.setHit(-6);
		assertTrue(hero.isDead());
	}

	@Test
	public void onlyTheHeroIsHeldVertically() {
		Enemy enemy = EnemyFactory.getInstance().createEnemy(10, 790);
		Utils.wraparound(enemy);
		// An enemy at x 10 is moved to 1 m, that is 32 px, and its y is left alone.
		assertEquals(1, enemy.getBody().getPosition().x, 0.001);
		assertEquals(790 / 32f, enemy.getBody().getPosition().y, 0.001);

		Hero hero = HeroFactory.getInstance().createHero(470, 790);
		HeroUtils.wraparound(hero);
		// The 100-wide hero at 470 is held with its centre 50 from the right edge, and at 790 it
		// is pulled down to 800 - 2 * 100 = 600.
		assertEquals((480 - 50) / 32f, hero.getBody().getPosition().x, 0.001);
		assertEquals((800 - 200) / 32f, hero.getBody().getPosition().y, 0.001);
	}

	@Test
	public void onlyEnemiesAndTheirMisslesHurtTheHero() {
		Hero hero = HeroFactory.getInstance().createHero(240, 400);
		world.setContactListener(new HeroContactListener(hero));
		HeroMissle own = HeroMissleFactory.getInstance().createMissle(240, 400, 2);
		world.onUpdate(1 / 60f);
		assertEquals(10, hero.getLive());
		assertFalse(own.isDead());

		// 20 above the hero, so it overlaps the 100-high hero.
		Missle missle = MissleFactory.getInstance().createMissle(240, 420);
		world.onUpdate(1 / 60f);
		assertEquals(9, hero.getLive());
		assertTrue(missle.isDead());

		Enemy enemy = EnemyFactory.getInstance().createEnemy(240, 440);
		world.onUpdate(1 / 60f);
		assertEquals(8, hero.getLive());
		// The touch costs the hero a life but leaves the enemy alive; only setHit(1) kills it.
		assertFalse(enemy.isDead());
		enemy.setHit(1);
		assertTrue(enemy.isDead());
	}

	@Test
	public void verticalParallaxTilesDownTheCameraHeight() {
		final GLState glState = new GLState();
		final List<Float> offsets = new ArrayList<Float>();
		Entity tile = new Entity(0, 0, 100, 200) {
			@Override
			public void onDraw(GLState pGLState, Camera pCamera) {
				// Element 13 of the column-major matrix is the y translation at the moment each
				// tile draws.
				offsets.add(pGLState.getModelViewGLMatrix(new float[16])[13]);
			}
		};
		new VerticalParallaxEntity(0.5f, tile).onDraw(glState, camera, 300);
		// With factor 0.5 and 200-high tiles, copies start at -50 and step by 200 until they pass
		// the 800-high camera.
		assertEquals(Arrays.asList(-50f, 150f, 350f, 550f, 750f), offsets);
		// The matrix is restored once drawing ends.
		assertEquals(0, glState.getModelViewGLMatrix(new float[16])[13], 0);
	}
}
