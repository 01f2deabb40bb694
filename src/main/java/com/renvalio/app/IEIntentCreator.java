/*
 * Builds intents exactly as IntentCreator does. It only forwards the feature flags, the
 * environment and the address book to the base constructor.
 */
package com.renvalio.app;

import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.dispatcher.Dispatcher;

/**
 * The IE build's intents: the screens IntentCreator names by default.
 */
public class IEIntentCreator extends IntentCreator {

    public IEIntentCreator(FeatureFlagManager featureFlagManager,
                           Environment environment,
                           Dispatcher.AddressBook addressBook) {
        super(featureFlagManager, environment, addressBook);
    }
}
