// Stand-in for AndEngine's PhysicsWorld: hands the physics to gdx-box2d's World, steps it each
// update, then moves the connected entities to their bodies.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

	private final World mWorld;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		Box2D.init();
		this.mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, 8, 8);
		for(PhysicsConnector physicsConnector : this.mPhysicsConnectors) {
			physicsConnector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() { }

	public Body createBody(BodyDef pBodyDef) { return this.mWorld.createBody(pBodyDef); }

	/** The body's connectors go with it, so no entity follows a freed body. */
	public void destroyBody(Body pBody) {
		this.mPhysicsConnectors.removeIf(physicsConnector -> physicsConnector.getBody() == pBody);
		this.mWorld.destroyBody(pBody);
	}

	/** A new iterator over the bodies as they are now, on each call. */
	public Iterator<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>();
		this.mWorld.getBodies(bodies);
		return bodies.iterator();
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) { this.mPhysicsConnectors.add(pPhysicsConnector); }

	public void clearPhysicsConnectors() { this.mPhysicsConnectors.clear(); }

	public void clearForces() { this.mWorld.clearForces(); }

	public void setContactListener(ContactListener pContactListener) { this.mWorld.setContactListener(pContactListener); }
}
