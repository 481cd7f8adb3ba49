/*
 * Robolectric tests for the settings screen and the trigger configuration screen, run against a
 * fake sensor manager that holds two sensors. The settings test checks three things about the
 * sensor list and the channel list. The sensor list must match the registered sensors. The channel
 * list must change to fit the chosen sensor. That choice must still hold when the activity is
 * built again. The trigger test checks that the screen has one content view and that its options
 * menu is created empty.
 */
package de.briroto.android.sensory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.ListPreference;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{

	/**
	 * Runs before each test, so every SettingsActivity built in a test finds both sensors; the
	 * sensor list asserted below expects them in this order.
	 */
	@Before
	public void addSensors()
	{
		SensorManager mgr = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		addSensor(mgr, Sensor.TYPE_ACCELEROMETER, "Accel");
		addSensor(mgr, Sensor.TYPE_LIGHT, "Light");
	}

	/**
	 * Makes a shadow sensor of the given type with a fixed name and registers it with the
	 * manager's shadow, so the activity can discover it.
	 */
	private static void addSensor(SensorManager mgr, int type, String name)
	{
		Sensor sensor = ShadowSensor.newInstance(type);
		shadowOf(sensor).setName(name);
		shadowOf(mgr).addSensor(sensor);
	}

	@Test
	public void settingsListSensorsAndFollowTheChosenSensor()
	{
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListPreference sensors = (ListPreference) activity.findPreference("trigger_sensor");
		ListPreference channels = (ListPreference) activity.findPreference("condition_channel");
		// Sensor names serve as both display entries and stored values, while channels use their
		// index as a string.
		assertArrayEquals(new CharSequence[] { "Accel", "Light" }, sensors.getEntries());
		assertArrayEquals(new CharSequence[] { "Accel", "Light" }, sensors.getEntryValues());
		// Before any choice, the channel list shows the accelerometer's three axes plus their
		// magnitude.
		assertArrayEquals(new CharSequence[] { "X", "Y", "Z", "Betrag" }, channels.getEntries());
		assertArrayEquals(new CharSequence[] { "0", "1", "2", "3" }, channels.getEntryValues());

		// Chooses the light sensor as ListPreference does when an entry is picked.
		channels.setValue("3");
		// The channel was preset to "3", which the light sensor's single channel cannot hold, so
		// the next assertions expect the list to shrink and the value to fall back to "0".
		if (sensors.getOnPreferenceChangeListener().onPreferenceChange(sensors, "Light")) sensors.setValue("Light");
		assertArrayEquals(new CharSequence[] { "Helligkeit" }, channels.getEntries());
		assertEquals("0", channels.getValue());

		// A fresh activity must rebuild the channel list from the stored sensor choice, not only
		// from the change listener.
		activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		channels = (ListPreference) activity.findPreference("condition_channel");
		assertArrayEquals(new CharSequence[] { "Helligkeit" }, channels.getEntries());
	}

	@Test
	public void triggerConfigShowsLayoutAndMenu()
	{
		TriggerConfigActivity activity = Robolectric.buildActivity(TriggerConfigActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());

		// The popup menu only supplies an empty Menu instance to pass into the activity.
		Menu menu = new PopupMenu(activity, content).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(0, menu.size());
	}

}
