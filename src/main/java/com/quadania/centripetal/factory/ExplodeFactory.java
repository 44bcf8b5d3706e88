/*
 * Creates explosion sprites at a given point. Each one uses the buffer manager and time value
 * stored by the most recent create call; the physics world passed to create is not kept.
 */
package com.quadania.centripetal.factory;

import com.quadania.centripetal.ResourceManager;
import com.quadania.centripetal.entity.Explode;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ExplodeFactory {
	
	private static ExplodeFactory INSTANCE = new ExplodeFactory();
	private VertexBufferObjectManager vbom;
	/**
	 * Every explosion made after create receives this same value.
	 */
	private long time;
	
	private ExplodeFactory()
	{		
	}
	
	/**
	 * @return the instance
	 */
	public static ExplodeFactory getInstance() {
		return INSTANCE;
	}
	
	public void create(PhysicsWorld physicsWorld, VertexBufferObjectManager vbom, long time){
		this.vbom = vbom;
		this.time = time;
	}
	
	public Explode createExplode(float x, float y)
	{		
		return new Explode(
				x, y,
				ResourceManager.getInstance().explodeTextureRegion,
				vbom, time);
	}

}
