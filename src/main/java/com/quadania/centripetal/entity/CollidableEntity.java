/*
 * A contract for entities tied to a Box2D body, with a type tag, damage and a dead flag.
 */
package com.quadania.centripetal.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;

public interface CollidableEntity extends IEntity {
	void setBody(Body body);
	Body getBody();
	String getType();
	boolean isDead();
	void setHit(float hit);
	void setDead(boolean dead);
}
