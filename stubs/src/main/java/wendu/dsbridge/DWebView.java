/*
 * Stand-in for the unserved DSBridge library (X5 build): the served X5 WebView with a two-way
 * bridge to its page.
 *
 * Page to app: addJavascriptObject keeps each object under its namespace, and one dispatcher is
 * added to the page as "_dsbridge". The page calls _dsbridge.call("namespace.method" (or "method"
 * for the default namespace), '{"data": argument}'); the dispatcher runs the object's
 * @JavascriptInterface method of that name with the argument and answers '{"code":0,"data":result}'
 * ('{"code":-1,...}' when there is no such method or it fails).
 * App to page: callHandler runs the page's global function of that name with the arguments and
 * hands its JSON result to OnReturnValue. No JavaScript engine runs under Robolectric, so there
 * the page never answers.
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DWebView extends WebView {

    private static final String TAG = "DWebView";

    private final Map<String, Object> mJavascriptObjects = new ConcurrentHashMap<>();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Dispatcher(), "_dsbridge");
    }

    /** Keeps the object under the namespace (null: the default namespace ""). */
    public void addJavascriptObject(Object object, String namespace) {
        mJavascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        JSONArray arguments = new JSONArray();
        for (Object arg : args) {
            arguments.put(JSONObject.wrap(arg));
        }
        String script = "(function(){var f=window[" + JSONObject.quote(method) + "];"
                + "return typeof f==='function'?f.apply(window," + arguments + "):null;})()";
        evaluateJavascript(script, value -> {
            if (handler != null) {
                handler.onValue((T) parse(value));
            }
        });
    }

    private static Object parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            return json;
        }
    }

    /** The page's way in: runs a @JavascriptInterface method of a registered object. */
    private final class Dispatcher {

        @JavascriptInterface
        public String call(String method, String argument) {
            int dot = method.lastIndexOf('.');
            String namespace = dot < 0 ? "" : method.substring(0, dot);
            String name = method.substring(dot + 1);
            JSONObject answer = new JSONObject();
            try {
                Object target = mJavascriptObjects.get(namespace);
                Method javaMethod = target == null ? null : target.getClass().getMethod(name, Object.class);
                if (javaMethod == null || !javaMethod.isAnnotationPresent(JavascriptInterface.class)) {
                    throw new NoSuchMethodException(method);
                }
                Object data = argument == null ? null : new JSONObject(argument).opt("data");
                Object result = javaMethod.invoke(target, data == JSONObject.NULL ? null : data);
                answer.put("code", 0);
                answer.put("data", result == null ? JSONObject.NULL : JSONObject.wrap(result));
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | JSONException e) {
                Log.w(TAG, "call " + method + " failed", e);
                try {
                    answer.put("code", -1);
                    answer.put("data", String.valueOf(e));
                } catch (JSONException ignored) {
                    // Both values are plain, so putting them cannot fail.
                }
            }
            return answer.toString();
        }
    }
}
