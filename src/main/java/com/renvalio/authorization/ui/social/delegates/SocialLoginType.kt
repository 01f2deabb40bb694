package com.renvalio.authorization.ui.social.delegates

import com.renvalio.authorization.api.GrantType

/**
 * Each login type carries the GrantType that identifies its provider to the authorization API.
 */
enum class SocialLoginType(val grantType: GrantType) {

    /**
     * Represents Facebook login type.
     */
    FACEBOOK(GrantType.Facebook),

    /**
     * Represents Google login type.
     */
    GOOGLE(GrantType.Google)
}
