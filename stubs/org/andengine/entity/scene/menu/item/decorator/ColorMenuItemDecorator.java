// Stand-in for AndEngine's ColorMenuItemDecorator: holds the item as its child, at its centre and of
// its size; nothing is drawn, so the colours are not kept.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.adt.color.Color;

public class ColorMenuItemDecorator extends Entity implements IMenuItem {

	private final IMenuItem mMenuItem;

	public ColorMenuItemDecorator(IMenuItem pMenuItem, Color pSelectedColor, Color pUnselectedColor) {
		// The item's size is copied once, so later changes don't reach the decorator; AndEngine's
		// decorator passes such calls to the item.
		super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
		this.mMenuItem = pMenuItem;
		pMenuItem.setPosition(pMenuItem.getWidth() / 2, pMenuItem.getHeight() / 2);
		this.attachChild(pMenuItem);
	}

	@Override
	public int getID() { return this.mMenuItem.getID(); }
}
