/*
 * Checks how the running app handles the update text it downloads, serving that text from a JDK
 * HttpServer on a free local port. serve and stop start and stop the server around every test.
 * Each test sets the body through fetch, which starts an httpjob named as fetch_data_online. fetch
 * also posts a polling task to the main thread that waits for the job and clicks the wanted button
 * of any box that shows. box, opened and nothing then check the box's title and message, the
 * opened link and the finish, or that nothing happened.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update text, served on this machine, reaches _jobdone of the running app. */
public class UpdateTest extends AppTest {
    HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread on each request, hence
     * volatile.
     */
    volatile String text;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 takes the default, so url()
        // must read the bound port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] b = text.getBytes("UTF-8");
            // A request for /500 gets status 500 and any other path gets 200. Either way the body
            // is the current text, with its UTF-8 byte length as the content length.
            x.sendResponseHeaders(x.getRequestURI().getPath().equals("/500") ? 500 : 200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Downloads as fetch_data_online does; the modal box that shows gets the button (0: none may show). The job
     *  ends before its JobDone runs, so a box that must show is waited for. */
    httpjob fetch(String url, String body, final int button) throws Exception {
        text = body;
        final httpjob j = new httpjob();
        j._initialize(main.processBA, "fetch_data_online", main.getObject());
        j._download(url);
        // The polling task runs on the main thread. While a modal box waits in its own message
        // loop, that loop runs this task too, which is how a button can be clicked before the box
        // returns.
        BA.handler.post(new Runnable() {
            int n;

            public void run() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                // Only a box still showing counts, because the latest alert dialog may be one
                // closed earlier in the same test.
                if (d != null && d.isShowing()) {
                    assertTrue("a box showed", button != 0);
                    assertFalse("not modal", activity.isFinishing());
                    d.getButton(button).performClick();
                } else if ((button != 0 || !j._success && j._errormessage.isEmpty()) && n++ < 2000) {
                    LockSupport.parkNanos(5000000);
                    BA.handler.post(this);
                }
            }
        });
        idle(100);
        return j;
    }

    void box(String title, String message) {
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(title, d.getTitle());
        assertEquals(message, d.getMessage());
    }

    void opened(String link) {
        // Takes the next activity the app started and checks that it views the given link; the app
        // must also be finishing.
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(link, i.getDataString());
        assertTrue(activity.isFinishing());
    }

    void nothing() {
        // Robolectric keeps no dialog from an earlier test, so a null latest alert dialog means no
        // box showed at all in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updateOpensLinkAndFinishes() throws Exception {
        start();
        String update = "v2\n1\nhttp://127.0.0.1/new\nVersion 2 is out\n0\n\n";
        // A 500 answer must fail the job with the status in its error message and show no box,
        // even though the body is the same update text.
        httpjob j = fetch(url("/500"), update, 0);
        assertFalse(j._success);
        assertTrue(j._errormessage.contains("500"));
        int dead;
        // The port was free a moment ago and its socket is closed again, so nothing listens there
        // and the download fails with a non-empty error.
        try (ServerSocket s = new ServerSocket(0)) {
            dead = s.getLocalPort();
        }
        j = fetch("http://127.0.0.1:" + dead + "/", update, 0);
        assertFalse(j._success);
        assertFalse(j._errormessage.isEmpty());
        nothing();
        // Only now does the update body arrive with status 200. Its box must show, and Positive
        // must open the link and finish the activity.
        assertTrue(fetch(url("/u"), update, AlertDialog.BUTTON_POSITIVE)._success);
        box("Update new version", "Version 2 is out");
        opened("http://127.0.0.1/new");
    }

    @Test
    public void newAppAskedOkOpensCancelStays() throws Exception {
        start();
        // A body that asks for neither box must succeed with no box, no started activity and no
        // finish.
        assertTrue(fetch(url("/"), "v1\n0\n\n\n0\n\n", 0)._success);
        nothing();
        String app = "v1\n0\n\n\n1\nTry our PDF app\nhttp://127.0.0.1/pdf";
        // Neutral must close the new-app box without opening the link or finishing; Positive on
        // the same body then opens it.
        fetch(url("/"), app, AlertDialog.BUTTON_NEUTRAL);
        box("New Interesred Apps", "Try our PDF app");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        fetch(url("/"), app, AlertDialog.BUTTON_POSITIVE);
        opened("http://127.0.0.1/pdf");
    }
}
