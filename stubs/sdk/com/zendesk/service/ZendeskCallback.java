// Stand-in for the Zendesk support SDK's result callback.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
