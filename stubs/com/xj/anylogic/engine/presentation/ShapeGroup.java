// Stand-in for the engine: a group of shapes, drawn relative to its own position.
package com.xj.anylogic.engine.presentation;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class ShapeGroup extends Shape {
	private final Object[] shapes;

	public ShapeGroup(Presentable owner, boolean isPublic, double x, double y, double rotation, Object[] shapes) {
		super(x, y, rotation);
		this.shapes = shapes;
	}

	public @Override void draw(Panel panel, Graphics2D g, AffineTransform xform, boolean publicOnly) {
		AffineTransform t = place(xform);
		for (Object shape : shapes) ((Shape) shape).draw(panel, g, t, publicOnly);
	}
}
