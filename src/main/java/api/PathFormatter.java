package api;

import java.util.Iterator;
import java.util.List;

import app.http2.HttpRequest;

public final class PathFormatter extends ApiServiceFactory {
    public static String formatPath(HttpRequest request) {
        List<String> segments = request.segments;
        StringBuilder sb = android.support.v4.media.e_2.c("/");
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            sb.append("/");
        }
        // Cuts from the last slash on, which drops the slash appended after the final segment.
        return sb.toString().substring(0, sb.lastIndexOf("/"));
    }
}
