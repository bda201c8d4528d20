package com.fenvabex.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.nio.file.Paths;

/**
 * Host stand-in for Android's start of the program (see README):
 *
 * <pre>
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.fenvabex.host.Start [-Dexec.args=FOLDER]
 * </pre>
 *
 * Starts the stand-in server on FOLDER (default stubs/server), points the HTTP setting at it, and
 * runs {@link Session} under Robolectric. Ends with System.exit: Robolectric leaves non-daemon
 * threads that exec:java would wait for.
 */
public final class Start {

    public static void main(String[] args) throws Exception {
        String folder = args.length > 0 ? args[0] : System.getProperty("stubs.server.dir", "stubs/server");
        StandInServer server = new StandInServer(Paths.get(folder));
        System.setProperty("fenvabex.http.base", server.baseUrl());
        System.setProperty("robolectric.logging", "stdout");
        System.out.println("stand-in server on " + server.baseUrl() + " serving " + folder);
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader() + ": " + failure.getTrace());
        }
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
