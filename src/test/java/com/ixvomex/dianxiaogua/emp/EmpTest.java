/*
 * Drives the employee screens end to end under Robolectric against the ServerTest fixture. Each
 * test logs in, then opens every screen from the intent the previous screen started, taps and
 * types into its views, and checks toasts, titles, list rows and the rows the server stored. The
 * two picker helpers walk the post and department screens. pickDept hands the picker's result back
 * to the form by hand with receiveResult. pickPost only checks that the post screen finishes.
 * level re-reads the list of whichever department fragment was added last, so callers fetch it
 * again after every step into or out of a level.
 */
package com.ixvomex.dianxiaogua.emp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AppEmpDtoReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.net.ApiService;
import com.ixvomex.dianxiaogua.ui.activity.depart.DepartOrStaffActivity;
import com.ixvomex.dianxiaogua.ui.activity.emp.EmpAddEditActivity;
import com.ixvomex.dianxiaogua.ui.activity.emp.EmpManagerActivity;
import com.ixvomex.dianxiaogua.ui.activity.emp.PostSelectActivity;
import com.ixvomex.dianxiaogua.ui.fragment.MineFragment;
import com.ixvomex.dianxiaogua.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Employees (jobs A8): list and quota, add, view and edit, post and department pickers, the permission gate. */
public class EmpTest extends ServerTest {

    @Test
    public void employeeAddedThroughFormIsListedFoundAndEdited() {
        // The logged-in account's permission is what keeps the employee-management row on the mine
        // tab visible; the permission test below shows it hidden for another account.
        login();
        FragmentActivity mine = mine();
        tap(mine.findViewById(R.id.rl_customer_manage));
        // Robolectric records a started activity instead of launching it, so the test takes the
        // intent and opens the screen itself with open.
        Intent entry = shadowOf(mine).getNextStartedActivity();
        assertEquals(EmpManagerActivity.class.getName(), entry.getComponent().getClassName());
        EmpManagerActivity list = open(EmpManagerActivity.class, entry);
        // The quota line and the title both count the one user the server fixture starts with.
        assertEquals("该账号目前已添加人数1/10", text(list, R.id.tv_emp_max));
        assertEquals("员工管理(1人)", title(list));

        tap(rightImage(list));
        Intent add = shadowOf(list).getNextStartedActivity();
        // The add button sends type 2, and the form opens empty for a new employee; the department
        // picker is reached with type 1 instead, as pickDept checks.
        assertEquals(2, add.getIntExtra("type", -1));
        EmpAddEditActivity form = open(EmpAddEditActivity.class, add);
        type(form, R.id.et_zh, "lisi");
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_phone, "13900001111");
        tap(form.findViewById(R.id.tv_getcode));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // The code texted to the number is read back from the server fixture, so the form submits
        // the code the server expects.
        type(form, R.id.et_vcode, server.lastSmsCode("13900001111"));
        // Row 2 of the post list is 销售专员, which the server stores as postId 3, as asserted below.
        pickPost(form, 2);
        assertEquals("销售专员", text(form, R.id.tv_post));
        pickDept(form);
        assertEquals("销售部", text(form, R.id.tv_bm));
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // A successful add does not close the form; the same screen switches to the detail view,
        // which is why its title changes.
        assertEquals("员工详情", title(form));
        JsonObject u = user("lisi");
        assertEquals("李四", u.get("nickname").getAsString());
        // deptId 2 is 销售部, the first department under the company level, which pickDept picks.
        assertEquals(2, u.get("deptId").getAsInt());
        assertEquals(3, u.get("postId").getAsInt());

        // emp_update reloads the open list; the search then finds the new employee alone
        assertEquals("员工管理(2人)", title(list));
        // The search box filters the list, and only the new employee's name matches.
        type(list, R.id.et_input, "李四");
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("李四", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());

        tap(row(rv, 0));
        // A row opens the same form activity, this time showing the employee with its fields
        // disabled until the edit button is pressed.
        EmpAddEditActivity view = open(EmpAddEditActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("13900001111", text(view, R.id.et_phone));
        assertFalse(view.findViewById(R.id.et_name).isEnabled());
        // In view mode the iv_tb switch only answers with a toast. After the edit button it goes
        // through, and the saved status reads 1 afterwards.
        tap(view.findViewById(R.id.iv_tb));
        assertEquals("请先点击编辑按钮", ShadowToast.getTextOfLatestToast());
        tap(rightImage(view));
        assertEquals("编辑员工", title(view));
        type(view, R.id.et_name, "李四四");
        type(view, R.id.et_phone, "13900002222");
        // Changing the phone number shows the code row, and a submit without a code is refused
        // until a code sent to the new number is typed.
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_yzm).getVisibility());
        tap(view.findViewById(R.id.tv_submit));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        tap(view.findViewById(R.id.tv_getcode));
        type(view, R.id.et_vcode, server.lastSmsCode("13900002222"));
        tap(view.findViewById(R.id.iv_tb));
        tap(view.findViewById(R.id.tv_submit));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        u = user("lisi");
        assertEquals("李四四", u.get("nickname").getAsString());
        assertEquals("13900002222", u.get("mobile").getAsString());
        assertEquals(1, u.get("status").getAsInt());
        // The row already on screen shows the new name without another search, so the open list
        // was refreshed after the edit.
        assertEquals("李四四", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void rowTappedWhileTwoSearchesAreAnsweredLateShowsTheLastOnce() {
        login();
        EmpManagerActivity list = open(EmpManagerActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv);
        // The row view is taken before the searches, so the tap below lands on a view from the
        // list as it first loaded.
        View first = row(rv, 0);
        // Both searches are answered only after the tap. The list must end on the last search, 管理,
        // rather than on whichever answer comes in last or on both added together.
        searchTwiceAnsweredLate(list, "管", "管理");
        first.performClick();
        idle();
        // One row remains, the single result of the last search.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void formRefusesMissingFieldsAndWrongCode() {
        login();
        Intent add = new Intent(App.getAppContext(), EmpAddEditActivity.class).putExtra("type", 2);
        EmpAddEditActivity form = open(EmpAddEditActivity.class, add);
        tap(form.findViewById(R.id.tv_getcode));
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        // Each pass taps submit, expects the refusal for the first field still wrong, then fills
        // that field. The phone field appears twice: first a three-digit number to reach the
        // format refusal, then a valid one.
        String[] refusals = {"账号不能为空", "姓名不能为空", "手机号不能为空", "手机号格式不正确"};
        int[] fields = {R.id.et_zh, R.id.et_name, R.id.et_phone, R.id.et_phone};
        String[] values = {"wangwu", "王五", "139", "13900003333"};
        for (int i = 0; i < refusals.length; i++) {
            tap(form.findViewById(R.id.tv_submit));
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            type(form, fields[i], values[i]);
        }
        // After the typed fields the checks go on in a fixed order: post, then department, then
        // code.
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择职位", ShadowToast.getTextOfLatestToast());
        pickPost(form, 0);
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        pickDept(form);
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // A code that does not match the one the server sent is refused like an empty one.
        type(form, R.id.et_vcode, "x");
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Still only the seeded admin: none of the refused submits created an employee.
        assertEquals(1, server.rows("user").size());
    }

    @Test
    public void pickStaffAcrossDepartmentLevels() {
        login();
        DepartOrStaffActivity pick = open(DepartOrStaffActivity.class, new Intent(App.getAppContext(), DepartOrStaffActivity.class));
        // The picker opens at the top level, which holds one entry, the company.
        RecyclerView root = level(pick);
        assertEquals(1, root.getAdapter().getItemCount());
        // rl_b steps into a department's sub-level, rl_y picks an employee and tv_b_select picks
        // the department itself.
        tap(row(root, 0).findViewById(R.id.rl_b));
        RecyclerView staff = level(pick);
        // 销售部, 客服部, then 管理员 (flag 1)
        assertEquals(3, staff.getAdapter().getItemCount());
        tap(row(staff, 1).findViewById(R.id.rl_b));
        // 客服部 has no sub-departments, so stepping into it is refused with a toast and no level is
        // added.
        assertEquals("该部门没有下级部门", ShadowToast.getTextOfLatestToast());
        tap(row(staff, 2).findViewById(R.id.rl_y));
        RecyclerView strip = pick.findViewById(R.id.rv_2);
        // rv_2 is the strip of current picks.
        assertEquals(1, strip.getAdapter().getItemCount());
        // a department replaces the picked employee, and the employee is unticked
        tap(row(staff, 0).findViewById(R.id.tv_b_select));
        assertEquals("已选中", ((TextView) row(staff, 0).findViewById(R.id.tv_b_select)).getText().toString());
        // Picking the employee again still leaves one pick; the result below shows the employee
        // and no department.
        tap(row(staff, 2).findViewById(R.id.rl_y));
        assertEquals(1, strip.getAdapter().getItemCount());
        // Back pops the staff level, so only the root level's fragment remains.
        pick.onBackPressed();
        idle();
        assertEquals(1, pick.getSupportFragmentManager().getFragments().size());
        tap(pick.findViewById(R.id.tv_submit));
        // Submit sets result code 1. The ids and names travel as strings, with deptIds empty when
        // no department is picked.
        assertEquals(1, shadowOf(pick).getResultCode());
        Intent r = shadowOf(pick).getResultIntent();
        assertEquals("1", r.getStringExtra("userIds"));
        assertEquals("管理员", r.getStringExtra("userIdsName"));
        assertEquals("", r.getStringExtra("deptIds"));
    }

    @Test
    public void aPickedEmployeeLeavesTheDepartmentWithItsIdUnticked() {
        login();
        // 王五 joins the company level as user 2, the id of 销售部
        AppEmpDtoReqModel m = employee("wangwu", "13900005555");
        m.setNickname("王五");
        m.setDeptId(1);
        // Added straight through the API, bypassing the form and its code check.
        assertEquals(200, api().addAppEmp(m).blockingFirst().code);
        DepartOrStaffActivity pick = open(DepartOrStaffActivity.class, new Intent(App.getAppContext(), DepartOrStaffActivity.class));
        tap(row(level(pick), 0).findViewById(R.id.rl_b));
        // Row 3 is 王五, after 销售部, 客服部 and 管理员.
        tap(row(level(pick), 3).findViewById(R.id.rl_y));
        // back up and into the company level again
        pick.onBackPressed();
        tap(row(level(pick), 0).findViewById(R.id.rl_b));
        // 销售部 still reads unpicked although the picked employee's id is also 2, so a matching id
        // alone does not tick a department.
        assertEquals("选择部门", ((TextView) row(level(pick), 0).findViewById(R.id.tv_b_select)).getText().toString());
        // picking the department then replaces the employee with its id
        tap(row(level(pick), 0).findViewById(R.id.tv_b_select));
        assertEquals(1, pick.getDataList().size());
        // The flag carries the picked id as a string, here 2 for 销售部.
        assertEquals("2", pick.getDataList().get(0).getFlag());
    }

    @Test
    public void userWithoutPermissionCannotManageEmployees() {
        login();
        ApiService api = api();
        AppEmpDtoReqModel m = employee("zhaoliu", "13900004444");
        m.setNickname("赵六");
        m.setDeptId(2);
        // Added with status 0, unlike the admin who logs in elsewhere.
        m.setStatus(0);
        assertEquals(200, api.addAppEmp(m).blockingFirst().code);
        LoginReqModel l = new LoginReqModel();
        l.setUsername("zhaoliu");
        // The password is the last six digits of the phone number passed to employee().
        l.setPassword("004444");
        LoginEntity e = api.login(l).blockingFirst().data;
        // Switching accounts means replacing the token in Constant and the stored Authorization
        // and jurisdiction values, so later screens act as this user.
        Constant.TOKEN = e.getToken();
        SpUtils.put(App.getAppContext(), "Authorization", Constant.TOKEN);
        SpUtils.put(App.getAppContext(), "jurisdiction", e.getAuth());

        // The mine tab hides its employee-management row for this account.
        assertEquals(View.GONE, mine().findViewById(R.id.rl_customer_manage).getVisibility());
        // reached anyway, the list offers no add button
        EmpManagerActivity list = open(EmpManagerActivity.class, null);
        assertEquals(View.GONE, rightImage(list).getVisibility());
    }

    // ---- picking through the picker screens

    /** Taps the post row at index in PostSelectActivity, which posts it back to the form. */
    private void pickPost(EmpAddEditActivity form, int index) {
        tap(form.findViewById(R.id.tv_post));
        PostSelectActivity posts = open(PostSelectActivity.class, shadowOf(form).getNextStartedActivity());
        // The tapped row finishes the picker. No result is replayed here, unlike pickDept, so the
        // choice reaches the form without this activity's result.
        tap(row(posts.findViewById(R.id.rv), index));
        assertTrue(posts.isFinishing());
    }

    /** Opens the company level and picks 销售部 (type 1: departments only). */
    private void pickDept(EmpAddEditActivity form) {
        tap(form.findViewById(R.id.tv_bm));
        Intent req = shadowOf(form).getNextStartedActivity();
        assertEquals(1, req.getIntExtra("type", -1));
        DepartOrStaffActivity pick = open(DepartOrStaffActivity.class, req);
        tap(row(level(pick), 0).findViewById(R.id.rl_b));
        RecyclerView depts = level(pick);
        // Type 1 lists departments only, so the company level shows just 销售部 and 客服部.
        assertEquals(2, depts.getAdapter().getItemCount());
        tap(row(depts, 0).findViewById(R.id.tv_b_select));
        tap(pick.findViewById(R.id.tv_submit));
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the form here.
        shadowOf(form).receiveResult(req, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    // ---- helpers

    /** The mine tab, hosted on its own. */
    private FragmentActivity mine() {
        FragmentActivity host = open(FragmentActivity.class, null);
        // commitNow attaches the fragment at once, so its views exist before idle runs any work it
        // queued.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance("", "")).commitNow();
        idle();
        return host;
    }

    /** The list of the deepest department level shown. */
    private static RecyclerView level(FragmentActivity a) {
        idle();
        List<Fragment> f = a.getSupportFragmentManager().getFragments();
        // The fragment added last is the deepest level shown; a stale list must not be reused
        // after navigating.
        return f.get(f.size() - 1).getView().findViewById(R.id.rv);
    }

    private static JsonObject user(String username) {
        // get() throws if no row has that username, which fails the test.
        return server.rows("user").stream().filter(u -> u.get("username").getAsString().equals(username)).findFirst().get();
    }
}
