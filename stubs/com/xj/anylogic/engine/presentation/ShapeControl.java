// Stand-in for the engine: a shape that is a Swing control, placed on the panel where the shape is drawn.
package com.xj.anylogic.engine.presentation;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

public abstract class ShapeControl<C extends JComponent> extends Shape {
	protected final C control;
	private final double width, height;

	ShapeControl(double x, double y, double width, double height, C control) {
		super(x, y, 0);
		this.width = width;
		this.height = height;
		this.control = control;
	}

	public @Override void draw(Panel panel, Graphics2D g, AffineTransform xform, boolean publicOnly) {
		Point2D p = place(xform).transform(new Point2D.Double(), null);
		control.setBounds((int) p.getX(), (int) p.getY(), (int) width, (int) height);
		if (control.getParent() != panel) panel.add(control);
	}
}
