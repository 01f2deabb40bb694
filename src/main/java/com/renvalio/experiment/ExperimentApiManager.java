/*
 * Holds the active experiments in an in-memory map that is filled either from the experiments API
 * or from a JSON copy kept in shared preferences. A fetch through getAndSaveExperiments replaces
 * the map and persists it in three forms: as JSON, as a set of colon-joined strings, and with a
 * save timestamp. The read methods use the map when it has entries and otherwise reload it from
 * preferences. The timestamp drives two windows: after five minutes refreshExperimentsIfNeeded
 * fetches again, and after fifteen minutes a failed fetch wipes the persisted copy.
 * updateExperimentVariant rewrites one entry in place and persists the whole map again.
 */
package com.renvalio.experiment;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class ExperimentApiManager {
    /**
     * Five minutes, 300000 ms; isCacheStale compares the save timestamp against it to decide
     * whether refreshExperimentsIfNeeded should fetch.
     */
    private static final long refreshIntervalMillis = TimeUnit.MINUTES.toMillis(5);
    /**
     * Fifteen minutes, 900000 ms; isCacheValid uses it only to decide whether a failed fetch
     * should wipe the cached experiments.
     */
    private static final long cacheValidityMillis = TimeUnit.MINUTES.toMillis(15);

    private final Gson gson = new Gson();
    private final ExperimentApi api;
    private final SharedPreferences preferences;
    /**
     * Shared by every read and write path and only mutated in place with clear and putAll, never
     * reassigned, so the map emitted by Observable.just is the live instance; an empty map means
     * nothing is loaded and makes reads fall back to preferences.
     */
    private final Map<String, Experiment<?>> experiments;


    @Inject
    ExperimentApiManager(ExperimentApi api, @Named("CommonSharedPreferences") SharedPreferences preferences) {
        this.api = api;
        this.preferences = preferences;
        this.experiments = new HashMap<>();
    }

    /**
     * Removes both persisted copies and empties the map but keeps ExperimentsSavedAt; since this
     * runs only when the save is at least 15 minutes old, isCacheStale keeps returning true and
     * the next refresh still fetches.
     */
    private void clearCache() {
        preferences.edit()
                .remove("Experiments")
                .remove("ExperimentsForInterceptor")
                .apply();
        experiments.clear();
    }

    private Observable<Map<String, Experiment<?>>> getExperimentsFromCacheOrFetch() {
        // The map reference is captured now but its emptiness is tested inside flatMap, so the
        // choice between memory and preferences is made at subscription time.
        return Observable.just(experiments)
                .flatMap(experimentReplacement -> {
                    if (experimentReplacement.isEmpty()) {
                        return loadExperimentsFromPreferences();
                    } else {
                        return Observable.just(experimentReplacement);
                    }
                });
    }

    /**
     * An empty map writes nothing, so neither the JSON, the string set nor the timestamp changes
     * and the previous cache stays in place.
     */
    private void saveExperiments(@NonNull Map<String, Experiment<?>> experiments) {
        if (!experiments.isEmpty()) {
            Set<String> experimentsForInterceptor = new HashSet<>();
            for (Map.Entry<String, Experiment<?>> stringExperimentEntry : experiments.entrySet()) {
                Experiment<?> experiment = stringExperimentEntry.getValue();
                // A null value becomes an empty string because String.format would otherwise write
                // the text "null" into that field.
                String associatedTicket = experiment.getAssociatedTicket() != null
                        ? experiment.getAssociatedTicket()
                        : "";
                // Seven fields in fixed order; for example key "promo", partition "B", slot 2, no
                // associated value, version 3, tracking not disabled and backend headers on gives
                // "promo:B:2::3:false:true". A colon inside any value would shift the fields for a
                // reader that splits on it.
                String experimentValue = String.format("%s:%s:%s:%s:%s:%s:%s",
                        stringExperimentEntry.getKey(),
                        experiment.getPartition(),
                        experiment.getSlot(),
                        associatedTicket,
                        String.valueOf(experiment.getVersion()),
                        experiment.isTrackingDisabled(),
                        experiment.getUseBackendHttpHeaders()
                );
                experimentsForInterceptor.add(experimentValue);
            }
            // All three values go into one editor and one apply, so they are committed together;
            // the new timestamp restarts both the five-minute stale window and the fifteen-minute
            // validity window.
            preferences.edit()
                    .putString(
                            "Experiments",
                            gson.toJson(experiments)
                    )
                    .putStringSet("ExperimentsForInterceptor", experimentsForInterceptor)
                    .putLong("ExperimentsSavedAt", System.currentTimeMillis())
                    .apply();
        }
    }

    private void replaceInMemoryExperiments(Map<String, Experiment<?>> apiExperiments) {
        // An empty API result leaves the current experiments untouched instead of wiping them.
        if (!apiExperiments.isEmpty()) {
            experiments.clear();
            experiments.putAll(apiExperiments);
        }
    }

    @VisibleForTesting
    boolean isCacheValid() {
        // With no saved timestamp the default 0 makes savedAgoMillis the whole epoch time, so the
        // cache counts as invalid; saved 10 minutes ago gives 600000 < 900000, which is valid.
        long savedAgoMillis = System.currentTimeMillis() - preferences.getLong("ExperimentsSavedAt", 0);
        return savedAgoMillis < cacheValidityMillis;
    }

    public Observable<Map<String, Experiment<?>>> getAllExperiments() {
        // Unlike getExperimentsFromCacheOrFetch, emptiness is checked when this method is called,
        // not when the result is subscribed.
        if (experiments.isEmpty()) {
            return loadExperimentsFromPreferences();
        } else {
            return Observable.just(experiments);
        }
    }

    public Observable<Map<String, Experiment<?>>> getAndSaveExperiments() {
        // The response is unwrapped, then the in-memory map is replaced before the same map is
        // persisted; an empty response still reaches subscribers but changes neither memory nor
        // storage.
        return api.getActiveExperiments().map(Experiments::getActiveExperiments)
            .doOnNext(this::replaceInMemoryExperiments)
            .doOnNext(this::saveExperiments)
            .doOnError(throwable -> {
                // The error still reaches the subscriber after this side effect; the cache is
                // wiped only when the last save is 15 minutes old or more, so a recent copy
                // survives a failed fetch.
                if(!isCacheValid()) {
                    clearCache();
                }
            });
    }

    public Observable<Experiment> getExperiment(@NonNull String key) {
        return getExperimentsFromCacheOrFetch()
            .flatMap(experimentMap -> {
                // A missing key completes the stream without emitting rather than signalling an
                // error.
                Experiment<?> experiment = experimentMap.get(key);
                return experiment != null
                        ? Observable.<Experiment>just(experiment)
                        : Observable.<Experiment>empty();
            });
    }

    public Experiment getExperimentOrNull(@NonNull String key) {
        // Blocks the calling thread until the first map is available and returns null when the key
        // is absent.
        return getExperimentsFromCacheOrFetch()
                .blockingFirst().get(key);
    }

    @VisibleForTesting
    Observable<Map<String, Experiment<?>>> loadExperimentsFromPreferences() {

        // The preference is read when this method is called, because the argument of
        // Observable.just is evaluated immediately; a missing key yields "" and then an empty map.
        return Observable.just(preferences.getString("Experiments", ""))
            .map(experimentsJson -> {
                if(experimentsJson.isEmpty()) {
                    return new HashMap<String, Experiment<?>>();
                } else {
                    // The anonymous TypeToken subclass keeps the full generic type so Gson builds
                    // a map of Experiment values rather than untyped objects.
                    TypeToken<Map<String, Experiment<?>>> typeToken = new TypeToken<Map<String, Experiment<?>>>() {};
                    Type type = typeToken.getType();
                    return gson.<Map<String, Experiment<?>>>fromJson(experimentsJson, type);
                }
            })
            .doOnNext(experimentsFromCache -> {
                // The persisted snapshot replaces whatever is in memory; an empty snapshot leaves
                // the map empty, so the next read goes back to preferences.
                experiments.clear();
                experiments.putAll(experimentsFromCache);
            });
    }

    @VisibleForTesting
    boolean isCacheStale() {
        long savedAt = preferences.getLong("ExperimentsSavedAt", 0);
        // Stale when the save time plus five minutes is in the past: saved 6 minutes ago is stale,
        // saved 4 minutes ago is not, and a missing timestamp of 0 is always stale.
        return savedAt + refreshIntervalMillis < System.currentTimeMillis();
    }

    public Observable<Boolean> refreshExperimentsIfNeeded() {
        if (isCacheStale()) {
            // A successful fetch is turned into true and a fetch error reaches the subscriber; a
            // fresh cache emits false without calling the API.
            return getAndSaveExperiments().map(result -> true);
        } else {
            return Observable.just(false);
        }
    }

    public <T> void updateExperimentVariant(@NonNull String key, @NonNull T updatedVariant) {

        // Subscribes at once, so the update happens as a side effect; if the key is absent
        // getExperiment completes empty and nothing is written.
        getExperiment(key)
            .map(existingExperiment ->
                new Experiment<T>(
                        existingExperiment.getName(),
                        existingExperiment.getSlot(),
                        updatedVariant,
                        existingExperiment.getAssociatedTicket(),
                        existingExperiment.getVersion(),
                        existingExperiment.getUseBackendHttpHeaders(),
                        existingExperiment.isTrackingDisabled()
                )
            )
            .map(updatedExperiment -> {
                // Writes into the shared map and hands that whole map to saveExperiments, which
                // persists all entries and sets a new save timestamp because the map now has at
                // least this entry.
                experiments.remove(key);
                experiments.put(key, updatedExperiment);
                return experiments;
            })
            .subscribe(this::saveExperiments);
    }
}
