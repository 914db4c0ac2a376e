/*
 * Draws text at a one-off scale by changing the font's shared scale and restoring it right after
 * the draw.
 */
package com.dralavex.md.pc;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The game's BitmapFont, with drawScaled to draw a text at a given scale.
 */
public class Font extends BitmapFont {
	public Font(FileHandle fontFile, FileHandle imageFile, boolean flip) {
		super(fontFile, imageFile, flip);
	}

	/**
	 * Draws the text at (x, y) with the given scale; the font's own scale is left as it was.
	 */
	public void drawScaled(SpriteBatch batch, CharSequence text, float x, float y, float scale) {
		// Both axes are saved because setScale(scale) overwrites them with one value; a font
		// scaled 1 by 2 comes back as 1 by 2, not 1 by 1.
		float scaleX = getScaleX();
		float scaleY = getScaleY();
		setScale(scale);
		draw(batch, text, x, y);
		setScale(scaleX, scaleY);
	}
}
