/*
 * Fetches one page of contacts of a given type through ContactAction. The fragment is told the
 * result via setFetchListener: GET_CONTACT_SUCCESS with the response, or GET_CONTACT_FAIL with
 * null.
 */
package cn.ralmevex.entranceguard.fetch;

import cn.ralmevex.entranceguard.base.entity.response.GetContactListResponse;
import cn.ralmevex.entranceguard.fetch.action.ContactAction;
import cn.ralmevex.entranceguard.fetch.wrapper.EnhanceObserver;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

/**
 * 联系人
 */
public class ContactFetch {

    private ContactAction contactAction;
    BaseSwipeFragment mFragment;

    // ----------------------------------------- 相关API请求 --------------------------------------//

    public ContactFetch(BaseSwipeFragment fragment) {
        mFragment = fragment;
        contactAction = new ContactAction(fragment);
    }

    /**
     * 获取联系人列表
     *
     * @param type 联系人类型
     * @param page 分页页码
     * @param size 每页条数
     */
    public void getList(int type,int page, int size) {
        // type, page and size go to ContactAction unchanged; no range checks are made here.
        contactAction.getList(type,page, size, new EnhanceObserver<GetContactListResponse>(mFragment) {
            @Override
            public void onSuccess(GetContactListResponse result) {
                mFragment.setFetchListener(FetchStatusEnum.GET_CONTACT_SUCCESS,result);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Super runs EnhanceObserver's failure handling before the fragment gets
                // GET_CONTACT_FAIL with a null result.
                super.onFailure(e, errorMsg);
                mFragment.setFetchListener(FetchStatusEnum.GET_CONTACT_FAIL,null);
            }
        });
    }
}
