// Stand-in for AndEngine's TextureManager: a handle with nothing behind it.
package org.andengine.opengl.texture;

public class TextureManager { }
