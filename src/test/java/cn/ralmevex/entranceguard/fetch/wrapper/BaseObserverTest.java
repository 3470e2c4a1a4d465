package cn.ralmevex.entranceguard.fetch.wrapper;

import static org.junit.Assert.assertEquals;

import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.base.entity.BaseResponse;
import cn.ralmevex.entranceguard.base.entity.request.UserLoginRequest;
import cn.ralmevex.entranceguard.base.entity.response.UserLoginResponse;

import com.blankj.utilcode.util.EncryptUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    private static Observable<BaseResponse<UserLoginResponse>> login(String mobile, String password) {
        return RetrofitWrapper.getUserInvoke().login(new UserLoginRequest().setMobile(mobile)
                .setPassword(EncryptUtils.encryptMD5ToString(password).toLowerCase()));
    }

    @Test
    public void code200HandsOnTheDataAndAnyOtherCodeTheMessage() {
        String mobile = TestBackend.newMobile();
        TestBackend.register(mobile, "123456");
        List<Object> seen = new ArrayList<>();
        BaseObserver<UserLoginResponse> observer = new BaseObserver<UserLoginResponse>() {
            @Override
            public void onSuccess(UserLoginResponse response) {
                seen.add(response.getMobile());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                seen.add(e);
                seen.add(errorMsg);
            }
        };
        login(mobile, "123456").blockingSubscribe(observer);
        // the server answers a wrong password with HTTP 200 and code 400 in the envelope
        login(mobile, "654321").blockingSubscribe(observer);
        assertEquals(Arrays.asList(mobile, null, "手机号或密码错误"), seen);
    }
}
