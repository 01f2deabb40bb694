// Stand-in for the Mechanoid library's service response: the HTTP status and body of a call, and
// the parser that turns the body into the result.
package com.robotoworks.mechanoid.net;

import java.io.IOException;

public class Response<T> {
    public interface Parser<T> {
        T parse(String body) throws IOException;
    }

    private final int responseCode;
    private final String body;
    private final Parser<T> parser;

    public Response(int responseCode, String body, Parser<T> parser) {
        this.responseCode = responseCode;
        this.body = body;
        this.parser = parser;
    }

    public void checkResponseCode(int expected) throws UnexpectedHttpStatusException {
        if (responseCode != expected) {
            throw new UnexpectedHttpStatusException(responseCode, expected);
        }
    }

    public T parse() throws ServiceException {
        try {
            return parser.parse(body);
        } catch (IOException | RuntimeException e) {
            throw new ServiceException(e);
        }
    }
}
