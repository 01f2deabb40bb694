/*
 * Builds ExperimentEventTracker from an EventLogger and a Fingerprint. get reads modelProvider
 * first and fpProvider second on each call, then passes the logger and the fingerprint, in that
 * order, to newInstance and on to the constructor. Unlike the other factories in this package, it
 * takes no Feature.FeatureFactory.
 */
package app.featureflags;

import app.fingerprint.Fingerprint;
import app.routing.EventLogger;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ModelFpProvider implements Factory<ExperimentEventTracker> {
  /**
   * Despite the name, this provider yields the EventLogger.
   */
  private final Provider<EventLogger> modelProvider;

  private final Provider<Fingerprint> fpProvider;

  public ModelFpProvider(Provider<EventLogger> modelProvider, Provider<Fingerprint> fpProvider) {
    this.modelProvider = modelProvider;
    this.fpProvider = fpProvider;
  }

  @Override
  public ExperimentEventTracker get() {
    return newInstance(modelProvider.get(), fpProvider.get());
  }

  public static ModelFpProvider create(Provider<EventLogger> modelProvider,
      Provider<Fingerprint> fpProvider) {
    return new ModelFpProvider(modelProvider, fpProvider);
  }

  public static ExperimentEventTracker newInstance(EventLogger model, Fingerprint fp) {
    return new ExperimentEventTracker(model, fp);
  }
}
