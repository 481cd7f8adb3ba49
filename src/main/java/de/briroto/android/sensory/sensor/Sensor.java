/*
 * Base for app sensors. Subclasses fill channels and send events to the single listener set
 * through setListener. start and stop here only toggle the running flag, so overrides must call
 * super.
 */
package de.briroto.android.sensory.sensor;

/**
 * A sensor class providing Callback-methods and formated call for sensor data.
 * 
 */
public abstract class Sensor
{
	protected SensorListener listener;
	protected Channel[] channels;

	private boolean running = false;

	public SensorListener setListener(SensorListener listener)
	{
		// Returns the previous listener so that callers can restore it later, as SensorTrigger
		// does.
		SensorListener old = this.listener;
		this.listener = listener;
		return old;
	}

	public int getChannelCount()
	{
		return channels.length;
	}

	public Channel getChannel(int i)
	{
		return channels[i];
	}

	public abstract String getName();

	public String formatEvent(SensorEvent event)
	{
		// The identity check means only events produced by this instance get formatted.
		if (event.sensor != this)
			return "Wrong Sensor";
		else
		{
			String result = "";
			for (int i = 0; i < channels.length; i++)
				result += String.format(channels[i].getFormat(), event.values[i]);
			return result;
		}
	}

	public interface SensorListener
	{
		void onSensorData(SensorEvent event);
	}

	protected float magnitude(float[] values)
	{
		float sq = 0;
		for (int i = 0; i < values.length; i++)
			sq += values[i] * values[i];
		return (float) Math.sqrt(sq);
	}

	public void start()
	{
		running = true;
	}

	public void stop()
	{
		running = false;
	}

	public boolean isRunning()
	{
		return running;
	}
}
