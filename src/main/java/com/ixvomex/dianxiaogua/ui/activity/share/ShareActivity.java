/*
 * Loads the share info through the presenter. Once getMyShareInfoSuccess stores it, the screen
 * shows the invite code and the picture, and the share and copy buttons act on its download URL.
 * Before that arrives those five buttons do nothing, while saving the screenshot does not wait for
 * it.
 */
package com.ixvomex.dianxiaogua.ui.activity.share;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.bean.entity.ShareEntity;
import com.ixvomex.dianxiaogua.share.ShareContract;
import com.ixvomex.dianxiaogua.share.ShareModelImpl;
import com.ixvomex.dianxiaogua.share.SharePresenterImpl;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

/**
 * 分享下载：邀请码、下载链接、分享到平台、保存截图
 */
public class ShareActivity extends BaseMvpActivity<SharePresenterImpl, ShareModelImpl> implements ShareContract.ShareView {

    private ImageView ivPic;
    private TextView tvInviteCode;
    /**
     * Null until the presenter answers; the button listeners check it on each tap.
     */
    private ShareEntity mShareEntity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        CustomNavigatorBar customView = findViewById(R.id.customView);
        customView.setLeftImageOnClickListener(v -> finish());
        ivPic = findViewById(R.id.iv_pic);
        tvInviteCode = findViewById(R.id.tv_invite_code);
        // 0..3 = 微信、朋友圈、QQ、QQ空间
        int[] platforms = {R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_qzone};
        for (int i = 0; i < platforms.length; i++) {
            // A copy of i for the lambda, which cannot capture the changing loop variable. It is
            // the platform index, 0 to 3, sent to shareToPlatform.
            final int position = i;
            findViewById(platforms[i]).setOnClickListener(v -> {
                if (mShareEntity != null) {
                    mModel.shareToPlatform(position, mShareEntity.getDownloadUrl());
                }
            });
        }
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            if (mShareEntity != null) {
                mModel.copyToClipboard(mShareEntity.getDownloadUrl());
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> mModel.saveScreenshot(this));
        mMvpPresenter.loadShareInfo();
    }

    @Override
    public void getMyShareInfoSuccess(ShareEntity entity) {
        mShareEntity = entity;
        tvInviteCode.setText("邀请码：" + entity.getInviteCode());
        // Glide.with the application context ties the image request to the app rather than to this
        // activity's lifecycle.
        Glide.with(getApplicationContext()).load(entity.getDownloadPicUrl()).into(ivPic);
    }
}
