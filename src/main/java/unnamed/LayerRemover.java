/*
 * Detaches a finished layer from the group, drops it from explosions and returns it to the pool.
 */
package unnamed;

class LayerRemover implements Runnable {
	final MainLayerGroup mainLayer;
	final DrawableAnimLayer layer;

	LayerRemover(MainLayerGroup mainLayer, DrawableAnimLayer layer) {
		this.mainLayer = mainLayer;
		this.layer = layer;
	}

	@Override
	public void run() {
		mainLayer.removeLayer(layer);
		mainLayer.explosions.remove(layer);
		mainLayer.layerPool.release(layer);
	}
}
