/*
 * Adapts a platform sensor to the app's Sensor type. The constructor picks channel names, formats
 * and colours by sensor type, and start and stop register and unregister with the SensorManager.
 * Each platform event is turned into an app SensorEvent and passed to the listener. Multi-channel
 * sensors get a last channel holding the vector magnitude.
 */
package de.briroto.android.sensory.sensor;

import android.graphics.Color;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Arrays;

/**
 * Wrapper for android.hardware.Sensor.
 * 
 */
public class AndroidSensor extends Sensor implements SensorEventListener
{
	private android.hardware.Sensor sensor;
	private SensorManager mgr;

	public AndroidSensor(SensorManager mgr, android.hardware.Sensor sensor)
	{
		super();
		this.mgr = mgr;
		this.sensor = sensor;

		initChannels(sensor.getType());
	}

	private void initChannels(int type)
	{
		switch (type)
		{
		// Temperature, light and proximity get one channel each, and any other type gets X, Y, Z
		// and magnitude. Where default sits in the switch does not matter, since it applies only
		// when no case matches.
		case android.hardware.Sensor.TYPE_TEMPERATURE:
			channels = new Channel[1];
			channels[0] = new Channel("Temperatur", "%f °C", Color.RED);
			break;
		default:
			// All other sensors are treated as three-axis sensors with a magnitude channel
			String dim = "";
			// Types not listed get an empty unit, giving formats such as "X: %f \n".
			switch (type)
			{
			case android.hardware.Sensor.TYPE_ACCELEROMETER:
			case android.hardware.Sensor.TYPE_GRAVITY:
			case android.hardware.Sensor.TYPE_LINEAR_ACCELERATION:
				dim = "m/s²";
				break;
			case android.hardware.Sensor.TYPE_MAGNETIC_FIELD:
				dim = "uT";
				break;
			case android.hardware.Sensor.TYPE_GYROSCOPE:
				dim = "rad/s";
				break;
			}
			dim = " " + dim + "\n";

			channels = new Channel[4];
			channels[0] = new Channel("X", "X: %f" + dim, Color.RED);
			channels[1] = new Channel("Y", "Y: %f" + dim, Color.GREEN);
			channels[2] = new Channel("Z", "Z: %f" + dim, Color.BLUE);
			channels[3] = new Channel("Betrag", "|v|: %f" + dim, Color.YELLOW);
			// The hidden channel's getFormat returns "", so formatEvent leaves it out even though
			// its value is still present.
			channels[3].setVisible(false);
			break;
		case android.hardware.Sensor.TYPE_LIGHT:
			channels = new Channel[1];
			channels[0] = new Channel("Helligkeit", "%f lux", Color.RED);
			break;

		case android.hardware.Sensor.TYPE_PROXIMITY:
			channels = new Channel[1];
			channels[0] = new Channel("Distanz", "%f (cm)", Color.RED);
			break;
		}
	}

	@Override
	public void start()
	{
		super.start();
		// Registering makes this object the receiver of onSensorChanged, at the UI delivery rate.
		mgr.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void stop()
	{
		mgr.unregisterListener(this);
		super.stop();
	}

	@Override
	public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy)
	{

	}

	@Override
	public void onSensorChanged(android.hardware.SensorEvent event)
	{
		if (listener != null)
		{
			SensorEvent e = new SensorEvent();
			e.timestamp = event.timestamp;
			// Arrays.copyOf truncates or zero-pads the platform values to the channel count, and
			// the last slot is then overwritten by the magnitude of all raw values, e.g. (3,4,0)
			// becomes (3,4,0,5).
			if (getChannelCount() > 1)
			{
				e.values = Arrays.copyOf(event.values, getChannelCount());
				e.values[getChannelCount() - 1] = magnitude(event.values);
			}
			else
				e.values = event.values;
			e.sensor = this;
			listener.onSensorData(e);
		}
	}

	@Override
	public String getName()
	{
		return sensor.getName();
	}

}
