/*
 * Sets up and launches the experiment that runs Main as its root: it fixes the random seed and
 * engine settings and shows a start screen with a title, a subtitle and a button. It can run
 * standalone through main or embedded through the nested Applet. Pressing the button runs the
 * model if it has not started yet, then shows the root's presentation.
 */
package renrera;

import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.ExperimentSimulation;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.Presentation;
import com.xj.anylogic.engine.presentation.ShapeButton;
import com.xj.anylogic.engine.presentation.ShapeGroup;
import com.xj.anylogic.engine.presentation.ShapeText;
import com.xj.anylogic.engine.presentation.StatusBar;
import com.xj.anylogic.engine.presentation.ToolBar;
import com.xj.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.JApplet;

public class Simulation extends ExperimentSimulation<Main> {

	/**
	 * Seed 1 makes each run draw the same random sequence, so arrivals and delays repeat from run
	 * to run.
	 */
	public void initDefaultRandomNumberGenerator(Engine engine) {
		engine.getDefaultRandomGenerator().setSeed(1);
	}

	@Override
	public Main createRoot(Engine engine) {
		// The root has no owner and no collection because it is the top-level object.
		return new Main(engine, null, null);
	}

	/**
	 * Left empty because Main declares no parameters to pass.
	 */
	public void setupRootParameters(Main root, boolean callOnChangeActions) {
}


/**
 * Real-time mode at scale 1 paces simulated time against the wall clock, starting from time 0.
 */
public void setupEngine(Engine engine) {
engine.setATOL(0.000010);
engine.setRTOL(0.000010);
engine.setTTOL(0.000010);
engine.setHTOL(0.001000);
engine.setVMethods(15008);
engine.setStartTime(0.000000);
engine.setTimeUnit(60000);
engine.setRealTimeMode(true);
	engine.setRealTimeScale(1);
}

	static final Font _button_Font = new Font("Dialog",Font.PLAIN,11);
	static final int _button = 1;
	ShapeButton button = new ShapeButton(this, true,40,120,330,30,UtilitiesColor.controlDefault,UtilitiesColor.controlDefault,_button_Font,"Pokretanje modela") { 
		public @Override void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly)
		{
			_button_SetDynamicParams(this);
			super.draw(panel, graphics, xform, publicOnly);
		}
		public void action() { executeShapeControlAction(_button, 0); }
	};
	
	/**
	 * Runs on every draw, so the label follows the experiment state; the first draw replaces the
	 * text given to the constructor.
	 */
	private void _button_SetDynamicParams(ShapeButton shape) {
		shape.setText(getState() == 0 ? "Run the model and switch to Main view" : "Switch to Main view");
}

	static final Font _text_Font = new Font("Serif",Font.BOLD,28);
	static final int _text = 2;
	ShapeText text = new ShapeText(true,40,30,0,UtilitiesColor.black,"Renrera",_text_Font,0);
	static final Font _text1_Font = new Font("Serif",Font.ITALIC,16);
	static final int _text1 = 3;
	ShapeText text1 = new ShapeText(true,40,63,0,UtilitiesColor.black,"Primer telefonske centrale sa promenljivim brojem operatera",_text1_Font,0);

/**
 * run is called only in state 0, so a second press just switches the view to the root without
 * restarting.
 */
public @Override void executeShapeControlAction(int _shape, int index) {
	switch(_shape) {
		case _button: {
			if(getState() == 0) run();
getEngine().getPresentation().setPresentable(getEngine().getRoot());
			break;
		}
		default: super.executeShapeControlAction(_shape, index);
	}
}
static final int _presentation = 0;
ShapeGroup presentation;
static final int _icon = -1;
ShapeGroup icon;
public Object getPersistentShape(int _shape) {
switch(_shape) {
	case _button: return button;
	case _text: return text;
	case _text1: return text1;
	case _presentation: return presentation;
	case _icon: return icon;
	default: return null;
}
}




/**
 * The start-screen group is assembled before the Presentation is created and started. The applet
 * argument is null when launched from main, and its presence selects the presentation mode.
 */
public void setup(JApplet applet) {
setName("Renrera : Simulation");

presentation = new ShapeGroup(this,true,0,0,0,new Object[]{button,text,text1});
icon = new ShapeGroup(this,true,0,0,0,new Object[]{});
	Presentation _p = new Presentation(this,applet != null ? 1 : 0,applet);
	_p.start();
	Panel _panel = _p.getPanel();
	ToolBar _tb = _p.getToolBar();
	StatusBar _sb = _p.getStatusBar();
	_panel.setFrameManagementBalance(2);

_sb.setSectionVisible(5, false);
_sb.setSectionVisible(6, false);
_sb.setSectionVisible(3, false);
_sb.setSectionVisible(7, false);
_sb.setSectionVisible(8, true);
_sb.setSectionVisible(9, true);
_sb.setSectionVisible(4, true);
_sb.setSectionVisible(0, true);
_sb.setSectionVisible(2, false);
_sb.setSectionVisible(1, true);
_tb.setSectionVisible(4, false);
_tb.setSectionVisible(2, true);
_tb.setSectionVisible(1, false);
_tb.setSectionVisible(6, true);
_tb.setSectionVisible(3, true);
_tb.setSectionVisible(5, false);
}
	
/**
 * init creates and sets up a fresh Simulation, and destroy closes it.
 */
public static class Applet extends JApplet {
Simulation ex;

public void init() {
	ex = new Simulation();
	ex.setup(this);
	
}

public void destroy() {
ex.close();
}
}

public static void main(String[] args) {
	new Simulation().setup(null);
}

/**
 * Fixed window size of 800 by 600.
 */
public int getWindowWidth() {
return 800;
}
public int getWindowHeight() {
return 600;
}
}
