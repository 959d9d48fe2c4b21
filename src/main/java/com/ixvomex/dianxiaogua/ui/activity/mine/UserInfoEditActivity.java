/*
 * Lets the user change their avatar, nickname and password. Tapping the avatar opens a bottom
 * sheet whose options launch TakePhotoActivity for a result. A returned file path is shown as the
 * avatar and posted on the "upload_image" bus tag. The uploaded URL comes back through
 * uploadImageBack, which saves it and, once userId is known, asks the presenter to update the head
 * picture. The edit button builds an UpDateUserMessage from the non-empty fields, checks the
 * password trio, and sends it through the presenter. Both success callbacks post "user_update" for
 * other subscribers.
 */
package com.ixvomex.dianxiaogua.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.mvp.userprofile.UserProfileContract;
import com.ixvomex.dianxiaogua.mvp.userprofile.UserProfileModelImpl;
import com.ixvomex.dianxiaogua.mvp.userprofile.UserProfilePresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.UserInfoEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateAppCustomerPhotoEntity;
import com.ixvomex.dianxiaogua.bean.test.UpDateUserMessage;
import com.ixvomex.dianxiaogua.ui.activity.util.TakePhotoActivity;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人信息修改
 */
public class UserInfoEditActivity extends BaseMvpActivity<UserProfilePresenterImpl, UserProfileModelImpl>
        implements UserProfileContract.UserProfileView {

    private String TAG = UserInfoEditActivity.class.getSimpleName();
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.iv_user_header)
    CircleImageView ivUserHeader;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_new_pwd_sure)
    EditText etNewPwdSure;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    /**
     * A new dialog is built on each showSheetDialog call. It is kept here so sheetDialogDismiss
     * can close the current one.
     */
    private BottomSheetDialog sheetDialog;
    /**
     * Taken from the "userInfo" intent extra. While it is null, uploadImageBack skips the head
     * update.
     */
    private Integer userId;
    /**
     * Holds the last URL received on "upload_image_back". The edit button adds it to the request
     * only when it is non-empty.
     */
    private String imageUrl;

    /**
     * Does nothing before the first dialog exists or once it is closed, so every option can call
     * it without checks.
     */
    private void sheetDialogDismiss() {
        if (sheetDialog != null && sheetDialog.isShowing()) {
            sheetDialog.dismiss();
        }
    }

    /**
     * A path with no file on disk returns early, so nothing is uploaded or previewed. Otherwise
     * the bus post starts the upload, and the local bitmap is shown before the uploaded URL comes
     * back.
     */
    private void showAvatar(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        RxBusUtils.post("upload_image", path);
        Bitmap bm = BitmapFactory.decodeFile(path);
        ivUserHeader.setImageBitmap(bm);
    }

    /**
     * Each option pairs a flag with a request code: camera 1/101, tvPhoto 2/102, tvMut 3/103. The
     * request code decides how onActivityResult reads the returned data.
     */
    private void showSheetDialog() {
        sheetDialog = new BottomSheetDialog(this);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_take_photo, null, false);
        TextView tvCamera = view.findViewById(R.id.tvCamera);
        TextView tvPhoto = view.findViewById(R.id.tvPhoto);
        TextView tvMut = view.findViewById(R.id.tvMut);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvCamera.setOnClickListener(v -> {
            startActForResult(1, 101);
            sheetDialogDismiss();
        });
        tvPhoto.setOnClickListener(v -> {
            startActForResult(2, 102);
            sheetDialogDismiss();
        });
        tvMut.setOnClickListener(v -> {
            startActForResult(3, 103);
            sheetDialogDismiss();
        });
        tvCancel.setOnClickListener(v -> sheetDialogDismiss());
        sheetDialog.setContentView(view);
        sheetDialog.show();
    }

    /**
     * flag goes to TakePhotoActivity as the "flag" extra. request is the request code returned to
     * onActivityResult.
     */
    private void startActForResult(int flag, int request) {
        startActivityForResult(new Intent(this, TakePhotoActivity.class).putExtra("flag", flag), request);
    }

    @Override
    protected void initViewAndEvents() {
        customView.setLeftImageOnClickListener(v -> finish());
        // Read as a Serializable extra, so the caller must put a UserInfoEntity under "userInfo".
        UserInfoEntity userInfor = (UserInfoEntity) getIntent().getSerializableExtra("userInfo");
        if (userInfor == null) {
            // Without the extra, userId stays null, so uploadImageBack never calls
            // updateUserHead. The avatar and nickname are also not prefilled.
            return;
        }
        userId = userInfor.getId();
        // A null or empty picUrl shows the local placeholder drawable instead of loading from the
        // network.
        if (TextUtils.isEmpty(userInfor.getPicUrl())) {
            ivUserHeader.setImageDrawable(getResources().getDrawable(R.mipmap.ic_user_head_notset));
        } else {
            Glide.with(App.getAppContext()).load(userInfor.getPicUrl()).into(ivUserHeader);
        }
        etNick.setText(userInfor.getNickname());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the avatar and pending upload untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Codes 101 and 102 both return a single path string under "data". Code 103 returns a
        // Parcelable list under the same key.
        switch (requestCode) {
            case 101:
                String cameraPath = data.getStringExtra("data");
                showAvatar(cameraPath);
                break;
            case 102:
                String albumPath = data.getStringExtra("data");
                showAvatar(albumPath);
                break;
            case 103:
                ArrayList<? extends Parcelable> photos = data.getParcelableArrayListExtra("data");
                String photoCount = "" + photos.size();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_user_header, R.id.btn_edit})
    public void onClick(View v) {
        // A second tap on the same view within the antiShake window is ignored.
        if (antiShake.isFastClick(v.getId())) {
            return;   //判断是否多次点击
        }
        switch (v.getId()) {
            case R.id.iv_user_header:
                showSheetDialog();
                break;
            case R.id.btn_edit:
                // Only the fields the user filled are set. For example, changing just the nickname
                // sends a message with only the nickname.
                UpDateUserMessage upDateUserMessage = new UpDateUserMessage();
                if (!TextUtils.isEmpty(imageUrl)) {
                    upDateUserMessage.setPicUrl(imageUrl);
                }
                if (!TextUtils.isEmpty(etNick.getText().toString())) {
                    upDateUserMessage.setNickname(etNick.getText().toString());
                }
                // If all three password boxes are filled, confirm must equal new and new must
                // differ from old. For example, old "a", new "b", confirm "b" passes, while new
                // "a" is rejected. If only some boxes are filled, a toast is shown and nothing is
                // sent. If none are filled, no password fields are set.
                if (!TextUtils.isEmpty(etPwdOld.getText().toString()) && !TextUtils.isEmpty(etPwdNew.getText().toString()) && !TextUtils.isEmpty(etNewPwdSure.getText().toString())) {
                    if (!etPwdNew.getText().toString().equals(etNewPwdSure.getText().toString())) {
                        ToastUtil.showShortBottomToast("输入确认密码与新密码不一致");
                        return;
                    }
                    if (etPwdNew.getText().toString().equals(etPwdOld.getText().toString())) {
                        ToastUtil.showShortBottomToast("新旧密码不应相同");
                        return;
                    }
                    upDateUserMessage.setOldPassword(etPwdOld.getText().toString());
                    upDateUserMessage.setPassword(etPwdNew.getText().toString());
                    upDateUserMessage.setRepeatPassword(etNewPwdSure.getText().toString());
                } else if (!TextUtils.isEmpty(etPwdOld.getText().toString()) || !TextUtils.isEmpty(etPwdNew.getText().toString()) || !TextUtils.isEmpty(etNewPwdSure.getText().toString())) {
                    ToastUtil.showShortBottomToast("修改密码：新/旧/确认密码,必须填写");
                    return;
                }
                // The message is sent with whatever fields passed the checks above.
                mMvpPresenter.updateUserInfo(upDateUserMessage);
                break;
        }
    }

    /**
     * Receives "remind_me" events on the main thread and passes them to the base activity's
     * reminder dialog check.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy remindMeEntitiy) {
        checkRemindMeDialog(remindMeEntitiy);
    }

    @Override
    public void updateUserHeadSuccess() {
        ToastUtil.showShortBottomToast("头像更新成功");
        // The activity stays open after a head update, unlike updateUserInfoSuccess.
        RxBusUtils.post("user_update", "");
    }

    @Override
    public void updateUserInfoSuccess() {
        ToastUtil.showShortBottomToast("修改成功");
        // finish only schedules the activity's end, so the bus post on the next line still runs.
        finish();
        RxBusUtils.post("user_update", "");
    }

    /**
     * Receives the uploaded image URL on the main thread. The URL is stored even when userId is
     * null, so a later edit request can still carry it.
     */
    @RxSubscribe(tag = "upload_image_back", observeOnThread = EventThread.MAIN, isSticky = false)
    public void uploadImageBack(String imagesUrl) {
        UpdateAppCustomerPhotoEntity updateAppCustomerPhotoEntity = new UpdateAppCustomerPhotoEntity();
        updateAppCustomerPhotoEntity.setPicUrl(imagesUrl);
        if (userId != null && !TextUtils.isEmpty(imagesUrl)) {
            mMvpPresenter.updateUserHead(userId, updateAppCustomerPhotoEntity);
        }
        imageUrl = imagesUrl;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_userinfo_edit;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }
}
