/*
 * Keeps its own reference to the wrapped TextMenuItem, since the colour decorator offers no way to
 * change text, and forwards setText calls to it.
 */
package com.quadania.centripetal.scene;

import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.andengine.util.adt.color.Color;

public class TotalTextMenuItemDecorator extends ColorMenuItemDecorator {

	private TextMenuItem textMenuItem;

	public TotalTextMenuItemDecorator(TextMenuItem pMenuItem,
			Color pSelectedColor, Color pUnselectedColor) {
		super(pMenuItem, pSelectedColor, pUnselectedColor);
		textMenuItem = pMenuItem;
	}

	public void setText(CharSequence text) {
		textMenuItem.setText(text);
	}

}
