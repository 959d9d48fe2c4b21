/*
 * Shows a form that creates a customer or edits an existing one, choosing the mode from the "type"
 * intent extra. initViewAndEvents prefills the form. Pickers and child-activity results then write
 * ids into reqModel, while text fields are read only when saving. addAppCustomer checks the
 * required fields and fills reqModel. In edit mode it copies the values into
 * upDateAppCustomerReqModel before calling the presenter, whose success callbacks post RxBus
 * events and finish the screen. The avatar flow goes from a bottom sheet to TakePhotoActivity,
 * then to an "upload_image" event, and the uploaded URL returns through "upload_image_back".
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.customeradd.CustomerAddContract;
import com.ixvomex.dianxiaogua.customeradd.CustomerAddModelImpl;
import com.ixvomex.dianxiaogua.customeradd.CustomerAddPresenter;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.address.CityEntity;
import com.ixvomex.dianxiaogua.bean.address.DistrictEntity;
import com.ixvomex.dianxiaogua.bean.address.ProvinceEntity;
import com.ixvomex.dianxiaogua.bean.entity.AppCustomerDetailEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.StatisticalEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateAppCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateAppCustomerPhotoEntity;
import com.ixvomex.dianxiaogua.ui.activity.util.TakePhotoActivity;
import com.ixvomex.dianxiaogua.util.AppUiUtils;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.MaxLengthWatcher;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * 功能描述：添加客户
 */

public class CustomerAddActivity extends BaseMvpActivity<CustomerAddPresenter, CustomerAddModelImpl> implements CustomerAddContract.CustomerAddView, View.OnClickListener {

    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.iv_customer_head)
    CircleImageView ivCustomerHead;
    @BindView(R.id.et_all_name)
    EditText etAllName;
    @BindView(R.id.et_all_nic)
    EditText etAllNic;
    @BindView(R.id.btnMan)
    RadioButton btnMan;
    @BindView(R.id.btnWoman)
    RadioButton btnWoman;
    @BindView(R.id.btnUnKnow)
    RadioButton btnUnKnow;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.et_from)
    EditText etFrom;
    @BindView(R.id.et_customer_group)
    EditText etCustomerGroup;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_yx)
    EditText etYx;
    @BindView(R.id.et_complay)
    EditText etComplay;
    @BindView(R.id.et_works)
    EditText etWorks;
    @BindView(R.id.et_industry)
    EditText etIndustry;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_address_detail)
    EditText etCompanyAddressDetail;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private String TAG = "CustomerAddActivity";
    /**
     * Set once from the "type" extra: 1 prefills name and phone from extras and locks them, 2
     * edits an existing customer, and any other value is a plain new customer. It is read again by
     * addAppCustomer and uploadImageBack.
     */
    private Integer type;
    /**
     * Collects every field for both adding and editing; in edit mode its values are copied into
     * upDateAppCustomerReqModel at save time.
     */
    private AddCustomerReqModel reqModel = new AddCustomerReqModel();
    /**
     * Used only when type is 2: holds the customer id and the ids and names loaded at start, and
     * the id also gates the photo-update request.
     */
    private UpDateAppCustomerReqModel upDateAppCustomerReqModel = new UpDateAppCustomerReqModel();
    private BottomSheetDialog sheetDialog;//弹窗
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    /**
     * The three name lists are parallel and indexed by picker position, so provinceBeanList[p],
     * cityList[p][c] and districtList[p][c][d] name the same place that
     * mProvinceEntities[p].children[c].children[d] gives the id for.
     */
    private ArrayList<String> provinceBeanList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();
    private ArrayList<ProvinceEntity> mProvinceEntities = new ArrayList<>();
    /**
     * Receives the same "province-city-district" text that is put into the address field when an
     * address is picked.
     */
    private String addressCompany;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_customer;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {

        // The back arrow closes the screen without saving. The time picker is built during setup,
        // before any birthday tap can call pvTime.show().
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //初始化时间选择器
        initTimePicker();
        //组合控件添加选择事件
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sex codes are 1 for man, 2 for woman and 0 for unknown. addAppCustomer
                // recomputes the code from the checked button at save time, so the value set here
                // is replaced then.
                switch (checkedId) {
                    case R.id.btnMan:
                        reqModel.setSex(1);
                        break;
                    case R.id.btnWoman:
                        reqModel.setSex(2);
                        break;
                    case R.id.btnUnKnow:
                        reqModel.setSex(0);
                        break;
                }
            }
        });
        //获取传递的信息
        Intent intent = getIntent();
        // If the extra is absent this gives 0, which falls through to the plain new-customer
        // branch.
        type = intent.getIntExtra("type", 0);
        // The counter shows the number the watcher reports over the 200 limit, for example 37
        // becomes "37/200".
        etBz.addTextChangedListener(new MaxLengthWatcher(200, etBz, new MaxLengthWatcher.TextChangedLengthListener() {
            @Override
            public void textLengthChanged(int num) {
                tvNum.setText(num + "/200");
            }
        }));

        //1 外部输入
        if (type == 1) {
            // Only a non-empty name or phone is filled in and then disabled so it cannot be
            // edited; an empty one stays editable. The group is set to id 0 so the group check at
            // save passes.
            String name = intent.getStringExtra("name");
            String phone = intent.getStringExtra("phone");
            if (!TextUtils.isEmpty(name)) {
                etAllName.setText(name);
                etAllName.setEnabled(false);
            }

            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                etPhone.setEnabled(false);
            }

            etCustomerGroup.setText("默认分组");
            reqModel.setCustomerGroupId(0);//默认分组为0
            //编辑客户
        } else if (type == 2) {
            // Edit mode expects a serialized customer under "customer" and copies it both into the
            // views and into the two request models.
            customView.setMidText("编辑客户");
            //传过来的对象
            AppCustomerDetailEntity customer = (AppCustomerDetailEntity) intent.getSerializableExtra("customer");
            //赋值URL
            if (TextUtils.isEmpty(customer.getCustomerIcon())) {
                // Without an icon the default image is shown and reqModel keeps no icon; with one,
                // Glide loads it and the URL is kept so a save resends the existing icon.
                ivCustomerHead.setImageDrawable(getDrawable(R.mipmap.ic_customer_head));
            } else {
                //显示头像
                Glide.with(getApplicationContext()).load(customer.getCustomerIcon()).into(ivCustomerHead);
                //需要保存客户头像
                reqModel.setCustomerIcon(customer.getCustomerIcon());
            }
            //赋值详情信息
            etAllName.setText(customer.getCustomerName());
            etAllNic.setText(customer.getCustomerNick());
            //显示性别
            if (customer.getSex() == 2) {
                // Sex 2 checks woman and 1 checks man; any other value, such as 0, checks unknown.
                // Checking a button also fires the listener above, which updates reqModel.
                radioGroup.check(R.id.btnWoman);
            } else if (customer.getSex() == 1) {
                radioGroup.check(R.id.btnMan);
            } else {
                radioGroup.check(R.id.btnUnKnow);
            }
            // These fields go back into reqModel from their text at save. The address field shows
            // getAddressDetail and the detail field shows getCustomerAddress, but only the detail
            // field is sent, as customerAddress.
            etBirthday.setText(customer.getCustomerBirth());
            etFrom.setText(customer.getResourceName());
            etCustomerGroup.setText(customer.getCustomerGroupName());
            etPhone.setText(customer.getLinkerPhone());
            etWx.setText(customer.getWechat());
            etQq.setText(customer.getQq());
            etYx.setText(customer.getEmail());
            etComplay.setText(customer.getCustomerCompany());
            etWorks.setText(customer.getCustomerJob());
            etIndustry.setText(customer.getCustomerIndustry());
            etTel.setText(customer.getLinkerTel());
            etCompanyAddress.setText(customer.getAddressDetail());
            etCompanyAddressDetail.setText(customer.getCustomerAddress());
            etBz.setText(customer.getRemark());
            //需要保存的附加信息
            reqModel.setCustomerResourceId(customer.getCustomerResourceId());
            // The ids are seeded so a save keeps the current source, group, industry and region
            // when the user does not pick new ones.
            reqModel.setCustomerGroupId(customer.getCustomerGroupId());
            reqModel.setCustomerIndustryId(customer.getCustomerIndustryId());
            reqModel.setCustomerProvinceId(customer.getCustomerProvinceId());
            reqModel.setCustomerCityId(customer.getCustomerCityId());
            reqModel.setCustomerDistrictId(customer.getCustomerDistrictId());


            //更新信息附加整理
            //编辑一个客户对象
            upDateAppCustomerReqModel.setId(customer.getId());
            // The edit model starts with the id and the original ids and names; addAppCustomer
            // replaces an id only when reqModel's matching id is not null.
            upDateAppCustomerReqModel.setCustomerResource(customer.getResourceName());
            upDateAppCustomerReqModel.setCustomerResourceId(customer.getCustomerResourceId());
            upDateAppCustomerReqModel.setCustomerGroupId(customer.getCustomerGroupId());
            upDateAppCustomerReqModel.setCustomerIndustryId(customer.getCustomerIndustryId());
            upDateAppCustomerReqModel.setCustomerIndustryName(customer.getCustomerIndustry());
            upDateAppCustomerReqModel.setCustomerCityId(customer.getCustomerCityId());
            upDateAppCustomerReqModel.setCustomerProvinceId(customer.getCustomerProvinceId());
            upDateAppCustomerReqModel.setCustomerDistrictId(customer.getCustomerDistrictId());
        } else {
            // A plain new customer starts in group 0 with the "默认分组" label, the same default as
            // type 1.
            etCustomerGroup.setText("默认分组");
            reqModel.setCustomerGroupId(0);//默认分组为0
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen changes nothing. Request codes
        // 101 and 102 are the camera and album flows, 103 is multi-select, and 510, 511 and 512
        // are the industry, source and group pickers.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 101) {
                    // TakePhotoActivity returns a file path under "data", which showAvatar
                    // previews and posts for upload.
                    String uri = data.getStringExtra("data");
                    showAvatar(uri);
                } else if (requestCode == 102) {
                    String uri = data.getStringExtra("data");
                    showAvatar(uri);
                } else if (requestCode == 103) {
                    String photos = data.getParcelableArrayListExtra("data").size() + "";
                } else if (requestCode == 510) {
                    String name = data.getStringExtra("name");
                    // A missing id extra gives 0, which is stored as the selected id.
                    Integer id = data.getIntExtra("id", 0);
                    etIndustry.setText(name);
                    reqModel.setCustomerIndustryId(id);
                } else if (requestCode == 511) {
                    String name = data.getStringExtra("name");
                    Integer id = data.getIntExtra("id", 0);
                    etFrom.setText(name);
                    reqModel.setCustomerResourceId(id);
                } else if (requestCode == 512) {
                    String name = data.getStringExtra("name");
                    Integer id = data.getIntExtra("id", 0);
                    etCustomerGroup.setText(name);
                    reqModel.setCustomerGroupId(id);
                }
                break;
            default:
                break;
        }
    }


    @OnClick({
            R.id.tv_save,
            R.id.iv_customer_head,
            R.id.et_birthday,
            R.id.et_company_address,
            R.id.et_from,
            R.id.et_industry,
            R.id.et_customer_group
    })
    @Override
    public void onClick(View v) {
        // A click that antiShake.check flags for this view id is dropped, so repeated taps do not
        // start a second save or picker.
        if (antiShake.check(v.getId())) return;
        switch (v.getId()) {
            //保存操作
            case R.id.tv_save:
                addAppCustomer();
                break;
            //头像
            case R.id.iv_customer_head:
                AppUiUtils.hideKeyboard(this);
                showSheetDialog();
                break;
            //时间选择器
            case R.id.et_birthday:
                AppUiUtils.hideKeyboard(this);
                pvTime.show();//弹出时间选择器
                break;
            //省市区选择器
            case R.id.et_company_address:
                AppUiUtils.hideKeyboard(this);
                // The address list loads on first use: with no names yet, the presenter is asked
                // for them, and setAddress builds and shows the picker. Later taps reuse
                // pvOptions.
                if (provinceBeanList.size() == 0) {
                    mMvpPresenter.loadAddressList();
                } else {
                    if (pvOptions != null) {
                        pvOptions.show();
                    }
                }
                break;
            //客户来源选择
            case R.id.et_from:
                // Each child screen is opened with the request code that onActivityResult maps
                // back to its field: 511 source, 510 industry, 512 group.
                startActivityForResult(new Intent(this, ResourceActivity.class), 511);
                break;
            //客户行业选择
            case R.id.et_industry:
                startActivityForResult(new Intent(this, IndustryActivity.class), 510);
                break;
            //客户分组选择
            case R.id.et_customer_group:
                startActivityForResult(new Intent(this, CustomerGroupActivity.class), 512);
                break;
            default:
                break;
        }
    }

    //保存客户信息：新增或编辑
    private void addAppCustomer() {
        // Checks run in this order: name, group, then phone. The first failure shows a toast and
        // returns before any request. The group id is 0 on the new-customer paths, so it can only
        // be null when it came from the loaded customer in edit mode.
        String name = etAllName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("客户全名不能为空");
            return;
        }
        reqModel.setCustomerName(name);
        if (reqModel.getCustomerGroupId() == null) {
            ToastUtil.showShortToast("请选择客户分组");
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("手机号不能为空");
            return;
        }
        reqModel.setLinkerPhone(phone);
        // Optional fields are copied as typed, so empty strings are sent for blank fields.
        reqModel.setCustomerNick(etAllNic.getText().toString());
        // The birthday is taken from the field text, which the time picker writes in yyyy-MM-dd
        // form.
        reqModel.setCustomerBirth(etBirthday.getText().toString());
        reqModel.setWechat(etWx.getText().toString());
        reqModel.setQq(etQq.getText().toString());
        reqModel.setEmail(etYx.getText().toString());
        reqModel.setCustomerCompany(etComplay.getText().toString());
        reqModel.setCustomerJob(etWorks.getText().toString());
        reqModel.setLinkerTel(etTel.getText().toString());
        String addressDetail = etCompanyAddressDetail.getText().toString();
        reqModel.setCustomerAddress(addressDetail);
        reqModel.setRemark(etBz.getText().toString());
        //性别：1男 2女 0未知
        int sex = 0;
        // The default case covers both the unknown button and no selection, and both give 0.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.btnMan:
                sex = 1;
                break;
            case R.id.btnWoman:
                sex = 2;
                break;
            default:
                break;
        }
        reqModel.setSex(sex);
        //编辑客户
        if (type == 2) {
            upDateAppCustomerReqModel.setCustomerIcon(reqModel.getCustomerIcon());
            upDateAppCustomerReqModel.setCustomerName(reqModel.getCustomerName());
            upDateAppCustomerReqModel.setCustomerNick(reqModel.getCustomerNick());
            upDateAppCustomerReqModel.setSex(reqModel.getSex());
            upDateAppCustomerReqModel.setCustomerBirth(reqModel.getCustomerBirth());
            // Source and industry are sent as their displayed names as well as their ids.
            upDateAppCustomerReqModel.setCustomerResource(etFrom.getText().toString());
            upDateAppCustomerReqModel.setCustomerGroupId(reqModel.getCustomerGroupId());
            upDateAppCustomerReqModel.setLinkerPhone(reqModel.getLinkerPhone());
            upDateAppCustomerReqModel.setWechat(reqModel.getWechat());
            upDateAppCustomerReqModel.setQq(reqModel.getQq());
            upDateAppCustomerReqModel.setEmail(reqModel.getEmail());
            upDateAppCustomerReqModel.setCustomerCompany(reqModel.getCustomerCompany());
            upDateAppCustomerReqModel.setCustomerJob(reqModel.getCustomerJob());
            upDateAppCustomerReqModel.setCustomerIndustryName(etIndustry.getText().toString());
            upDateAppCustomerReqModel.setLinkerTel(reqModel.getLinkerTel());
            upDateAppCustomerReqModel.setCustomerAddress(reqModel.getCustomerAddress());
            // Each id replaces the loaded value only when reqModel holds one. For example, picking
            // a new address stores new province, city and district ids, which are copied here;
            // otherwise the seeded ids stay.
            if (reqModel.getCustomerProvinceId() != null) {
                upDateAppCustomerReqModel.setCustomerProvinceId(reqModel.getCustomerProvinceId());
            }
            if (reqModel.getCustomerCityId() != null) {
                upDateAppCustomerReqModel.setCustomerCityId(reqModel.getCustomerCityId());
            }
            if (reqModel.getCustomerDistrictId() != null) {
                upDateAppCustomerReqModel.setCustomerDistrictId(reqModel.getCustomerDistrictId());
            }
            if (reqModel.getCustomerIndustryId() != null) {
                upDateAppCustomerReqModel.setCustomerIndustryId(reqModel.getCustomerIndustryId());
            }
            if (reqModel.getCustomerResourceId() != null) {
                upDateAppCustomerReqModel.setCustomerResourceId(reqModel.getCustomerResourceId());
            }
            if (reqModel.getCustomerGroupId() != null) {
                upDateAppCustomerReqModel.setCustomerGroupId(reqModel.getCustomerGroupId());
            }
            upDateAppCustomerReqModel.setCompanyId(reqModel.getCompanyId());
            upDateAppCustomerReqModel.setRemark(reqModel.getRemark());
            mMvpPresenter.updateCustomerInfo(upDateAppCustomerReqModel);
        } else {
            // New customers, types 1 and other, are submitted as reqModel directly.
            mMvpPresenter.addCustomer(reqModel);
        }
    }


    //保存后跳转到客户详情页面
    @Override
    public void addCustomerSuccess(StatisticalEntity.AddCustomerEntitiy model) {
        // After an add, the detail screen opens with the new customer id. Two events are posted so
        // that listening screens can react, and this screen finishes.
        Intent intent = new Intent(this,CustomerDetailActivity.class);
        intent.putExtra("customerId",model.getCustomerId());
        startActivity(intent);
        RxBusUtils.post("customer_add_sign_close", "");
        RxBusUtils.post("customer_add_success", "");
        finish();
    }

    //更新客户头像
    @Override
    public void updataCustomerPhotoSuccess() {
        // A photo update only announces the change; the form stays open so the user can keep
        // editing.
        RxBusUtils.post("customer_update_success", "");
    }

    //更新客户信息成功
    @Override
    public void updateCustomerSuccess() {
        // A successful edit shows a toast, posts the same update event used for photos, and closes
        // the form.
        ToastUtil.showShortBottomToast("编辑成功");
        RxBusUtils.post("customer_update_success", "");
        finish();
    }


    /**
     * After a re-login event the inherited reflush runs on the main thread.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccesss(String flag) {
        reflush();
    }

    /**
     * Remind events received while this screen is open go to the inherited dialog check.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy entitiy) {
        checkRemindMeDialog(entitiy);
    }

    //------------------------------地址选择器 区域-------------------------------------------------------


    /**
     * 服务器加载省市区完毕
     *
     * @param provinceBeans
     */
    @Override
    public void setAddress(ArrayList<ProvinceEntity> provinceBeans) {
        // The entity list is replaced but the name lists are appended to. The click handler only
        // asks for data while provinceBeanList is empty, so they start empty.
        mProvinceEntities.clear();
        mProvinceEntities.addAll(provinceBeans);
        // One pass builds all three levels, so index p in provinceBeanList, cityList and
        // districtList always refers to the same province.
        for (int i = 0; i < provinceBeans.size(); i++) {
            //省：遍历得到地址
            ProvinceEntity provinceEntity = provinceBeans.get(i);
            provinceBeanList.add(provinceEntity.getName());

            //市
            ArrayList<String> cityNames = new ArrayList<>();
            //区，该省份包含区域
            ArrayList<ArrayList<String>> cityDistrictNames = new ArrayList<>();
            for (int j = 0; j < provinceEntity.getChildren().size(); j++) {
                // Null districts are removed before names are collected. A city holding [A, null,
                // B] becomes [A, B], so picker index 1 gives B's name and B's id alike.
                CityEntity cityEntity = provinceEntity.getChildren().get(j);
                cityNames.add(cityEntity.getName());
                // Null districts leave the city's entity list too, so picker indices find their ids.
                cityEntity.getChildren().removeAll(Collections.singleton(null));
                //第三级
                ArrayList<String> districtNames = new ArrayList<>();
                //区
                for (int k = 0; k < cityEntity.getChildren().size(); k++) {
                    DistrictEntity districtEntity = cityEntity.getChildren().get(k);
                    if (districtEntity != null) {
                        districtNames.add(districtEntity.getName());
                    }
                }
                // Each city adds a district list, even an empty one, so city and district indices
                // stay aligned.
                cityDistrictNames.add(districtNames);
            }
            districtList.add(cityDistrictNames);
            cityList.add(cityNames);
        }
        // The picker is built only after the lists are filled, then shown, which answers the tap
        // that started the load.
        setAddressPickView();
        pvOptions.show();
    }

    //初始化省市区域选择器
    private void setAddressPickView() {
        // The three positions index the parallel lists. For example, options 2, 0 and 3 give
        // provinceBeanList[2], cityList[2][0] and districtList[2][0][3] joined by "-", and the ids
        // come from the same path through mProvinceEntities.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceBeanList.get(options1)
                        + "-" + cityList.get(options1).get(options2)
                        + "-" + districtList.get(options1).get(options2).get(options3);
                etCompanyAddress.setText(tx);
                addressCompany = tx;
                //区域id
                Integer province = mProvinceEntities.get(options1).getId();
                reqModel.setCustomerProvinceId(province);
                Integer cityId = mProvinceEntities.get(options1).getChildren().get(options2).getId();
                reqModel.setCustomerCityId(cityId);
                Integer distinctId = mProvinceEntities.get(options1).getChildren().get(options2).getChildren().get(options3).getId();
                reqModel.setCustomerDistrictId(distinctId);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Scrolling positions are not used; only the final selection matters.
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        //返回当前滚动的三个位置
                    }
                })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFFFFFFFF)
                .setCancelColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isRestoreItem(true)
                .build();
        //三级联动效果
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
    }

    //------------------------------拍照媒体 区域-------------------------------------------------------
    //调起拍照功能
    private void startActForResult(int flag, int request) {
        // The flag tells TakePhotoActivity the mode: 1 camera, 2 album, 3 multi-select. It is
        // paired with request codes 101, 102 and 103 respectively.
        startActivityForResult(new Intent(this, TakePhotoActivity.class).putExtra("flag", flag), request);
    }

    //弹出 相机 相册 多选选择器
    private void showSheetDialog() {
        // A new sheet is created on each tap, and the field keeps the latest one so
        // sheetDialogDismiss can close it.
        sheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_take_photo, null);
        view.findViewById(R.id.tvCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child screen starts first and the sheet is then dismissed, so one tap does
                // both.
                startActForResult(1, 101);
                sheetDialogDismiss();
            }
        });
        //相册
        view.findViewById(R.id.tvPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActForResult(2, 102);
                sheetDialogDismiss();
            }
        });
        //多选
        view.findViewById(R.id.tvMut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActForResult(3, 103);
                sheetDialogDismiss();
            }
        });
        //隐藏
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialogDismiss();
            }
        });
        sheetDialog.setContentView(view);
        sheetDialog.show();
    }

    //隐藏弹窗
    private void sheetDialogDismiss() {
        // Dismiss runs only on a sheet that exists and is showing, so the cancel and option
        // buttons can share it.
        if (sheetDialog != null && sheetDialog.isShowing()) {
            sheetDialog.dismiss();
        }
    }

    private void showAvatar(String path) {
        // Only an existing file is used. Its path is posted as "upload_image" for upload
        // elsewhere, the URL returns through "upload_image_back", and the decoded bitmap is shown
        // as a preview meanwhile.
        File file = new File(path);
        if (file.exists()) {
            //通知上传图片
            RxBusUtils.post("upload_image", path);
            Bitmap bm = BitmapFactory.decodeFile(path);
            ivCustomerHead.setImageBitmap(bm);
        }
    }

    //照片上传后接收
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "upload_image_back")
    public void uploadImageBack(String annex) {
        //编辑图片请求
        if (type == 2) {
            // The photo update is sent at once only in edit mode with a known id. In every mode
            // the URL is then stored in reqModel, so the next save includes it.
            if (upDateAppCustomerReqModel != null && upDateAppCustomerReqModel.getId() != null) {
                UpdateAppCustomerPhotoEntity entity = new UpdateAppCustomerPhotoEntity();
                entity.setPicUrl(annex);
                mMvpPresenter.updateCustomerPhoto(upDateAppCustomerReqModel.getId(), entity);
            }
        }
        //保存头像地址
        reqModel.setCustomerIcon(annex);
    }


    //自定义时间选择器
    private void initTimePicker() {
        // Each part is formatted with a trailing space and parsed by Double.parseDouble, which
        // ignores the surrounding whitespace; for example "07 " becomes 7.
        final Date date = new Date(System.currentTimeMillis());
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        final int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        final int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));
        Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1; for example 7 becomes 6. With a null start
        // and today as the end, no later date can be chosen.
        endDate.set(year, month - 1, day);
        // A selection writes the same yyyy-MM-dd text to the field and to reqModel.
        this.pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View view) {
                etBirthday.setText(getTime(date));
                reqModel.setCustomerBirth(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setTitleBgColor(getResources().getColor(R.color.background_color_f8))
                .setTitleColor(getResources().getColor(R.color.black))
                .setTitleText("选择日期")
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(null, endDate)
                .isAlphaGradient(true)
                .build();
        // The layout and window changes apply only when the picker provides a dialog; the null
        // checks skip them otherwise.
        Dialog dialog = this.pvTime.getDialog();
        if (dialog != null) {
            // The picker spans the full width and sits at the bottom.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            this.pvTime.getDialogContainerLayout().setLayoutParams(layoutParams);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                //show时的动画
                window.setGravity(Gravity.BOTTOM);
                //此处可以设置dialog显示的位置
                window.setDimAmount(0.3f);
                //设置灰色的透明度
            }
        }
    }

    //将日期格式化为 yyyy-MM-dd
    private String getTime(Date date) {
        // A new formatter is built on each call and gives year-month-day with zero padding, the
        // same form shown in the birthday field.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

}
