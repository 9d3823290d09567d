package app.http2;

import pipeline.RequestContext;

public interface RequestHandler {
    /**
     * Each context handled must yield a Response.
     */
    Response handle(RequestContext context);
}
