/*
 * Fetches the restaurants matching an SEO name through the legacy service and reports the outcome
 * through LiveData. getSeoNameData enqueues an asynchronous Retrofit call and returns its LiveData
 * right away. GetSeoCallback later fills it with a DataWrapper that holds either the restaurant
 * list or an error, never both.
 */
package com.renvalio.reviews.repository

import androidx.lifecycle.MutableLiveData
import com.renvalio.logging.CrashLogger
import com.renvalio.reviews.model.SeoRestaurant
import com.renvalio.reviews.model.SeoRestaurantResponse
import com.renvalio.reviews.network.api.ReviewsLegacyService
import com.renvalio.utilities.livedata.DataWrapper
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeoRestaurantsDataRepository @Inject constructor(
    private val reviewsLegacyService: ReviewsLegacyService,
    private val crashLogger: CrashLogger
) {

    fun getSeoNameData(
        seoName: String
    ): MutableLiveData<DataWrapper<List<SeoRestaurant>>> {
            val data = MutableLiveData<DataWrapper<List<SeoRestaurant>>>()
            val call = reviewsLegacyService.getRestaurantBySeoName(seoName)
            call.enqueue(GetSeoCallback(data, crashLogger))
        // Observers see no value until the callback has run.
        return data
    }

    /**
     * Transport failures and unsuccessful HTTP responses both yield null data plus a logged error.
     * A successful response yields the body's restaurants, which are null if the body is empty.
     */
    open class GetSeoCallback(
        open val data: MutableLiveData<DataWrapper<List<SeoRestaurant>>>,
        open val crashLogger: CrashLogger
    ) : Callback<SeoRestaurantResponse> {
        override fun onFailure(call: Call<SeoRestaurantResponse>?, t: Throwable?) {
            data.value = DataWrapper(data = null, error = t)
            crashLogger.logHandledException(t as Exception)
        }

        override fun onResponse(
            call: Call<SeoRestaurantResponse>,
            response: Response<SeoRestaurantResponse>
        ) {
            if (response.isSuccessful) {
                data.value = DataWrapper(data = response.body()?.restaurants, error = null)
            } else {
                // Retrofit's Response string includes the status code and message, so the logged
                // exception identifies the failed reply.
                val exception = java.lang.Exception(response.toString())
                data.value = DataWrapper(null, exception)
                crashLogger.logHandledException(exception)
            }
        }
    }

}
