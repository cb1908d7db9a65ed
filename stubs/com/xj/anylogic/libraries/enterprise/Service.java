// Stand-in for the engine's library: a FIFO queue, then a delay that holds a unit of the pool on access.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.ShapePolyLine;

import java.awt.Graphics2D;
import java.util.ArrayDeque;

/** The queue is unlimited and only it is animated; the other settings are kept. */
public class Service<T extends Entity> extends ActiveObject {
	private final ArrayDeque<T> queue = new ArrayDeque<>();
	private int serving;
	@SuppressWarnings("unchecked")
	public final Port in = new Port(this, entity -> {
		queue.add((T) entity);
		serve();
	});
	public final Port out = new Port(this, null), access = new Port(this, null);
	public int queueCapacity, animationTypeQueue, animationTypeDelay;
	public boolean maximumCapacity, enableTimeout, enablePreemption, animationForwardQueue, animationForwardDelay, enableStats;
	public ShapePolyLine animationGuideQueue, animationGuideDelay;

	public Service(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) { super(engine, owner, collection); }

	public int _queueCapacity_DefaultValue_xjal() { return 100; }
	public boolean _maximumCapacity_DefaultValue_xjal() { return true; }
	public boolean _enableTimeout_DefaultValue_xjal() { return false; }
	public boolean _enablePreemption_DefaultValue_xjal() { return false; }
	public int _animationTypeQueue_DefaultValue_xjal() { return 0; }
	public boolean _animationForwardQueue_DefaultValue_xjal() { return true; }
	public ShapePolyLine _animationGuideDelay_DefaultValue_xjal() { return null; }
	public int _animationTypeDelay_DefaultValue_xjal() { return 0; }
	public boolean _animationForwardDelay_DefaultValue_xjal() { return true; }

	public double delayTime(T entity) { return 0; }

	public int queueSize() { return queue.size(); }

	void serve() {
		ResourcePool<?> pool = (ResourcePool<?>) access.peer.owner;
		// serve never looks at enableTimeout or enablePreemption, so a queued entity waits until
		// the pool has a unit, whereas the library's Service can send it out after a timeout when
		// enableTimeout is set.
		while (!queue.isEmpty() && pool.seize()) {
			T entity = queue.poll();
			serving++;
			getEngine().schedule(delayTime(entity), () -> {
				serving--;
				pool.release();
				out.send(entity);
			});
		}
	}

	public @Override void drawAnimation(Panel panel, Graphics2D g) {
		int i = 0;
		for (T entity : queue) entity.shape.drawAt(panel, g, animationGuideQueue.pointAt(1 - i++ / Math.max(queue.size(), 10.0)));
	}

	public @Override String toString() { return queue.size() + " waiting, " + serving + " in service"; }
}
