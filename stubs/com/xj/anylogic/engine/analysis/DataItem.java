// Stand-in for the engine: one value of a chart, which update() takes anew.
package com.xj.anylogic.engine.analysis;

public abstract class DataItem {
	private double value;

	public abstract void update();
	public void setValue(double value) { this.value = value; }
	public double getValue() { return value; }
}
