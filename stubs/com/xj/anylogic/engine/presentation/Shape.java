// Stand-in for the engine: the base of all shapes.
package com.xj.anylogic.engine.presentation;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/** Drawn at its x,y and rotation, relative to the transform of the group that holds it. */
public abstract class Shape {
	protected final double x, y, rotation;

	protected Shape(double x, double y, double rotation) {
		this.x = x;
		this.y = y;
		this.rotation = rotation;
	}

	public void draw(Panel panel, Graphics2D g, AffineTransform xform, boolean publicOnly) {
		Graphics2D local = (Graphics2D) g.create();
		local.transform(place(xform));
		paint(local);
		local.dispose();
	}

	protected void paint(Graphics2D g) {}

	protected AffineTransform place(AffineTransform xform) {
		AffineTransform t = new AffineTransform(xform);
		t.translate(x, y);
		t.rotate(rotation);
		return t;
	}

	public void drawAt(Panel panel, Graphics2D g, Point2D p) {
		draw(panel, g, AffineTransform.getTranslateInstance(p.getX() - x, p.getY() - y), false);
	}

	protected static void outline(Graphics2D g, java.awt.Shape s, Color line, Color fill, double lineWidth) {
		if (fill != null) {
			g.setColor(fill);
			g.fill(s);
		}
		g.setColor(line);
		g.setStroke(new BasicStroke((float) lineWidth));
		g.draw(s);
	}
}
