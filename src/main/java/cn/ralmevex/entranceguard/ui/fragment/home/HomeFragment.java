/*
 * Drives the home screen of an entrance-guard app: it draws a door QR code from the access pass
 * saved under the accessSelected preference, shows a shaking red packet or discount icon, and
 * hosts a bottom native ad, a reward video and an interstitial from the com.qq.e ad SDK.
 * initSwipeAndLoading creates the fetchers, the receiver, the timer and, when configured, the ads.
 * initData, onHiddenChanged and the LOGIN_AGAIN broadcast then fire network requests, and every
 * result comes back through setFetchListener. That callback caches lists in the greenDAO session,
 * saves unread counts through SPStaticUtils and sends app broadcasts. For access passes it also
 * reselects the saved pass and redraws the QR. Preferences such as accessSelected, redPacketId,
 * discountId and their expiry strings are the state shared by these paths, the broadcast receiver
 * and the timer.
 */
package cn.ralmevex.entranceguard.ui.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.ad.AdDataUtils;
import cn.ralmevex.entranceguard.ad.DimensionHelper;
import cn.ralmevex.entranceguard.ad.ExpressRewardVideoUtil;
import cn.ralmevex.entranceguard.base.constant.Constants;
import cn.ralmevex.entranceguard.base.entity.Access;
import cn.ralmevex.entranceguard.base.entity.DeviceGroup;
import cn.ralmevex.entranceguard.base.entity.Friend;
import cn.ralmevex.entranceguard.base.entity.FriendApply;
import cn.ralmevex.entranceguard.base.entity.Message;
import cn.ralmevex.entranceguard.base.entity.MyBanner;
import cn.ralmevex.entranceguard.base.entity.VisitorMix;
import cn.ralmevex.entranceguard.base.entity.request.UserThirdUpdateRequest;
import cn.ralmevex.entranceguard.base.entity.response.GetAccessListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetBannerListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetFriendApplyListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetFriendListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetNoticeListResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetUserDetailResponse;
import cn.ralmevex.entranceguard.base.entity.response.GetVisitorMixListResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.event.EventConfig;
import cn.ralmevex.entranceguard.fetch.AccessFetch;
import cn.ralmevex.entranceguard.fetch.BasicFetch;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.ImFetch;
import cn.ralmevex.entranceguard.fetch.NoticeFetch;
import cn.ralmevex.entranceguard.fetch.UserFetch;
import cn.ralmevex.entranceguard.fetch.VisitorFetch;
import cn.ralmevex.entranceguard.greendao.gen.AccessDao;
import cn.ralmevex.entranceguard.service.QrRefreshService;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;
import cn.ralmevex.entranceguard.ui.fragment.banner.BannerFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.access.AccessFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.visitor.VisitorFragment;
import cn.ralmevex.entranceguard.utils.AppUtil;
import cn.ralmevex.entranceguard.utils.DownloadConfirmHelper;
import cn.ralmevex.entranceguard.utils.DragFloatActionButton;
import cn.ralmevex.entranceguard.utils.LlingUtil;
import cn.ralmevex.entranceguard.utils.MultipleTypesAdapter;
import cn.ralmevex.entranceguard.utils.QRCodeUtil;
import cn.ralmevex.entranceguard.utils.ShowTimeDialog;
import cn.ralmevex.entranceguard.view.QRCodeView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for native express ad loading, reward video events and interstitial
 * events, so those callbacks share the fields rewardVideoAD, iad and mNativeExpressADData2 with
 * the rest of the screen.
 */
public class HomeFragment extends BaseSwipeFragment implements NativeExpressAD2.AdLoadListener, RewardVideoADListener,
                                                               UnifiedInterstitialADListener {
   private String                    TAG = "HomeFragment";
   private BasicFetch                mBasicFetch;
   private NoticeFetch               mNoticeFetch;
   private UserFetch                 mUserFetch;
   private AccessFetch               mAccessFetch;
   private VisitorFetch              mVisitorFetch;
   private ImFetch                   mImFetch;
   public List<MyBanner>             mBannerList;
   private MultipleTypesAdapter      mMultipleTypesAdapter;
   @BindView(R.id.qcv_home_qr)
   QRCodeView                        qcvQr;
   @BindView(R.id.tv_home_qr_title)
   TextView                          tvQrTitle;

   @BindView(R.id.iv_home_promote)
   ImageView                         ivPromote;
   @BindView(R.id.img_red_packet)
   ImageView                         img_red_packet;

   /**
    * Replaced by startTimer every time the screen is shown, and cancelled by stopTimer.
    */
   private Timer                     timer;
   private ArrayList<Fragment>       fragments      = new ArrayList<>();
   private BannerFragment            fragment;
   /**
    * Registered in registerReceiver and unregistered in onDestroy.
    */
   private CustomBroadcastReceiver   mCustomBroadcastReceiver;
   private List<Message>             mMessageList;
   private List<VisitorMix>          mVisitorMixList;
   private List<Friend>              mFriendList;
   private List<FriendApply>         mFriendApplyList;
   /**
    * Together with promoteType, says which promotion the icon opens. openPromote treats type 1 as
    * red packet and type 2 as discount, and appends the id to the page query as &id=<id>.
    */
   private Integer                   promoteId;
   Integer                           promoteType;
   private boolean                   mAdState       = false;
   /**
    * Set by initData and cleared by reloadQr, so a dialog from reloadQr can appear at most once
    * per initData run.
    */
   private boolean                   isDataState    = false;

   private RewardVideoAD rewardVideoAD;

   private boolean videoCached;
   public static View mAdView;
   private NativeExpressAD2 mNativeExpressAD2;
   private NativeExpressADData2 mNativeExpressADData2;
   /**
    * True only between onADLoad and the next initRewardVideo. While it is false,
    * showRewardOrPromote goes straight to the promote page.
    */
   private boolean adLoaded;
   private UnifiedInterstitialAD iad;
   /**
    * The position id that the current iad was created for in getIAD.
    */
   private String currentPosId;


   @BindView(R.id.drag_view)
   DragFloatActionButton drag_view;


   @Override
   protected int getLayoutId() {
      return R.layout.fragment_home;
   }

   /**
    * The arguments bundle is empty. The fragment takes its state from preferences and fetch
    * results instead.
    */
   public static HomeFragment newInstance() {
      Bundle args = new Bundle();
      HomeFragment fragment = new HomeFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @BindView(R.id.frameLayout)
   FrameLayout frameLayout;
   @BindView(R.id.home_frameLayout)
   FrameLayout home_frameLayout;

   @BindView(R.id.home_lineLayout)
   LinearLayout home_lineLayout;


   /**
    * Sets up everything that initData and the later callbacks rely on: EventBus registration, the
    * receiver, the six fetchers, the first QR draw, the promote timer, QrRefreshService and the
    * ads. promoteType starts at 1, so openPromote compares a non-null value even before any
    * promotion is known.
    */
   @Override
   protected void initSwipeAndLoading() {
      super.initSwipeAndLoading();
      EventBus.getDefault().register(this);
      promoteType = 1;
      showRedPacketAnimation();
      // bottom ad container is a quarter of the screen width high
      WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
      int width = wm.getDefaultDisplay().getWidth();
      // For example, a display 1080 px wide gives a 270 px high container.
      int height = width / 4;
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) home_frameLayout.getLayoutParams();
      lp.height = height;

      mBannerList = new ArrayList<>();
      mMultipleTypesAdapter = new MultipleTypesAdapter(getContext(), mBannerList);

      AppUtil.setWindowBrightness(activity, 1f);
      // FLAG_SECURE keeps this window, and so the door QR code, out of screenshots and off
      // non-secure displays. onHiddenChanged clears the flag and the full brightness when the
      // screen is hidden, and sets both again when it is shown.
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

      registerReceiver();

      mBasicFetch = new BasicFetch(this);
      mNoticeFetch = new NoticeFetch(this);
      mUserFetch = new UserFetch(this);
      mAccessFetch = new AccessFetch(this);
      mVisitorFetch = new VisitorFetch(this);
      mImFetch = new ImFetch(this);

      // Draws whatever pass is already saved before the access list arrives. Tapping the QR view
      // redraws it from the same preference.
      initQr(false);
      qcvQr.setCallEventListener(new QRCodeView.CallEventListener() {
         @Override
         public void onClickQRCode() {
            initQr(false);
         }
      });

      // Restores an unexpired promotion, then starts the 10-second polling and QrRefreshService.
      // onHiddenChanged and onDestroy stop both again.
      getExistPromote();
      startTimer();
      activity.startService(new Intent(activity, QrRefreshService.class));
      loadAdBanner();
      // The bottom native ad is built only when the index_bottom_banner slot's mode is 101. Any
      // other mode leaves mNativeExpressAD2 null and the container empty. onResume repeats the
      // same check and load.
      if (AdDataUtils.getInstance().getAdDataByString("index_bottom_banner") .getAdMode()==101){
         String code= AdDataUtils.getInstance().getAdDataByString("index_bottom_banner").getCodeId();
         mNativeExpressAD2 = new NativeExpressAD2(getContext(), code, this);
         loadAd();

      }else {
         Log.i(TAG, "腾讯广告平台配置未初始化或者是其它广告类型");
      }

      // The spinning red packet icon is offered only when the index_center_video slot's mode is
      // 101. Its click handler is attached in initData.
      if (AdDataUtils.getInstance().getAdDataByString("index_center_video") .getAdMode()==101){
         img_red_packet.setVisibility(View.VISIBLE);
      }else {
         img_red_packet.setVisibility(View.GONE);
         Log.i("BannerFragment", "广告平台配置未初始化或者是其它广告类型");
      }
   }

   /**
    * Each call builds a new RewardVideoAD with this fragment as listener and resets adLoaded and
    * videoCached before loading. The video is shown later, from onADLoad through
    * showRewardOrPromote.
    */
   private void initRewardVideo(String code) {
       rewardVideoAD = new RewardVideoAD(getContext(),
                   code,
                   this,
                   true);
      ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
      ServerSideVerificationOptions options = builder.build();
      rewardVideoAD.setServerSideVerificationOptions(options);
      adLoaded = false;
      videoCached = false;
      rewardVideoAD.loadAD();
   }


   /**
    * Restores the saved promotion, with the red packet taking precedence: a positive redPacketId
    * wins over discountId. showPromote runs only if the stored expiry parses as yyyy-MM-dd
    * HH:mm:ss and lies in the future. promoteId and promoteType are set even when the expiry has
    * passed or fails to parse. Example: redPacketId 7 with expiry 12:05:00, read at 12:03, shows
    * the icon and sets id 7, type 1. Read at 12:06 it skips showPromote but still sets id 7, type
    * 1. The -1 written by openPromote fails the > 0 test.
    */
   private void getExistPromote() {
      if (SPStaticUtils.getInt("redPacketId") > 0) {
         try {
            String expire = SPStaticUtils.getString("redPacketExpire", "");
            if (StringUtils.isNotEmpty(expire)) {
               Date expireDate = DateUtils.parseDate(expire, "yyyy-MM-dd HH:mm:ss");
               if (expireDate.after(new Date())) {
                  showPromote();
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         promoteId = SPStaticUtils.getInt("redPacketId");
         promoteType = 1;
      } else if (SPStaticUtils.getInt("discountId") > 0) {
         try {
            String expire = SPStaticUtils.getString("discountExpire", "");
            if (StringUtils.isNotEmpty(expire)) {
               Date expireDate = DateUtils.parseDate(expire, "yyyy-MM-dd HH:mm:ss");
               if (expireDate.after(new Date())) {
                  showPromote();
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         promoteId = SPStaticUtils.getInt("discountId");
         promoteType = 2;
      }
   }

   /**
    * Shows the icon with the shake animation. The animation starts after a one-second delay and
    * loops forever, and fillAfter keeps its last frame. hidePromote clears it again.
    */
   private void showPromote() {
      ivPromote.setVisibility(View.VISIBLE);
      Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
      animation.setStartOffset(1000);
      animation.setRepeatCount(Animation.INFINITE);
      animation.setFillAfter(true);
      ivPromote.startAnimation(animation);
   }

   /**
    * Called by openPromote once the promote page has been started.
    */
   void hidePromote() {
      ivPromote.clearAnimation();
      ivPromote.setVisibility(View.GONE);
   }

   /**
    * Fires the initial requests, whose results all land in setFetchListener. It needs the fetchers
    * created in initSwipeAndLoading, and it runs again on the LOGIN_AGAIN broadcast.
    */
   @Override
   protected void initData() {
      super.initData();
      mBasicFetch.getBanner();
      mNoticeFetch.getList(1, Constants.PAGE_SIZE);
      mVisitorFetch.getMixList(1, Constants.PAGE_SIZE);
      mImFetch.getFriendList();
      mImFetch.getApplyList();
      // User details are fetched only when no userId is saved. The USER_GET_DETAIL_SUCCESS case
      // stores them.
      if (StringUtils.isEmpty(SPStaticUtils.getString("userId", ""))) {
         mUserFetch = new UserFetch(this);
         mUserFetch.getDetail();

      }
      // Set before the access list request, so the reloadQr that may follow its response is
      // allowed to show one dialog.
      isDataState = true;
      mAccessFetch.getList(1, Constants.PAGE_SIZE, "");

      // Sends this device's JPush registration id to the server.
      mAccessFetch.uploadRegistration(JPushInterface.getRegistrationID(getContext()));


      // The parent is cast to MainFragment without a check. The floating button opens the visitor
      // screen as a sibling fragment.
      drag_view.setOnClickListener(new DragFloatActionButton.OnClickListener() {
         @Override
         public void onClick() {
            ((MainFragment) getParentFragment()).startBrotherFragment(VisitorFragment.newInstance());
         }
      });

      // Plays the index_center_video reward video through ExpressRewardVideoUtil. Both success and
      // failure remove the icon, and failure also toasts the reason. The success path returns
      // early when the icon is already gone.
      img_red_packet.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            String code= AdDataUtils.getInstance().getAdDataByString("index_center_video").getCodeId();
            ExpressRewardVideoUtil.getInstance(getContext(), code).setAdCallBack(new ExpressRewardVideoUtil.ExpressVideoCallback() {
               @Override
               public void AdCallBackSuccess() {
                  if (img_red_packet.getVisibility() != View.VISIBLE)
                     return;
                  img_red_packet.setVisibility(View.GONE);
                  img_red_packet.clearAnimation();

               }

               @Override
               public void AdCallBackFail(String reason) {
                  if (img_red_packet.getVisibility() == View.VISIBLE) {
                     img_red_packet.setVisibility(View.GONE);
                     img_red_packet.clearAnimation();
                  }
                  ToastUtils.showShort(reason);
               }
            });

         }
      });

   }

   /**
    * REVERSE mode swings the rotation back and forth. How often it repeats comes from the rotate
    * animation resource.
    */
   private void showRedPacketAnimation() {
      Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
      rotateAnim.setRepeatMode(Animation.REVERSE);
      img_red_packet.startAnimation(rotateAnim);


   }


   /**
    * Hiding undoes the screen-specific settings: brightness, FLAG_SECURE, the timer and
    * QrRefreshService. Showing again refreshes the banner, sends a pending hwToken, fetches user
    * details if they are missing, restores the settings and the promotion, and redraws the QR.
    * startTimer makes a new Timer because a cancelled Timer cannot be scheduled again.
    */
   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (hidden) {
         AppUtil.setWindowBrightness(activity, -1f);
         activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
         stopTimer();
         activity.stopService(new Intent(activity, QrRefreshService.class));
      } else {
         mBasicFetch.getBanner();

         updateUserThird();

         if (StringUtils.isEmpty(SPStaticUtils.getString("userId"))) {
            mUserFetch.getDetail();

         }
         AppUtil.setWindowBrightness(activity, 1f);
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
         getExistPromote();
         startTimer();
         activity.startService(new Intent(activity, QrRefreshService.class));
         // The pass chosen meanwhile (or expired meanwhile) shows at once.
         initQr(false);
      }

   }


   /**
    * Single entry point for every fetch result. The enum says which request finished, and the
    * response is cast to the matching type. Cases that are not listed, including every failure
    * except GET_BANNER_FAIL, are handled only by the super call.
    */
   @Override
   public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse response) {
      super.setFetchListener(fetchStatusEnum, response);
      switch (fetchStatusEnum) {
         case GET_BANNER_SUCCESS:
            GetBannerListResponse getBannerListResponse = (GetBannerListResponse) response;
            Log.i("11111111111", "setFetchListener: ---"+getBannerListResponse);
            List<MyBanner> bannerList = getBannerListResponse.getList();
            // loadAdBanner refreshes the fragment field by its tag lookup before the banner list
            // is handed over.
            loadAdBanner();

            // An empty or missing list is passed on as null rather than as an empty list.
            if (bannerList == null || bannerList.size() == 0) {
               fragment.loadBanner(null);
            } else {
               fragment.loadBanner(bannerList);

            }
            break;
         case GET_BANNER_FAIL:
            // On failure the banner gets one placeholder item with an empty path instead of null,
            // so it still has a page to show.
            loadAdBanner();
            List<MyBanner> emptyBannerList= new ArrayList<>();
            MyBanner emptyBanner=new MyBanner();
            emptyBanner.setPath("");
            emptyBannerList.add(emptyBanner);

            fragment.loadBanner(emptyBannerList);
            break;
         case GET_ACCESS_SUCCESS:
            // Records that the access list has come back at least once.
            SPStaticUtils.put("accessInited", true);
            GetAccessListResponse getAccessListResponse = (GetAccessListResponse) response;
            List<Access> accessList = getAccessListResponse.getList();
            if (CollectionUtils.isNotEmpty(accessList)) {
               boolean isContain = false;
               // The server list replaces the stored table: each stored row is deleted one by one,
               // then the new rows are written in one transaction. This happens only for a
               // non-empty server list; an empty one leaves the table untouched.
               List<Access> storedList = BaseApplication.getInstance().getDaoSession().getAccessDao().queryBuilder()
                  .orderDesc(AccessDao.Properties.StartTime)
                  .list();
               if (!storedList.isEmpty()) {
                  for (Access storedAccess : storedList) {
                     BaseApplication.getInstance().getDaoSession().getAccessDao().delete(storedAccess);
                  }
               }
               BaseApplication.getInstance().getDaoSession().getAccessDao().insertOrReplaceInTx(accessList);

               // refresh the stored selection with the server's copy of the same access
               for (Access access : accessList) {
                  // The selection is read again from preferences on every pass. When none parses,
                  // the loop stops with isContain still false, so reloadQr picks a pass from the
                  // table.
                  Access nowAccess = GsonUtils.fromJson(SPStaticUtils.getString("accessSelected"), Access.class);
                  if (nowAccess == null) break;
                  if (access.getAccessId().equals(nowAccess.getAccessId())) {
                     isContain = true;
                     String selectedAccess = GsonUtils.toJson(access);
                     SPStaticUtils.put("accessSelected", selectedAccess);
                     // A matching pass that is still valid is saved back in its server form and
                     // redrawn. When isDuringTime says its end is near, a reminder with the
                     // remaining time from getDifferenceDaySecond is shown, except for type 2,
                     // where the method returns at once. A matching pass that is no longer valid
                     // clears the selection and shows the empty QR.
                     if (QRCodeUtil.isAvailable(access.getType(), access.getLimitNum(), access.getStartTime(),
                        access.getEndTime())) {
                        SPStaticUtils.getString("accessSelected");
                        initQr(false);
                        if (QRCodeUtil.isDuringTime(access.getEndTime())) {
                           if (access.getType() == 2) {
                              return;
                           }
                           showTimeDialog("权限即将到期提醒", QRCodeUtil.getDifferenceDaySecond(access.getEndTime()));
                        }
                     } else {
                        SPStaticUtils.put("accessSelected", "");
                        initQr(false);

                     }
                     break;
                  }
               }
               // The saved pass is no longer on the server, so the selection is cleared. reloadQr
               // then picks from the freshly stored table and may show one dialog.
               if (!isContain) {
                  SPStaticUtils.put("accessSelected", "");
                  reloadQr();
               }
            } else {
               // No passes at all: the selection is cleared and the QR shows its empty view.
               SPStaticUtils.put("accessSelected", "");
               initQr(false);

            }
            break;
         case USER_GET_DETAIL_SUCCESS:
            GetUserDetailResponse getUserDetailResponse = (GetUserDetailResponse) response;
            // Stores the user locally and announces it with the UPDATE_USER broadcast.
            AppUtil.saveUserToLocal(getUserDetailResponse);
            activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard.UPDATE_USER"));
            break;
         case USER_THIRD_UPDATE_SUCCESS:
            // Keeps updateUserThird from sending the same hwToken again.
            SPStaticUtils.put("hwTokenUpdated", true);
            break;
         case GET_NOTICE_SUCCESS:
            // Unread notices are those with status 0; for example, statuses 0, 1, 0 give
            // noticeUnRead 2. A non-empty page is merged into the message table with
            // insertOrReplace, while an empty one clears the whole table. The count is saved
            // before ACTION_UPDATE_NOTICE_UNREAD goes out.
            int noticeUnRead = 0;
            GetNoticeListResponse getNoticeListResponse = (GetNoticeListResponse) response;
            mMessageList = getNoticeListResponse.getList();
            if (CollectionUtils.isNotEmpty(mMessageList)) {
               BaseApplication.getInstance().getDaoSession().getMessageDao().insertOrReplaceInTx(mMessageList);
               for (Message message : mMessageList) {
                  if (message.getStatus() == 0) {
                     noticeUnRead++;
                  }
               }
            } else {
               BaseApplication.getInstance().getDaoSession().getMessageDao().deleteAll();
            }
            activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard.UPDATE_NOTICE"));
            SPStaticUtils.put("noticeUnRead", noticeUnRead);
            activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard.ACTION_UPDATE_NOTICE_UNREAD"));
            break;
         case GET_VISITOR_MIX_SUCCESS:
            GetVisitorMixListResponse getVisitorMixListResponse = (GetVisitorMixListResponse) response;
            mVisitorMixList = getVisitorMixListResponse.getList();
            // Unlike notices, the visitor table is cleared before every write, so it mirrors only
            // the latest page. Entries with a non-null applyId count as unread, and that count is
            // saved to visitorUnRead before ACTION_UPDATE_MINE_UNREAD is sent.
            BaseApplication.getInstance().getDaoSession().getVisitorMixDao().deleteAll();
            int visitorUnRead = 0;
            if (CollectionUtils.isNotEmpty(mVisitorMixList)) {
               BaseApplication.getInstance().getDaoSession().getVisitorMixDao().insertOrReplaceInTx(mVisitorMixList);
               for (VisitorMix visitorMix : mVisitorMixList) {
                  if (visitorMix.getApplyId() != null) {
                     visitorUnRead++;
                  }
               }
            }
            SPStaticUtils.put("visitorUnRead", visitorUnRead);
            activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard.ACTION_UPDATE_MINE_UNREAD"));
            break;
         case GET_FRIEND_SUCCESS:
            GetFriendListResponse getFriendListResponse = (GetFriendListResponse) response;
            mFriendList = getFriendListResponse.getList();
            // An empty or null list clears the friend table; otherwise the rows are merged with
            // insertOrReplace.
            if (CollectionUtils.isEmpty(mFriendList)) {
               BaseApplication.getInstance().getDaoSession().getFriendDao().deleteAll();
            } else {
               BaseApplication.getInstance().getDaoSession().getFriendDao().insertOrReplaceInTx(mFriendList);
            }
            break;
         case GET_FRIEND_APPLY_SUCCESS:
            GetFriendApplyListResponse getFriendApplyListResponse = (GetFriendApplyListResponse) response;
            mFriendApplyList = getFriendApplyListResponse.getList();
            if (CollectionUtils.isEmpty(mFriendApplyList)) {
               BaseApplication.getInstance().getDaoSession().getFriendApplyDao().deleteAll();
            } else {
               BaseApplication.getInstance().getDaoSession().getFriendApplyDao().insertOrReplaceInTx(mFriendApplyList);
            }
            // The unread count is the size of the apply list, or 0 when the list is null.
            SPStaticUtils.put("imApplyUnread", mFriendApplyList == null ? 0 : mFriendApplyList.size());
            activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard.ACTION_UPDATE_IM_UNREAD"));
            break;
      }
   }

   /**
    * Returns the interstitial for posId, creating one with this fragment as listener when needed.
    * currentPosId records which position it belongs to.
    */
   private UnifiedInterstitialAD getIAD(String posId) {
      if (iad != null) {
         iad.close();
         iad.destroy();
      }
      if (posId.equals(currentPosId)) {
         if (iad != null) {
            return iad;
         }
      }
      // With this fragment as listener, onADReceive shows the new interstitial once it reports
      // itself valid.
      iad = new UnifiedInterstitialAD(getActivity(), posId, this);
      currentPosId = posId;
      return iad;
   }


   /**
    * Promote icon: when the index_video_ad slot's mode is 101, a reward video is loaded first and
    * the promote page follows; otherwise the page opens at once. QR title row: opens the access
    * list screen.
    */
   @OnClick({R.id.iv_home_promote, R.id.ll_home_qr_title})
   void onClick(View view) {
      switch (view.getId()) {
         case R.id.iv_home_promote:
            if (AdDataUtils.getInstance().getAdDataByString("index_video_ad") .getAdMode()==101){
               String code= AdDataUtils.getInstance().getAdDataByString("index_video_ad").getCodeId();
               initRewardVideo(code);
            }else {
               openPromote();
            }
            break;
         case R.id.ll_home_qr_title:
            ((MainFragment) getParentFragment()).startBrotherFragment(AccessFragment.newInstance());
            break;
      }
   }

   /**
    * Opens the promote page that matches promoteType and promoteId, then writes -1 to the matching
    * id preference so getExistPromote will not restore it. The icon is hidden in every case, even
    * when the type is neither 1 nor 2.
    */
   void openPromote() {
      if (promoteType == 1) {
         SPStaticUtils.put("redPacketId", -1);
         ((MainFragment) getParentFragment()).startBrotherFragment(
            PromoteFragment.newInstance("redpacket", "&id=" + promoteId));
      } else if (promoteType == 2) {
         SPStaticUtils.put("discountId", -1);
         ((MainFragment) getParentFragment()).startBrotherFragment(
            PromoteFragment.newInstance("discount", "&id=" + promoteId));
      }
      hidePromote();
   }

   /**
    * Called from onADLoad. An already shown or expired video sends the user straight to the
    * promote page. NONE_CACHE and VALID both fall through to showAD.
    */
   void showRewardOrPromote() {
      if (!adLoaded) {
         openPromote();
      } else {
         if (rewardVideoAD != null) {
            VideoAdValidity validity = rewardVideoAD.checkValidity();
            switch (validity) {
               case SHOWED:
                  openPromote();
                  Log.i(TAG, "onClick: " + validity.getMessage());
                  return;
               case OVERDUE:
                  openPromote();
                  Log.i(TAG, "onClick: " + validity.getMessage());
                  return;
               case NONE_CACHE:
               case VALID:
                  Log.i(TAG, "onClick: " + validity.getMessage());
                  break;
            }
            rewardVideoAD.showAD();
         } else {
            openPromote();
         }

      }
   }


   /**
    * Releases what outlives the view: the receiver, the timer, QrRefreshService and the
    * interstitial. EventBus and the native ad are released earlier, in onDestroyView.
    */
   @Override
   public void onDestroy() {
      if (mCustomBroadcastReceiver != null) activity.unregisterReceiver(mCustomBroadcastReceiver);
      stopTimer();
      activity.stopService(new Intent(activity, QrRefreshService.class));
      if (iad != null) {
         iad.destroy();
         Log.i(TAG, "iad destory success");
      }
      super.onDestroy();
   }

   /**
    * Redraws the QR card from the accessSelected preference. An empty selection, a pass that fails
    * QRCodeUtil.isAvailable, or an empty code each ends in the empty view with the default title.
    * Otherwise the title is the pass's device group names joined by commas; for example, groups
    * Gate A and Gate B give Gate A,Gate B. With no group names the default title is used.
    */
   public void initQr(boolean showToast) {
      qcvQr.setRefresing(true);
      String strSelectedAccess = SPStaticUtils.getString("accessSelected");
      Log.e("二维码信息",strSelectedAccess);
      if (!StringUtils.isEmpty(strSelectedAccess)) {
         // The pass's start and end strings are turned into dates with TimeUtils.string2Date
         // before the validity check.
         Access selectedAccess = GsonUtils.fromJson(strSelectedAccess, Access.class);
         if (QRCodeUtil.isAvailable(selectedAccess.getType(), selectedAccess.getLimitNum(),
            TimeUtils.string2Date(selectedAccess.getStartTime()),
            TimeUtils.string2Date(selectedAccess.getEndTime()))) {
            String strQr;
            // type 2 carries its own code, other types get a generated door control QR
            if (selectedAccess.getType() == 2) {
               strQr = selectedAccess.getCode();
            } else {
               // Types other than 2 build their code through LlingUtil from the pass's vendor key
               // and the llId preference.
               String vendorId = SPStaticUtils.getString("llId");
               strQr = LlingUtil.createDoorControlQR(BaseApplication.getInstance(), selectedAccess.getVendorKey(),
                  vendorId, 4095, 1);
            }
            if (!StringUtils.isEmpty(strQr)) {
               // Renders the code at Constants.QR_IMAGE_SIZE with the app's QR logo drawn into it.
               Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(strQr, Constants.QR_IMAGE_SIZE,
                  BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(),
                     R.mipmap.ic_qrcode_logo), 0.15f);
               String qrTitle = "";
               if (selectedAccess.getGroupList() != null) {
                  for (DeviceGroup deviceGroup : selectedAccess.getGroupList()) {
                     if (StringUtils.isEmpty(qrTitle)) {
                        qrTitle = deviceGroup.getGroupName();
                     } else qrTitle += ("," + deviceGroup.getGroupName());
                  }
               }
               if (StringUtils.isEmpty(qrTitle)) {
                  tvQrTitle.setText("门禁码");
               } else {
                  tvQrTitle.setText(qrTitle);
               }
               qcvQr.setQRCode(bitmap);
            } else {
               tvQrTitle.setText("门禁码");
               qcvQr.setEmptyView();
            }
         } else {
            tvQrTitle.setText("门禁码");
            qcvQr.setEmptyView();
         }
      } else {
         tvQrTitle.setText("门禁码");
         qcvQr.setEmptyView();
      }
   }

   /**
    * Sends the stored hwToken only while hwTokenUpdated is false. The USER_THIRD_UPDATE_SUCCESS
    * case sets that flag, so the token goes out once even though this runs every time the screen
    * is shown.
    */
   @Deprecated
   private void updateUserThird() {
      String hwToken = SPStaticUtils.getString("hwToken");
      boolean hwTokenUpdated = SPStaticUtils.getBoolean("hwTokenUpdated", false);
      if (StringUtils.isNotEmpty(hwToken) && !hwTokenUpdated) {
         mUserFetch.updateThird(new UserThirdUpdateRequest().setHwToken(hwToken));
      }
   }

   /**
    * Each call makes a new Timer whose tasks run on its own background thread, both every 10
    * seconds starting 10 seconds after the call. The first task posts to the UI thread because it
    * touches views and the promote fields.
    */
   private void startTimer() {
      timer = new Timer();
      timer.schedule(new TimerTask() {
         @Override
         public void run() {
            if (activity != null) {
               activity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                     // While PromoteDialog.isGetSuccess() is true, every tick shows the icon and
                     // makes PromoteDialog's type and id the ones openPromote opens.
                     if (PromoteDialog.isGetSuccess()) {
                        showPromote();
                        promoteType = PromoteDialog.getPromoteType();
                        promoteId = PromoteDialog.getPromoteId();
                     }
                  }
               });
            }
         }
      }, 10000, 10000);
      // the red packet or discount icon goes when its stored expiry has passed
      timer.schedule(new ExpireCheckTask(this), 10000, 10000);
   }

   /**
    * Cancels both tasks. The field is not cleared, so a repeated call just cancels the same Timer
    * again, which has no further effect.
    */
   private void stopTimer() {
      if (timer == null) return;
      timer.cancel();
   }

   /**
    * Reward video ready: marks it loaded and shows it through showRewardOrPromote. The SDK expiry
    * is on the elapsedRealtime clock and is turned into wall-clock time for the message string.
    * Example: wall time 1,000,000 ms, elapsedRealtime 50,000 ms and expiry 1,850,000 ms give
    * 2,800,000 ms, which is 30 minutes from now.
    */
   @Override
   public void onADLoad() {
      adLoaded = true;
      long currentTimeMillis = System.currentTimeMillis();
      long expireTime = currentTimeMillis + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime();
      String str = "load ad success !";
      str +=
         " expireTime = " + (new Date(expireTime));
      if (rewardVideoAD.getRewardAdType() == RewardVideoAD.REWARD_TYPE_VIDEO) {
         Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + " ,video duration = " + rewardVideoAD.getVideoDuration());
      } else if (rewardVideoAD.getRewardAdType() == RewardVideoAD.REWARD_TYPE_PAGE) {
         Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() );
      }
      rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
      showRewardOrPromote();
   }

   /**
    * Interstitial ready: it is shown only if iad still reports itself valid.
    */
   @Override
   public void onADReceive() {
      Log.i(TAG, "iad_onADReceive");
      if (iad != null) {
         if(iad.isValid()){
            iad.show();
         }

      }

   }

   @Override
   public void onVideoCached() {
      videoCached = true;
      Log.i(TAG, "onVideoCached");

   }

   @Override
   public void onADShow() {

      Log.i(TAG, "onADShow");
   }

   @Override
   public void onADExpose() {
      Log.i(TAG, "onADExpose");
   }

   @Override
   public void onReward(Map<String, Object> map) {
      Log.i(TAG, "onReward " + map.get("transId"));
   }

   @Override
   public void onADClick() {
      Log.i(TAG, "onADClick");
   }

   @Override
   public void onVideoComplete() {
      // Close and error end in openPromote, so the promote page follows every outcome of the
      // reward video once; a completed video is closed afterwards.
      Log.i(TAG, "onVideoComplete");
   }

   @Override
   public void onADClose() {
      openPromote();
      Log.i(TAG, "onADClose");
   }

   @Override
   public void onError(AdError adError) {
      openPromote();
      // The error is formatted with the device locale and only logged.
      String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
         adError.getErrorCode(), adError.getErrorMsg());
      Log.i(TAG, "onError, adError=" + msg);
   }

   /**
    * Handles the four app-internal actions from registerReceiver. LOGIN_AGAIN reruns initData and
    * REFRESH_QR redraws the QR. REFRESH_REDPACKET and REFRESH_DISCOUNT show the icon and save the
    * promotion from the int extra named extra, which is 0 when missing, with an expiry 300 seconds
    * ahead.
    */
   class CustomBroadcastReceiver extends BroadcastReceiver {

      @Override
      public void onReceive(Context context, Intent intent) {
         if ("cn.ralmevex.entranceguard.LOGIN_AGAIN".equals(intent.getAction())) {
            initData();
         } else if ("cn.ralmevex.entranceguard.REFRESH_QR".equals(intent.getAction())) {
            initQr(true);
         } else if ("cn.ralmevex.entranceguard.REFRESH_REDPACKET".equals(intent.getAction())) {
            showPromote();
            promoteType = 1;
            promoteId = intent.getIntExtra("extra", 0);
            SPStaticUtils.put("redPacketId", promoteId);
            // The expiry is saved in the same yyyy-MM-dd HH:mm:ss form that getExistPromote
            // parses. A push at 12:00:00 stores 12:05:00, so the icon is restored only within
            // those five minutes.
            SPStaticUtils.put("redPacketExpire",
               new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(DateUtils.addSeconds(new Date(), 300)));
         } else if ("cn.ralmevex.entranceguard.REFRESH_DISCOUNT".equals(intent.getAction())) {
            showPromote();
            promoteType = 2;
            promoteId = intent.getIntExtra("extra", 0);
            SPStaticUtils.put("discountId", promoteId);
            SPStaticUtils.put("discountExpire",
               new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(DateUtils.addSeconds(new Date(), 300)));
         }
      }
   }

   /**
    * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
    */
   private void registerReceiver() {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("cn.ralmevex.entranceguard.LOGIN_AGAIN");
      intentFilter.addAction("cn.ralmevex.entranceguard.REFRESH_QR");
      intentFilter.addAction("cn.ralmevex.entranceguard.REFRESH_REDPACKET");
      intentFilter.addAction("cn.ralmevex.entranceguard.REFRESH_DISCOUNT");
      mCustomBroadcastReceiver = new CustomBroadcastReceiver();
      ContextCompat.registerReceiver(activity, mCustomBroadcastReceiver, intentFilter,
         ContextCompat.RECEIVER_NOT_EXPORTED);
   }

   /**
    * Looks up the child BannerFragment tagged slot234 into the fragment field, and adds a new one
    * to frameLayout under that tag when none is found. Because of the tag lookup, repeated calls
    * from both banner cases do not stack banner fragments.
    */
   public void  loadAdBanner() {

      FragmentManager fragmentManager = getChildFragmentManager();

      fragment = (BannerFragment) fragmentManager.findFragmentByTag("slot234");

      if (null == fragment) {
         BannerFragment bannerFragment = BannerFragment.newInstance();
         FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
         fragmentTransaction.replace(R.id.frameLayout, bannerFragment ,"slot234");
         fragmentTransaction.commit();
      }

   }

   /**
    * Every resume builds a fresh NativeExpressAD2 for index_bottom_banner when its mode is 101 and
    * loads a new bottom ad.
    */
   @Override
   public void onResume() {
      super.onResume();
      if (AdDataUtils.getInstance().getAdDataByString("index_bottom_banner") .getAdMode()==101){
         String code= AdDataUtils.getInstance().getAdDataByString("index_bottom_banner").getCodeId();
         mNativeExpressAD2 = new NativeExpressAD2(getContext(), code, this);
         loadAd();
      }else {
         Log.i(TAG, "腾讯广告平台配置未初始化或者是其它广告类型");
      }

   }

   /**
    * Requests one ad sized to the display width in dp and a quarter of that in height; for
    * example, 360 dp wide gives 90 dp high. The result arrives in onLoadSuccess. destroyAd then
    * releases the ad data held from the last render, and any exception is printed and swallowed.
    */
   private void loadAd() {
      try {
         mNativeExpressAD2.setAdSize(getWidth(), getWidth() / 4);

         mNativeExpressAD2.loadAd(1);

         destroyAd();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Releases the native ad and unregisters from EventBus, pairing the register call in
    * initSwipeAndLoading.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      Log.e("qgLog", "onDestroyView: " );
      destroyAd();
      EventBus.getDefault().unregister(this);
   }


   /**
    * mNativeExpressADData2 stays null until the first renderAd.
    */
   private void destroyAd() {
      if (mNativeExpressADData2 == null) {
         return;
      }
      Log.d(TAG, "destroyAD");
      mNativeExpressADData2.destroy();
   }

   @Override
   public void onLoadSuccess(List<NativeExpressADData2> list) {
      renderAd(list);
   }

   /**
    * Only logs; the container keeps whatever it showed before.
    */
   @Override
   public void onNoAD(AdError adError) {
      Log.d(TAG, "iad_onNoAD" + "--" + adError.getErrorMsg() + "---" + adError.getErrorCode());
   }

   @Override
   public void onADOpened() {
      Log.i(TAG, "iad_onADOpened");
   }

   @Override
   public void onADExposure() {
      Log.i(TAG, "iad_onADExposure");

   }

   @Override
   public void onADClicked() {

   }

   @Override
   public void onADLeftApplication() {

   }

   @Override
   public void onADClosed() {

   }

   /**
    * Uses only the first ad in the list; an empty list returns before the container is cleared.
    * The ad view is added only in onRenderSuccess. onRenderFail hides the container, and
    * onAdClosed destroys the ad and calls loadAd for a new one.
    */
   private void renderAd(List<NativeExpressADData2> ads) {
      if (ads.size() <= 0) {
         return;
      }

      if (home_frameLayout != null) {
         home_frameLayout.removeAllViews();
      }
      mNativeExpressADData2 = ads.get(0);

      mNativeExpressADData2.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
      mNativeExpressADData2.setAdEventListener(new AdEventListener() {
         @Override
         public void onClick() {
            Log.i(TAG, "onClick: " + mNativeExpressADData2);
         }

         @Override
         public void onExposed() {
            Log.i(TAG, "onImpression: " + mNativeExpressADData2);
         }

         @Override
         public void onRenderSuccess() {
            Log.i(TAG, "onRenderSuccess: " + mNativeExpressADData2);
            if (home_frameLayout == null) {
               return;
            }
            // Clearing again before adding keeps only the newest ad view in the container.
            home_frameLayout.removeAllViews();
            home_frameLayout.setVisibility(View.VISIBLE);
            if (mNativeExpressADData2.getAdView() == null) {
               return;
            }
            if (home_frameLayout == null) {
               return;
            }
            home_frameLayout.addView(mNativeExpressADData2.getAdView());
         }

         @Override
         public void onRenderFail() {
            if (home_frameLayout != null) {
               home_frameLayout.setVisibility(View.GONE);
            }
            Log.i(TAG, "onRenderFail: " + mNativeExpressADData2);
         }

         @Override
         public void onAdClosed() {
            Log.i(TAG, "onAdClosed: " + mNativeExpressADData2);
            FrameLayout parent = home_frameLayout;
            if (parent != null) {
               parent.removeAllViews();
            }
            if (mNativeExpressADData2 != null) {
               mNativeExpressADData2.destroy();
            }
            // load a replacement ad
            loadAd();
         }
      });
      mNativeExpressADData2.setMediaListener(new MediaEventListener() {
         @Override
         public void onVideoCache() {
            Log.i(TAG, "onVideoCache: " + mNativeExpressADData2);
         }

         @Override
         public void onVideoStart() {
            Log.i(TAG, "onVideoStart: " + mNativeExpressADData2);
         }

         @Override
         public void onVideoResume() {
            Log.i(TAG, "onVideoResume: " + mNativeExpressADData2);
         }

         @Override
         public void onVideoPause() {
            Log.i(TAG, "onVideoPause: " + mNativeExpressADData2);
         }

         @Override
         public void onVideoComplete() {
            Log.i(TAG, "onVideoComplete: " + mNativeExpressADData2);
         }

         @Override
         public void onVideoError() {
            Log.i(TAG, "onVideoError: " + mNativeExpressADData2);
         }
      });

      // The outcome of rendering comes back in onRenderSuccess or onRenderFail.
      mNativeExpressADData2.render();
   }

   /**
    * Display width in dp, taken from getRealMetrics, which measures the full physical display
    * including system bars. loadAd uses it for the ad size.
    */
   @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
   private int getWidth() {
      DisplayMetrics outMetrics = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
      int widthPixels = outMetrics.widthPixels;
      // ad size is given in dp
      int widthDp = DimensionHelper.px2dip(widthPixels);
      return widthDp;
   }

   /**
    * Full display height in raw pixels, not dp.
    */
   @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
   private int getHeight() {
      DisplayMetrics outMetrics = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
      int heightPixels = outMetrics.heightPixels;
      return heightPixels;
   }

   /**
    * Full display width in raw pixels: the value getWidth converts to dp.
    */
   @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
   private int getPxWidth() {
      DisplayMetrics outMetrics = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
      int widthPixels = outMetrics.widthPixels;
      return widthPixels;
   }

   /**
    * Delivered on the main thread. HOME_BG_WHITE turns the banner container frameLayout white, and
    * other events are ignored.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void initEventBackGround(EventConfig eventConfig) {
      switch (eventConfig) {
         case HOME_BG_WHITE:
            frameLayout.setBackgroundColor(getResources().getColor(R.color.white));
            break;
         default:
            break;
      }
   }

   /**
    * Null or empty content is shown as it is. Any other content is the remaining time, wrapped in
    * a reminder to renew with property management.
    */
   private void showTimeDialog(String title, String content){
      if (content == null || content.isEmpty()){
                 new ShowTimeDialog.Builder(getContext(),
                      title, content)
                      .build()
                      .show();
      }else {
                 new ShowTimeDialog.Builder(getContext(),
                      title, "剩余" + content + "，请及时联系物业续期")
                      .build()
                      .show();
      }
   }

   /**
    * Picks a new selection from the stored access table, ordered by start time newest first, and
    * redraws the QR. A valid pass becomes accessSelected, and a near-expiry reminder may follow
    * for types other than 2. An invalid pass shows the no-permission dialog. Whenever isDataState
    * is true it is cleared here, so only the first call after initData can show a dialog. An empty
    * table returns at once.
    */
   private void reloadQr() {
      List<Access> accessList = BaseApplication.getInstance().getDaoSession().getAccessDao().queryBuilder().orderDesc(AccessDao.Properties.StartTime).list();
      if (accessList.isEmpty())return;
      // only the newest stored access is considered
      for (Access access : accessList) {
         if (QRCodeUtil.isAvailable(access.getType(), access.getLimitNum(), access.getStartTime(),
            access.getEndTime())) {
            String selectedAccess = GsonUtils.toJson(access);
            SPStaticUtils.getString("accessSelected");
            SPStaticUtils.put("accessSelected", selectedAccess);
            initQr(false);
            if (!isDataState) return;
            if (QRCodeUtil.isDuringTime(access.getEndTime()) && access.getType() != 2) {
               showTimeDialog("权限即将到期提醒", QRCodeUtil.getDifferenceDaySecond(access.getEndTime()));
            }
            isDataState = false;
            return;
         } else {
            if (!isDataState) return;
            showTimeDialog("无权限或已过期", "");
            isDataState = false;
            return;
         }
      }
   }
}
