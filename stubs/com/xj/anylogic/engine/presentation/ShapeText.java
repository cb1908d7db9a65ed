// Stand-in for the engine: a line of text, left-aligned, its top at y.
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class ShapeText extends Shape {
	private final Color color;
	private final String text;
	private final Font font;

	public ShapeText(boolean isPublic, double x, double y, double rotation, Color color, String text, Font font, int alignment) {
		super(x, y, rotation);
		this.color = color;
		this.text = text;
		this.font = font;
	}

	protected @Override void paint(Graphics2D g) {
		g.setColor(color);
		g.setFont(font);
		g.drawString(text, 0, g.getFontMetrics().getAscent());
	}
}
