/*
 * Lets the user pick phone contacts and add them as customers. The presenter delivers the contacts
 * to setCustomerList, and getData filters them by the search box text into showDataList, which the
 * vertical list displays. Tapping a row, or the title bar's right text for all rows, toggles
 * selection. setSelectData mirrors each change into dataList, the horizontal strip's list, keyed
 * by phone number. Submit sends a single chosen contact to CustomerAddActivity prefilled, or
 * several to the presenter, whose result comes back in importSuccess.
 */
package com.ixvomex.dianxiaogua.ui.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.ImportCustomerBottomAdapter;
import com.ixvomex.dianxiaogua.adapter.ImportCustomerCenterAdapter2;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.ImportCustomerEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.mbean.PhoneDto;
import com.ixvomex.dianxiaogua.bean.test.AddBookCustomers;
import com.ixvomex.dianxiaogua.customerimport.ImportContract;
import com.ixvomex.dianxiaogua.customerimport.ImportPresenterImpl;
import com.ixvomex.dianxiaogua.customerimport.ImportModelImpl;
import com.ixvomex.dianxiaogua.util.AppUiUtils;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.ToastUtil;

import java.util.ArrayList;

/**
 * Serves as the presenter's import view, which calls back setCustomerList with the contacts and
 * importSuccess with the failed entries.
 */
public class CustmerImportActivity extends BaseMvpActivity<ImportPresenterImpl, ImportModelImpl> implements ImportContract.ImportView {

    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_input)
    AutoCompleteTextView etInput;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;


    /**
     * centerAdapter is built on showDataList, so that list must be changed in place and never replaced.
     */
    private ImportCustomerCenterAdapter2 centerAdapter;
    /**
     * Contacts chosen so far, at most one per phone number; shared with bottomAdapter and turned
     * into the customers sent on submit.
     */
    private ArrayList<PhoneDto> dataList = new ArrayList<>();
    /**
     * Full contact list from the presenter; setCustomerList replaces the reference rather than
     * copying, and getData always filters from it.
     */
    private ArrayList<PhoneDto> allDataList = new ArrayList<>();
    /**
     * Rows on screen: all of allDataList for an empty query, otherwise only the matching subset.
     */
    private ArrayList<PhoneDto> showDataList = new ArrayList<>();
    private ImportCustomerBottomAdapter bottomAdapter;
    /**
     * 0 means the right text offers select all, 1 means it offers cancel; changed only through
     * setSelectType so the label stays in step.
     */
    private int selectType = 0;
    /**
     * Size of the last batch sent to the presenter, which importSuccess compares with the failure
     * count.
     */
    private int importSize = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_import_customer;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewAndEvents() {
        checkPermission();
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSelectType runs first so that setViewSelect reads the new selectType value.
                if (selectType == 0) {
                    setSelectType(1);
                } else {
                    setSelectType(0);
                }
                setViewSelect();
                AppUiUtils.hideKeyboard(CustmerImportActivity.this);
            }
        });
        LinearLayoutManager l1 = new LinearLayoutManager(App.getAppContext());
        l1.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(l1);
        centerAdapter = new ImportCustomerCenterAdapter2(R.layout.item_import_customer01, showDataList);
        centerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows and dataList hold the same PhoneDto objects, so flipping the flag here
                // and then adding or removing the row in dataList keeps both lists consistent.
                PhoneDto phoneDto = showDataList.get(position);
                showDataList.get(position).setSelected(!phoneDto.isSelected());
                centerAdapter.notifyDataSetChanged();
                setSelectData(showDataList.get(position), showDataList.get(position).isSelected() ? 1 : 0);
                bottomAdapter.notifyDataSetChanged();
            }
        });
        rv.setAdapter(centerAdapter);
        LinearLayoutManager l2 = new LinearLayoutManager(App.getAppContext());
        l2.setOrientation(RecyclerView.HORIZONTAL);
        rv2.setLayoutManager(l2);
        // bottomAdapter shares dataList, so setSelectData changes show up after its notify.
        bottomAdapter = new ImportCustomerBottomAdapter(App.getAppContext(), dataList);
        rv2.setAdapter(bottomAdapter);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, warn and stop before building anything.
                if (dataList.size() == 0) {
                    ToastUtil.showLongBottomToast("请选择要添加的客户");
                    return;
                }
                int position = 0;
                boolean emputy = false;
                ArrayList<AddBookCustomers> addBookCustomersList = new ArrayList<>();
                // An empty phone on any contact blocks the whole submit, and position keeps the
                // last such index. For example, with blank phones at indexes 1 and 3, only the
                // contact at 3 is named in the toast.
                for (int i = 0; i < dataList.size(); i++) {
                    AddBookCustomers addBookCustomers = new AddBookCustomers();
                    if (TextUtils.isEmpty(dataList.get(i).getTelPhone())) {
                        emputy = true;
                        position = i;
                    }
                    addBookCustomers.setLinkerPhone(dataList.get(i).getTelPhone());
                    addBookCustomers.setCustomerName(dataList.get(i).getName());
                    addBookCustomersList.add(addBookCustomers);
                }
                if (emputy) {
                    ToastUtil.showLongBottomToast("客户：" + dataList.get(position).getName() + "手机号不能为空");
                    return;
                }
                // Exactly one customer opens the add form with name, phone and type 1. Two or more
                // go straight to the presenter as one batch.
                if (addBookCustomersList.size() == 1) {
                    //单个添加
                    Intent intent = new Intent(CustmerImportActivity.this, CustomerAddActivity.class);
                    intent.putExtra("name", addBookCustomersList.get(0).getCustomerName());
                    intent.putExtra("phone", addBookCustomersList.get(0).getLinkerPhone());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    // Stored before the call so importSuccess can tell total failure from partial
                    // failure.
                    importSize = addBookCustomersList.size();
                    mMvpPresenter.importCustomers(addBookCustomersList);
                }
            }
        });
        setEdit();
        // Loaded last because setCustomerList calls getData, which needs centerAdapter and the bound
        // views.
        mMvpPresenter.loadPhoneContacts(App.getAppContext());
    }


    private void setViewSelect() {
        // Only the shown rows change, so contacts hidden by the current search keep their state
        // and stay in dataList.
        if (showDataList == null || showDataList.size() == 0) {
            return;
        }
        for (int i = 0; i < showDataList.size(); i++) {
            PhoneDto phoneDto = showDataList.get(i);
            if (selectType == 1) {
                showDataList.get(i).setSelected(true);
            } else {
                showDataList.get(i).setSelected(false);
            }
        }
        centerAdapter.notifyDataSetChanged();
        // setSelectData skips phones already present, so select all adds only rows not yet in
        // dataList, and cancel removes each shown row once.
        for (int i = 0; i < showDataList.size(); i++) {
            setSelectData(showDataList.get(i), showDataList.get(i).isSelected() ? 1 : 0);
        }
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * 进行选中数据
     */
    private void setSelectData(PhoneDto phoneDto, int type) {
        // An empty list can only gain an entry, so no duplicate check is needed.
        if (dataList == null || dataList.size() == 0) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            if (type == 1) {
                dataList.add(phoneDto);
            }
            return;
        } else {
            if (type == 1) {
                boolean has = false;
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getTelPhone().equals(phoneDto.getTelPhone())) {
                        has = true;
                        break;
                    }
                }
                if (!has) {
                    dataList.add(phoneDto);
                }
            } else {
                // Removes only the first match and returns at once; with no match the list is
                // unchanged.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getTelPhone().equals(phoneDto.getTelPhone())) {
                        dataList.remove(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Receives non-sticky remind_me bus events on the main thread and hands them to
     * checkRemindMeDialog.
     */
    @RxSubscribe(tag = "remind_me", observeOnThread = EventThread.MAIN, isSticky = false)
    public void remindMe(RemindMeEntitiy needModel) {
        checkRemindMeDialog(needModel);
    }

    @Override
    public void setCustomerList(ArrayList<PhoneDto> customerList) {
        this.allDataList = customerList;
        getData("");
    }

    @Override
    public void importSuccess(ArrayList<ImportCustomerEntity> importList) {
        if (importList == null || importList.size() == 0) {
            ToastUtil.showLongBottomToast("成功导入客户");
        } else {
            String msg = "";
            String name = "";
            for (int i = 0; i < importList.size(); i++) {
                name = name + (i > 0 ? "," : "") + importList.get(i).getCustomerName();
                msg = importList.get(i).getMsg();
            }
            if (importSize == importList.size()) {
                //全部导入失败
                ToastUtil.showLongBottomToast("导入失败：" + name + msg);
            } else {
                //部分失败
                ToastUtil.showLongBottomToast("成功导入" + (importSize - importList.size()) + "个客户" + "\n" + name + "导入失败:" + msg);
            }
        }
    }

    /**
     * 监听搜索的变化
     */
    public void setEdit() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData(etInput.getText().toString());
            }
        });
    }

    /**
     * A contact is kept when its name or phone contains the query, ignoring case; for example, the
     * query "LI" keeps the name "Alice". The method then sets the select-all label from whether
     * every shown phone is already in dataList.
     */
    public void getData(String input) {
        // With no contacts at all, the empty view is shown and the method returns before touching
        // the label.
        if (allDataList == null || allDataList.size() == 0) {
            rlNodata.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            return;
        }
        rlNodata.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        // Cleared in place because centerAdapter holds this same list.
        showDataList.clear();
        if (TextUtils.isEmpty(input)) {
            showDataList.addAll(allDataList);
            centerAdapter.setNewData(showDataList);
            centerAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < allDataList.size(); i++) {
                PhoneDto phoneDto = allDataList.get(i);
                if (phoneDto.getName().toLowerCase().contains(input.toLowerCase()) || phoneDto.getTelPhone().toLowerCase().contains(input.toLowerCase())) {
                    showDataList.add(phoneDto);
                }
            }
            // If no contacts match, the empty view is shown instead of the list.
            if (showDataList.size() == 0) {
                rlNodata.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            } else {
                centerAdapter.setNewData(showDataList);
                centerAdapter.notifyDataSetChanged();
                rlNodata.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        }
        // selectType becomes 1 only when dataList is non-empty and holds every shown phone. When
        // no rows are shown, the loop runs zero times and allSelected stays true.
        boolean allSelected = true;
        if (dataList != null && dataList.size() != 0) {
            //查找是否是全选的状态
            for (int j = 0; j < showDataList.size(); j++) {
                boolean has = false;
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getTelPhone().equalsIgnoreCase(showDataList.get(j).getTelPhone())) {
                        has = true;
                        break;
                    }
                }
                if (!has) {
                    allSelected = false;
                    break;
                }
            }
        } else {
            allSelected = false;
        }
        if (allSelected) {
            setSelectType(1);
        } else {
            setSelectType(0);
        }
    }

    /**
     * Any value other than 0 or 1 is stored but leaves the title text unchanged.
     */
    private void setSelectType(int type) {
        selectType = type;
        switch (type) {
            case 0:
                customView.setRightText("全选");
                break;
            case 1:
                customView.setRightText("取消");
                break;
            default:
                break;
        }
    }


    /**
     * Closes this screen when a non-sticky customer_add_sign_close event arrives on the main
     * thread; the string argument is not used.
     */
    @RxSubscribe(tag = "customer_add_sign_close", observeOnThread = EventThread.MAIN, isSticky = false)
    public void customerAddSignClose(String type) {
        finish();
    }
}
