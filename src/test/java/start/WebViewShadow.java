package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * The phone's browser engine, as far as a plain web page needs it (no script of the page runs): loadUrl of an
 * http URL fetches the page on a background thread and tells the WebView's client that it started and finished,
 * with the URL it ended at (redirects followed); a "javascript:Name.method(...)" URL hands the document to the
 * app's JavaScript interface of that name (on a thread of its own, as Android's JavaBridge thread); the user
 * fills in and sends the page's form through {@link #submit}.
 */
@Implements(WebView.class)
public class WebViewShadow extends ShadowWebView {
    private static final Pattern SCRIPT_CALL = Pattern.compile("javascript:(\\w+)\\.(\\w+)\\(.*", Pattern.DOTALL);
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    @RealObject
    private WebView webView;
    private volatile String pageUrl;
    private volatile String html = "";
    private volatile boolean loading;
    /** Android's JavaBridge thread: lives as long as the WebView (a dialog made on it is dismissed on it). */
    private HandlerThread javaBridge;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        Matcher call = SCRIPT_CALL.matcher(url);
        if (call.matches()) {
            handOver(call.group(1), call.group(2));
        } else if (url.startsWith("http")) {
            load(url, null);
        }
    }

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        super.loadUrl(url, null);
        load(url, postData);
    }

    /** The page's address, once loaded. */
    public String page() {
        return pageUrl;
    }

    /** The page's text, as the user reads it. */
    public String text() {
        return html.replaceAll("(?s)<(script|style|title).*?</\\1>", "").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    /** Waits, running the main looper, until the page that is loading has finished (at most 30 s). */
    public void awaitPage() throws InterruptedException {
        for (long deadline = System.currentTimeMillis() + 30_000; loading && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The user fills in the page's form (field=value each; the other fields keep their values) and sends it. */
    public void submit(String... fields) throws IOException {
        Matcher form = Pattern.compile("(?s)<form([^>]*)>(.*?)</form>").matcher(html);
        if (!form.find()) {
            throw new IllegalArgumentException("no form on the page " + pageUrl);
        }
        Map<String, String> tag = attributes(form.group(1));
        Map<String, String> values = new LinkedHashMap<>();
        Matcher input = Pattern.compile("<input([^>]*)>").matcher(form.group(2));
        while (input.find()) {
            Map<String, String> a = attributes(input.group(1));
            if (a.containsKey("name")) {
                values.put(a.get("name"), a.getOrDefault("value", ""));
            }
        }
        for (String field : fields) {
            int eq = field.indexOf('=');
            if (eq < 0 || !values.containsKey(field.substring(0, eq))) {
                throw new IllegalArgumentException("no field " + field + " in the form, only " + values.keySet());
            }
            values.put(field.substring(0, eq), field.substring(eq + 1));
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        String action = new URL(new URL(pageUrl), tag.getOrDefault("action", "")).toString();
        if ("post".equalsIgnoreCase(tag.get("method"))) {
            webView.postUrl(action, body.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(action.replaceAll("\\?.*", "") + "?" + body);
        }
    }

    private static Map<String, String> attributes(String tag) {
        Map<String, String> result = new LinkedHashMap<>();
        Matcher m = ATTRIBUTE.matcher(tag);
        while (m.find()) {
            result.put(m.group(1).toLowerCase(), m.group(2));
        }
        return result;
    }

    private void load(String url, byte[] postData) {
        loading = true;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String loaded = url;
            String page;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (postData != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(postData);
                    }
                }
                try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    page = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                loaded = connection.getURL().toString();
            } catch (IOException e) {
                page = "<html><body>Webpage not available: " + e.getMessage() + "</body></html>";
            }
            String finalUrl = loaded;
            String finalPage = page;
            main.post(() -> {
                pageUrl = finalUrl;
                html = finalPage;
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    client.onPageStarted(webView, finalUrl, null);
                    client.onPageFinished(webView, finalUrl);
                }
                loading = false;
            });
        }, "WebView page load").start();
    }

    private void handOver(String name, String method) {
        Object bridge = getJavascriptInterface(name);
        if (bridge == null) {
            return;
        }
        String document = html;
        if (javaBridge == null) {
            javaBridge = new HandlerThread("JavaBridge");
            javaBridge.start();
        }
        new Handler(javaBridge.getLooper()).post(() -> {
            try {
                for (Method m : bridge.getClass().getMethods()) {
                    if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterCount() == 1) {
                        m.invoke(bridge, document);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
