// Stand-in for the engine: the window of an experiment.
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.ExperimentSimulation;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;

/** Mode 0 opens a frame of its own, whose closing closes the experiment and exits; mode 1 fills the applet. */
public class Presentation {
	/**
	 * Only three states exist here; AnyLogic's experiment also has others, such as paused and
	 * finished.
	 */
	private static final String[] STATES = {"Not started", "Running", "Stopped"};
	private final ExperimentSimulation<?> experiment;
	private final int mode;
	private final JApplet applet;
	private final Panel panel = new Panel();
	/**
	 * Never placed on screen in this stub, unlike AnyLogic's model window, whose tool bar holds
	 * the run controls.
	 */
	private final ToolBar toolBar = new ToolBar();
	private final StatusBar statusBar = new StatusBar();

	public Presentation(ExperimentSimulation<?> experiment, int mode, JApplet applet) {
		this.experiment = experiment;
		this.mode = mode;
		this.applet = applet;
		experiment.getEngine().presentation = this;
		panel.open(experiment);
	}

	public void start() {
		JFrame frame = mode == 1 ? null : new JFrame(experiment.getName());
		Container pane = frame == null ? applet.getContentPane() : frame.getContentPane();
		pane.add(panel);
		pane.add(statusBar, BorderLayout.SOUTH);
		refresh();
		if (frame == null) return;
		frame.setSize(experiment.getWindowWidth(), experiment.getWindowHeight());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public @Override void windowClosing(WindowEvent e) { experiment.close(); }
		});
		frame.setVisible(true);
	}

	public Panel getPanel() { return panel; }
	public ToolBar getToolBar() { return toolBar; }
	public StatusBar getStatusBar() { return statusBar; }
	public void setPresentable(Presentable object) { panel.open(object); }

	public void refresh() {
		statusBar.setText(String.format("Model time: %.2f   %s", experiment.getEngine().time(), STATES[experiment.getState()]));
		panel.repaint();
	}
}
