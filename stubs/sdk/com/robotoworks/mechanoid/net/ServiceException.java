// Stand-in for the Mechanoid library's service failure.
package com.robotoworks.mechanoid.net;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }
}
