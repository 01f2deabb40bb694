package mp0;

/**
 * The renamed dagger.internal.Factory.
 */
public interface Factory<T> extends e_2<T> {
}
