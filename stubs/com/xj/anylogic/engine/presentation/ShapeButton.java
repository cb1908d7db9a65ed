// Stand-in for the engine: a Swing button; pressing it calls action().
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;

public class ShapeButton extends ShapeControl<JButton> {
	/**
	 * The text and background colours are ignored here, though the engine's button applies them.
	 */
	public ShapeButton(Presentable owner, boolean isPublic, double x, double y, double width, double height,
			Color textColor, Color backgroundColor, Font font, String text) {
		super(x, y, width, height, new JButton(text));
		control.setFont(font);
		control.addActionListener(e -> action());
	}

	public void setText(String text) { control.setText(text); }

	public void action() {}
}
