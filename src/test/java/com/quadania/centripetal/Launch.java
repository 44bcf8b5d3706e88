/*
 * Prints the class and text labels of the scene showing after two seconds of engine time, with no
 * assertions, so start-up can be checked by eye.
 */
package com.quadania.centripetal;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as Android would, lets the engine run two seconds and prints what is on screen. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Launch extends GameTestSupport {

	@Test
	public void start() {
		launch();
		play(2000);
		Scene scene = activity.getEngine().getScene();
		System.out.println("Scene on screen: " + scene.getClass().getSimpleName());
		System.out.println("Menu: " + labels(scene));
	}
}
