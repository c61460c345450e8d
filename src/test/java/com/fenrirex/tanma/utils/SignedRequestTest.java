/*
 * Routes /p0/echo on a fresh ApiServer to record each request in seen and answer a fixed JSON
 * body. Callbacks given to TMNetWork push the reply text or a failure into answers. The test
 * checks the method, parameters and headers that doGet and doPost add for signed-in user 42. It
 * also checks that calls with an empty path or no body neither reach the server nor call back.
 * Both queues are filled on other threads, so timed polls do the waiting.
 */
package com.fenrirex.tanma.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;
import apistub.Request;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

/** TMNetWork's signed requests reach the API stand-in with the headers and sign the code builds. */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {

    /**
     * Filled on the server's thread and read on the test thread, hence a blocking thread-safe
     * queue.
     */
    private final BlockingQueue<Request> seen = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        com.fenrirex.tanma.account.Ui.resetHost();
        ApiServer s = ApiServer.start();
        s.route("/p0/echo", r -> {
            seen.add(r);
            return "{\"code\":\"200\"}";
        });
        // User 42 and token "tok" are the values the headers are checked against.
        MySharedPreferences.setUserId("42", ApplicationProvider.getApplicationContext());
        MySharedPreferences.setUserToken("tok", ApplicationProvider.getApplicationContext());
    }

    @Test
    public void getAndPostCarryUserPageRandomAndSign() throws Exception {
        TMNetWork.doGet("HomeFragment", "/p0/echo?page=2", callback());
        Request get = seen.poll(10, TimeUnit.SECONDS);
        assertNotNull(get);
        // Taking the answer also confirms the callback ran before the request is inspected.
        assertEquals("{\"code\":\"200\"}", answers.poll(10, TimeUnit.SECONDS));
        assertEquals("GET", get.method);
        assertEquals("2", get.param("page"));
        assertEquals("42", get.userId());
        assertEquals("tok", get.headers.get("usertoken"));
        assertEquals("Android", get.headers.get("device"));
        assertEquals("HomeFragment", get.headers.get("page"));
        String random = get.headers.get("random");
        // random is ten time digits, then user id 42, then five digits; the value is the failure
        // message.
        assertTrue(random, random.matches("\\d{10}42\\d{5}"));
        // sign = upper-case MD5 of "random=" + ten-digit time + user id + the five random digits + key
        assertEquals(AppUtil.transform("random=" + random + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase(),
                get.headers.get("sign"));

        TMNetWork.doPost("CommentActivity", "/p0/echo", new FormBody.Builder().add("remark", "好文").build(), callback());
        Request post = seen.poll(10, TimeUnit.SECONDS);
        assertEquals("POST", post.method);
        assertEquals("好文", post.param("remark"));
        assertEquals("42", post.userId());

        // an empty path or a missing body sends nothing and never calls back
        TMNetWork.doGet("HomeFragment", "", callback());
        TMNetWork.doPost("CommentActivity", "/p0/echo", null, callback());
        // One second with nothing arriving counts as nothing sent.
        assertNull(seen.poll(1, TimeUnit.SECONDS));
        // Takes the POST's answer, so the next poll sees only what the two refused calls might
        // add.
        answers.poll(10, TimeUnit.SECONDS);
        assertNull(answers.poll(1, TimeUnit.SECONDS));
    }

    private OkHttpResultCallBack callback() {
        return new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                answers.add("failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply body is read once and queued as text for the test thread.
                answers.add(response.body().string());
            }
        };
    }
}
