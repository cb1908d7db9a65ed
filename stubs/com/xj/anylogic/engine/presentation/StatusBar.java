// Stand-in for the engine: the status bar of a view, one line written by Presentation.refresh.
package com.xj.anylogic.engine.presentation;

import javax.swing.JLabel;

public class StatusBar extends JLabel {
	public void setSectionVisible(int section, boolean visible) {}
}
