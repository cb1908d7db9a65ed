// Stand-in for the engine's library: takes the entities it gets and counts them.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;

public class Sink<T extends Entity> extends ActiveObject {
	private int taken;
	public final Port in = new Port(this, entity -> taken++);

	public Sink(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) { super(engine, owner, collection); }

	public @Override String toString() { return taken + " served"; }
}
