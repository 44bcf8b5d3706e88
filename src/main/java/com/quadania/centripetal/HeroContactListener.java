/*
 * Box2D reports each new touch through beginContact. The hero is found by body user data, and the
 * other body is judged by its type string; the other three callbacks do nothing.
 */
package com.quadania.centripetal;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.quadania.centripetal.entity.CollidableEntity;
import com.quadania.centripetal.entity.Enemy;
import com.quadania.centripetal.entity.Hero;
import com.quadania.centripetal.entity.Missle;

/**
 * Costs the hero a life when an enemy or an enemy missile touches it; the missile is spent. The
 * hero's own missiles never hurt it.
 */
public class HeroContactListener implements ContactListener {

	private final Hero hero;

	public HeroContactListener(Hero hero) {
		this.hero = hero;
	}

	@Override
	public void beginContact(Contact contact) {
		Object a = contact.getFixtureA().getBody().getUserData();
		Object b = contact.getFixtureB().getBody().getUserData();
		// Either fixture may belong to the hero, and the other body's user data is cast to
		// CollidableEntity.
		if (a == hero) {
			touched((CollidableEntity) b);
		} else if (b == hero) {
			touched((CollidableEntity) a);
		}
	}

	private void touched(CollidableEntity other) {
		// A HeroMissle reports "HMISSLE", so it fails this check and the hero's own shots touch it
		// harmlessly.
		if (Missle.TYPE.equals(other.getType())) {
			// For the hero a negative hit lowers the lives, for example 10 becomes 9.
			hero.setHit(-1);
			other.setDead(true);
		} else if (Enemy.TYPE.equals(other.getType())) {
			// The enemy itself is not hit here, so it stays alive after touching the hero.
			hero.setHit(-1);
		}
	}

	@Override
	public void endContact(Contact contact) { }

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) { }

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) { }
}
