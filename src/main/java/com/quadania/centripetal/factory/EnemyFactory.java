/*
 * Spawns enemy sprites backed by kinematic sensor bodies with a random velocity. create must run
 * first to supply the physics world and vertex buffer manager. Each createEnemy call then builds
 * the sprite, its body and the connector that links them, and applies a push along y.
 */
package com.quadania.centripetal.factory;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.quadania.centripetal.ResourceManager;
import com.quadania.centripetal.entity.Enemy;

import java.util.Random;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EnemyFactory {
	
	private static EnemyFactory INSTANCE = new EnemyFactory();
	/**
	 * Density 1, elasticity 0.3, friction 1 and sensor true, so overlaps are reported without a
	 * collision response.
	 */
	public static final FixtureDef ENEMY_FIXTURE = PhysicsFactory
			.createFixtureDef(1f, 0.3f, 1f, true);
	private PhysicsWorld physicsWorld;
	private VertexBufferObjectManager vbom;
	
	Random rand;
	
	private EnemyFactory()
	{
		rand = new Random();
	}
	
	/**
	 * @return the instance
	 */
	public static EnemyFactory getInstance() {
		return INSTANCE;
	}
	
	public void create(PhysicsWorld physicsWorld, VertexBufferObjectManager vbom){
		this.physicsWorld = physicsWorld;
		this.vbom = vbom;
	}
	
	public Enemy createEnemy(float x, float y)
	{
		// vy falls in (-9, -4]; a draw of 0.2 gives -5.
		float vy  = rand.nextFloat()*-5 - 4;
		float vx = rand.nextFloat();
		
		// Draws below 0.5 flip sign, so vx lies in (-0.9, 0] or [0.9, 1.8). A draw of 0.3 gives
		// -0.54, and 0.7 gives 1.26.
		if(vx < 0.5)
			vx = -vx*1.8f;
		else
			vx = vx*1.8f;
		
		Enemy enemy = new Enemy(
				x, y,
				ResourceManager.getInstance().enemyTextureRegion,
				vbom);	
		
		enemy.setZIndex(3);
		
		Body enemyBody = PhysicsFactory.createBoxBody(physicsWorld,
				enemy, BodyDef.BodyType.KinematicBody, ENEMY_FIXTURE);
		// The user data lets code that holds the body find its enemy.
		enemyBody.setUserData(enemy);
		
		physicsWorld.registerPhysicsConnector(
				new PhysicsConnector(enemy, enemyBody));

		enemy.setBody(enemyBody);
		enemyBody.setLinearVelocity(vx, vy);
		
        final Vector2 force = Vector2Pool.obtain(0,
                160f * vy);
        final Vector2 point = enemy.getBody().getWorldCenter();        
        enemy.getBody().applyForce(force, point, true);
        
        Vector2Pool.recycle(force);
		
		return enemy;
	}

}
