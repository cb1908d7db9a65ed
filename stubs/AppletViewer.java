// Stand-in for the applet host that the JDK no longer has: runs the applet class named by args[0] in a frame.

import java.applet.Applet;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class AppletViewer {
	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		JFrame frame = new JFrame(args[0]);
		frame.add(applet);
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public @Override void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
			}
		});
		applet.init();
		applet.start();
		frame.setVisible(true);
	}
}
