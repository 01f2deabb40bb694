package mp0;

/**
 * The renamed dagger.internal.Factory.
 */
public interface e_2<T> extends dagger.internal.Factory<T>, bs0.a_2<T> {
}
