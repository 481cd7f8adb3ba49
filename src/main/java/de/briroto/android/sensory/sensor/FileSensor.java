/*
 * Replays a text file as a sensor. The constructor reads every line into a float array, and start
 * then sends one event per line to the listener in file order before it returns. The first column
 * is the time in seconds, and the remaining columns are channel values.
 */
package de.briroto.android.sensory.sensor;

import android.graphics.Color;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FileSensor extends Sensor
{
	private String filename;
	private ArrayList<float[]> data;

	public FileSensor(String filename) throws IOException
	{
		super();
		this.filename = filename;
		readData();
		// One channel per value column of the first row, e.g. two for "1.5;1;2".
		channels = new Channel[data.isEmpty() ? 0 : data.get(0).length - 1];
		for (int i = 0; i < channels.length; i++)
			channels[i] = new Channel("Kanal " + (i + 1), "Kanal " + (i + 1) + ": %f\n", Color.RED);
	}

	private void readData() throws IOException
	{
		data = new ArrayList<float[]>();
		BufferedReader reader = new BufferedReader(new FileReader(filename));
		try
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				// Float.parseFloat throws NumberFormatException for any field it cannot read,
				// which aborts the constructor.
				String[] dataStrings = line.split(";");
				float[] dataFloats = new float[dataStrings.length];
				for (int i = 0; i < dataStrings.length; i++)
					dataFloats[i] = Float.parseFloat(dataStrings[i]);
				data.add(dataFloats);
			}
		}
		finally
		{
			// Closes the reader even when parsing throws.
			reader.close();
		}
	}

	@Override
	public void start()
	{
		super.start();
		for (int i = 0; i < data.size(); i++)
		{
			float[] dataSet = data.get(i);
			float time = dataSet[0];
			// Drops the time column, so "1.5;1;2" becomes timestamp 1500000000 ns with values {1,
			// 2}.
			float[] dataRest = Arrays.copyOfRange(dataSet, 1, dataSet.length);
			SensorEvent e = new SensorEvent();
			e.timestamp = (long) (1e9f * time);
			e.values = dataRest;
			e.sensor = this;
			// The listener is read again for each event, so a listener replaced during replay, as
			// SensorTrigger does, receives the remaining events.
			if (listener != null) listener.onSensorData(e);
		}
	}

	@Override
	public void stop()
	{
		super.stop();
	}

	@Override
	public String getName()
	{
		return "File: " + filename;
	}

}
