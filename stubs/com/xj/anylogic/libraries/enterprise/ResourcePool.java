// Stand-in for the engine's library: a pool of capacity units that services seize one at a time.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.Shape;
import com.xj.anylogic.engine.presentation.ShapePolyLine;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/** When the capacity falls, busy units above it stay until released: the pool has max(capacity, busy) units. */
public class ResourcePool<U extends ResourceUnit> extends ActiveObject {
	public final Port port = new Port(this, null);
	/**
	 * Only stored, never read in this stub: it has no priorities, table-driven capacity or units
	 * as agents, all of which AnyLogic's pool offers.
	 */
	public boolean unitsAreObjects, capacityDefinedByTable, enablePriorities, uniqueShape, enableRotation, enableStats;
	public int capacity, animationType;
	public Object capacityTable;
	public ShapePolyLine animationGuide;
	public final Utilization statsUtilization = new Utilization();
	private final List<U> units = new ArrayList<>();
	private int busy;

	public ResourcePool(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) { super(engine, owner, collection); }

	public boolean _unitsAreObjects_DefaultValue_xjal() { return false; }
	public boolean _capacityDefinedByTable_DefaultValue_xjal() { return false; }
	public Object _capacityTable_DefaultValue_xjal() { return null; }
	public boolean _enablePriorities_DefaultValue_xjal() { return false; }
	public boolean _uniqueShape_DefaultValue_xjal() { return true; }
	public boolean _enableRotation_DefaultValue_xjal() { return false; }

	public Shape idleUnitShape(U unit) { return null; }
	public Shape busyUnitShape(U unit) { return null; }

	public void set_capacity(int capacity) {
		statsUtilization.record();
		this.capacity = capacity;
		serveWaiting();
	}

	boolean seize() {
		if (busy >= capacity) return false;
		statsUtilization.record();
		busy++;
		return true;
	}

	void release() {
		statsUtilization.record();
		busy--;
		serveWaiting();
	}

	private void serveWaiting() {
		if (port.peer != null) ((Service<?>) port.peer.owner).serve();
	}

	private int size() { return Math.max(capacity, busy); }

	@SuppressWarnings("unchecked")
	public @Override void drawAnimation(Panel panel, Graphics2D g) {
		while (units.size() < size()) units.add((U) new ResourceUnit());
		for (int i = 0; i < size(); i++) {
			U unit = units.get(i);
			(i < busy ? busyUnitShape(unit) : idleUnitShape(unit)).drawAt(panel, g, animationGuide.pointAt((i + 0.5) / size()));
		}
	}

	public @Override String toString() {
		return String.format("%d busy of %d, utilization %.2f", busy, capacity, statsUtilization.mean());
	}

	/** The time-weighted mean of busy / units since the pool was made. */
	public class Utilization {
		private final double since = getEngine().time();
		private double last = since, area;

		private double current() { return size() == 0 ? 0 : (double) busy / size(); }

		void record() {
			area += current() * (getEngine().time() - last);
			last = getEngine().time();
		}

		public double mean() {
			double now = getEngine().time();
			return now == since ? current() : (area + current() * (now - last)) / (now - since);
		}
	}
}
