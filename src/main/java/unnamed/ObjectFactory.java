package unnamed;

/**
 * Makes the objects a LimitedPool holds.
 */
public interface ObjectFactory<T> {
}
