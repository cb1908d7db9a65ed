// Stand-in for the engine: model time and a queue of timed events.
package com.xj.anylogic.engine;

import com.xj.anylogic.engine.presentation.Presentation;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Random;

import javax.swing.Timer;

/**
 * Runs events in time order (ties in scheduling order) on Swing's event thread: each timer tick
 * advances the model by the wall-clock time since the last one times the real-time scale.
 */
public class Engine {
	private record Event(double time, long order, Runnable action) {}

	private final PriorityQueue<Event> events = new PriorityQueue<>(
			Comparator.comparingDouble(Event::time).thenComparingLong(Event::order));
	private final Random random = new Random();
	private double time, realTimeScale = 1;
	private long order, wall;
	int state;
	ActiveObject root;
	public Presentation presentation;
	private final Timer timer = new Timer(40, e -> runTo(time + (System.nanoTime() - wall) / 1e9 * realTimeScale));

	public Random getDefaultRandomGenerator() { return random; }
	public void setStartTime(double time) { this.time = time; }
	public void setRealTimeScale(double scale) { realTimeScale = scale; }
	/** The engine always runs in real time, and this model has no equations or units: accepted, no effect. */
	public void setRealTimeMode(boolean on) {}
	public void setATOL(double tolerance) {}
	public void setRTOL(double tolerance) {}
	public void setTTOL(double tolerance) {}
	public void setHTOL(double tolerance) {}
	public void setVMethods(int methods) {}
	public void setTimeUnit(double unit) {}
	public Presentation getPresentation() { return presentation; }
	public ActiveObject getRoot() { return root; }
	public double time() { return time; }

	public void schedule(double delay, Runnable action) { events.add(new Event(time + delay, order++, action)); }

	public void cancel(Runnable action) { events.removeIf(e -> e.action == action); }

	public void runTo(double target) {
		while (!events.isEmpty() && events.peek().time <= target) {
			Event e = events.poll();
			time = e.time;
			e.action.run();
		}
		time = target;
		wall = System.nanoTime();
		presentation.refresh();
	}

	void start(ActiveObject root) {
		this.root = root;
		state = 1;
		wall = System.nanoTime();
		timer.start();
	}

	void stop() {
		timer.stop();
		state = 2;
	}
}
