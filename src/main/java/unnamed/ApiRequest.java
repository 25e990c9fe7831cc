package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's network module: one request to the backend. The parameters go as a JSON body (POST; a request
 * without parameters is a GET); the JSON reply is parsed with fastjson into the type that the callback's
 * IResponse&lt;T&gt; names, and onSuccess or onFailure(code, msg) is called on the main thread. A reply with an
 * HTTP error status, or no reply, is a failure whose code is the status (-1 when there was no reply).
 * StatusBarHelper.newRequest, TextUtils2.newRequest and RequestFactory.create are other names of it.
 */
public class ApiRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final int TIMEOUT_MILLIS = 15000;

    private final String url;
    private final JSONObject params = new JSONObject(true);

    public ApiRequest(String url) {
        this.url = url;
    }

    public ApiRequest addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public <T> void enqueue(IResponse<T> callback) {
        final Type type = responseType(callback);
        EXECUTOR.execute(() -> {
            int status = -1;
            String reply;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(TIMEOUT_MILLIS);
                conn.setReadTimeout(TIMEOUT_MILLIS);
                if (!params.isEmpty()) {
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(params.toJSONString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                status = conn.getResponseCode();
                try (InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
                    reply = in == null ? "" : read(in);
                }
            } catch (Exception e) {
                deliverFailure(callback, String.valueOf(status), String.valueOf(e.getMessage()));
                return;
            } finally {
                if (conn != null) conn.disconnect();
            }
            if (status < 200 || status >= 300) {
                deliverFailure(callback, String.valueOf(status), reply);
                return;
            }
            T data;
            try {
                data = parse(reply, type);
            } catch (Exception e) {
                deliverFailure(callback, String.valueOf(status), String.valueOf(e.getMessage()));
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(data));
        });
    }

    private static <T> void deliverFailure(IResponse<T> callback, String code, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(code, msg));
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String reply, Type type) {
        if (type == String.class) return (T) reply;
        if (reply.trim().isEmpty()) return null;
        return type == null ? (T) JSON.parse(reply) : (T) JSON.parseObject(reply, type);
    }

    /** The T of the IResponse&lt;T&gt; that the callback's class (or a superclass) implements; null if unnamed. */
    private static Type responseType(Object callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
                }
            }
        }
        return null;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        in.close();
        return buf.toString("UTF-8");
    }

    /** Sends the body's fields as the request's parameters (as addParam does one by one), then as enqueue. */
    public <T> void execute(JsonBody<?> body, IResponse<T> callback) {
        params.putAll(JSON.parseObject(body.getJson().toString()));
        enqueue(callback);
    }
}
