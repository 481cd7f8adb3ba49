/*
 * Builds the settings screen from the settings XML and fills two list preferences at runtime. The
 * trigger sensor list gets the name of every device sensor, and the condition channel list is
 * refilled with the channels of whichever sensor is chosen. onCreate calls onPreferenceChange once
 * with the stored value before registering the listener, so the channel list matches the saved
 * sensor before the user changes anything.
 */
package de.briroto.android.sensory;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import de.briroto.android.sensory.sensor.AndroidSensor;

import java.util.List;

public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must run before findPreference, because the "trigger_sensor" and "condition_channel"
		// preferences come from this resource.
		addPreferencesFromResource(R.xml.settings);

		List<Sensor> sensors = ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL);
		CharSequence[] values = new CharSequence[sensors.size()];
		for (int i = 0; i < sensors.size(); i++)
		{
			values[i] = sensors.get(i).getName();
		}

		ListPreference sensorList = (ListPreference) findPreference("trigger_sensor");
		// Names serve as both shown entries and stored values, so the saved value is the sensor
		// name that onPreferenceChange matches against.
		sensorList.setEntries(values);
		sensorList.setEntryValues(values);
		// The preference argument is null here, which works because onPreferenceChange never reads
		// it.
		onPreferenceChange(null, sensorList.getValue());
		sensorList.setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		SensorManager mgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> sensors = mgr.getSensorList(Sensor.TYPE_ALL);
		// Used when no sensor name equals newValue.
		Sensor triggerSensor = sensors.get(0);
		for (Sensor sensor : sensors)
		{
			if (sensor.getName().equals(newValue))
			{
				triggerSensor = sensor;
				break;
			}
		}
		// The wrapper is only used to read the channel layout and is never started here.
		AndroidSensor as = new AndroidSensor(mgr, triggerSensor);

		CharSequence[] channelNames = new CharSequence[as.getChannelCount()];
		CharSequence[] channelValues = new CharSequence[as.getChannelCount()];
		for (int i = 0; i < as.getChannelCount(); i++)
		{
			// The stored value is the channel index as text, for example "0" to "3" for an
			// accelerometer's X, Y, Z and magnitude channels.
			channelValues[i] = "" + i;
			channelNames[i] = as.getChannel(i).getName();
		}

		ListPreference condition_channel = (ListPreference) findPreference("condition_channel");
		condition_channel.setEntries(channelNames);
		condition_channel.setEntryValues(channelValues);
		// Example: index 2 is saved, then a light sensor with one channel is chosen; 2 >= 1, so
		// the value is reset to "0".
		if (Integer.parseInt(condition_channel.getValue()) >= channelNames.length) condition_channel.setValue("0");

		return true;
	}

}
