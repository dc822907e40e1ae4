// Stand-in for the image-processing library used by this app: a filter made of filters. What
// it gets goes to its initial filters; what its terminal filter delivers goes to its targets.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class GroupFilter extends BasicFilter {
	private List<BasicFilter> initialFilters = new ArrayList<BasicFilter>();
	private List<BasicFilter> terminalFilters = new ArrayList<BasicFilter>();
	private List<BasicFilter> filters = new ArrayList<BasicFilter>();

	public GroupFilter() {
	}

	public void registerInitialFilter(BasicFilter filter) {
		initialFilters.add(filter);
		registerFilter(filter);
	}

	public void registerFilter(BasicFilter filter) {
		if (!filters.contains(filter)) {
			filters.add(filter);
		}
	}

	public void registerTerminalFilter(BasicFilter filter) {
		terminalFilters.add(filter);
		registerFilter(filter);
	}

	@Override
	public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
		if (terminalFilters.contains(source)) {
			super.newTextureReady(texture, source, newData);
		} else {
			for (BasicFilter filter : initialFilters) {
				filter.newTextureReady(texture, source, newData);
			}
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		for (BasicFilter filter : filters) {
			filter.destroy();
		}
	}
}
