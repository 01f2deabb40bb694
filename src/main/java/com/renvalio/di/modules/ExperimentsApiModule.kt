/*
 * Builds the experiments API client on a copy of the shared Retrofit pointed at the Kong API URL,
 * then hands the generated service to ExperimentApiClient with the request factory and
 * transformer.
 */
package com.renvalio.di.modules

import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.experiment.ExperimentApi
import com.renvalio.experiment.ExperimentApiClient
import com.renvalio.experiment.ExperimentsRequestFactory
import com.renvalio.experiment.ExperimentsService
import com.renvalio.experiment.ExperimentsTransformer
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ExperimentsApiModule {

    @Provides
    @JvmName("providesExperimentApi\$di_release")
    internal fun providesExperimentApi(
        retrofit: Retrofit,
        experimentsRequestFactory: ExperimentsRequestFactory,
        experimentsTransformer: ExperimentsTransformer,
        networkConfiguration: NetworkConfiguration
    ): ExperimentApi {
        // newBuilder keeps the injected Retrofit's client, converters and call adapters and
        // replaces only the base URL.
        val kongRetrofit = retrofit.newBuilder()
                .baseUrl(networkConfiguration.kongApiUrl)
                .build()

        val experimentsService = kongRetrofit.create(ExperimentsService::class.java)

        return ExperimentApiClient(experimentsRequestFactory, experimentsService, experimentsTransformer)
    }
}
