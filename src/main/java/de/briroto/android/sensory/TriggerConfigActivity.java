package de.briroto.android.sensory;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

/**
 * Screen that shows the trigger configuration layout and its options menu.
 */
public class TriggerConfigActivity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trigger_config);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_trigger_config, menu);
		return true;
	}

}
