package com.quadania.centripetal.entity;

import static org.andengine.extension.physics.box2d.PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

import com.quadania.centripetal.ResourceManager;

public class Utils {

	/**
	 * Clamps horizontally only, with vertical movement left free. It also resets the body angle to
	 * 0 and divides by 32 to turn pixels into body units.
	 */
	public static void wraparound(CollidableEntity ce) {
		//if the sprite's left edge is past the left side of the screen
		if (ce.getX() - (ce.getWidth() / 2) < 0){
			//move the body back so the left edge sits at the screen's left side
			ce.getBody().setTransform((ce.getWidth() / 2)/PIXEL_TO_METER_RATIO_DEFAULT, ce.getBody().getPosition().y, 0);
		}
		//if the sprite's right edge is past the right side of the screen
		else if ((ce.getX() + (ce.getWidth() / 2)) > ResourceManager.getInstance().camera.getWidth()){
			//move the body back so the right edge sits at the screen's right side
			ce.getBody().setTransform((ResourceManager.getInstance().camera.getWidth() - (ce.getWidth() / 2))/PIXEL_TO_METER_RATIO_DEFAULT, ce.getBody().getPosition().y, 0);
		}
	}
}
