package com.ixvomex.dianxiaogua.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 按key记录方法调用状态
 */
public class MethodCallGuard {

    /**
     * Entries are only ever added, one per distinct key, and live as long as this guard.
     */
    private List<MethodCallState> methodStates = new ArrayList<>();

    /**
     * 以调用栈中的方法名称作为key进行判断
     *
     * @return 该key对应状态的判断结果
     */
    public boolean shouldRunCaller() {
        return shouldRunKey(Thread.currentThread().getStackTrace()[2].getMethodName());
    }

    /**
     * 按指定key进行判断
     *
     * @param key 用于标记的字符串，可指定，如果为null则以调用栈中的方法名称作为key
     * @return 该key对应状态的判断结果
     */
    public boolean shouldRunKey(Object key) {
        String stackName = null;
        if (key == null) {
            // A key taken from a stack frame is just a method name, so overloads share one state.
            stackName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            stackName = key.toString();
        }
        // Linear search by name. The first call for a key creates its state, and later calls reuse
        // it.
        for (MethodCallState state : methodStates) {
            if (state.getName().equals(stackName)) {
                return state.shouldRun();
            }
        }
        MethodCallState newOne = new MethodCallState(stackName);
        methodStates.add(newOne);
        return newOne.shouldRun();
    }

    /**
     * True when a tap on this view id comes too soon after the last one and is to be ignored.
     */
    public boolean check(int id) {
        return !shouldRunKey(id);
    }

    public boolean isFastClick(int id) {
        return !shouldRunKey(id);
    }
}
