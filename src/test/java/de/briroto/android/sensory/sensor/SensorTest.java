/*
 * Tests for AndroidSensor, which wraps a platform sensor, and FileSensor, which replays a
 * semicolon-separated file. Each AndroidSensor test feeds events through the shadow SensorManager.
 * It checks the wrapped events, the text they format to, and the channel names and formats chosen
 * by the Android sensor type. The file test checks how times and values are parsed and delivered.
 */
package de.briroto.android.sensory.sensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SensorTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private SensorManager mgr = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

	/**
	 * Wraps a fresh, unregistered shadow sensor of the given type; it is used here only to inspect
	 * channels and formatting.
	 */
	private AndroidSensor sensor(int type)
	{
		return new AndroidSensor(mgr, ShadowSensor.newInstance(type));
	}

	@Test
	public void readsDeviceSensor()
	{
		android.hardware.Sensor device = ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
		AndroidSensor sensor = new AndroidSensor(mgr, device);
		List<SensorEvent> events = new ArrayList<SensorEvent>();
		sensor.setListener(events::add);
		sensor.start();
		assertTrue(shadowOf(mgr).hasListener(sensor));

		// The values (3, 4, 0) should come back with a fourth value, the magnitude √(9+16) = 5,
		// and the timestamp 7 unchanged.
		shadowOf(mgr).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(device).setValues(new float[] { 3, 4, 0 }).setTimestamp(7).build());
		SensorEvent event = events.get(0);
		// The event must point to the wrapper, not to the platform sensor.
		assertSame(sensor, event.sensor);
		assertEquals(7, event.timestamp);
		assertArrayEquals(new float[] { 3, 4, 0, 5 }, event.values, 0);
		// The text shows only the three axes in m/s², not the magnitude.
		assertEquals(String.format("X: %f m/s²\nY: %f m/s²\nZ: %f m/s²\n", 3f, 4f, 0f), event.toString());
		// A sensor of another type refuses to format the event and returns a fixed message
		// instead.
		assertEquals("Wrong Sensor", sensor(android.hardware.Sensor.TYPE_GYROSCOPE).formatEvent(event));

		sensor.stop();
		assertFalse(shadowOf(mgr).hasListener(sensor));
	}

	@Test
	public void channelSetsFollowTheAndroidType()
	{
		// The magnetic field sensor gets the same four channels as the accelerometer, with a
		// labelled, newline-ended format; light, proximity and temperature each get one bare value
		// with its unit.
		assertChannels(sensor(android.hardware.Sensor.TYPE_MAGNETIC_FIELD), "X: %f uT\n", "X", "Y", "Z", "Betrag");
		assertChannels(sensor(android.hardware.Sensor.TYPE_LIGHT), "%f lux", "Helligkeit");
		assertChannels(sensor(android.hardware.Sensor.TYPE_PROXIMITY), "%f (cm)", "Distanz");
		assertChannels(sensor(android.hardware.Sensor.TYPE_TEMPERATURE), "%f °C", "Temperatur");
	}

	/**
	 * Checks the channel count, each name in order, and the format of channel 0 only.
	 */
	private static void assertChannels(Sensor sensor, String firstFormat, String... names)
	{
		assertEquals(names.length, sensor.getChannelCount());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], sensor.getChannel(i).getName());
		assertEquals(firstFormat, sensor.getChannel(0).getFormat());
	}

	@Test
	public void replaysRecordedFile() throws Exception
	{
		File file = tmp.newFile("data.csv");
		// The first column is the time in seconds with a decimal point, and the rest are channel
		// values, so 1.5 becomes 1500000000 ns and each line carries two channels.
		Files.writeString(file.toPath(), "1.5;1;2\n2;3.25;4\n");
		FileSensor sensor = new FileSensor(file.getPath());
		List<SensorEvent> events = new ArrayList<SensorEvent>();
		sensor.setListener(events::add);
		sensor.start();

		// Both events must already be delivered when start returns, because they are counted right
		// after it.
		assertEquals(2, events.size());
		assertEquals(1500000000L, events.get(0).timestamp);
		assertArrayEquals(new float[] { 1, 2 }, events.get(0).values, 0);
		assertEquals(2000000000L, events.get(1).timestamp);
		assertArrayEquals(new float[] { 3.25f, 4 }, events.get(1).values, 0);
		assertEquals("File: " + file.getPath(), sensor.getName());
		assertEquals(2, sensor.getChannelCount());
		// File channels have no names from the platform, so they are numbered from 1 as "Kanal n".
		assertEquals(String.format("Kanal 1: %f\nKanal 2: %f\n", 3.25f, 4f), events.get(1).toString());
	}

}
