/*
 * Requests the user's share info through the model and, on success, delivers the ShareEntity to
 * the view. The clipboard, sharing and screenshot model methods are not used by this presenter.
 */
package com.ixvomex.dianxiaogua.share;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.ShareEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class SharePresenterImpl extends ShareContract.SharePresenter {
    @Override
    public void loadShareInfo() {
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getMyShareInfo(), getLifecycleProvider(),new RxObserverListener<ShareEntity>(mView){
            @Override
            public void onSuccess(ShareEntity shareEntity) {
                SharePresenterImpl.this.mView.getMyShareInfoSuccess(shareEntity);
            }
        }));
    }
}
