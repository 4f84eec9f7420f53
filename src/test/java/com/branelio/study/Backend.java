package com.branelio.study;

import backend.StandInServer;

import java.io.IOException;
import java.lang.reflect.Field;

/** Starts the backend stand-in on 127.0.0.1 once for the test run and points the app at it. */
public class Backend {
    private static StandInServer server;

    public static String url() {
        // The system property marks the once-per-run start. The first call starts a server on a
        // free port and records its address; later calls reuse it.
        String url = System.getProperty("study.server");
        // If the property is set from outside, no server is started here and server() returns
        // null.
        if (url == null) {
            try {
                server = new StandInServer(0);
                url = server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("study.server", url);
        }
        return url;
    }

    /** The running stand-in, to ask what it was told. */
    public static StandInServer server() {
        url();
        return server;
    }

    /** A field of the stand-in's state or seed, to read or change it. */
    public static Object state(String name) {
        try {
            // Fields are found by name at run time, so a renamed field fails only when a test
            // runs.
            Field field = StandInServer.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(server());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
