// Stand-in for the image-processing library used by this app: a filter with several inputs.
// Once every registered location has delivered a texture, it hands on the texture of location 0.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class MultiInputFilter extends BasicFilter {
	protected List<GLTextureOutputRenderer> filterLocations = new ArrayList<GLTextureOutputRenderer>();
	private Map<Integer, Integer> delivered = new HashMap<Integer, Integer>();
	private int numOfInputs;

	public MultiInputFilter(int numOfInputs) {
		this.numOfInputs = numOfInputs;
	}

	public void registerFilterLocation(GLTextureOutputRenderer filter) {
		filterLocations.add(filter);
	}

	public void registerFilterLocation(GLTextureOutputRenderer filter, int location) {
		while (filterLocations.size() <= location) {
			filterLocations.add(null);
		}
		filterLocations.set(location, filter);
		delivered.remove(location);
	}

	public void clearRegisteredFilterLocations() {
		filterLocations.clear();
		delivered.clear();
	}

	@Override
	public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
		if (filterLocations.isEmpty()) {
			// nothing registered: acts as a plain filter
			super.newTextureReady(texture, source, newData);
			return;
		}
		// a source registered at several locations fills the first one still empty
		int location = -1;
		for (int i = 0; i < filterLocations.size(); i++) {
			if (filterLocations.get(i) == source) {
				if (location < 0 || (delivered.containsKey(location) && !delivered.containsKey(i))) {
					location = i;
				}
			}
		}
		if (location < 0) {
			return;
		}
		delivered.put(location, texture);
		if (delivered.size() < filterLocations.size()) {
			return;
		}
		int out = delivered.get(0);
		delivered.clear();
		super.newTextureReady(out, filterLocations.get(0), newData);
	}
}
