// Stand-in for the engine: a Swing button placed where the shape is drawn; pressing it calls action().
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.JButton;

public class ShapeButton extends Shape {
	private final JButton button = new JButton();
	private final double width, height;

	public ShapeButton(Presentable owner, boolean isPublic, double x, double y, double width, double height,
			Color textColor, Color backgroundColor, Font font, String text) {
		super(x, y, 0);
		this.width = width;
		this.height = height;
		button.setFont(font);
		button.setText(text);
		button.addActionListener(e -> action());
	}

	public void setText(String text) { button.setText(text); }

	public void action() {}

	public @Override void draw(Panel panel, Graphics2D g, AffineTransform xform, boolean publicOnly) {
		placeControl(panel, button, xform, width, height);
	}
}
