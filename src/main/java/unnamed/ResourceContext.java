/*
 * Context wrapper whose getResources override only delegates to the wrapped context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public class ResourceContext extends ContextWrapper {

	public ResourceContext(Context context) {
		super(context);
	}

	@Override
	public Resources getResources() {
		return super.getResources();
	}

}
