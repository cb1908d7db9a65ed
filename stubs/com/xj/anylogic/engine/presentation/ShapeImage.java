// Stand-in for the engine: the first of its files, found in its folder on the class path.
package com.xj.anylogic.engine.presentation;

import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;

public class ShapeImage extends Shape {
	private final Image image;
	private final int width, height;

	public ShapeImage(Presentable owner, boolean isPublic, double x, double y, double rotation, int width, int height,
			String folder, String[] files) {
		super(x, y, rotation);
		this.width = width;
		this.height = height;
		image = new ImageIcon(ShapeImage.class.getResource(folder + files[0])).getImage();
	}

	protected @Override void paint(Graphics2D g) { g.drawImage(image, 0, 0, width, height, null); }
}
