// Stand-in for AndEngine's VertexBufferObjectManager: a handle with nothing behind it.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager { }
