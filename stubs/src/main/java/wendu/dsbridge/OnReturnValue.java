/*
 * Stand-in for the unserved DSBridge library (X5 build): receives what a page's handler returned
 * to DWebView.callHandler.
 */
package wendu.dsbridge;

public interface OnReturnValue<T> {

    void onValue(T retValue);
}
