// Stand-in for AndEngine's TextMenuItem: a text with a menu id.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TextMenuItem extends Text implements IMenuItem {

	private final int mID;

	public TextMenuItem(int pID, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pFont, pText, null, pVertexBufferObjectManager);
		this.mID = pID;
	}

	public TextMenuItem(int pID, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pFont, pText, pCharactersMaximum, null, pVertexBufferObjectManager);
		this.mID = pID;
	}

	@Override
	public int getID() { return this.mID; }
}
