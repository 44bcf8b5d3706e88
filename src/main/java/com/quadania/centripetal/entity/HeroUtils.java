package com.quadania.centripetal.entity;

import static org.andengine.extension.physics.box2d.PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

import com.quadania.centripetal.ResourceManager;

public class HeroUtils {

	/**
	 * Moves the body, not the sprite. Dividing by 32 turns pixel positions into body coordinates.
	 * Each setTransform also resets the angle to 0.
	 */
	public static void wraparound(CollidableEntity ce) {
		
		/*
		 * Keep the sprite within the horizontal screen bounds
		 */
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
		
		/*
		 * Keep the sprite two heights away from the top and bottom of the screen
		 */
		if (ce.getY() <= ce.getHeight() * 2){
			// Example: height 100 puts the body at y = 200 / 32 = 6.25.
			ce.getBody().setTransform(ce.getBody().getPosition().x, (ce.getHeight() * 2)/PIXEL_TO_METER_RATIO_DEFAULT, 0);
		}
		else if (ce.getY() >= ResourceManager.getInstance().camera.getHeight() - ce.getHeight() * 2){
			// Only one vertical bound is applied per call, because this is an else-if.
			ce.getBody().setTransform(ce.getBody().getPosition().x, (ResourceManager.getInstance().camera.getHeight() - (ce.getHeight() * 2))/PIXEL_TO_METER_RATIO_DEFAULT, 0);
		}
	}
}
