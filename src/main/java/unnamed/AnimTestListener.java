/*
 * Animation listener holding its AnimTestActivity; onStart only writes a debug log line.
 */
package unnamed;

import com.dravetra.batterysaver.master.activity.AnimTestActivity;

public class AnimTestListener implements AnimationListener
{

	final AnimTestActivity activity;
	public AnimTestListener (AnimTestActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onStart()
	{
		DebugLogger.log("listener H");
	}
	
}
