/*
 * A falling enemy sprite tied to a Box2D body, recognised by HeroContactListener through the
 * "ENEMY" type. It marks itself dead once its health reaches zero.
 */
package com.quadania.centripetal.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Enemy extends Sprite implements CollidableEntity {

	private Body body;
	/**
	 * Set by setHit or from outside; nothing in this class detaches the sprite or its body.
	 */
	private boolean dead = false;
	/**
	 * One hit of 1 destroys it.
	 */
	private float health = 1;
	public static final String TYPE = "ENEMY";

	public Enemy(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean isDead() {
		return this.dead;
	}

	@Override
	public void setDead(boolean dead) {
		this.dead = dead;
	}

	@Override
	public void setBody(Body body) {
		this.body = body;
	}

	@Override
	public Body getBody() {
		return this.body;
	}

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Kept within the sides; it falls freely.
		Utils.wraparound(this);
	}

	@Override
	public void setHit(float hit) {
		// A positive hit lowers health: setHit(1) takes 1 to 0 and kills, setHit(0.5) leaves 0.5,
		// and a negative value raises it.
		this.health -= hit;
		if (health <= 0) {
			setDead(true);
		}
	}
}
