/*
 * Supplies Model objects: get asks the stored provider for an EventLogger and passes it to
 * newInstance, which hands it straight to the Model constructor.
 */
package app.factory3;

import app.routing.EventLogger;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ModelFactory implements Factory<Model> {
  private final Provider<EventLogger> modelProvider;

  public ModelFactory(Provider<EventLogger> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public Model get() {
    return newInstance(modelProvider.get());
  }

  public static ModelFactory create(Provider<EventLogger> modelProvider) {
    return new ModelFactory(modelProvider);
  }

  /**
   * Lets a caller that already holds an EventLogger build a Model without any provider.
   */
  public static Model newInstance(EventLogger model) {
    return new Model(model);
  }
}
