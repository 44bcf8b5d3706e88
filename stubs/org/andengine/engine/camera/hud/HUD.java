// Stand-in for AndEngine's HUD: a scene in camera coordinates, updated and touched through the camera.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene { }
