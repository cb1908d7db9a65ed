// Stand-in for the engine: a bar chart, one bar per item in the plot area with "title: value" under it.
package com.xj.anylogic.engine.analysis;

import com.xj.anylogic.engine.presentation.Presentable;
import com.xj.anylogic.engine.presentation.Shape;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

/** Bars are scaled to the largest value seen. The chart's own box, legend and scale are not modelled. */
public class BarChart extends Shape {
	private final Rectangle2D plot;
	private final Color plotBackground, plotBorder, textColor;
	public final List<DataItem> items;
	private final List<String> titles;
	private final List<Color> colors;
	private double largest;

	public BarChart(Presentable owner, boolean isPublic, double x, double y, double width, double height,
			Color background, Color border, double plotX, double plotY, double plotWidth, double plotHeight,
			Color plotBackground, Color plotBorder, Color textColor, double legendSize, int option1, int option2,
			int option3, double option4, int option5, double option6, int option7, Color scaleColor, Color gridColor,
			List<DataItem> items, List<String> titles, List<Color> colors) {
		super(x, y, 0);
		plot = new Rectangle2D.Double(plotX, plotY, plotWidth, plotHeight);
		this.plotBackground = plotBackground;
		this.plotBorder = plotBorder;
		this.textColor = textColor;
		this.items = items;
		this.titles = titles;
		this.colors = colors;
	}

	public void updateData() {
		for (DataItem item : items) {
			item.update();
			largest = Math.max(largest, item.getValue());
		}
	}

	protected @Override void paint(Graphics2D g) {
		outline(g, plot, plotBorder, plotBackground, 1);
		double width = plot.getWidth() / items.size();
		for (int i = 0; i < items.size(); i++) {
			double value = items.get(i).getValue(), height = largest == 0 ? 0 : value / largest * plot.getHeight();
			g.setColor(colors.get(i));
			g.fill(new Rectangle2D.Double(plot.getX() + i * width, plot.getMaxY() - height, width, height));
			g.setColor(textColor);
			g.drawString(String.format("%s: %.2f", titles.get(i), value), (float) plot.getX(), (float) plot.getMaxY() + 20 + 15 * i);
		}
	}
}
