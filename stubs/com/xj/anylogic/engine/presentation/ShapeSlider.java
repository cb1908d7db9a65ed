// Stand-in for the engine: a Swing slider placed where the shape is drawn, over [min,max] in hundredths.
package com.xj.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.JSlider;

public class ShapeSlider extends Shape {
	private static final double SCALE = 100;
	private final JSlider slider = new JSlider();
	private final double width, height;
	public double value;

	public ShapeSlider(Presentable owner, boolean isPublic, double x, double y, double width, double height,
			Color background, boolean vertical, double min, double max) {
		super(x, y, 0);
		this.width = width;
		this.height = height;
		slider.setOpaque(false);
		slider.setOrientation(vertical ? JSlider.VERTICAL : JSlider.HORIZONTAL);
		setRange(min, max);
		slider.addChangeListener(e -> {
			value = slider.getValue() / SCALE;
			action();
		});
	}

	public double getMin() { return slider.getMinimum() / SCALE; }
	public double getMax() { return slider.getMaximum() / SCALE; }

	public void setRange(double min, double max) {
		slider.setMinimum((int) Math.round(min * SCALE));
		slider.setMaximum((int) Math.round(max * SCALE));
	}

	public void setValue(double value) {
		slider.setValue((int) Math.round(value * SCALE));
		this.value = value;
		action();
	}

	public void setValueToDefault() {}

	public void action() {}

	public @Override void draw(Panel panel, Graphics2D g, AffineTransform xform, boolean publicOnly) {
		placeControl(panel, slider, xform, width, height);
	}
}
