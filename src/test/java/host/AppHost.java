package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's host: runs the app under Robolectric as a phone would (see HostSession), taking the user's actions
 * from standard input, one a line. Output: each screen's activity and visible texts on standard output, and its PNG in
 * the folder given by -Dhost.out (default target/host).
 */
public final class AppHost {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(HostSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
