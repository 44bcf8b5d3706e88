// Stand-in for AndEngine's FontManager: a handle with nothing behind it.
package org.andengine.opengl.font;

public class FontManager { }
