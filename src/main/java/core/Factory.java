package core;

/**
 * An interface to be implemented by something that creates new instances of something.
 */
public interface Factory<T> {
    /**
     * Creates, or returns, an instance.
     */
    public T get();
}
