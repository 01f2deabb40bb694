/*
 * Sealed hierarchy of every input shape authentication accepts: sign-up details in two variants,
 * email and password login, assertion-based social and one-time logins, and refresh tokens split
 * into the same three login kinds. Because every level is sealed, a `when` over Credentials can be
 * exhaustive without an else branch.
 */
package com.renvalio.authorization.api

sealed class Credentials {

    /**
     * Fields are open so subclasses can narrow them: Global overrides lastName as a non-null
     * String, which is legal because String is a subtype of String?.
     */
    sealed class AccountDetails(
        open val emailAddress: String,
        open val password: String,
        open val firstName: String,
        open val lastName: String?,
        open val challengeAnswer: String?,
        open val wantsNewsletter: Boolean,
    ) : Credentials() {

        data class Legacy(
            override val emailAddress: String,
            override val password: String,
            override val firstName: String,
            override val lastName: String? = null,
            override val challengeAnswer: String? = null,
            override val wantsNewsletter: Boolean,
        ) : AccountDetails(emailAddress, password, firstName, lastName, challengeAnswer, wantsNewsletter)

        data class Global(
            override val emailAddress: String,
            override val password: String,
            override val firstName: String,
            override val lastName: String,
            override val challengeAnswer: String? = null,
            override val wantsNewsletter: Boolean,
        ) : AccountDetails(emailAddress, password, firstName, lastName, challengeAnswer, wantsNewsletter)
    }

    data class RenvaLioLogin(
        val loginEmail: String,
        val loginPassword: String,
        val challengeAnswer: String? = null,
    ) : Credentials()

    data class SocialLogin(
        val grantType: GrantType,
        val assertion: String,
    ) : Credentials()

    data class OtacLogin(
        val assertion: String,
    ) : Credentials() {
        /**
         * Declared in the body, so it is fixed to Guest and left out of equals, hashCode, copy and
         * toString.
         */
        val grantType = GrantType.Guest
    }

    /**
     * Subclasses holding the same token are still unequal, because generated equals also compares
     * the class.
     */
    sealed class Refresh(open val refreshToken: String) : Credentials() {
        data class RenvaLioLogin(override val refreshToken: String) : Refresh(refreshToken)
        data class SocialLogin(override val refreshToken: String) : Refresh(refreshToken)
        data class OtacLogin(override val refreshToken: String) : Refresh(refreshToken)
    }
}
