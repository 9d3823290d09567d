/*
 * Rebuilds a URL path from its decoded segments, with a leading slash and no trailing slash.
 */
package api;

import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;

public final class PathFormatter extends ApiServiceFactory {
    public static String formatPath(HttpUrl request) {
        List<String> segments = request.pathSegments();
        StringBuilder sb = new StringBuilder("/");
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            sb.append("/");
        }
        // For segments [a, b] the builder holds "/a/b/", which is cut at its last slash to give
        // "/a/b".
        return sb.toString().substring(0, sb.lastIndexOf("/"));
    }
}
