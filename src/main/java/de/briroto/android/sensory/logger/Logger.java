/*
 * Writes one sensor's events to a semicolon-separated text file while logging is on. startLogging
 * truncates the file and writes a header with the sensor and channel names, logEvent appends one
 * line per event, and stop closes the stream. Events passed in while logging is off are dropped.
 */
package de.briroto.android.sensory.logger;

import de.briroto.android.sensory.sensor.Sensor;
import de.briroto.android.sensory.sensor.SensorEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Logger
{
	private Sensor sensor;
	private boolean isLogging;
	private File file;
	private FileOutputStream stream;
	private long startTime;

	public Logger(String filename, Sensor sensor)
	{
		this.file = new File(filename);
		// Creates missing parent directories so that FileOutputStream can later open the file.
		file.getParentFile().mkdirs();
		this.sensor = sensor;
		isLogging = false;
		startTime = -1;
	}

	public void logEvent(SensorEvent event) throws IOException
	{
		if (isLogging)
		{
			// The first logged event sets the time base, so each line's time is seconds since that
			// event.
			if (startTime == -1) startTime = event.timestamp;
			// Timestamps are in nanoseconds, so an event 1500000000 ns after the start gives
			// "1.5", which becomes "1,5".
			String line = ((event.timestamp - startTime) / 1e9f) + "";
			line = line.replace(".", ",");
			// Appends one value per channel with a comma as the decimal mark, e.g. "1,5;0,2;9,8".
			for (int i = 0; i < sensor.getChannelCount(); i++)
				line += (";" + event.values[i]).replace(".", ",");
			line += "\n";

			stream.write(line.getBytes());
		}
	}

	/**
	 * Overwrites the file and writes the header; logging stays off if opening or writing fails.
	 */
	public void startLogging()
	{
		String header = "Sensordaten von " + sensor.getName() + "\nZeit;";
		for (int i = 0; i < sensor.getChannelCount(); i++)
			header += sensor.getChannel(i).getName() + ";";
		header += "\n";
		try
		{
			stream = new FileOutputStream(file);
			stream.write(header.getBytes());
			this.isLogging = true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void stop()
	{
		isLogging = false;
		try
		{
			if (stream != null) stream.close();
			stream = null;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public boolean isLogging()
	{
		return isLogging;
	}

}
