/*
 * Holds the display settings of one sensor channel: name, printf-style format and colour. A hidden
 * channel's getFormat returns an empty string, so formatted output skips it.
 */
package de.briroto.android.sensory.sensor;

public class Channel
{
	private String name;
	private String format;
	private int color;
	private boolean visible;

	public Channel(String name, String format, int color)
	{
		super();
		this.name = name;
		this.format = format;
		this.color = color;
		visible = true;
	}

	public String getFormat()
	{
		return visible ? format : "";
	}

	public String getName()
	{
		return name;
	}

	public int getColor()
	{
		return color;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

}
