/*
 * Builds the player's hero: a sprite with a dynamic box body, kept in step by a physics connector.
 * create must supply the physics world and buffer manager before createHero is called.
 */
package com.quadania.centripetal.factory;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.quadania.centripetal.ResourceManager;
import com.quadania.centripetal.entity.Hero;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HeroFactory {
	
	/**
	 * The fixture is not a sensor, so the hero collides physically. Its elasticity of 0.6 gives a
	 * bouncier response than the enemy fixture.
	 */
	public static final FixtureDef HERO_FIXTURE = PhysicsFactory
			.createFixtureDef(1f, 0.6f, 1f, false);
	
	private static HeroFactory INSTANCE = new HeroFactory();
	private PhysicsWorld physicsWorld;
	private VertexBufferObjectManager vbom;
	
	private HeroFactory()
	{

	}
	
	/**
	 * @return the instance
	 */
	public static HeroFactory getInstance() {
		return INSTANCE;
	}
	
	public void create(PhysicsWorld physicsWorld, VertexBufferObjectManager vbom)
	{
		this.physicsWorld = physicsWorld;
		this.vbom = vbom;
	}
	
	public Hero createHero(float x, float y)
	{
		
		Hero hero = new Hero(x, y,
				ResourceManager.getInstance().heroTextureRegion,
				vbom);
		// Z-index 2 places the hero below enemies and missiles, which use 3.
		hero.setZIndex(2);
		
		// Create physics for hero
		Body heroBody = PhysicsFactory.createBoxBody(
				physicsWorld, hero, BodyDef.BodyType.DynamicBody, HERO_FIXTURE);
		// Damping makes any velocity the controller leaves behind decay, and fixed rotation keeps
		// the body and sprite upright on impact.
		heroBody.setLinearDamping(1f);
		heroBody.setFixedRotation(true);
		heroBody.setUserData(hero);

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				hero, heroBody));
		
		hero.setBody(heroBody);
		
		return hero;
	}

}
