// Stand-in for the engine: what a view can show, an experiment or an active object.
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.ActiveObject;

import java.awt.Graphics2D;
import java.util.List;

public interface Presentable {
	default Object getPersistentShape(int shape) { return null; }
	default void drawModelElements(Panel panel, Graphics2D g, boolean publicOnly) {}
	default void drawAnimation(Panel panel, Graphics2D g) {}
	default boolean onClickModelAt(Panel panel, double x, double y, int clickCount, boolean publicOnly) { return false; }
	default List<Object> getEmbeddedObjects() { return List.of(); }
	default String getNameOf(ActiveObject object) { return null; }
}
