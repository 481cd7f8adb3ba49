package de.briroto.android.sensory.logger;

/**
 * Trigger used to start the logging of sensor data.
 * 
 */
public abstract class Trigger
{
	/**
	 * Logger to start; may be null, then trigger does nothing.
	 */
	private Logger logger;

	public Trigger(Logger logger)
	{
		super();
		this.logger = logger;
	}

	public void setLogger(Logger logger)
	{
		this.logger = logger;
	}

	protected void trigger()
	{
		if (logger != null) logger.startLogging();
	}

	public abstract void start();
}
