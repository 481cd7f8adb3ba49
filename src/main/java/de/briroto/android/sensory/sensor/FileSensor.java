package de.briroto.android.sensory.sensor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Replays rows from a semicolon-separated file: first field time in seconds, the rest channel
 * values.
 */
public class FileSensor extends Sensor
{
	private String filename;
	private boolean running;
	private ArrayList<float[]> data;

	public FileSensor(String filename) throws IOException
	{
		super();
		this.filename = filename;
		readData();
	}

	private void readData() throws IOException
	{
		data = new ArrayList<float[]>();
		BufferedReader reader = new BufferedReader(new FileReader(filename));
		String line;
		while ((line = reader.readLine()) != null)
		{
			String[] dataStrings = line.split(";");
			float[] dataFloats = new float[dataStrings.length];
			for (int i = 0; i < dataStrings.length; i++)
				dataFloats[i] = Float.parseFloat(dataStrings[i]);
			data.add(dataFloats);
		}
	}

	@Override
	public void start()
	{
		running = true;
		// Sends all rows at once in the calling thread, with no pause between timestamps.
		for (int i = 0; i < data.size(); i++)
		{
			float[] dataSet = data.get(i);
			float time = dataSet[0];
			float[] dataRest = Arrays.copyOfRange(dataSet, 1, dataSet.length);
			SensorEvent e = new SensorEvent();
			// Seconds back to nanoseconds, e.g. 1.5 gives 1500000000.
			e.timestamp = (long) (1e9f * time);
			e.values = dataRest;
			if (listener != null) listener.onSensorData(e);
		}
	}

	@Override
	public void stop()
	{
		running = false;
	}

	@Override
	public String getName()
	{
		return "File: " + filename;
	}

}
