// Stand-in for the engine's library: entities arrive with exponential gaps at rate per time unit, leave through out.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.presentation.Shape;

/** Only arrivals at a rate are modelled; the other settings are kept. */
public class Source<T extends Entity> extends ActiveObject {
	public final Port out = new Port(this, null);
	public int arrivalType, maxArrivals;
	public double rate;
	public Object rateTable, arrivalTable;
	public boolean limitArrivals, uniqueShape, enableRotation;
	private int arrived;

	public Source(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) { super(engine, owner, collection); }

	public int _arrivalType_DefaultValue_xjal() { return 0; }
	public Object _rateTable_DefaultValue_xjal() { return null; }
	public Object _arrivalTable_DefaultValue_xjal() { return null; }
	public boolean _limitArrivals_DefaultValue_xjal() { return false; }
	public int _maxArrivals_DefaultValue_xjal() { return 1; }
	public boolean _uniqueShape_DefaultValue_xjal() { return true; }
	public boolean _enableRotation_DefaultValue_xjal() { return false; }

	public Shape entityShape(T entity) { return null; }

	public @Override void start() {
		getEngine().schedule(-Math.log(1 - getEngine().getDefaultRandomGenerator().nextDouble()) / rate, () -> {
			@SuppressWarnings("unchecked")
			T entity = (T) new Entity();
			entity.shape = entityShape(entity);
			arrived++;
			// Rescheduling here ignores limitArrivals and maxArrivals, so arrivals never stop,
			// unlike the library's Source, which stops after maxArrivals when limitArrivals is
			// set.
			start();
			out.send(entity);
		});
	}

	public @Override String toString() { return arrived + " arrived"; }
}
