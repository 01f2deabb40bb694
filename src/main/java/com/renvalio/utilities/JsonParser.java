/*
 * Reads a JSON file from the app's res/raw resources and maps it to an object of a given class
 * with Gson, delivered through an RxJava Observable. parseJsonFile only wraps the work. The
 * lookup, read and parse run in readRawResource once the Observable is subscribed, and any
 * exception thrown there reaches the subscriber as an error.
 */
package com.renvalio.utilities;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rx.Observable;

public class JsonParser {

    private final Context context;
    private Gson gson;

    public JsonParser(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    public <T> Observable<T> parseJsonFile(String fileName, Class<T> typeOfT){
        return Observable.fromCallable(() -> readRawResource(fileName, typeOfT));
    }

    private <T> T readRawResource(String fileName, Class<T> typeOfT) throws IOException, JsonSyntaxException, JsonIOException {
        int rawResourceId = getRawResourceId(fileName);

        // Resources.getIdentifier returns 0 when no raw resource has that name, so a missing file
        // surfaces here as an IOException.
        if (rawResourceId == 0) {
            throw new IOException("Could not find res/raw/" + fileName);
        }

        InputStream inputStream = context.getResources().openRawResource(rawResourceId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        try {
            return gson.fromJson(reader, typeOfT);
        } finally {
            reader.close();
        }
    }

    private int getRawResourceId(String fileName) {
        return context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
    }

}
