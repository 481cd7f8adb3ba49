/*
 * Data holder for one reading: the source sensor, channel values and a nanosecond timestamp.
 */
package de.briroto.android.sensory.sensor;

public class SensorEvent
{
	public Sensor sensor;
	public float[] values;
	public long timestamp;

	@Override
	public String toString()
	{
		return sensor.formatEvent(this);
	}
}
