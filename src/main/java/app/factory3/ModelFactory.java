package app.factory3;

import app.routing.EventLogger;
import bs0.a_2;
import mp0.e_2;

public final class ModelFactory implements e_2<Model> {
  private final a_2<EventLogger> modelProvider;

  public ModelFactory(a_2<EventLogger> modelProvider) {
    this.modelProvider = modelProvider;
  }

  /**
   * Reads modelProvider on every call, so each new Model gets whatever logger that provider
   * returns at that moment.
   */
  @Override
  public Model get() {
    return newInstance(modelProvider.get());
  }

  public static ModelFactory create(a_2<EventLogger> modelProvider) {
    return new ModelFactory(modelProvider);
  }

  public static Model newInstance(EventLogger model) {
    return new Model(model);
  }
}
