/*
 * Sends the reorder call. It builds the path from the order number and returns the mapped mock
 * body as a 201 when the MockRequestMapper has one. Otherwise it POSTs the request as JSON over
 * OkHttp and wraps the status, the body and a Gson parser in a Mechanoid Response.
 */
package com.renvalio.app.net;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.network.HeaderParams;
import com.robotoworks.mechanoid.net.Response;
import com.robotoworks.mechanoid.net.ServiceException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The legacy API client the Mechanoid operations use. Requests go to the API URL with the tenant
 * and install-id headers; in mock mode the MockRequestMapper answers instead.
 */
public class JEServiceClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String baseUrl;
    private final String tenant;
    private final OkHttpClient client;
    private final MockRequestMapper mockRequestMapper;
    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();

    public JEServiceClient(String baseUrl, String tenant, OkHttpClient client,
                           MockRequestMapper mockRequestMapper, SharedPreferences sharedPreferences) {
        this.baseUrl = baseUrl;
        this.tenant = tenant;
        this.client = client;
        this.mockRequestMapper = mockRequestMapper;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * POST orders/{orderNumber}/reorder for the signed-in consumer; the API answers 201 with the new basket.
     */
    public Response<ReorderResult> reorder(ReorderRequest request) throws ServiceException {
        String path = "orders/" + request.getOrderNumber() + "/reorder";
        String mock = mockRequestMapper.map("POST", path);
        // A non-null mock skips the network entirely, with its status fixed at 201.
        if (mock != null) {
            return new Response<>(201, mock, body -> gson.fromJson(body, ReorderResult.class));
        }
        // The regex trims every trailing slash, so a baseUrl ending in "v1//" becomes "v1" before
        // "/orders/123/reorder" is appended. A missing INSTALL_ID sends an empty x-je-auser
        // header. The body is the request's Gson JSON, so the order number goes in both path and
        // body.
        Request httpRequest = new Request.Builder()
                .url(baseUrl.replaceAll("/+$", "") + "/" + path)
                .addHeader("Accept-Tenant", tenant)
                .addHeader(HeaderParams.REQUIRES_BEARER_AUTH, "true")
                .addHeader("x-je-auser", sharedPreferences.getString("INSTALL_ID", ""))
                .post(RequestBody.create(JSON, gson.toJson(request)))
                .build();
        try (okhttp3.Response response = client.newCall(httpRequest).execute()) {
            // The body is read in full here, before try-with-resources closes the response; a null
            // body becomes an empty string.
            String body = response.body() == null ? "" : response.body().string();
            // Any status code, including errors, is returned rather than thrown; only an
            // IOException becomes a ServiceException.
            return new Response<>(response.code(), body, text -> gson.fromJson(text, ReorderResult.class));
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }
}
