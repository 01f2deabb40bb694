package app.featureflags;

import app.fingerprint.Fingerprint;
import app.routing.EventLogger;
import bs0.a_2;
import mp0.e_2;

/**
 * Despite the class name, this builds an ExperimentEventTracker.
 */
public final class ModelFpProvider implements e_2<ExperimentEventTracker> {
  private final a_2<EventLogger> modelProvider;

  private final a_2<Fingerprint> fpProvider;

  public ModelFpProvider(a_2<EventLogger> modelProvider, a_2<Fingerprint> fpProvider) {
    this.modelProvider = modelProvider;
    this.fpProvider = fpProvider;
  }

  /**
   * Reads the logger first, then the fingerprint, and returns a new tracker on each call.
   */
  @Override
  public ExperimentEventTracker get() {
    return newInstance(modelProvider.get(), fpProvider.get());
  }

  public static ModelFpProvider create(a_2<EventLogger> modelProvider,
      a_2<Fingerprint> fpProvider) {
    return new ModelFpProvider(modelProvider, fpProvider);
  }

  public static ExperimentEventTracker newInstance(EventLogger model, Fingerprint fp) {
    return new ExperimentEventTracker(model, fp);
  }
}
