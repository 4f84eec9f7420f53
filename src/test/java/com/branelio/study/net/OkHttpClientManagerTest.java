/*
 * Runs OkHttpClientManager's asynchronous get, post and download calls against a JDK HttpServer on
 * a free port of 127.0.0.1. The server's handler echoes the method, query and request body as
 * text, except for /head, which returns fixed JSON. Each callback stores its value in an
 * AtomicReference, and await sleeps and drains the Robolectric main looper in turn until that
 * value appears. A new server is started before each test and stopped after it.
 */
package com.branelio.study.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.branelio.study.bean.HttpReturnMessege;
import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Requests against a server on 127.0.0.1: callbacks on the main thread, bodies parsed by type. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpClientManagerTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base after the server
        // starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The echo has the form "METHOD query body". A missing query prints as null, and an
            // empty body leaves a trailing space, as the GET assertion expects.
            String body = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().equals("/head")) {
                body = "{\"code\":200,\"data\":{\"mem_head\":\"http://127.0.0.1/h.png\"}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 encoding rather than the string
            // length, because the body may hold non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, and returns null if nothing arrives.
     * Idling the main looper on each pass runs the callbacks posted to it.
     */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result.get();
    }

    @Test
    public void getAndPostAnswerOnTheMainThreadWithTheRawBody() throws Exception {
        final AtomicReference<String> got = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        OkHttpClientManager.getAsyn(base + "/a?mem_id=0", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                thread.set(Thread.currentThread());
                got.set(response);
            }
        });
        // The GET echo has an empty body, hence the trailing space, and the callback must have run
        // on the main looper's thread.
        assertEquals("GET mem_id=0 ", await(got));
        assertSame(Looper.getMainLooper().getThread(), thread.get());

        final AtomicReference<String> posted = new AtomicReference<>();
        Map<String, String> params = new HashMap<>();
        params.put("mem_nickname", "小 明");
        OkHttpClientManager.postAsyn(base + "/p", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                posted.set(response);
            }
        }, params);
        // The POST has no query, so the echo shows null. The form body carries the value
        // percent-encoded as UTF-8, with the space as %20.
        assertEquals("POST null mem_nickname=%E5%B0%8F%20%E6%98%8E", await(posted));
    }

    @Test
    public void parsesIntoTheCallbacksTypeAndDownloadsToAFile() throws Exception {
        final AtomicReference<HttpReturnMessege> got = new AtomicReference<>();
        OkHttpClientManager.getAsyn(base + "/head", new OkHttpClientManager.ResultCallback<HttpReturnMessege>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(HttpReturnMessege response) {
                got.set(response);
            }
        });
        // The callback's generic type makes the manager hand back a parsed HttpReturnMessege, with
        // the code and the nested head URL read from the JSON.
        assertEquals(200, await(got).getCode());
        assertEquals("http://127.0.0.1/h.png", got.get().getData().getMem_head());

        final AtomicReference<String> path = new AtomicReference<>();
        File dir = Files.createTempDirectory("dl").toFile();
        // The download is started from another thread. The file is named from the URL's last path
        // segment without the query, and the callback reports its absolute path.
        new Thread(() -> OkHttpClientManager.downloadAsyn(base + "/img/a.jpg?x=1", dir.getPath(),
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        path.set(response);
                    }
                })).start();
        assertEquals(new File(dir, "a.jpg").getAbsolutePath(), await(path));
        // The saved file holds the echoed response, which shows the query reached the server.
        assertEquals("GET x=1 ", new String(Files.readAllBytes(new File(path.get()).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void reportsAFailedConnectionWithItsRequest() throws Exception {
        // Stopping the server first makes the connection fail, so onError must receive the request
        // with its original URL.
        server.stop(0);
        final AtomicReference<Request> failed = new AtomicReference<>();
        OkHttpClientManager.getAsyn(base + "/gone", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                failed.set(request);
            }

            @Override
            public void onResponse(String response) {
            }
        });
        assertNotNull(await(failed));
        assertEquals(base + "/gone", failed.get().urlString());
    }
}
