// Stand-in for the engine: the tool bar of a view, which has no sections here.
package com.xj.anylogic.engine.presentation;

public class ToolBar {
	public void setSectionVisible(int section, boolean visible) {}
}
