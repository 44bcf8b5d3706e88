/*
 * A missile sprite with a Box2D body and a dead flag. HeroContactListener matches its "MISSLE"
 * type and sets it dead when it touches the hero.
 */
package com.quadania.centripetal.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An enemy missile. Any hit spends it.
 */
public class Missle extends Sprite implements CollidableEntity {

	private Body body;
	private boolean dead = false;
	/**
	 * HeroMissle overrides getType with its own value, so equality with this constant picks out
	 * enemy missiles alone.
	 */
	public static final String TYPE = "MISSLE";

	public Missle(float pX, float pY, ITextureRegion pTextureRegion,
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
	public void setHit(float hit) {
		// The amount is ignored: any hit, even zero or negative, marks it dead.
		setDead(true);
	}
}
