package bs0;

/**
 * The renamed javax.inject.Provider.
 */
public interface Provider<T> extends a_2<T> {
}
