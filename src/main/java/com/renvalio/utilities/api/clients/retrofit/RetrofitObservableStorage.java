package com.renvalio.utilities.api.clients.retrofit;

/**
 * The one store that the legacy Retrofit clients share for their in-flight requests.
 */
public final class RetrofitObservableStorage {

    private static RetrofitObservableStorage instance;

    private RetrofitObservableStorage() {
    }

    public static synchronized RetrofitObservableStorage getInstance() {
        if (instance == null) {
            instance = new RetrofitObservableStorage();
        }
        return instance;
    }
}
