// Stand-in for the engine: the base of models and blocks.
package com.xj.anylogic.engine;

import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.Presentable;

import java.awt.Graphics2D;

public class ActiveObject implements Presentable {
	private static final int ICON_WIDTH = 50, ICON_HEIGHT = 30;
	private final Engine engine;

	public ActiveObject(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) { this.engine = engine; }

	public Engine getEngine() { return engine; }
	public String getNameOf(EventTimeout event) { return null; }
	public int getModeOf(EventTimeout event) { return 0; }
	public double getFirstOccurrenceTime(EventTimeout event) { return 0; }
	public double evaluateTimeoutOf(EventTimeout event) { return 0; }
	public void executeActionOf(EventTimeout event) {}
	public void executeShapeControlAction(int shape, int index, double value) {}
	public double getShapeControlMinimum(int shape, int index) { return 0; }
	public double getShapeControlMaximum(int shape, int index) { return 0; }
	public double getShapeControlDefaultValueDouble(int shape, int index) { return 0; }
	public double getShapeControlMinimum(int shape) { return getShapeControlMinimum(shape, 0); }
	public double getShapeControlMaximum(int shape) { return getShapeControlMaximum(shape, 0); }
	public void create() {}
	public void start() {}
	public void onDestroy() {}
	public void assignInitialConditions() {}
	public void onCreate() {}
	public void onStartup() {}

	public void drawModelElements(Panel panel, Graphics2D g, boolean publicOnly) { g.drawString(toString(), 20, 30); }

	/** a, b and c in any order: the smallest is the minimum, the largest the maximum, the other the mode. */
	public double triangular(double a, double b, double c) {
		double min = Math.min(a, Math.min(b, c)), max = Math.max(a, Math.max(b, c)), mode = a + b + c - min - max;
		double u = engine.getDefaultRandomGenerator().nextDouble(), range = max - min;
		return u < (mode - min) / range ? min + Math.sqrt(u * range * (mode - min))
				: max - Math.sqrt((1 - u) * range * (max - mode));
	}

	public double limit(double min, double value, double max) { return Math.max(min, Math.min(value, max)); }

	public void drawEmbeddedObjectModel(Panel panel, Graphics2D g, int x, int y, int nameDx, int nameDy, String name,
			ActiveObject object) {
		// Every embedded object is drawn as the same plain box here, where AnyLogic draws the
		// object's own icon shapes.
		g.drawRect(x, y, ICON_WIDTH, ICON_HEIGHT);
		g.drawString(name, x + nameDx, y + nameDy);
	}

	public void drawConnector(Panel panel, Graphics2D g, int[] xs, int[] ys, boolean publicOnly) {
		g.drawPolyline(xs, ys, xs.length);
	}

	public boolean onClickIconAt(double x, double y, boolean publicOnly) {
		return x >= 0 && y >= 0 && x <= ICON_WIDTH && y <= ICON_HEIGHT;
	}
}
