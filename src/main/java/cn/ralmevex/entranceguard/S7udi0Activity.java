package cn.ralmevex.entranceguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.ralmevex.entranceguard.base.entity.PushedMessage;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;
import cn.ralmevex.entranceguard.ui.fragment.user.LoginFragment;
import cn.ralmevex.entranceguard.utils.AppUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class S7udi0Activity extends SupportActivity {

    private CustomBroadcastReceiver mCustomBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s7udi0);

        Intent intent = getIntent();

        String registrationID = JPushInterface.getRegistrationID(this);
        Log.i("极光ID", registrationID);

        // 处理通知栏推送消息
        if (intent.getData() != null && "rong".equals(intent.getData().getScheme())) {
            if (intent.getData().getQueryParameter("isFromPush") != null && intent.getData().getQueryParameter("isFromPush").equals("true")) {
                //push 过来的跳转会话列表
                if ("/conversationlist".equalsIgnoreCase(intent.getData().getPath())) {
                    try {
                        JSONObject pushJsonObject = new JSONObject(intent.getStringExtra("options"));

                        JSONObject pushDataJsonObject = new JSONObject(pushJsonObject.getString("rc"));
                        String pushId = pushDataJsonObject.getString("id");

                        if (StringUtils.isNotEmpty(pushId)) {
                            LogUtils.d("PushId为" + pushId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        initX5();
        initView();
        registerReceiver();

        Fragmentation.builder()
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(false)
                .install();

        // 判断是否登录
        String token = SPStaticUtils.getString("userToken", "");
        if (StringUtils.isEmpty(token)) {
            loadRootFragment(R.id.s7udi0_container, LoginFragment.newInstance());
            SPStaticUtils.put("accessInited", false);
        } else {
            loadRootFragment(R.id.s7udi0_container, MainFragment.newInstance(0));
        }
        // A start from a push is handled as a new intent is; pushMsgId holds the stored messages.
        handlePushMessage();
    }

    private void initView() {
        // 白色状态栏，深色字体
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        SPStaticUtils.put("pushUnread", 0);
        AppUtil.updateBadge();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        handlePushMessage();
        SPStaticUtils.put("pushUnread", 0);
        AppUtil.updateBadge();
    }

    /**
     * 初始化腾讯X5内核
     */
    private void initX5() {
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                LogUtils.d("X5初始化状态:" + isX5Core);
                SPStaticUtils.put("x5Inited", isX5Core);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    private void initData() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mCustomBroadcastReceiver == null) {
            return;
        }

        unregisterReceiver(mCustomBroadcastReceiver);
    }

    /**
     * 处理长连接PUSH过来的消息
     */
    private void handlePushMessage() {
        LogUtils.d("处理收到的PushMessage");

        PushedMessage pushedMessage = (PushedMessage) getIntent().getSerializableExtra("pushedMessage");

        if (pushedMessage == null) {
            if (getIntent().getData() != null && "rong".equals(getIntent().getData().getScheme())) {
                if (getIntent().getData().getQueryParameter("isFromPush") != null && getIntent().getData().getQueryParameter("isFromPush").equals("true")) {
                    //push 过来的跳转会话列表
                    if ("/conversationlist".equalsIgnoreCase(getIntent().getData().getPath())) {
                        try {
                            JSONObject pushJsonObject = new JSONObject(getIntent().getStringExtra("options"));

                            JSONObject pushDataJsonObject = new JSONObject(pushJsonObject.getString("rc"));
                            String pushId = pushDataJsonObject.getString("id");

                            if (StringUtils.isNotEmpty(pushId)) {
                                LogUtils.d("PushId为" + pushId);
                                String data = SPStaticUtils.getString("pushMsgId");
                                Type type = new TypeToken<List<PushedMessage>>() {
                                }.getType();

                                List<PushedMessage> pushedMessageList = GsonUtils.fromJson(data, type);

                                if (CollectionUtils.isNotEmpty(pushedMessageList)) {
                                    for (int i = pushedMessageList.size() - 1; i >= 0; i--) {
                                        if (pushId.equalsIgnoreCase(pushedMessageList.get(i).getPushId())) {
                                            LogUtils.d("命中暂存的PushedMessage");

                                            Intent intent = new Intent("cn.ralmevex.entranceguard.ACTION_HANDLE_PUSH_MESSAGE");
                                            intent.putExtra("pushedMessage", pushedMessageList.get(i));
                                            BaseApplication.getInstance().sendBroadcast(intent);
                                            pushedMessageList.remove(i);

                                            SPStaticUtils.put("pushMsgId", GsonUtils.toJson(pushedMessageList));
                                            break;
                                        }
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        LogUtils.d("未发现PushMessage");
                    }
                } else {
                    LogUtils.d("未发现PushMessage");
                }
            } else {
                LogUtils.d("未发现PushMessage");
            }

        } else {
            MainFragment mainFragment = findFragment(MainFragment.class);
            Bundle bundle = new Bundle();
            switch (pushedMessage.getAction()) {
                case 1:
                case 3:
                    break;
                case 4: {
                    // 访客视频
                    bundle.putInt("position", 2);
                    break;
                }
                case 6: {
                    // 访客留言
                    bundle.putInt("position", 1);
                    break;
                }
                case 5: {
                    break;
                }
                case 2: {
                    // 红包Id
                    int redPacketId = Integer.parseInt(pushedMessage.getExtra());
                    SPStaticUtils.put("redPacketId", redPacketId);

                    String expireTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(DateUtils.addSeconds(new Date(), 300));
                    SPStaticUtils.put("redPacketExpire", expireTime);

                    bundle.putString("redpacket", pushedMessage.getExtra());

                    break;
                }
            }

            // Logged out: no main screen, or one left under the login screen.
            if (mainFragment == null || StringUtils.isEmpty(SPStaticUtils.getString("userToken", ""))) {
                return;
            }
            mainFragment.putNewBundle(bundle);
            start(mainFragment, SupportFragment.SINGLETASK);
        }
    }

    private void registerReceiver() {
        LogUtils.d("注册PUSH接收器");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.ralmevex.entranceguard.ACTION_HANDLE_PUSH_MESSAGE");
        mCustomBroadcastReceiver = new CustomBroadcastReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mCustomBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mCustomBroadcastReceiver, intentFilter);
        }
    }

    private class CustomBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            setIntent(intent);//must store the new intent, otherwise getIntent() will return the old one

            switch (intent.getAction()) {
                case "cn.ralmevex.entranceguard.ACTION_HANDLE_PUSH_MESSAGE":
                    handlePushMessage();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

}
