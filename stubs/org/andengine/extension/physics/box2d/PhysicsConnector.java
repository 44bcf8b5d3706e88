// Stand-in for AndEngine's PhysicsConnector: puts its entity at its body's position in pixels.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;

public class PhysicsConnector {

	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private final IEntity mEntity;
	private final Body mBody;

	public PhysicsConnector(IEntity pEntity, Body pBody) {
		this.mEntity = pEntity;
		this.mBody = pBody;
	}

	public Body getBody() { return this.mBody; }

	/**
	 * Only position follows the body; AndEngine's connector also copies the body's angle into the
	 * entity's rotation.
	 */
	public void onUpdate(float pSecondsElapsed) {
		this.mEntity.setPosition(this.mBody.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT, this.mBody.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT);
	}
}
