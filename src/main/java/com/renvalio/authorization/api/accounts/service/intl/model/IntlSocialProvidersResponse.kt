/*
 * Body of getSocialProviders, which maps the JSON Providers array onto a list.
 */
package com.renvalio.authorization.api.accounts.service.intl.model

import com.google.gson.annotations.SerializedName

data class IntlSocialProvidersResponse(
    @SerializedName("Providers")
    val providers: List<IntlSocialProvider>
)
