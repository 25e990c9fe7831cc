/*
 * Tests the app's network module against a local backend. A request built through StatusBarHelper
 * is enqueued with an IResponse typed as a list of MainTabBean. request() asserts that whichever
 * callback runs does so on the main looper, records either the list size and second title or the
 * failure's code and message, and waits until one of them has run. The test covers three replies:
 * a parsed JSON array, an error status whose body becomes the message, and an unparsable body with
 * status 200.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.obraren.tools.bean.MainTabBean;
import com.telravik.tool.network.response.IResponse;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;
import backend.TestBackend;

/** The app's network module, called as its callers call it: to the backend setting, parsed into the callback's T. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String request() throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl("")).addParam("", 1).enqueue(new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> data) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                // data.get(1) reads the second entry, so the served array needs at least two
                // items.
                answer.set(data.size() + " " + data.get(1).getTitle());
            }

            @Override
            public void onFailure(String code, String msg) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                answer.set(code + " " + msg);
            }
        });
        TestBackend.await(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void replyIsParsedIntoTheCallbacksTypeOnTheMainThreadAndErrorsCarryTheStatus() throws Exception {
        backend.serve("[{\"title\":\"a\"},{\"title\":\"b\"}]");
        assertEquals("2 b", request());

        // A 503 with body busy must reach onFailure with code 503 and message busy.
        backend.serve(503, "busy");
        assertEquals("503 busy", request());

        backend.serve("not json");
        // An unparsable body under status 200 must still give an answer whose first word is 200;
        // only that word is checked.
        assertEquals("200", request().split(" ")[0]);
    }
}
