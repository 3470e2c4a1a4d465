package cn.ralmevex.entranceguard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The host's part, as Android does it: starts the launcher activity of the manifest and then each activity that
 * the app starts, lets the main looper and the app's requests run, and reads what the screen shows.
 */
public final class Host {
    private Host() {
    }

    /** Starts the app from its launcher and returns the activity on top once it has settled. */
    public static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return follow(start(launcher));
    }

    /** Starts the activities that top starts, one after the other, and returns the last. */
    public static Activity follow(Activity top) {
        settle(3000);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            top = start(next);
            settle(3000);
        }
        return top;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for millis of its clock, giving the app's background requests real time to answer. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The texts of the views shown (a hint in brackets where a field is empty), in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                texts.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Types text into the field, or into the first text field inside it, as the user would. */
    public static boolean type(View field, String text) {
        if (field instanceof EditText) {
            ((EditText) field).setText(text);
            return true;
        }
        if (field instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
                if (type(((ViewGroup) field).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the last toast shown, or null. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Calls the page's way into the app as its script would (DSBridge: _dsbridge.call(method, {data: arg})) and
     * returns the data answered; the method must exist and succeed.
     */
    public static Object page(wendu.dsbridge.DWebView web, String method, Object arg) {
        try {
            Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("_dsbridge");
            java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
            call.setAccessible(true);
            org.json.JSONObject answer = new org.json.JSONObject((String) call.invoke(bridge, method,
                    new org.json.JSONObject().put("data", arg == null ? org.json.JSONObject.NULL : arg).toString()));
            if (answer.getInt("code") != 0) {
                throw new AssertionError(method + ": " + answer);
            }
            return answer.isNull("data") ? null : answer.get("data");
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The web view starts the page that the app last asked it to load. */
    public static void pageStarts(wendu.dsbridge.DWebView web) {
        android.webkit.WebView view = (android.webkit.WebView) web.getView();
        shadowOf(view).getWebViewClient().onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
    }

    /**
     * A load that fails as it would with no network, told to the app as the web view tells it: the error of the page
     * itself (mainFrame) or of a part of it; the failed page stays in the history, and a page that the app loads in
     * answer starts. Then the load finishes.
     */
    public static void loadFails(wendu.dsbridge.DWebView web, boolean mainFrame) {
        android.webkit.WebView view = (android.webkit.WebView) web.getView();
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        String failed = shadowOf(view).getLastLoadedUrl();
        client.onReceivedError(view, (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                Host.class.getClassLoader(), new Class<?>[]{android.webkit.WebResourceRequest.class},
                (proxy, method, args) -> "isForMainFrame".equals(method.getName()) ? mainFrame
                        : "getUrl".equals(method.getName()) ? android.net.Uri.parse(failed) : null),
                new android.webkit.WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return "net::ERR_INTERNET_DISCONNECTED";
                    }
                });
        String next = shadowOf(view).getLastLoadedUrl();
        if (!next.equals(failed)) {
            shadowOf(view).pushEntryToHistory(failed);
            shadowOf(view).pushEntryToHistory(next);
            client.onPageStarted(view, next, null);
        }
        client.onPageFinished(view, next);
    }

    /** The screen on top of the activity's stack. */
    public static Fragment top(FragmentActivity activity) {
        List<Fragment> screens = activity.getSupportFragmentManager().getFragments();
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isHidden()) {
                return screens.get(i);
            }
        }
        return null;
    }

    /** Saves what the activity's window shows as a PNG file. */
    public static void png(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
