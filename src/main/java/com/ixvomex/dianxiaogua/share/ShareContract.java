/*
 * Defines the sharing contract. The model fetches the user's share info over the network and also
 * performs local actions: a clipboard copy, sharing to a third-party platform and saving a
 * screenshot. The presenter only drives the share-info request, and the view receives its result.
 */
package com.ixvomex.dianxiaogua.share;

import android.app.Activity;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.ShareEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface ShareContract {

    public interface ShareModel extends BaseModel {

        Observable<BaseHttpResponse<ShareEntity>> getMyShareInfo();
        void copyToClipboard(String text);
        void shareToPlatform(int position,String content);
        void saveScreenshot(Activity activity);

    }
    public interface ShareView extends IBaseView {
        void getMyShareInfoSuccess(ShareEntity entity);
    }

    public abstract static class SharePresenter extends BasePresenter<ShareView,ShareModel>{
        public abstract void loadShareInfo();
    }
}
