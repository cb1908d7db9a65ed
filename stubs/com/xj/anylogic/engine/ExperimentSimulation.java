// Stand-in for the engine: an experiment that runs one root object.
package com.xj.anylogic.engine;

import com.xj.anylogic.engine.presentation.Presentable;

public abstract class ExperimentSimulation<R extends ActiveObject> implements Presentable {
	private final Engine engine = new Engine();
	private String name;

	public abstract R createRoot(Engine engine);
	public abstract void setupEngine(Engine engine);
	public abstract void initDefaultRandomNumberGenerator(Engine engine);
	public abstract void setupRootParameters(R root, boolean callOnChangeActions);
	public abstract int getWindowWidth();
	public abstract int getWindowHeight();

	public Engine getEngine() { return engine; }
	public int getState() { return engine.state; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void executeShapeControlAction(int shape, int index) {}

	public void run() {
		setupEngine(engine);
		initDefaultRandomNumberGenerator(engine);
		R root = createRoot(engine);
		setupRootParameters(root, false);
		root.create();
		root.start();
		engine.start(root);
	}

	public void close() {
		engine.stop();
		if (engine.root != null) engine.root.onDestroy();
	}
}
