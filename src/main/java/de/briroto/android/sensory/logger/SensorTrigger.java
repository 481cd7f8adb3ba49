/*
 * Starts a Logger once a single sensor event satisfies every condition. start installs this
 * trigger as the sensor's listener, keeps the listener it replaced, and starts the sensor only if
 * there was none. Events are forwarded to that earlier listener, and once the conditions hold, the
 * earlier listener is put back.
 */
package de.briroto.android.sensory.logger;

import de.briroto.android.sensory.sensor.Sensor;
import de.briroto.android.sensory.sensor.SensorEvent;

public class SensorTrigger extends Trigger implements Sensor.SensorListener
{
	private Sensor sensor;
	private Condition[] conditions;
	private Sensor.SensorListener oldListener;
	private boolean started;

	public SensorTrigger(Logger logger, Sensor sensor, Condition[] conditions)
	{
		super(logger);
		this.sensor = sensor;
		this.conditions = conditions;
		started = false;
	}

	@Override
	public void onSensorData(SensorEvent event)
	{
		if (started)
		{
			boolean shouldTrigger = true;
			// Conditions are combined with AND, so an empty array fires on the first event.
			for (Condition condition : conditions)
				shouldTrigger &= condition.isTrue(event);

			if (shouldTrigger)
			{
				// The old listener is restored before triggering so that later events go straight
				// to it.
				sensor.setListener(oldListener);
				trigger();
				// With no earlier listener, this trigger started the sensor, so it also stops it.
				if (oldListener == null) sensor.stop();
			}

			if (oldListener != null) oldListener.onSensorData(event);
		}

	}

	@Override
	public void start()
	{
		oldListener = sensor.setListener(this);
		started = true;
		if (oldListener == null) sensor.start();
	}

	public static class Condition
	{
		public int channelID;
		public Type type;
		public float value;

		public Condition(int channelID, Type type, float value)
		{
			super();
			this.channelID = channelID;
			this.type = type;
			this.value = value;
		}

		/**
		 * Tests only the value at channelID; Never falls to default and returns false, so any
		 * Never condition stops the trigger from firing.
		 */
		public boolean isTrue(SensorEvent event)
		{
			switch (type)
			{
			case Equals:
				return event.values[channelID] == value;
			case Greater:
				return event.values[channelID] > value;
			case Less:
				return event.values[channelID] < value;
			case Always:
				return true;
			default:
				return false;
			}
		}

		public static enum Type
		{
			Equals, Greater, Less, Always, Never;
		}
	}

}
