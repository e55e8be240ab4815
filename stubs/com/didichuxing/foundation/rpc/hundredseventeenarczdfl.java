// Stand-in for the RPC framework's factory: a proxy for a service interface sends each call as an HTTP POST
// to the service URL plus the method's path (its Map arguments as the form), parses the JSON reply with Gson
// into the callback's type, and calls back on the main thread.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.rpc.annotation.hundredseventeenexgcrpjno;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class hundredseventeenarczdfl {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public hundredseventeenarczdfl(Context context) {
        this.context = context;
    }

    public Context hundredseventeenvhklotwc() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends hundredseventeencmwha<? extends hundredseventeenrhysx, ? extends hundredseventeensnpdhpvp>> T hundredseventeenvhklotwc(String url) {
        return (T) new hundredseventeencmwha<>(url);
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T hundredseventeenvhklotwc(Class<T> service, String url) {
        hundredseventeenexgcrpjno base = service.getAnnotation(hundredseventeenexgcrpjno.class);
        for (Class<?> parent : service.getInterfaces()) {
            // a service interface without a path of its own takes the one of the service it extends
            base = base != null ? base : parent.getAnnotation(hundredseventeenexgcrpjno.class);
        }
        String serviceUrl = url + (base == null ? "" : base.hundredseventeenvhklotwc());
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    call(serviceUrl, method, args == null ? new Object[0] : args);
                    return null;
                });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void call(String serviceUrl, Method method, Object[] args) {
        StringBuilder form = new StringBuilder();
        RpcService.Callback callback = null;
        Type replyType = Object.class;
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback) args[i];
                Type declared = method.getGenericParameterTypes()[i];
                replyType = declared instanceof ParameterizedType
                        ? ((ParameterizedType) declared).getActualTypeArguments()[0]
                        : TypeResolver.resolveTypeArgument(callback);
            } else if (args[i] instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) args[i]).entrySet()) {
                    Object v = e.getValue();
                    String text = v == null || v instanceof String || v instanceof Number || v instanceof Boolean
                            ? String.valueOf(v) : gson.toJson(v);
                    form.append(form.length() == 0 ? "" : "&").append(encode(String.valueOf(e.getKey())))
                            .append('=').append(encode(text));
                }
            }
        }
        hundredseventeenexgcrpjno path = method.getAnnotation(hundredseventeenexgcrpjno.class);
        String url = serviceUrl + (path == null ? "/" + method.getName() : path.hundredseventeenvhklotwc());
        RpcService.Callback target = callback;
        Type type = replyType;
        EXECUTOR.execute(() -> {
            try {
                String reply = post(url, form.toString());
                Object value = type == String.class ? reply : gson.fromJson(reply, type);
                if (target != null) {
                    mainHandler.post(() -> target.onSuccess(value));
                }
            } catch (IOException | RuntimeException e) {
                IOException failure = e instanceof IOException ? (IOException) e : new IOException(e);
                if (target != null) {
                    mainHandler.post(() -> target.onFailure(failure));
                }
            }
        });
    }

    private static String post(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
