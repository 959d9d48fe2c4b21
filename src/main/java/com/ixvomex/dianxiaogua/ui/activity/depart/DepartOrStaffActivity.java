/*
 * Lets the user pick departments and employees from a drill-down tree and returns the picks to the
 * calling activity. Each tree level is a DepartStaffFragment stacked in the frame, and every id
 * posted on the bus tag "new_depart" pushes one deeper level. Picks enter through dataChange,
 * which edits dataList, refreshes the horizontal bottom strip and posts the list on
 * "depart_flush". The submit button joins the picks into id and name strings and finishes with
 * them as the result.
 */
package com.ixvomex.dianxiaogua.ui.activity.depart;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.adapter.DepartorStaffBottomAdapter;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.department.DepartmentContract;
import com.ixvomex.dianxiaogua.department.DepartmentModelImpl;
import com.ixvomex.dianxiaogua.department.DepartmentPresenter;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEmpEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEntity;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.bean.rx.RxGetChooseDeptEmpListEntity;
import com.ixvomex.dianxiaogua.ui.fragment.DepartStaffFragment;
import com.ixvomex.dianxiaogua.util.AppUiUtils;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.RxBusUtils;

import java.util.ArrayList;
import java.util.List;

public class DepartOrStaffActivity extends BaseMvpActivity<DepartmentPresenter, DepartmentModelImpl> implements DepartmentContract.DepartmentView {
    @BindView(R.id.customView)
    CustomNavigatorBar customView;
    @BindView(R.id.fm)
    FrameLayout fm;

    @BindView(R.id.tv_se)
    TextView tvSe;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    /**
     * Bottom strip showing the current picks; dataChange refreshes it after every change.
     */
    private DepartorStaffBottomAdapter bottomAdapter;
    List<GetChooseDeptEmpEntity> selectList = new ArrayList<>();
    /**
     * Current picks in pick order; onClick reads it, and getDataList hands out this same list
     * object.
     */
    List<GetChooseDeptEmpEntity> dataList = new ArrayList<>();
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private final String TAG = "DepartOrStaffActivity";
    /**
     * Read from the "type" extra (0 when absent) and passed unchanged to every DepartStaffFragment
     * level.
     */
    private int type = 0;

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        type = getIntent().getIntExtra("type", 0);
        customView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(App.getAppContext());
        //设置布局管理器
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv2.setLayoutManager(layoutManager2);

        bottomAdapter = new DepartorStaffBottomAdapter(R.layout.item_import_customer2, dataList);
        rv2.setAdapter(bottomAdapter);
        //获取被栈顶结构mainView占用后剩余的屏幕高度
        int statusBarHeight1 = AppUiUtils.getStatusBarHeight(App.getAppContext());
        DisplayMetrics dm = new DisplayMetrics();
        getResources();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int heightPixels = dm.heightPixels;
        // Frame height is the real screen height minus the status bar, top bar and bottom bar,
        // e.g. 2340 - 80 - 150 - 160 = 1950 px. This relies on both bars having fixed pixel
        // heights in the layout, since wrap_content and match_parent are stored as negative
        // values.
        fm.getLayoutParams().height = heightPixels - statusBarHeight1 - customView.getLayoutParams().height - rlBottom.getLayoutParams().height;
        // These values are read again only for the log line below.
        int statusBarHeight = AppUiUtils.getStatusBarHeight(App.getAppContext());
        int height = customView.getLayoutParams().height;
        int height2 = rlBottom.getLayoutParams().height;
        LogUtil.logInfoWithTag(TAG, "高度" + heightPixels + "标题栏高度" + statusBarHeight + "顶部高度" + height + "底部高度" + height2);
        // 首个页面不加入返回栈
        getSupportFragmentManager().beginTransaction().add(R.id.fm, DepartStaffFragment.newInstance(-1, type)).commit();
    }

    /**
     * Each deeper level goes on the back stack under its department id, so back returns to the
     * previous level; once only the root level is left, back finishes the activity.
     */
    private void addNewFragment(Integer deptId) {
        DepartStaffFragment departStaffFragment = DepartStaffFragment.newInstance(deptId, type);
        getSupportFragmentManager().beginTransaction().addToBackStack(deptId + "").add(R.id.fm, departStaffFragment).commit();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_deptorids;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs on the main thread for each id posted on "new_depart" and opens that department's
     * level.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "new_depart")
    public void newDepart(Integer deptId) {
        addNewFragment(deptId);
    }

    @Override
    public void getChooseDeptSuccess(List<GetChooseDeptEntity> entity) {

    }

    @Override
    public void getChooseDeptEmpSuccess(List<GetChooseDeptEmpEntity> entity) {

    }

    /**
     * Toggles entity in the selection. Flag "1" is an employee and any other flag is a department.
     * An employee replaces a single selected department (flag "2"). A department replaces several
     * picks, or one pick that is not itself (another flag or id). A matching id is then removed, otherwise the entity
     * is added. Examples: [A, B] + dept D gives [D]; [D] + A gives [A]; [A] + A gives [].
     */
    public void dataChange(GetChooseDeptEmpEntity entity) {
        //未找到相同项时插入
        boolean isInsert = true;

        if (dataList.size() == 0) {
            dataList.add(entity);
        } else {

            // For an employee pick, earlier employees stay: [A] + B passes no clear, finds no
            // match below and gives [A, B].
            if (entity.getFlag().equals("1")) {
                //选中员工 清除部门本身
                if (dataList.size() == 1 && dataList.get(0) != null && dataList.get(0).getFlag().equals("2")) {
                    dataList.clear();

                }
            } else {
                //选中部门情况
                //如果有多个员工 清空数据
                if (dataList.size() > 1) {
                    dataList.clear();

                } else if (dataList.size() == 1 && dataList.get(0) != null && (!dataList.get(0).getFlag().equals(entity.getFlag()) || !dataList.get(0).getId().equals(entity.getId()))) {
                    dataList.clear();
                }
            }
            //列表为空时直接添加
            if (dataList.size() == 0) {
                dataList.add(entity);
            } else {
                //最后一种情况 找到就删除 找不到就 添加
                for (int i = 0; i < dataList.size(); i++) {
                    GetChooseDeptEmpEntity getChooseDeptEmpEntity = dataList.get(i);
                    if (entity.getFlag().equals("1")) {
                        //员工
                        if (getChooseDeptEmpEntity.getId().equals(entity.getId())) {
                            isInsert = false;
                            dataList.remove(i);

                            break;
                        }

                    } else {
                        //部门
                        if (getChooseDeptEmpEntity.getId().equals(entity.getId())) {
                            isInsert = false;
                            dataList.remove(i);

                            break;
                        }

                    }
                }
                if (isInsert) {
                    dataList.add(entity);
                }
            }
        }
        // Refresh the bottom strip and publish the new picks on "depart_flush".
        bottomAdapter.setNewData(dataList);
        RxGetChooseDeptEmpListEntity rxGetChooseDeptEmpListEntity = new RxGetChooseDeptEmpListEntity();
        rxGetChooseDeptEmpListEntity.setGetChooseDeptEmpEntities(dataList);
        RxBusUtils.post("depart_flush", rxGetChooseDeptEmpListEntity);
        bottomAdapter.notifyDataSetChanged();
    }

    public List<GetChooseDeptEmpEntity> getDataList() {
        return dataList;
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // When antiShake.check reports a repeated tap, the tap is ignored.
        if (antiShake.check(R.id.tv_submit)) {
            return;
        }
        // 0 (the value of Activity.RESULT_CANCELED) when nothing is picked, 1 otherwise; the
        // extras are sent either way, as empty strings when nothing is picked.
        int resultCode;
        if (dataList.size() == 0) {
            resultCode = 0;
        } else {
            resultCode = 1;
        }

        String deptIds = "";
        String employeesIds = "";
        String deptIdsName = "";
        String employeesIdsName = "";
        // A comma follows every entry except the list's last. For example, employees 5 and 7 give
        // userIds "5,7", and their nicknames are joined the same way. Departments use getName
        // instead of getNickname.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getFlag().equals("1")) {
                employeesIds += dataList.get(i).getId();
                employeesIdsName += dataList.get(i).getNickname();
                if (i < dataList.size() - 1) {
                    employeesIds += ",";
                    employeesIdsName += ",";
                }
            } else {
                deptIds += dataList.get(i).getId();
                deptIdsName += dataList.get(i).getName();
                if (i < dataList.size() - 1) {
                    deptIds += ",";
                    deptIdsName += ",";
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("deptIds", deptIds);
        intent.putExtra("userIds", employeesIds);
        intent.putExtra("deptIdsName", deptIdsName);
        intent.putExtra("userIdsName", employeesIdsName);
        setResult(resultCode, intent);
        finish();

    }

    /**
     * Runs on the main thread for each "remind_me" event and passes it to checkRemindMeDialog.
     */
    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "remind_me")
    public void remindMe(RemindMeEntitiy entity) {
        checkRemindMeDialog(entity);
    }
}
