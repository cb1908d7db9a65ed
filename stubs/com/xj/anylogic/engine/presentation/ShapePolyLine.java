// Stand-in for the engine: a polyline, its points relative to x,y; blocks also use it as an animation guide.
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class ShapePolyLine extends Shape {
	private final Color lineColor, fillColor;
	private final int count;
	private final double[] dx, dy;
	private final Path2D path = new Path2D.Double();
	private final double lineWidth;

	public ShapePolyLine(boolean isPublic, double x, double y, Color lineColor, Color fillColor, int count,
			double[] dx, double[] dy, boolean closed, double lineWidth, int lineStyle) {
		super(x, y, 0);
		this.lineColor = lineColor;
		this.fillColor = fillColor;
		this.count = count;
		this.dx = dx;
		this.dy = dy;
		this.lineWidth = lineWidth;
		path.moveTo(dx[0], dy[0]);
		for (int i = 1; i < count; i++) path.lineTo(dx[i], dy[i]);
		if (closed) path.closePath();
	}

	protected @Override void paint(Graphics2D g) { outline(g, path, lineColor, fillColor, lineWidth); }

	/** The point at that fraction of the line's length, in the coordinates of its group. */
	public Point2D pointAt(double fraction) {
		double rest = 0;
		for (int i = 1; i < count; i++) rest += segment(i);
		rest *= fraction;
		int i = 1;
		for (; i < count - 1 && rest > segment(i); i++) rest -= segment(i);
		double f = rest / segment(i);
		return new Point2D.Double(x + dx[i - 1] + f * (dx[i] - dx[i - 1]), y + dy[i - 1] + f * (dy[i] - dy[i - 1]));
	}

	private double segment(int i) { return Math.hypot(dx[i] - dx[i - 1], dy[i] - dy[i - 1]); }
}
