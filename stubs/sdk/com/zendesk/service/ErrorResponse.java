// Stand-in for the Zendesk support SDK's error: reason, status, url and body of the failed call.
package com.zendesk.service;

public class ErrorResponse {
    private final String reason;
    private final int status;
    private final String url;
    private final String responseBody;

    public ErrorResponse(String reason, int status, String url, String responseBody) {
        this.reason = reason;
        this.status = status;
        this.url = url;
        this.responseBody = responseBody;
    }

    public String getReason() { return reason; }
    public int getStatus() { return status; }
    public String getUrl() { return url; }
    public String getResponseBody() { return responseBody; }
    public boolean isHTTPError() { return status > 0; }
}
