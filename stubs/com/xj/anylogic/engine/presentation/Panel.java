// Stand-in for the engine: the drawing surface of a view.
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.ActiveObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JPanel;

/** Draws the shown object's presentation, model elements and animation, then the inspect boxes. */
public class Panel extends JPanel {
	public final Map<Object, Point2D> inspects = new LinkedHashMap<>();
	private final Deque<Presentable> back = new ArrayDeque<>();
	private Presentable shown;

	Panel() {
		super(null);
		setBackground(Color.white);
		addMouseListener(new MouseAdapter() {
			public @Override void mouseClicked(MouseEvent e) {
				if (!shown.onClickModelAt(Panel.this, e.getX(), e.getY(), e.getClickCount(), false) && !back.isEmpty()) show(back.pop());
				repaint();
			}
		});
	}

	public Presentable getPresentable() { return shown; }

	/** A click that the new view does not take goes back to the one shown before. */
	void open(Presentable object) {
		if (shown != null) back.push(shown);
		show(object);
	}

	private void show(Presentable object) {
		shown = object;
		inspects.clear();
		removeAll();
		repaint();
	}

	/** Not modelled: the view repaints on every engine tick. */
	public void setFrameManagementBalance(int balance) {}

	public void addInspect(double x, double y, Presentable object, String name) {
		inspects.put(find(object, name), new Point2D.Double(x, y));
	}

	public void browseEmbeddedObject(double x, double y, Presentable object, String name) { open(find(object, name)); }

	private static Presentable find(Presentable object, String name) {
		for (Object o : object.getEmbeddedObjects()) if (name.equals(object.getNameOf((ActiveObject) o))) return (Presentable) o;
		throw new IllegalArgumentException(name);
	}

	protected @Override void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics;
		Object group = shown.getPersistentShape(0);
		if (group != null) ((Shape) group).draw(this, g, new AffineTransform(), false);
		g.setColor(Color.black);
		shown.drawModelElements(this, g, false);
		for (Object o : shown.getEmbeddedObjects()) ((Presentable) o).drawAnimation(this, g);
		inspects.forEach((o, p) -> {
			String state = o.toString();
			Rectangle box = new Rectangle((int) p.getX(), (int) p.getY(), g.getFontMetrics().stringWidth(state) + 10, 20);
			Shape.outline(g, box, Color.black, new Color(255, 255, 225), 1);
			g.drawString(state, box.x + 5, box.y + 15);
		});
	}
}
