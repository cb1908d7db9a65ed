// Stand-in for the engine: an oval centred on x,y.
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class ShapeOval extends Shape {
	private final Color lineColor, fillColor;
	private final Ellipse2D oval;
	private final double lineWidth;

	/**
	 * lineStyle is ignored, so outlines are always solid; AnyLogic's oval also draws dotted and
	 * dashed lines.
	 */
	public ShapeOval(boolean isPublic, double x, double y, double rotation, Color lineColor, Color fillColor,
			double radiusX, double radiusY, double lineWidth, int lineStyle) {
		super(x, y, rotation);
		this.lineColor = lineColor;
		this.fillColor = fillColor;
		oval = new Ellipse2D.Double(-radiusX, -radiusY, 2 * radiusX, 2 * radiusY);
		this.lineWidth = lineWidth;
	}

	protected @Override void paint(Graphics2D g) { outline(g, oval, lineColor, fillColor, lineWidth); }
}
