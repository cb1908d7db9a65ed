// Stand-in for the engine: the named colours.
package com.xj.anylogic.engine.presentation;

import java.awt.Color;

public class UtilitiesColor {
	/** null leaves a control in its look and feel's colours. */
	public static final Color controlDefault = null, transparent = new Color(0, 0, 0, 0), black = Color.black,
			white = Color.white, darkGray = new Color(0xA9A9A9), deepPink = new Color(0xFF1493),
			goldenRod = new Color(0xDAA520);
}
