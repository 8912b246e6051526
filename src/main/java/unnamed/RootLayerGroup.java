/*
 * Layer group that marks itself attached when built, as the top of the tree.
 */
package unnamed;

public class RootLayerGroup extends LayerGroup {

	public RootLayerGroup(AnimHost host) {
		super(host);
		attach();
	}

}
