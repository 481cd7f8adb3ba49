/*
 * Robolectric tests for Logger and SensorTrigger, driven by a shadow accelerometer whose events go
 * out through the shadow SensorManager via send. A trigger with per-channel conditions decides
 * when logging starts, or when a sensor it started stops again. The tests cover the CSV the logger
 * writes, the one-shot firing of a trigger, what happens when the log file cannot be opened, and
 * the comparison rule of each condition type.
 */
package de.briroto.android.sensory.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;

import de.briroto.android.sensory.logger.SensorTrigger.Condition;
import de.briroto.android.sensory.logger.SensorTrigger.Condition.Type;
import de.briroto.android.sensory.sensor.AndroidSensor;
import de.briroto.android.sensory.sensor.SensorEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each test gets a fresh manager and device; the device is never registered, and events reach
	 * listeners because send addresses them to it directly.
	 */
	private SensorManager mgr = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	private android.hardware.Sensor device = ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);

	/**
	 * Timestamps are in nanoseconds, as for platform sensor events; the logger writes them as
	 * seconds counted from the first logged event.
	 */
	private void send(long timestamp, float... values)
	{
		shadowOf(mgr).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(device).setValues(values).setTimestamp(timestamp).build());
	}

	@Test
	public void triggerStartsLoggingOfShownEvents() throws IOException
	{
		shadowOf(device).setName("Accel");
		AndroidSensor sensor = new AndroidSensor(mgr, device);
		File file = new File(tmp.getRoot(), "logs/accel.csv");
		Logger logger = new Logger(file.getPath(), sensor);
		List<String> shown = new ArrayList<String>();
		// Every delivered event is recorded as text and passed to the logger, and the checked
		// IOException is wrapped because the listener lambda cannot throw it.
		sensor.setListener(event -> {
			shown.add(event.toString());
			try
			{
				logger.logEvent(event);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		});
		sensor.start();
		// The trigger needs channel 0 above 0.4 and channel 1 below 1.5; the first event fails
		// with channel 1 at 2, while the second (1, 1, 1) meets both.
		new SensorTrigger(logger, sensor, new Condition[] { new Condition(0, Type.Greater, 0.4f), new Condition(1, Type.Less, 1.5f) }).start();

		send(1000000000L, 1, 2, 0);
		send(2000000000L, 1, 1, 1);
		send(2500000000L, 0.5f, 1.25f, 2);
		// Once logging stops, later events are still shown and the sensor keeps running, but
		// nothing more is written.
		logger.stop();
		send(3000000000L, 9, 9, 9);

		assertEquals(4, shown.size());
		assertFalse(logger.isLogging());
		assertTrue(sensor.isRunning());
		// The expected file starts with the second event at time 0,0 and the third at 0,5 (2.5e9 −
		// 2e9 ns), in decimal-comma format. The magnitude column is √3 ≈ 1.7320508 for the first
		// row and √(0.25+1.5625+4) ≈ 2.4109128 for the second.
		assertEquals("Sensordaten von Accel\nZeit;X;Y;Z;Betrag;\n0,0;1,0;1,0;1,0;1,7320508\n0,5;0,5;1,25;2,0;2,4109128\n",
				Files.readString(file.toPath()));
	}

	@Test
	public void triggerFiresOnceAndStopsTheSensorItStarted()
	{
		AndroidSensor sensor = new AndroidSensor(mgr, device);
		// No logger is passed, so this test only watches the trigger starting and stopping the
		// sensor; it fires when channel 2 equals exactly 1.
		SensorTrigger trigger = new SensorTrigger(null, sensor, new Condition[] { new Condition(2, Type.Equals, 1) });
		trigger.start();
		assertTrue(sensor.isRunning());
		assertTrue(shadowOf(mgr).hasListener(sensor));

		send(1, 0, 0, 0);
		assertTrue(sensor.isRunning());
		// The event (0, 0, 1) meets the condition, so the trigger fires once, stops the sensor it
		// started and unregisters it from the manager.
		send(2, 0, 0, 1);
		assertFalse(sensor.isRunning());
		assertFalse(shadowOf(mgr).hasListener(sensor));
		// The null returned by setListener is expected to show that no listener was left on the
		// sensor.
		assertNull(sensor.setListener(null));
	}

	@Test
	public void loggingStaysOffWhenTheFileCannotBeOpened() throws IOException
	{
		// The path names a directory, so opening it as a file fails; logging must stay off, and
		// logEvent must then ignore even an empty event without throwing.
		Logger logger = new Logger(tmp.newFolder("logs").getPath(), new AndroidSensor(mgr, device));
		logger.startLogging();
		assertFalse(logger.isLogging());
		logger.logEvent(new SensorEvent());
	}

	@Test
	public void conditionTypesCompareTheChannelValue()
	{
		// Channel 1 holds 2. Equals is exact, and Greater and Less are strict, so 2 > 2 and 2 < 2
		// are both false; Always and Never ignore the value.
		SensorEvent event = new SensorEvent();
		event.values = new float[] { 5, 2, 9 };
		assertTrue(new Condition(1, Type.Equals, 2).isTrue(event));
		assertFalse(new Condition(0, Type.Equals, 2).isTrue(event));
		assertTrue(new Condition(1, Type.Greater, 1).isTrue(event));
		assertFalse(new Condition(1, Type.Greater, 2).isTrue(event));
		assertTrue(new Condition(1, Type.Less, 3).isTrue(event));
		assertFalse(new Condition(1, Type.Less, 2).isTrue(event));
		assertTrue(new Condition(1, Type.Always, 0).isTrue(event));
		assertFalse(new Condition(1, Type.Never, 0).isTrue(event));
	}

}
