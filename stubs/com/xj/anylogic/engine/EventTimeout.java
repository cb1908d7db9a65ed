// Stand-in for the engine: a timeout event.
package com.xj.anylogic.engine;

/** Fires at its owner's first occurrence time and, in mode 1, again every evaluateTimeoutOf units. */
public class EventTimeout {
	private final ActiveObject owner;
	private final Runnable fire = this::fire;

	public EventTimeout(ActiveObject owner) { this.owner = owner; }

	public void start() { owner.getEngine().schedule(owner.getFirstOccurrenceTime(this) - owner.getEngine().time(), fire); }

	private void fire() {
		owner.executeActionOf(this);
		if (owner.getModeOf(this) == 1) owner.getEngine().schedule(owner.evaluateTimeoutOf(this), fire);
	}

	public void onDestroy() { owner.getEngine().cancel(fire); }
}
