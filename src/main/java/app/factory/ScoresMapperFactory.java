/*
 * Returns a new ScoresMapper per get() or newInstance() call; ConsumerReviewMapperFactory and
 * ReviewInfoMapperFactory both take this type.
 */
package app.factory;

import injection.Factory;

public final class ScoresMapperFactory implements Factory<ScoresMapper> {
    /**
     * The holder class keeps the shared factory uncreated until instance() is first called.
     */
    private static final class SingletonHolder {
        private static final ScoresMapperFactory INSTANCE = new ScoresMapperFactory();

        static ScoresMapperFactory instance() {
            return ScoresMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static ScoresMapperFactory instance() {
        return ScoresMapperFactory.SingletonHolder.instance();
    }

    public static ScoresMapper newInstance() {
        return new ScoresMapper();
    }

    @Override
    public ScoresMapper get() {
        return newInstance();
    }
}
