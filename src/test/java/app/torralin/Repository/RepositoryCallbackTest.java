/*
 * Checks that AuthenRepository.login hands its result to an IHttpCallback on the main looper, once
 * with the admin's real password and once with a wrong one. Before each test, setUp gives
 * Contextor the application and starts a StubServer on the port taken from the app's api_base_url.
 * After each test, tearDown stops that server so the next setUp can bind the same port again. Each
 * test passes a fresh Answer to login, then calls await, which runs the paused main looper until
 * the callback has recorded what arrived.
 */
package app.torralin.Repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import app.torralin.Helper.Contextor;
import app.torralin.Model.LoginData;
import app.torralin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A repository answer goes through the real Retrofit stack to the server stand-in and comes back
 * to its IHttpCallback on the main thread: the data on success, the server's "error" otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryCallbackTest {

    /** An admin of the stand-in's seed data (stubs/server/resources/stub-data.json). */
    private static final String ADMIN_USERNAME = "admin";
    /**
     * The wrong-password test appends "-wrong" to this, so the user name is right and only the
     * password fails.
     */
    private static final String ADMIN_PASSWORD = "admin1234";

    /**
     * Started fresh in setUp and stopped in tearDown, so no test sees another test's server or its
     * data.
     */
    private StubServer server;

    /** What reached the callback, and whether on the main thread. */
    private static class Answer<T> implements IHttpCallback<T> {
        /**
         * Read in await's polling loop and written in finish; volatile so the loop sees the write
         * even if the callback ran on another thread.
         */
        volatile boolean done;
        boolean onMainThread;
        T data;
        String error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            finish();
        }

        @Override
        public void onError(String message) {
            this.error = message;
            finish();
        }

        private void finish() {
            // Set before done, so once await reads done as true it also sees this value through
            // the volatile write that follows.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        /** Runs the paused main looper until the callback ran, for at most ten seconds. */
        void await() throws InterruptedException {
            // The ten-second deadline keeps a callback that never comes from hanging the test; the
            // assert below then fails instead.
            long deadline = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < deadline) {
                // Runs whatever the response handler has posted to the main looper; the sleep
                // gives the network thread time to answer between rounds.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("callback not called", done);
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Contextor.getInstance().init(app);
        // The stand-in listens where the app's setting points.
        server = StubServer.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void successGivesTheDataOnTheMainThread() throws Exception {
        Answer<LoginData> answer = new Answer<>();
        new AuthenRepository().login(ADMIN_USERNAME, ADMIN_PASSWORD, answer);
        answer.await();

        assertTrue(answer.onMainThread);
        assertNull(answer.error);
        assertNotNull(answer.data);
        assertFalse(TextUtils.isEmpty(answer.data.getToken()));
        assertNotNull(answer.data.getUserProfile());
    }

    @Test
    public void successFalseGivesTheServersErrorOnTheMainThread() throws Exception {
        Answer<LoginData> answer = new Answer<>();
        // Appending to the right password yields a wrong one for the same existing user.
        new AuthenRepository().login(ADMIN_USERNAME, ADMIN_PASSWORD + "-wrong", answer);
        answer.await();

        assertTrue(answer.onMainThread);
        assertNull(answer.data);
        // The stand-in's answer: {"success": false, "error": "ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง"}.
        assertEquals("ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง", answer.error);
    }
}
