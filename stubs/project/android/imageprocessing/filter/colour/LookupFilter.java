// Stand-in for the image-processing library used by this app: the colour lookup-table filter.
// Nothing is drawn; it keeps the lookup image's resource id and hands on the texture it gets.
package project.android.imageprocessing.filter.colour;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class LookupFilter extends BasicFilter {
	private int lookupResourceId;

	public LookupFilter(Context context, int lookupResourceId) {
		this.lookupResourceId = lookupResourceId;
	}
}
