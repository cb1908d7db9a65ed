// Stand-in for the engine: a Swing slider over [min,max] in hundredths; moving it calls action().
package com.xj.anylogic.engine.presentation;

import java.awt.Color;

import javax.swing.JSlider;

public class ShapeSlider extends ShapeControl<JSlider> {
	private static final double SCALE = 100;
	public double value;

	public ShapeSlider(Presentable owner, boolean isPublic, double x, double y, double width, double height,
			Color background, boolean vertical, double min, double max) {
		super(x, y, width, height, new JSlider(vertical ? JSlider.VERTICAL : JSlider.HORIZONTAL));
		control.setOpaque(false);
		setRange(min, max);
		control.addChangeListener(e -> {
			value = control.getValue() / SCALE;
			action();
		});
	}

	public double getMin() { return control.getMinimum() / SCALE; }
	public double getMax() { return control.getMaximum() / SCALE; }

	public void setRange(double min, double max) {
		control.setMinimum((int) Math.round(min * SCALE));
		control.setMaximum((int) Math.round(max * SCALE));
	}

	public void setValue(double value) {
		control.setValue((int) Math.round(value * SCALE));
		this.value = value;
		action();
	}

	/**
	 * Empty here, so the value stays; AnyLogic's slider resets to its default value.
	 */
	public void setValueToDefault() {}

	public void action() {}
}
