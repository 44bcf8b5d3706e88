// Stand-in for AndEngine's Text: keeps its characters, at most as many as its first text unless told; its size is measured as font size x 0.6 a character.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public CharSequence getText() { return this.mText; }

	public void setText(CharSequence pText) {
		// Too long a text throws IllegalArgumentException here; AndEngine's Text throws its own
		// OutOfCharactersException.
		if(pText.length() > this.mCharactersMaximum) {
			throw new IllegalArgumentException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + pText.length() + "'.");
		}
		this.mText = pText;
		this.setSize(pText.length() * this.mFont.getSize() * 0.6f, this.mFont.getSize());
	}
}
