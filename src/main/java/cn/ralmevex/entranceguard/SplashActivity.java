/*
 * Shows a launch splash ad, then opens the main screen. onCreate loads the ad slot settings, and
 * initAd uses the slot's mode, show type and time window to either fetch an ad into the container
 * or go straight to the main activity. Once the ad appears, the shared CountDownTimerUtil drives
 * the skip label. Its onNext and onFinish callbacks, the skip click and the ad click all stop or
 * end the countdown and call startMainActivity. Ad dismissal and zoom-out instead go through
 * next(), which pairs with onPause/onResume through canJump so the jump waits until this screen is
 * in the foreground.
 */
package cn.ralmevex.entranceguard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralmevex.entranceguard.ad.AdDataUtils;
import cn.ralmevex.entranceguard.ad.UpServicesUtils;
import cn.ralmevex.entranceguard.event.EventConfig;
import cn.ralmevex.entranceguard.utils.ApkVersionCodeUtils;
import cn.ralmevex.entranceguard.utils.CountDownTimerUtil;
import cn.ralmevex.entranceguard.utils.DownloadConfirmHelper;
import cn.ralmevex.entranceguard.utils.SplashZoomOutManager;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.util.Calendar;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开屏浏览广告类，SplashAD在此类中初始化
 */
public class SplashActivity extends SupportActivity implements SplashADZoomOutListener, View.OnClickListener
    ,CountDownTimerUtil.OnCountDownTimerListener {

    /**
     * Receives the SDK's ad view; next() hands its first child to SplashZoomOutManager when
     * zooming out.
     */
    private ViewGroup container;
    // 记录拉取广告的时间
    private long fetchSplashADTime = 0;
    /**
     * Foreground gate for next(): onPause clears it, and onResume sets it after giving a pending
     * next() its chance to run.
     */
    public boolean canJump = false;
    private ImageView splashHolder;
    private static final String SKIP_TEXT = "跳过 %d";
    private ImageView app_logo;
    private TextView skipView;
    private TextView skipViewInfo;
    private SplashAD splashAD;
    private static final String TAG = "SplashActivity";
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Countdown milliseconds left, starting at 3000 and overwritten by each StopCountDown result,
     * so the countdown that EXIT restarts resumes from where it stopped.
     */
    private int currentTime = 3000;
    private boolean isZoomOut = false;
    private boolean isSupportZoomOut = false;
    //设置广告倒计时时间
    private int mTimer = 3;
    /**
     * Read from the launching intent; when false, next() closes this screen without starting the
     * main activity.
     */
    private boolean needStartDemoList = true;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, 0);
        setContentView(R.layout.activity_splash);
        // Registration is paired with the unregister in onDestroy so EXIT events stop arriving
        // once this screen is gone.
        EventBus.getDefault().register(this);

        container = this.findViewById(R.id.splash_container);
        skipView = findViewById(R.id.text_info);
        skipView.setVisibility(View.VISIBLE);
        skipViewInfo = findViewById(R.id.skip_view);
        skipViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the remaining time before leaving, the same steps as an ad click.
                currentTime=(int)CountDownTimerUtil.StopCountDown();
                startMainActivity();
            }
        });
        // The ad slot settings from the ad API, stored for the reads that follow this one.
        UpServicesUtils.getServiceApp(ApkVersionCodeUtils.getVersionCode(this));
        // Runs after the settings request, because initAd reads the "splash_ad" slot through
        // AdDataUtils.
        initAd();
    }


    private void initAd() {
        splashHolder = findViewById(R.id.splash_holder);
        needStartDemoList = this.getIntent().getBooleanExtra("need_start_demo_list", true);
        isSupportZoomOut = this.getIntent().getBooleanExtra("support_zoom_out", false);

        Calendar cal=Calendar.getInstance();
        int h=cal.get(Calendar.HOUR_OF_DAY);
        int m=cal.get(Calendar.MINUTE);
        int s=cal.get(Calendar.SECOND);
        // Seconds since midnight, for example 08:30:15 gives 8*3600+30*60+15 = 30615, compared
        // directly with the slot's start and end times.
        int mNowTime=h*60*60+m*60+s;
        // Only ad mode 101 leads to a fetch; any other mode goes straight to the main screen.
        Log.i("时间","总秒数"+mNowTime);
        // 从广告API获取开机广告类型
        if (AdDataUtils.getInstance().getAdDataByString("splash_ad").getAdMode() == 101){
            //从广告API获的开屏广告播放类型
            int type=AdDataUtils.getInstance().getAdDataByString("splash_ad").getShowType();
            //从广告API获的广告播放开始时间
            int mStartTime=AdDataUtils.getInstance().getAdDataByString("splash_ad").getStartTime();
            //从广告API获的广告播放结束播放时间
            int mEndTime=AdDataUtils.getInstance().getAdDataByString("splash_ad").getEndTime();
            // Type 1 shows the ad only strictly inside the window and type 2 only strictly outside
            // it. With start 30000, end 40000 and now 30615, type 1 shows and type 2 skips. At
            // exactly 30000 both types skip, since neither comparison includes the bounds.
            if (type == 1) {
                //判断当前的时间是否在广告的播放时间段内，如果在则显示广告，如果不在则跳过
                if (mNowTime>mStartTime&&mNowTime<mEndTime){
                    //从广告api获取广告id
                    String posID = AdDataUtils.getInstance().getAdDataByString("splash_ad").getCodeId();
                    // Passes this activity as the listener, with a 3000 ms fetch timeout.
                    fetchSplashAD(this, container, skipView, posID, this, 3000);
                    Log.i("时间", "在广告播放时间内");
                }else {
                    Log.i("时间", "type为" + type+ "超出广告播放时间内");
                    startMainActivity();
                }
            } else if (type == 2) {
                //判断当前的时间是否在广告的播放时间段内，如果不在则显示广告，如果在则跳过
                if (mNowTime<mStartTime||mNowTime>mEndTime){
                    //从广告api获取广告id
                    String posID = AdDataUtils.getInstance().getAdDataByString("splash_ad").getCodeId();
                    fetchSplashAD(this, container, skipView, posID, this, 3000);
                    Log.i("时间", "type为" + type + "在广告播放时间外");
                }else {
                    Log.i("时间", "type为" + type+ "在广告播放时间内");
                    startMainActivity();
                }
            }else{
                Log.i("时间", "type为" + type + "广告页面");
                //从广告api获取广告id
                String posID = AdDataUtils.getInstance().getAdDataByString("splash_ad").getCodeId();
                Log.i("时间", "type为" + type + "广告页面广告id" + posID);
                // Any other show type fetches the ad regardless of the time.
                fetchSplashAD(this, container, skipView, posID, this, 3000);
            }
        }else{
            //腾讯广告关闭直接播放
            startMainActivity();
        }
    }

    /**
     * 拉取开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param skipContainer 自定义的跳过按钮：传入该view给SDK后，SDK会自动给它绑定点击跳过事件
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer,
                               View skipContainer,
                               String posId, SplashADListener adListener, int fetchDelay) {
        fetchSplashADTime = System.currentTimeMillis();
        // skipView is handed to the SDK as its skip control, while the countdown label
        // skipViewInfo is managed by this class.
        splashAD = new SplashAD(activity, skipContainer, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }

    /**
     * Starts the countdown from currentTime, which is 3000 on first show, with this activity
     * receiving onNext/onFinish.
     */
    @Override
    public void onADPresent() {
        // 设定textview的默认值
        skipViewInfo.setText("跳过 3");
        //设置广告跳过按钮样式
        skipViewInfo.setBackgroundResource(R.drawable.background_circle);
        Log.i("AD_DEMO", "SplashADPresent");
        CountDownTimerUtil.StartToCountDown(currentTime,this);
    }
    @Override
    public void onADClicked() {
        //获取当前广告时间
        currentTime=(int)CountDownTimerUtil.StopCountDown();
        startMainActivity();
        // The clickUrl is read from the ad's ext map only when that map exists; otherwise an empty
        // string is logged.
        Log.i("AD_DEMO", "SplashADClicked clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + mTimer + "ms");
    }
    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // Goes through next() rather than startMainActivity so that a dismissal while a landing
        // page covers this screen is deferred until onResume.
        next();
    }

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，当开屏广告为普链类广告时，点击会打开一个广告落地页，此时开发者还不能打开自己的App主页。当从广告落地页返回以后，
     * 才可以跳转到开发者自己的App主页；当开屏广告是App类广告时只会下载App。
     **/


    @Override
    public void onNoAD(AdError adError) {
        // A failed or empty fetch logs the SDK message and opens the main screen at once.
        Log.i("AD_DEMO", adError.getErrorMsg());
        startMainActivity();
    }

    /**
     * If canJump is false, the first call only sets it, and the jump happens on the following
     * call. For example, onPause clears it, onADDismissed calls next() and sets it, then onResume
     * sees it set and calls next() again, which leaves.
     */
    private void next() {
        if (canJump) {
            if (this.needStartDemoList) {
                Log.i("AD_DEMO", "zoomOut isZoomOut:" + isZoomOut);
                if (isZoomOut) {
                    // On zoom-out, the ad's snapshot bitmap fills splashHolder, and the ad, its
                    // view and the decor view are passed to SplashZoomOutManager for the next
                    // screen.
                    Bitmap bitmap = splashAD.getZoomOutBitmap();
                    if (bitmap != null) {
                        splashHolder.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        splashHolder.setImageBitmap(bitmap);
                    }
                    SplashZoomOutManager.getInstance().setSplashInfo(this.splashAD, container.getChildAt(0), getWindow().getDecorView());
                }
                startActivity(new Intent(this, S7udi0Activity.class));
            }
            // Finishes whenever canJump holds, even when needStartDemoList is false.
            this.finish();
            if (isZoomOut) {
                // Suppresses the transition animation so the zoom-out handoff is not covered by
                // one.
                overridePendingTransition(0, 0);
            }
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            // Catches a next() call that arrived while paused.
            next();
        }
        this.canJump = true; // 设置好canJump为true
    }

    @Override
    protected  void onDestroy(){
        super.onDestroy();
        if (handler != null) {
            // Clears every queued callback and message from the main-thread handler.
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 屏蔽Home键，其余按键交给系统处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the default handling; for Home the method returns true to mark the key as
        // consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_HOME){
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            }
            // 屏蔽Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onZoomOut() {
        isZoomOut = true;
        next();
    }

    @Override
    public void onZoomOutPlayFinish() {
    }

    @Override
    public boolean isSupportZoomOut() {
        // Comes from the "support_zoom_out" intent extra, defaulting to false.
        return isSupportZoomOut;
    }



    /**
     * 切入的完美过渡
     */
    private void startMainActivity() {
        // Starts the main screen and finishes this one so Back does not return to the splash.
        startActivity(new Intent(this,S7udi0Activity.class));
        overridePendingTransition(android.R.anim.fade_out, 0);
        finish();
    }


    /**
     * 设置下载二次确认监听，以便在每次下载某个应用前弹出一个二次确认框，提示用户请留意被下载应用的信息，防止误下载产生
     *
     * @param expireTimestamp 广告的过期时间戳
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        // Attached once the ad has loaded, so every app download triggered from the ad asks for
        // confirmation first.
        splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
    }

    /**
     * EventBus事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initEventBackGround(EventConfig eventConfig) {
        switch (eventConfig) {
            case EXIT:
                // EXIT restarts the countdown from the last stored remaining time rather than from
                // 3000.
                CountDownTimerUtil.StartToCountDown(currentTime,this);
                break;
            default:
                break;
        }
    }
    @Override
    public void onFinish() {
        currentTime=0;
        // Detaches the listener so the finished timer sends no further callbacks before leaving.
        CountDownTimerUtil.getDefault().setTimerListener(null);
        startMainActivity();
    }

    @Override
    public void onNext(String mTime) {
        skipViewInfo.setText("跳过 " + mTime);
        // Leaves when the label reaches "1", stopping the timer first, so onFinish is not waited
        // for on this path.
        if (mTime.equals("1")) {
            //获取当前广告时间
            currentTime=(int)CountDownTimerUtil.StopCountDown();
            startMainActivity();
        }
    }
}
