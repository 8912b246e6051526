/*
 * Keeps up to capacity released objects, locking on the list. release ignores an object that is
 * already held or arrives when the pool is full.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LimitedPool<T> {
	private final List<T> items;
	private final int capacity;
	private ObjectFactory<T> factory;

	public LimitedPool(ObjectFactory<T> factory, int maxLength) {
		this.items = new ArrayList<T>();
		this.factory = factory;
		this.capacity = maxLength;
	}

	public void release(T t) {
		synchronized (items) {
			if (items.size() >= capacity || items.contains(t))
				return;
			items.add(t);
		}
	}

}
