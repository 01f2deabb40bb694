/*
 * Wraps RxJava2's Retrofit call adapter so that failures from Single, Observable and Completable
 * service calls reach subscribers as RetrofitException. get checks the raw return type, asks the
 * inner RxJava2CallAdapterFactory for its adapter and wraps that in RxCallAdapterWrapper. At call
 * time, adapt lets the delegate build the reactive type and then attaches onErrorResumeNext, which
 * maps the throwable through toRetrofitException. The Retrofit instance passed to get is kept in
 * the wrapper so that HTTP errors can be built with it.
 */
package com.renvalio.network;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A Retrofit adapter that converts the response into Throwable on error handling.
 * in the following format -> {@link RetrofitException}.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Inner factory that builds the real Rx adapter; this class only decorates what it returns.
     */
    private final RxJava2CallAdapterFactory adapterFactory;

    /**
     * Private, so instances come only from create or createWithScheduler.
     */
    private RxErrorHandlingCallAdapterFactory() {
        adapterFactory = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    /**
     * The scheduler goes to RxJava2CallAdapterFactory.createWithScheduler, which subscribes the
     * created streams on it by default.
     */
    public static CallAdapter.Factory createWithScheduler(Scheduler scheduler) {
        return new RxErrorHandlingCallAdapterFactory(scheduler);
    }

    private boolean isSupportedRawType(Class<?> rawType) {
        // Exact class comparison; getRawType turns Single<Foo> into Single.class, so any generic
        // form of the three types matches.
        return rawType == Observable.class || rawType == Single.class || rawType == Completable.class;
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);

        if (isSupportedRawType(rawType)) {
            // The delegate is fetched with the same return type and annotations, so body
            // conversion and threading stay as RxJava2CallAdapterFactory sets them.
            return new RxCallAdapterWrapper(retrofit, adapterFactory.get(returnType, annotations, retrofit));
        }

        // Returning null tells Retrofit this factory declines the type, so it moves on to the next
        // registered factory.
        return null;
    }

    private RxErrorHandlingCallAdapterFactory(Scheduler scheduler) {
        adapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {

        private final Retrofit retrofit;
        private final CallAdapter<R, Object> delegate;

        public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, Object> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            // Delegated so that Retrofit converts the body exactly as the unwrapped adapter would.
            return delegate.responseType();
        }

        @Override
        public Object adapt(@NonNull Call<R> call) {
            // The delegate builds the stream first, and the checks below only decorate its error
            // path; successful values pass through unchanged.
            Object obj = delegate.adapt(call);

            if (obj instanceof Single) {
                return ((Single) obj).onErrorResumeNext(new Function<Throwable, SingleSource>() {
                    @Override
                    public SingleSource apply(@NonNull Throwable throwable) throws Exception {
                        RetrofitException retrofitException = toRetrofitException(throwable);
                        return Single.error(retrofitException);
                    }
                });
            }

            if (obj instanceof Observable) {
                return ((Observable) obj).onErrorResumeNext(new Function<Throwable, ObservableSource>() {
                    @Override
                    public ObservableSource apply(@NonNull Throwable throwable) throws Exception {
                        RetrofitException retrofitException = toRetrofitException(throwable);
                        return Observable.error(retrofitException);
                    }
                });
            }

            if (obj instanceof Completable) {
                return ((Completable) obj).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(@NonNull Throwable throwable) throws Exception {
                        RetrofitException retrofitException = toRetrofitException(throwable);
                        return Completable.error(retrofitException);
                    }
                });
            }

            // Anything not one of the three types is returned as the delegate built it, with no
            // error mapping.
            return obj;
        }

        /**
         * Chooses among three cases: an HttpException (for example a 404) becomes httpError, any
         * IOException (such as a socket timeout) becomes networkError, and everything else becomes
         * unexpectedError. Checking HttpException first matters only for ordering clarity, since
         * it is not an IOException.
         */
        private RetrofitException toRetrofitException(Throwable throwable) {
            // We had a non-2xx http response
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;

                Response response = httpException.response();

                // The URL comes from the raw OkHttp response's request, so it is the URL that was
                // actually sent.
                return RetrofitException.httpError(response.raw()
                        .request()
                        .url()
                        .toString(), response, retrofit);
            }

            // An IOException occurred while communicating to the server.
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }

            // We don't know what happened. We need to simply convert to an unknown error
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
