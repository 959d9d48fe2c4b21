/*
 * Shows, edits or adds one employee, with the mode kept in `type`: 0 shows details, 1 edits, and
 * any other start value builds the add form, which submits only when the value is 2. In view mode
 * the "record" extra fills the fields, and the navigator's right image switches to edit mode. The
 * post choice arrives through the "post_select" bus event, and the department choice comes back
 * through onActivityResult from DepartOrStaffActivity. Submit validates the fields and calls
 * updateEmp or addEmp on the presenter. Both success callbacks return to view mode and post
 * "emp_update". In edit mode, changing the phone number requires a verification code.
 */
package com.ixvomex.dianxiaogua.ui.activity.emp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.ChoosePostEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpListEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.reqmodel.AppEmpDtoReqModel;
import com.ixvomex.dianxiaogua.empedit.EmpEditContract;
import com.ixvomex.dianxiaogua.empedit.EmpEditModelImpl;
import com.ixvomex.dianxiaogua.empedit.EmpEditPresenter;
import com.ixvomex.dianxiaogua.ui.activity.depart.DepartOrStaffActivity;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.util.VerifyCodeTimer;

import java.util.ArrayList;

public class EmpAddEditActivity extends BaseMvpActivity<EmpEditPresenter, EmpEditModelImpl> implements EmpEditContract.EmpEditView {

    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.et_zh)
    EditText tvZh;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_bm)
    TextView tvBm;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_bm)
    RelativeLayout rlBm;
    @BindView(R.id.rl_yzm)
    RelativeLayout rlYzm;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_zh)
    RelativeLayout rlZh;
    @BindView(R.id.tv_on_off)
    TextView tvOnOff;
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.rl_onoff)
    RelativeLayout rlOnoff;
    private GetAppEmpListEntity.RecordsDTO recordsDTO;
    /**
     * Mode flag: 0 shows details, 1 edits, 2 adds. It decides which fields are enabled, which
     * clicks do anything, and which presenter call submit makes.
     */
    private int type = 0;
    private String oldPhoneNum;//原手机号,编辑时手机号变更需要验证码
    /**
     * Null until a record or the department picker sets it; the picker sets -1 when it returns no
     * department, and submit rejects only null.
     */
    Integer deptId=null;
    private Integer id;
    /**
     * Null or 0 means no post is chosen, and submit rejects both.
     */
    Integer postId = null;
    boolean phoneIsChange = false;
    private ChoosePostEntity choosePostEntity;

    /**
     * Switches to edit mode. The account field stays read-only. The code row is left to the phone
     * watcher, which shows it only once the number differs from oldPhoneNum.
     */
    private void setEditType() {
        type = 1;
        ToastUtil.showShortBottomToast("可以开始编辑了");
        customView.setMidText("编辑员工");
        etPhone.setEnabled(true);
        rlOnoff.setVisibility(View.VISIBLE);
        customView.setRifhtImageVisible(false);
        tvSubmit.setVisibility(View.VISIBLE);
        rlZh.setVisibility(View.VISIBLE);
        etPhone.setEnabled(true);
        etName.setEnabled(true);
        tvZh.setEnabled(false);
        tvOnOff.setText("是否停用该账号");

    }

    /**
     * Switches to read-only details. The status row is hidden and then shown again, so it ends up
     * visible; the stop status can be seen but not toggled, because iv_tb clicks in type 0 only
     * show a toast.
     */
    private void setViewType() {
        type = 0;
        customView.setMidText("员工详情");
        etPhone.setEnabled(false);
        etName.setEnabled(false);
        rlYzm.setVisibility(View.GONE);
        customView.setRifhtImageVisible(true);
        tvSubmit.setVisibility(View.GONE);
        rlOnoff.setVisibility(View.GONE);
        tvZh.setEnabled(false);
        rlOnoff.setVisibility(View.VISIBLE);
        tvOnOff.setText("该账号是否已停用");

    }

    /**
     * The "emp_update" event carries an empty payload and only tells subscribers that employee
     * data changed.
     */
    @Override
    public void addSuccess() {
        ToastUtil.showShortBottomToast("添加成功");
        setViewType();
        RxBusUtils.post("emp_update", "");
    }

    @Override
    public void updateSuccess() {
        ToastUtil.showShortBottomToast("编辑成功");
        // Saving the submitted number as the new original means a later edit asks for a code only
        // if the number changes again.
        oldPhoneNum = etPhone.getText().toString();
        setViewType();
        RxBusUtils.post("emp_update", "");
    }


    @Override
    public void getCodeSuccess() {
        ToastUtil.showShortBottomToast("验证码发送成功");
        // Starts the countdown on the get-code button: 60 000 ms in total, ticking every 1 000 ms.
        new VerifyCodeTimer(tvGetcode, 1000 * 60, 1000).start();
    }

    @Override
    public void getChoosePostSuccess(ArrayList<ChoosePostEntity> choosePostEntities) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_empadd_edit;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handler to this activity once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewAndEvents() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // Hidden by default, so the add form never shows the stop switch and new employees are
        // sent with status 0. setViewType shows the row again for existing records.
        rlOnoff.setVisibility(View.GONE);

        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (type == 0) {
            // If the record extra is missing, nothing is filled in and view mode is never set up,
            // so the layout defaults remain.
            recordsDTO = (GetAppEmpListEntity.RecordsDTO) getIntent().getSerializableExtra("record");
            if (recordsDTO != null) {
                rlZh.setVisibility(View.VISIBLE);
                tvZh.setText(recordsDTO.getUsername());
                etPhone.setText(recordsDTO.getMobile());
                oldPhoneNum = recordsDTO.getMobile();
                etName.setText(recordsDTO.getNickname());
                tvPost.setText(recordsDTO.getPostName());
                tvBm.setText(recordsDTO.getDeptName());
                deptId = recordsDTO.getDeptId();
                // A status of null or 0 counts as active (off icon). Any other value counts as
                // stopped (on icon). Submit sends isDisable back as 1 or 0.
                if (recordsDTO.getStatus() == null || recordsDTO.getStatus().equals(0)) {
                    ivTb.setImageResource(R.mipmap.ic_off);
                    isDisable = false;

                } else {
                    isDisable = true;
                    ivTb.setImageResource(R.mipmap.ic_on);
                }
                id = recordsDTO.getId();
                // The post id arrives as a string: "12" becomes 12, and null or empty becomes 0
                // ("no post"). A non-numeric string would make Integer.valueOf throw.
                if (TextUtils.isEmpty(recordsDTO.getPostId())) {
                    postId=0;
                }else {
                    if(recordsDTO.getPostId()!=null){
                        postId = Integer.valueOf(recordsDTO.getPostId());
                    }else {
                        postId=0;
                    }
                }


                // The switch to edit mode is offered only after a record has been loaded.
                customView.setRightImageOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setEditType();
                    }
                });
                setViewType();
            }
        } else if (type == 1) { //编辑

        } else { //添加
            // The gray placeholder texts turn black only when a real post or department is picked
            // while type is 2.
            customView.setMidText("添加员工");
            rlZh.setVisibility(View.VISIBLE);
            tvZh.setEnabled(true);
            etPhone.setEnabled(true);
            etName.setEnabled(true);

            tvPost.setText("请选择员工职位");
            tvBm.setText("请选择部门");
            tvPost.setTextColor(getResources().getColor(R.color.font_gray));
            tvBm.setTextColor(getResources().getColor(R.color.font_gray));

        }

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edit mode reacts. Example: with oldPhoneNum 13800000000, typing an 11-digit
                // 13900000000 shows the code row, and typing back to the original or leaving it
                // shorter than 11 digits hides it.
                int length = s.length();
                if (type == 1) {
                    if (length == 11) { //满11位且不是原手机号时显示验证码输入
                        if (!etPhone.getText().toString().equals(oldPhoneNum)) {
                            rlYzm.setVisibility(View.VISIBLE);
                        } else {
                            rlYzm.setVisibility(View.GONE);
                        }
                    } else {
                        rlYzm.setVisibility(View.GONE);
                    }

                }

            }
        });
    }

    @Override
    protected Activity getCurrentActivity() {
        return EmpAddEditActivity.this;
    }

    /**
     * True means the account is stopped. It starts from the record's status and is flipped by the
     * iv_tb switch.
     */
    private boolean isDisable=false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (cancelled) is ignored. Any other result reads the extras and assumes
        // `data` is present; only the department id and name are used.
        if(resultCode==0){

        }else {
            String userIds=data.getStringExtra("userIds");
            String deptIds = data.getStringExtra("deptIds");
            String deptIdsName = data.getStringExtra("deptIdsName");
            String userIdsName = data.getStringExtra("userIdsName");
            // An empty department id sets deptId to -1 and leaves the label unchanged. Example:
            // deptIds "7" gives deptId 7 and shows deptIdsName.
            if(TextUtils.isEmpty(deptIds)){
                deptId= -1;

            }else {
                if(deptIds!=null){
                    deptId=Integer.valueOf(deptIds);
                    tvBm.setText(deptIdsName);
                    if(type==2){
                        tvBm.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }

        }
    }

    @OnClick({R.id.tv_post, R.id.tv_bm, R.id.tv_getcode, R.id.tv_submit, R.id.iv_tb})
    public void onClick(View view) {
        // Clicks rejected by antiShake.check for this view id are dropped before any branch runs.
        if (antiShake.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_tb:
                // In view mode the switch only shows a toast. In the other modes each tap flips
                // isDisable and swaps the icon to match.
                if(type==0){
                    ToastUtil.showShortBottomToast("请先点击编辑按钮");
                }else {
                    if(isDisable){
                        isDisable=false;
                        ivTb.setImageResource(R.mipmap.ic_off);
                    }else {
                        isDisable=true;
                        ivTb.setImageResource(R.mipmap.ic_on);
                    }
                }

                break;
            case R.id.tv_post:
                if (type == 1 || type == 2) {
                    // The chosen post does not come back as an activity result; it arrives through
                    // the "post_select" event handled in postSelect.
                    startActivity(PostSelectActivity.class);
                }
                break;
            case R.id.tv_bm:
                if (type == 1 || type == 2) {
                    // Request code 0. Its answer is read in onActivityResult, which sets deptId
                    // and the label.
                    Intent intent = new Intent(EmpAddEditActivity.this, DepartOrStaffActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 0);
                }

                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showShortBottomToast("请先输入手机号");
                } else {
                    // Asks for a code on the typed number with purpose value 5 in edit mode and 1
                    // in every other mode.
                    if (type == 1) {
                        mMvpPresenter.requestCode(5, etPhone.getText().toString());
                    } else {
                        mMvpPresenter.requestCode(1, etPhone.getText().toString());
                    }

                }

                break;
            case R.id.tv_submit:
                // The checks run in order, and the first one that fails shows a toast and returns
                // before any request. Example: an 11-digit phone with postId 0 stops at "请选择职位".
                AppEmpDtoReqModel reqModel = new AppEmpDtoReqModel();
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String verifyCode = etVcode.getText().toString();
                if (TextUtils.isEmpty(tvZh.getText().toString())) {
                    ToastUtil.showShortBottomToast("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortBottomToast("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortBottomToast("手机号不能为空");
                    return;
                }
                // Only the length is checked. Any 11 characters pass, digits or not.
                if (phone.length() != 11) {
                    ToastUtil.showShortBottomToast("手机号格式不正确");
                    return;
                }
                if(postId==null||postId==0){
                    ToastUtil.showShortBottomToast("请选择职位");
                    return;
                }
                // Only null is rejected here, so the -1 set by an empty picker result passes.
                if(deptId==null){
                    ToastUtil.showShortBottomToast("请选择部门");
                    return;
                }
                if(isDisable){
                    reqModel.setStatus(1);
                }else {
                    reqModel.setStatus(0);
                }
                // Edit mode needs a code only when the phone differs from oldPhoneNum, and sends
                // an empty code otherwise. Every other mode always needs a code.
                if (type == 1) {
                    if (etPhone.getText().toString().equals(oldPhoneNum)) {
                        reqModel.setVerifyCode("");
                    } else {
                        if (TextUtils.isEmpty(verifyCode)) {
                            ToastUtil.showShortBottomToast("验证码不能为空");
                            return;
                        } else {
                            reqModel.setVerifyCode(verifyCode);
                        }

                    }
                } else {
                    if (TextUtils.isEmpty(verifyCode)) {
                        ToastUtil.showShortBottomToast("验证码不能为空");
                        return;
                    } else {
                        reqModel.setVerifyCode(verifyCode);
                    }
                }

                reqModel.setDeptId(deptId);
                reqModel.setPostId(postId);


                reqModel.setMobile(phone);
                reqModel.setUsername(tvZh.getText().toString());
                // Edit requests must carry the record id. Add requests leave the id unset.
                if (type == 1) {
                    if (id != null) {
                        reqModel.setId(id);
                    } else {
                        ToastUtil.showShortBottomToast("id不能为空");
                        return;
                    }
                }
                reqModel.setNickname(name);
                // Submit is hidden in view mode. For any type other than 1 or 2, the built request
                // is discarded.
                if (type == 1) {
                    mMvpPresenter.updateEmp(reqModel);
                } else if (type == 2) {
                    mMvpPresenter.addEmp(reqModel);
                }


                break;
        }
    }


    /**
     * Takes the post id straight from the chosen entity. The label color changes only while type
     * is 2.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "post_select")
    public void postSelect(ChoosePostEntity entity) {
        tvPost.setText(entity.getPostName());
        postId=entity.getId();
        if(type==2){
            tvPost.setTextColor(getResources().getColor(R.color.black));
        }

    }
    /**
     * Each "remind_me" bus event is passed to checkRemindMeDialog on the main thread.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy entitiy) {
        checkRemindMeDialog(entitiy);
    }

}
