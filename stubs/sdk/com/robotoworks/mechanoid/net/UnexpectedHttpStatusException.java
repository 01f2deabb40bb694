// Stand-in for the Mechanoid library's failure for a response with another HTTP status than expected.
package com.robotoworks.mechanoid.net;

public class UnexpectedHttpStatusException extends ServiceException {

    public UnexpectedHttpStatusException(int actualStatus, int expectedStatus) {
        super("Expected HTTP status " + expectedStatus + " but was " + actualStatus);
    }
}
