/*
 * OkHttp interceptor that adds one "x-je-exp-<name>" header per experiment stored under the
 * "ExperimentsForInterceptor" key in shared preferences. intercept splits each "name:value" entry
 * and passes an addHeader callback to addExperimentHeader. That method runs the callback only when
 * the values from GetExperimentValuesUseCase pass hasRecentlyBeenLogged. Entries without ":" are
 * skipped, and the request is always forwarded, with or without the extra headers.
 */
package com.renvalio.network;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.renvalio.logging.Logger;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ExperimentsRequestInterceptor implements Interceptor {
    public static final String EXPERIMENT_HEADER_STARTING = "x-je-exp-";
    private final SharedPreferences sharedPreferences;

    private final GetExperimentValuesUseCase experimentValuesUseCase;

    public ExperimentsRequestInterceptor(
            @Named("CommonSharedPreferences") SharedPreferences experimentsSharedPreferences,
            GetExperimentValuesUseCase experimentValuesUseCase
    ) {
        this.sharedPreferences = experimentsSharedPreferences;
        this.experimentValuesUseCase = experimentValuesUseCase;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    void addExperimentHeader(String experiment, String[] expData, Callback callback) {
        // The whole stored entry, not only the part before ":", is passed to the use case.
        String[] experimentValues = experimentValuesUseCase.invoke(experiment);
        if (hasRecentlyBeenLogged(experimentValues)) {
            Logger.d(String.format("Adding ExperimentHeader: key: %s, value: %s", expData[0], expData[1]));
            callback.call();
        }
    }

    interface Callback {
        void call();
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newRequestBuilder = request.newBuilder();
        // The empty default means that when the key is absent, no experiment headers are added.
        Set<String> experimentsForInterceptor = sharedPreferences.getStringSet("ExperimentsForInterceptor", new HashSet<>());

        for (String experiment : experimentsForInterceptor) {
            if(experiment.contains(":")) {
                // Only the first two parts are used: "color:blue" gives header x-je-exp-color with
                // value blue, and in "a:b:c" the "c" is ignored.
                String[] expData = experiment.split(":");
                addExperimentHeader(experiment, expData, () ->
                    newRequestBuilder.addHeader(String.format("%s%s", EXPERIMENT_HEADER_STARTING, expData[0]), expData[1]));
            }
        }

        return chain.proceed(newRequestBuilder.build());
    }

    /**
     * Returns true when the experiment values have no seventh entry,
     * or when that entry is "true" or "null".
     */
    private boolean hasRecentlyBeenLogged(String[] experimentValues) {
        // For example, seven or more values with "false" at index 6 make this return false, so no
        // header is added for that experiment.
        return experimentValues.length <= 6 || experimentValues[6].equals("true") || experimentValues[6].equals("null");
    }
}
