/*
 * Creates the reviews API client and a thread pool for it.
 */
package reviews.di

import com.renvalio.reviews.network.api.ReviewsService
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import retrofit2.Retrofit
import config.AppConfiguration

internal object ReviewsModule {
    fun createReviewsService(retrofit: Retrofit, appConfiguration: AppConfiguration): ReviewsService {
        // newBuilder copies the shared Retrofit setup and only swaps in the configured
        // environment's base URL.
        return retrofit.newBuilder()
            .baseUrl(appConfiguration.environment.baseUrl)
            .build()
            .create(ReviewsService::class.java)
    }

    fun createExecutor(): Executor {
        return Executors.newFixedThreadPool(3)
    }
}
