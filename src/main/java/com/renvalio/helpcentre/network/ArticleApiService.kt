package com.renvalio.helpcentre.network

import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.articles.ArticleResponse
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Builds the article API against the configured article URL. The base URL is read from the
 * current network config each time default is read, so a config change applies to the next API
 * built.
 */
class ArticleApiService(
    private val okHttpClient: OkHttpClient,
    private val configuration: HelpCentreConfiguration
) {

    val default: ArticleApi
        get() = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .baseUrl(configuration.currentNetworkConfig.zendeskArticleUrl)
            .build()
            .create(ArticleApi::class.java)

    interface ArticleApi {
        /**
         * The help articles of one locale, as the server formats it ("en-gb").
         */
        @GET("articles/{locale}")
        fun fetchArticles(@Path(value = "locale", encoded = true) locale: String): Call<ArticleResponse>
    }
}
