package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubs.bank.BankGateway;
import stubs.device.DeviceStandIns;

/**
 * The start command's host: runs the app under Robolectric as a phone would (see HostSession), taking the user's actions
 * from standard input, one a line. Output: each screen's activity and visible texts on standard output, and its PNG in
 * the folder given by -Dhost.out (default target/host). It installs the device stand-ins and, unless the setting
 * bank.gateway.url names a gateway already, starts the bank gateway stand-in on this machine and points the app at it.
 */
public final class AppHost {

    public static void main(String[] args) throws Exception {
        DeviceStandIns.install();
        BankGateway gateway = null;
        if (System.getProperty("bank.gateway.url") == null) {
            gateway = BankGateway.start(0, BankGateway.defaultSeed());
            System.setProperty("bank.gateway.url", gateway.baseUrl());
        }
        Result result = new JUnitCore().run(HostSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        if (gateway != null) {
            gateway.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
