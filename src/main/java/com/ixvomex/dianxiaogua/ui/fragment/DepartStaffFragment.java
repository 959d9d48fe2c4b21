/*
 * Shows one level of a department tree as a selectable list: either departments with their staff,
 * or, when type is 1, only the entries whose flag is "2". The arguments give a department id and
 * the type. initViewAndEvents asks the presenter for the top departments when id is -1, or else
 * for one department's staff. The presenter's success callbacks append rows to dataList and mark
 * those already chosen in the host DepartOrStaffActivity's selection. Row taps either post a
 * "new_depart" event with the row's id or report a selection change to the activity, and
 * "depart_flush" events reset every row's mark from a given list.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.DepartStaffAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpFragment;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEmpEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEntity;
import com.ixvomex.dianxiaogua.bean.rx.RxGetChooseDeptEmpListEntity;
import com.ixvomex.dianxiaogua.department.DepartmentContract;
import com.ixvomex.dianxiaogua.department.DepartmentModelImpl;
import com.ixvomex.dianxiaogua.department.DepartmentPresenter;
import com.ixvomex.dianxiaogua.ui.activity.depart.DepartOrStaffActivity;
import com.ixvomex.dianxiaogua.util.RefreshViewFactory;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 选择部门与人员共用的fragment
 */
public class DepartStaffFragment extends BaseMvpFragment<DepartmentPresenter, DepartmentModelImpl> implements DepartmentContract.DepartmentView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private DepartStaffAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * Department whose staff is loaded; -1 loads the top departments instead. Set only from the
     * arguments in onCreate, where a missing key gives 0.
     */
    private Integer id;
    private String mParam1;
    private String mParam2;
    /**
     * Backing list of the adapter: the presenter callbacks append to it and departFlush rewrites
     * its selected marks in place.
     */
    private List<GetChooseDeptEmpEntity> dataList = new ArrayList<>();
    private int type = 0;//0部门与人员；1只保留flag为2的项

    /**
     * Selection held by the host activity. The cast requires the fragment to be attached to a
     * DepartOrStaffActivity, and callers check the result for null.
     */
    private List<GetChooseDeptEmpEntity> getSelectedDataList() {
        return ((DepartOrStaffActivity) getActivity()).getDataList();
    }


    public DepartStaffFragment() {
    }

    /**
     * param1 becomes id and param2 becomes type; putInt unboxes both, so a null argument throws.
     */
    public static DepartStaffFragment newInstance(Integer param1, Integer param2) {
        DepartStaffFragment fragment = new DepartStaffFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @details 将点击item选择的结果同步给所在的activity
     */
    private void setSelect(GetChooseDeptEmpEntity bean) {
        ((DepartOrStaffActivity) getActivity()).dataChange(bean);
    }

    /**
     * Runs on the main thread for each non-sticky depart_flush event. Every row is first unmarked,
     * then marked again if some entry in the event list has the same flag and id. An empty list
     * leaves all rows unmarked. Example: rows (flag 1, id 7) and (flag 2, id 7) with one event
     * entry (flag 2, id 7) leave only the second row marked.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "depart_flush")
    public void departFlush(RxGetChooseDeptEmpListEntity list) {
        if (list == null)
            return;
        List<GetChooseDeptEmpEntity> dataList2 = list.getGetChooseDeptEmpEntities();
        if (dataList2.size() == 0) {
            for (int j = 0; j < dataList.size(); j++) {
                dataList.get(j).setSelected(false);
            }
        } else {
            for (int j = 0; j < dataList.size(); j++) {
                dataList.get(j).setSelected(false);
            }
            for (int i = 0; i < dataList2.size(); i++) {
                GetChooseDeptEmpEntity bean2 = dataList2.get(i);
                for (int x = 0; x < dataList.size(); x++) {
                    GetChooseDeptEmpEntity bean1 = dataList.get(x);
                    // Both fields are compared with equals, so ids match by value whatever their
                    // size.
                    if (bean1.getFlag().equals(bean2.getFlag()) && bean1.getId().equals(bean2.getId())) {
                        dataList.get(x).setSelected(true);
                    }
                }
            }
        }

        // The same list is passed back, and a full redraw follows because only the marks changed,
        // not the rows.
        adapter.setNewData(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * @details 根据部门id获取部门下的人员
     */

    @Override
    public void getChooseDeptEmpSuccess(List<GetChooseDeptEmpEntity> dataList2) {
        // A null or empty result only shows the empty view; dataList and the adapter are left as
        // they were.
        if (dataList2 == null || dataList2.size() <= 0) {
            rv.setVisibility(View.GONE);
            rlNodata.setVisibility(View.VISIBLE);
        } else {
            if (type == 0) {//部门与人员共用
                // Each incoming row gets its mark from the host's selection before it is appended.
                for (int i = 0; i < dataList2.size(); i++) {
                    GetChooseDeptEmpEntity bean = dataList2.get(i);
                    List<GetChooseDeptEmpEntity> selectedDataList = getSelectedDataList();
                    if (selectedDataList != null) {
                        for (int j = 0; j < selectedDataList.size(); j++) {
                            // intValue compares numbers. Integer == would compare references,
                            // which fails outside the cached range -128..127. The flag keeps a
                            // department and a staff member with the same id apart. The loop stops
                            // at the first match; with an empty selection list the bean keeps its
                            // incoming selected state.
                            if (selectedDataList.get(j).getFlag().equals(bean.getFlag()) && selectedDataList.get(j).getId().intValue() == bean.getId().intValue()) {
                                bean.setSelected(true);
                                break;
                            } else {
                                bean.setSelected(false);
                            }
                        }
                    }
                    dataList.add(bean);
                }
                rv.setVisibility(View.VISIBLE);
                rlNodata.setVisibility(View.GONE);
            } else {//只保留flag为2的项
                for (int i = 0; i < dataList2.size(); i++) {
                    GetChooseDeptEmpEntity bean = dataList2.get(i);
                    List<GetChooseDeptEmpEntity> selectedDataList = getSelectedDataList();
                    if (selectedDataList != null) {
                        // Only the id is compared here, not the flag, so a selected department and
                        // a staff row that share an id both count as selected. As in the type 0
                        // loop, an empty selection keeps the incoming mark.
                        for (int j = 0; j < selectedDataList.size(); j++) {
                            if (selectedDataList.get(j).getId().intValue() == bean.getId().intValue()) {
                                bean.setSelected(true);
                                break;
                            } else {
                                bean.setSelected(false);
                            }
                        }
                    }
                    // Rows are filtered after their mark is set: with flags "1", "2", "2"
                    // incoming, two rows are added.
                    if (bean.getFlag().equals("2")) {

                        dataList.add(bean);
                    }
                }
                // The filter can drop every row, so the empty view is decided from dataList rather
                // than from the input size.
                if (dataList.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    rlNodata.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    rlNodata.setVisibility(View.VISIBLE);
                }
            }
            // There is no setNewData call here; this relies on the adapter having been given
            // dataList itself in initViewAndEvents.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @details 根据部门id获取下级部门
     */

    @Override
    public void getChooseDeptSuccess(List<GetChooseDeptEntity> dataList2) {
        // Each GetChooseDeptEntity is copied into a GetChooseDeptEmpEntity, so both callbacks fill
        // the list with the same row type.
        if (dataList2 == null || dataList2.size() == 0) {
            rv.setVisibility(View.GONE);
            rlNodata.setVisibility(View.VISIBLE);
        } else {
            // Shown first, then decided again after the loop, because type 1 may filter out every
            // entry.
            rv.setVisibility(View.VISIBLE);
            rlNodata.setVisibility(View.GONE);
            for (int i = 0; i < dataList2.size(); i++) {
                GetChooseDeptEntity entity = dataList2.get(i);
                if (type == 1) {//只保留flag为2的项
                    if (entity.getFlag().equals("2")) {
                        GetChooseDeptEmpEntity bean = new GetChooseDeptEmpEntity();
                        bean.setFlag(entity.getFlag());
                        bean.setHasNext(entity.getHasNext());
                        bean.setId(entity.getId());
                        bean.setName(entity.getName());
                        bean.setNickname(entity.getNickname());
                        bean.setPicUrl(entity.getPicUrl());
                        bean.setPostName(entity.getPostName());
                        // Only this branch copies hasNextDept, which is the field the type 1 click
                        // handler checks before opening a sub-department.
                        bean.setHasNextDept(entity.getHasNextDept());
                        List<GetChooseDeptEmpEntity> selectedDataList = getSelectedDataList();
                        if (selectedDataList != null) {
                            for (int j = 0; j < selectedDataList.size(); j++) {
                                // Matches on id alone, as in the type 1 staff callback.
                                if (selectedDataList.get(j).getId().intValue() == bean.getId().intValue()) {
                                    bean.setSelected(true);
                                    break;
                                } else {
                                    bean.setSelected(false);
                                }

                            }
                        }
                        dataList.add(bean);
                    }
                } else {
                    GetChooseDeptEmpEntity bean = new GetChooseDeptEmpEntity();
                    bean.setFlag(entity.getFlag());
                    bean.setHasNext(entity.getHasNext());
                    bean.setId(entity.getId());
                    bean.setName(entity.getName());
                    bean.setNickname(entity.getNickname());
                    bean.setPicUrl(entity.getPicUrl());
                    bean.setPostName(entity.getPostName());
                    List<GetChooseDeptEmpEntity> selectedDataList = getSelectedDataList();
                    if (selectedDataList != null) {
                        for (int j = 0; j < selectedDataList.size(); j++) {
                            // Matches on flag and id together, so a department and a staff member
                            // with the same id stay apart.
                            if (selectedDataList.get(j).getFlag().equals(bean.getFlag()) && selectedDataList.get(j).getId().intValue() == bean.getId().intValue()) {
                                bean.setSelected(true);
                                break;
                            } else {
                                bean.setSelected(false);
                            }
                        }
                    }
                    dataList.add(bean);
                }
            }
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
            if (dataList.size() > 0) {
                rv.setVisibility(View.VISIBLE);
                rlNodata.setVisibility(View.GONE);
            } else {
                rv.setVisibility(View.GONE);
                rlNodata.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Reloads through reflush on each relogin_success event; the string payload is not read.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccess(String success) {
        reflush();
    }


    @Override
    protected void initViewAndEvents() {
        // dataList is handed to the adapter here, and the presenter callbacks later append to it.
        adapter = new DepartStaffAdapter(R.layout.item_departstaff, dataList);
        rv.setLayoutManager(RefreshViewFactory.createVerticalLayoutManager(App.getAppContext()));
        rv.setAdapter(adapter);
        // The load runs once per view setup, and its results arrive through the DepartmentView
        // callbacks above.
        if (id == -1) {//默认加载部门
            mMvpPresenter.loadDepartments();
        } else {
            mMvpPresenter.loadStaffOfDepartment(id);
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_b:
                        // Type 0 decides drill-down from hasNext and type 1 from hasNextDept. Only
                        // the value 1 opens the next level by posting the row's id as new_depart;
                        // any other value shows a toast.
                        if (type == 0) {
                            if (dataList.get(position).getHasNext().equals(1)) {
                                RxBusUtils.post("new_depart", dataList.get(position).getId());
                            } else {
                                ToastUtil.showShortBottomToast(getResources().getString(R.string.have_no_next_dept));
                            }
                        } else {
                            if (dataList.get(position).getHasNextDept().equals(1)) {
                                RxBusUtils.post("new_depart", dataList.get(position).getId());
                            } else {
                                ToastUtil.showShortBottomToast(getResources().getString(R.string.have_no_next_dept));
                            }
                        }

                        break;
                    case R.id.rl_y:
                        // rl_y flips the row's mark and then reports the row to the activity,
                        // while tv_b_select reports it without flipping.
                        if (dataList.get(position).isSelected()) {
                            dataList.get(position).setSelected(false);
                        } else {
                            dataList.get(position).setSelected(true);
                        }
                        setSelect(dataList.get(position));
                        break;
                    case R.id.tv_b_select:
                        setSelect(dataList.get(position));
                        break;

                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_departstaff;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id stays null and type stays 0.
        if (getArguments() != null) {
            id = getArguments().getInt(ARG_PARAM1, 0);
            type = getArguments().getInt(ARG_PARAM2, 0);
        }
    }


}
