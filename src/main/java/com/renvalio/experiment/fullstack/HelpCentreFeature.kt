/*
 * Exposes one country's help-centre settings as a Feature: the feature key is built from the
 * injected country code, and each setting property is delegated to featureVariableDelegate with a
 * named variable.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString
import javax.inject.Inject

class HelpCentreFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {

    /**
     * One key per country: the lower-cased country code is appended to the shared prefix.
     */
    override val optimizelyFeatureKey: String = "feature_helpcentre_${countryCode.toLowerCaseString()}"
    override val featureFlag: Flag = Flag.HELPCENTRE_CONTACT_MAIL

    /**
     * The string argument, not the property name, is the variable name handed to the delegate, so
     * renaming a property leaves the lookup unchanged.
     */
    val defaultChatDepartment: String by featureVariableDelegate("defaultChatDepartment")
    val isTelephonyEnabled: Boolean by featureVariableDelegate("telephony")
    val isMailEnabled: Boolean by featureVariableDelegate("mail")
    val isLivechatEnabled: Boolean by featureVariableDelegate("livechat")
    val isChatbotEnabled: Boolean by featureVariableDelegate("chatbot")
    val zopimKey: String by featureVariableDelegate("zopim")
    val zendeskAccountId: String by featureVariableDelegate("zendeskAccountId")
    val zendeskOAuthId: String by featureVariableDelegate("zendeskOAuthId")
    val zendeskUrl: String by featureVariableDelegate("zendeskUrl")
}
