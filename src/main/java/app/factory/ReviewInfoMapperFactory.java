/*
 * Produces ReviewInfoMapper objects, each around a ScoresMapper taken from the stored provider at
 * get() time; ConsumerReviewMapperFactory also depends on ScoresMapper, and OrderMapperFactory
 * consumes the result.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class ReviewInfoMapperFactory implements Factory<ReviewInfoMapper> {
    private final Provider<ScoresMapper> scoresMapper;

    public ReviewInfoMapperFactory(Provider<ScoresMapper> scoresMapper) {
        this.scoresMapper = scoresMapper;
    }

    public static ReviewInfoMapperFactory of(Provider<ScoresMapper> scoresMapper) {
        return new ReviewInfoMapperFactory(scoresMapper);
    }

    public static ReviewInfoMapper newInstance(ScoresMapper scoresMapper) {
        return new ReviewInfoMapper(scoresMapper);
    }

    @Override
    public ReviewInfoMapper get() {
        // One provider call per mapper built.
        return newInstance(scoresMapper.get());
    }
}
