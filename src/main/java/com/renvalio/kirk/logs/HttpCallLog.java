/*
 * Holds the details of one HTTP call for Kirk.logHttpCall, which reads them through the getters
 * and copies them into the record's field map. Values are set only through the nested Builder,
 * which writes straight into a single HttpCallLog it creates up front. Any string value left unset
 * stays null, and the status code and response time stay 0.
 */
package com.renvalio.kirk.logs;

import androidx.annotation.Nullable;

public class HttpCallLog extends CaptainsLog {

    public static class Builder {

        /**
         * Every build call returns this same instance, so a setter used after build still changes
         * a log that was already handed out.
         */
        private HttpCallLog log = new HttpCallLog();

        public HttpCallLog build() {
            return log;
        }

        public Builder setHttpMethod(String httpMethod) {
            log.httpMethod = httpMethod;
            return this;
        }

        /**
         * Stores the constant's name, so RequestMethod.POST is recorded as "POST", exactly as if
         * that string had been passed.
         */
        public Builder setHttpMethod(RequestMethod httpMethod) {
            log.httpMethod = httpMethod.name();
            return this;
        }

        public Builder setHttpRequestBody(String httpRequestBody) {
            log.httpRequestBody = httpRequestBody;
            return this;
        }

        public Builder setHttpResponse(String httpResponse) {
            log.httpResponse = httpResponse;
            return this;
        }

        public Builder setHttpResponseTime(long httpResponseTime) {
            log.httpResponseTime = httpResponseTime;
            return this;
        }

        public Builder setHttpStatusCode(int httpStatusCode) {
            log.httpStatusCode = httpStatusCode;
            return this;
        }

        public Builder setNetworkException(String networkException) {
            log.networkException = networkException;
            return this;
        }

        public void setNetworkType(String networkType) {
            log.networkType = networkType;
        }

        public void setScreenName(String screenName) {
            log.screenName = screenName;
        }

        public Builder setUrl(String url) {
            log.url = url;
            return this;
        }

    }

    /**
     * Kirk redacts the URL, request body and response when it logs them; they are kept unredacted
     * here.
     */
    private String url;
    private String httpMethod;
    private int httpStatusCode;
    private long httpResponseTime;
    private String httpResponse;
    private String httpRequestBody;
    private String networkType;
    private String networkException;
    private String screenName;

    @Nullable
    public String getHttpMethod() {
        return httpMethod;
    }

    @Nullable
    public String getHttpRequestBody() {
        return httpRequestBody;
    }

    @Nullable
    public String getHttpResponse() {
        return httpResponse;
    }

    @Nullable
    public long getHttpResponseTime() {
        return httpResponseTime;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    @Nullable
    public String getNetworkException() {
        return networkException;
    }

    @Nullable
    public String getNetworkType() {
        return networkType;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    /**
     * Fixed set of methods accepted by the enum setter. Any other method must go through the
     * String overload.
     */
    public enum RequestMethod {
        POST,
        GET,
        PUT,
        DELETE
    }

}
