/*
 * Produces ConsumerReviewMapper objects, each holding a ScoresMapper obtained from the stored
 * provider when get() runs; ReviewInfoMapperFactory depends on ScoresMapper the same way.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class ConsumerReviewMapperFactory implements Factory<ConsumerReviewMapper> {
    private final Provider<ScoresMapper> scoresMapper;

    public ConsumerReviewMapperFactory(Provider<ScoresMapper> scoresMapper) {
        this.scoresMapper = scoresMapper;
    }

    public static ConsumerReviewMapperFactory of(Provider<ScoresMapper> scoresMapper) {
        return new ConsumerReviewMapperFactory(scoresMapper);
    }

    /**
     * Callers holding a ScoresMapper can use this directly and skip the provider entirely.
     */
    public static ConsumerReviewMapper newInstance(ScoresMapper scoresMapper) {
        return new ConsumerReviewMapper(scoresMapper);
    }

    @Override
    public ConsumerReviewMapper get() {
        return newInstance(scoresMapper.get());
    }
}
