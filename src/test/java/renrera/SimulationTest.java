/*
 * Each test builds the Simulation experiment, presses its button to create the Main root, then
 * drives model time by hand with runTo and checks what Main shows. The fields sim and main carry
 * the experiment and its root between the helpers. So sim must be set, by start or from the
 * applet, before press, and press must come before anything that reads main.
 */
package renrera;

import static org.junit.Assert.*;

import com.xj.anylogic.engine.presentation.Panel;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Drives the experiment as the program joins it, on Swing's event thread. */
public class SimulationTest {
	Simulation sim;
	Main main;

	/**
	 * invokeAndWait returns only once the step has run, and rethrows anything the step throws,
	 * assertion errors included, wrapped in an InvocationTargetException.
	 */
	static void edt(Runnable step) throws Exception { SwingUtilities.invokeAndWait(step); }

	void start() throws Exception {
		edt(() -> {
			sim = new Simulation();
			sim.setup(null);
		});
	}

	void press() throws Exception {
		edt(() -> sim.button.action());
		// Read after the step has finished, so the root the button made is in place.
		main = (Main) sim.getEngine().getRoot();
	}

	void runTo(double time) throws Exception { edt(() -> sim.getEngine().runTo(time)); }

	Panel panel() { return sim.getEngine().getPresentation().getPanel(); }

	/** Paints the view, which places its controls, and gives the first one. */
	Object control() throws Exception {
		// Controls join the panel only when their shapes are drawn, hence the paint into an
		// off-screen 800 by 600 image before reading the first component.
		edt(() -> panel().paint(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).createGraphics()));
		return panel().getComponent(0);
	}

	double queueChart() { return main.chart.items.get(0).getValue(); }

	@After
	public void close() throws Exception {
		edt(() -> {
			sim.close();
			// Disposed frames are not visible, so the next test's search for a visible frame finds
			// only its own.
			for (Frame frame : Frame.getFrames()) frame.dispose();
		});
	}

	@Test
	public void startPageOpensInItsOwnFrame() throws Exception {
		start();
		Frame frame = Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).findFirst().get();
		assertEquals("Renrera : Simulation", frame.getTitle());
		assertEquals(800, frame.getWidth());
		assertEquals("Run the model and switch to Main view", ((JButton) control()).getText());
	}

	@Test
	public void buttonRunsTheModelOnceAndSwitchesToMain() throws Exception {
		start();
		press();
		assertEquals(1, sim.getState());
		assertSame(main, panel().getPresentable());
		// Showing the experiment again must not rerun the model; a second press keeps the same
		// root.
		edt(() -> sim.getEngine().getPresentation().setPresentable(sim));
		assertEquals("Switch to Main view", ((JButton) control()).getText());
		press();
		assertSame(main, panel().getPresentable());
		assertSame(main, sim.getEngine().getRoot());
	}

	double[] figuresAt100(int operators) throws Exception {
		start();
		press();
		edt(() -> main.slider.setValue(operators));
		runTo(100);
		return new double[] {queueChart(), main.Operater.items.get(0).getValue()};
	}

	@Test
	public void moreOperatorsShortenTheQueueAndRunsRepeat() throws Exception {
		double[] one = figuresAt100(1);
		close();
		double[] four = figuresAt100(4);
		close();
		assertTrue(one[0] > 30 && four[0] < 5);
		assertTrue(one[1] > 0.95 && four[1] < 0.85);
		// A third run with one operator must give exactly the same figures, so runs must repeat.
		assertArrayEquals(one, figuresAt100(1), 0);
	}

	@Test
	public void sliderSetsWholeOperatorsAndChartsFollowWholeTimeUnits() throws Exception {
		start();
		press();
		runTo(10);
		double queueAt10 = main.service.queueSize();
		runTo(10.5);
		// The live queue must change between 10 and 10.5 while the chart keeps its value from time
		// 10.
		assertNotEquals(queueAt10, main.service.queueSize(), 0);
		assertEquals(queueAt10, queueChart(), 0);
		assertEquals(1, main.Operateri.capacity);
		JSlider slider = (JSlider) control();
		// 390 is 3.9 in the slider's hundredths, and capacity 3 means only the whole part is kept.
		edt(() -> slider.setValue(390));
		assertEquals(3, main.Operateri.capacity);
	}

	@Test
	public void fewerOperatorsLetTheBusyOnesFinish() throws Exception {
		start();
		press();
		edt(() -> main.slider.setValue(4));
		runTo(22);
		edt(() -> main.slider.setValue(1));
		// Cutting four operators to one at time 22 leaves all four busy; by 26 three of them must
		// have finished.
		assertTrue(main.Operateri.toString().startsWith("4 busy of 1"));
		runTo(26);
		assertTrue(main.Operateri.toString().startsWith("1 busy of 1"));
	}

	@Test
	public void clicksInspectAndOpenBlocks() throws Exception {
		start();
		press();
		edt(() -> assertFalse(main.onClickModelAt(panel(), 450, 450, 1, false)));
		assertTrue(panel().inspects.isEmpty());
		assertSame(main, panel().getPresentable());
		edt(() -> main.onClickModelAt(panel(), 240, 60, 1, false));
		assertTrue(panel().inspects.containsKey(main.service));
		edt(() -> main.onClickModelAt(panel(), 330, 60, 2, false));
		assertSame(main.sink, panel().getPresentable());
		// The sink view does not take a click at 5,5, so the panel goes back to Main.
		edt(() -> panel().dispatchEvent(new MouseEvent(panel(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
		assertSame(main, panel().getPresentable());
	}

	@Test
	public void appletShowsTheExperimentAndStopsItWhenDestroyed() throws Exception {
		Simulation.Applet applet = new Simulation.Applet();
		edt(applet::init);
		sim = applet.ex;
		assertSame(applet.getContentPane(), panel().getParent());
		press();
		edt(applet::destroy);
		double stopped = sim.getEngine().time();
		Thread.sleep(300);
		assertEquals(stopped, sim.getEngine().time(), 0);
		double chart = queueChart();
		// Running the engine by hand still moves the queue, but after destroy the chart must not
		// follow.
		runTo(stopped + 20);
		assertEquals(chart, queueChart(), 0);
		assertNotEquals(chart, main.service.queueSize(), 0);
	}
}
