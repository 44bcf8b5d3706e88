/*
 * Spawns enemy-textured missiles that move straight along y with negative speed, the opposite sign
 * to hero missiles. After create supplies the physics world and buffer manager, each call builds a
 * sprite, a kinematic sensor body and the connector between them.
 */
package com.quadania.centripetal.factory;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.quadania.centripetal.ResourceManager;
import com.quadania.centripetal.entity.Missle;

import java.util.Random;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MissleFactory {
	
	private static MissleFactory INSTANCE = new MissleFactory();
	public static final FixtureDef MISSLE_FIXTURE = PhysicsFactory
			.createFixtureDef(1f, 0.3f, 1f, true);
	/**
	 * Holds only the most recently created missile; each call overwrites it.
	 */
	private Missle missle;
	private PhysicsWorld physicsWorld;
	private VertexBufferObjectManager vbom;

	Random rand;
	
	private MissleFactory()
	{
		rand = new Random();
	}
	
	/**
	 * @return the instance
	 */
	public static MissleFactory getInstance() {
		return INSTANCE;
	}
	
	public void create(PhysicsWorld physicsWorld, VertexBufferObjectManager vbom){
		this.physicsWorld = physicsWorld;
		this.vbom = vbom;

	}
	
	public Missle createMissle(float x, float y)
	{
		// vy lies in (-8, -4]; a draw of 0.25 gives -5, and the horizontal speed stays zero.
		float vy  = rand.nextFloat()*-4 - 4;
		
		missle = new Missle(
				x, y,
				ResourceManager.getInstance().enemyMissleTextureRegion,
				vbom);		
		
		missle.setZIndex(3);
				
		Body missleBody = PhysicsFactory.createBoxBody(physicsWorld,
				missle, BodyDef.BodyType.KinematicBody, MISSLE_FIXTURE);
		// The user data maps the body back to its missile.
		missleBody.setUserData(missle);
		
		physicsWorld.registerPhysicsConnector(
				new PhysicsConnector(missle, missleBody));

		missle.setBody(missleBody);
		missleBody.setLinearVelocity(0, vy);
		
        // The force is 160 times vy, so a vy of -5 gives -800, applied at the body's centre. The
        // pooled vector goes back to the pool once used.
        final Vector2 force = Vector2Pool.obtain(0,
                160f * vy);
        final Vector2 point = missle.getBody().getWorldCenter();        
        missle.getBody().applyForce(force, point, true);
        
        Vector2Pool.recycle(force);
		
		return missle;
	}

}
