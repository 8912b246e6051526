/*
 * Plain data row for BatteryInfoActivity's list: an icon resource id, a title and a subtitle, plus
 * the activity that created it.
 */
package unnamed;

import com.dravetra.batterysaver.master.activity.BatteryInfoActivity;

public class BatteryInfoItem
{
	public int iconId;
	public String title;
	public String subtitle;

	final BatteryInfoActivity activity;
	
	public BatteryInfoItem (BatteryInfoActivity activity, int iconId, String title, String subtitle) 
	{
		this.activity=activity;
		this.iconId = iconId;
		this.title = title;
		this.subtitle = subtitle;
	}
}
