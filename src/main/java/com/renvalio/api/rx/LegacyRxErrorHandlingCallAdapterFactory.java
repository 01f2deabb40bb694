package com.renvalio.api.rx;

import androidx.annotation.NonNull;

import com.renvalio.network.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import rx.Observable;
import rx.Scheduler;

/**
 * The RxJava 1 counterpart of RxErrorHandlingCallAdapterFactory, for the legacy services: adapts
 * calls to rx.Observable, subscribed on the given scheduler, and turns every failure into a
 * RetrofitException.
 */
public class LegacyRxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final Scheduler scheduler;

    private LegacyRxErrorHandlingCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static CallAdapter.Factory createWithScheduler(Scheduler scheduler) {
        return new LegacyRxErrorHandlingCallAdapterFactory(scheduler);
    }

    /**
     * Only Observable<T> is adapted; any other return type goes to the next registered factory.
     */
    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new ObservableCallAdapter<>(responseType, retrofit, scheduler);
    }

    private static class ObservableCallAdapter<R> implements CallAdapter<R, Observable<R>> {

        private final Type responseType;
        private final Retrofit retrofit;
        private final Scheduler scheduler;

        ObservableCallAdapter(Type responseType, Retrofit retrofit, Scheduler scheduler) {
            this.responseType = responseType;
            this.retrofit = retrofit;
            this.scheduler = scheduler;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        /**
         * Each subscription runs its own copy of the call, so the Observable can be subscribed
         * more than once.
         */
        @Override
        public Observable<R> adapt(@NonNull final Call<R> call) {
            return Observable.fromCallable(() -> execute(call.clone())).subscribeOn(scheduler);
        }

        private R execute(Call<R> call) {
            Response<R> response;
            try {
                response = call.execute();
            } catch (IOException exception) {
                throw RetrofitException.networkError(exception);
            } catch (RuntimeException exception) {
                throw RetrofitException.unexpectedError(exception);
            }
            if (!response.isSuccessful()) {
                throw RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            return response.body();
        }
    }
}
