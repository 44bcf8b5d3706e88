/*
 * Only getType differs from Missle, and that is enough: HeroContactListener checks for
 * Missle.TYPE, so this missile can touch the hero without costing a life.
 */
package com.quadania.centripetal.entity;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A missile fired by the hero, told apart from the enemy's by its type.
 */
public class HeroMissle extends Missle {

	public static final String TYPE = "HMISSLE";

	public HeroMissle(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public String getType() {
		return TYPE;
	}
}
