/*
 * Factory for DrawableAnimLayer that keeps the host it was created with.
 */
package unnamed;

public class LayerFactory implements ObjectFactory<DrawableAnimLayer> {
	AnimHost host;

	public static LayerFactory create(AnimHost host) {
		return new LayerFactory(host);
	}

	public LayerFactory(AnimHost host) {
		this.host = host;
	}

}
