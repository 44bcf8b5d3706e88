/*
 * Fires hero missiles: kinematic sensor bodies with a positive vertical speed and a sideways speed
 * chosen by the caller. create must supply the physics world and buffer manager first. Each call
 * then links a new sprite and body through a physics connector and applies a force along y.
 */
package com.quadania.centripetal.factory;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.quadania.centripetal.ResourceManager;
import com.quadania.centripetal.entity.HeroMissle;

import java.util.Random;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HeroMissleFactory {
	
	private static HeroMissleFactory INSTANCE = new HeroMissleFactory();
	public static final FixtureDef MISSLE_FIXTURE = PhysicsFactory
			.createFixtureDef(1f, 0.3f, 1f, true);
	private PhysicsWorld physicsWorld;
	private VertexBufferObjectManager vbom;

	Random rand;
	
	private HeroMissleFactory()
	{
		rand = new Random();
	}
	
	/**
	 * @return the instance
	 */
	public static HeroMissleFactory getInstance() {
		return INSTANCE;
	}
	
	public void create(PhysicsWorld physicsWorld, VertexBufferObjectManager vbom){
		this.physicsWorld = physicsWorld;
		this.vbom = vbom;

	}
	
	/**
	 * MISSLE_OFFSET is used unchanged as the horizontal velocity, for example ±2 from the analog
	 * controller.
	 */
	public HeroMissle createMissle(float x, float y, float MISSLE_OFFSET)
	{
		// vy lies in [4, 8); with an offset of -2 and a draw of 0.5, the velocity is (-2, 6).
		float vy  = rand.nextFloat()*4 + 4;
		float vx = MISSLE_OFFSET;
		
		HeroMissle missle = new HeroMissle(
				x, y,
				ResourceManager.getInstance().heroMissleTextureRegion,
				vbom);		
		
		missle.setZIndex(3);
				
		Body missleBody = PhysicsFactory.createBoxBody(physicsWorld,
				missle, BodyDef.BodyType.KinematicBody, MISSLE_FIXTURE);
		
		missleBody.setUserData(missle);
		
		physicsWorld.registerPhysicsConnector(
				new PhysicsConnector(missle, missleBody));

		missle.setBody(missleBody);
		missleBody.setLinearVelocity(vx, vy);
		
        // The force is 160 times vy along y, for example 960 for a vy of 6. It is applied at the
        // body's centre with wake set, and the pooled vector is recycled afterwards.
        final Vector2 force = Vector2Pool.obtain(0,
        		160f * vy);
        final Vector2 point = missle.getBody().getWorldCenter();        
        missle.getBody().applyForce(force, point, true);
        
        Vector2Pool.recycle(force);
		
		return missle;
	}

}
