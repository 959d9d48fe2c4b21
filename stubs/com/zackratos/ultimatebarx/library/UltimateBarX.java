// Stand-in for UltimateBarX 0.4.x UltimateBarX: the entry point that hands out a status bar
// Operator for an activity.
package com.zackratos.ultimatebarx.library;

import androidx.fragment.app.FragmentActivity;

import com.zackratos.ultimatebarx.library.operator.Operator;

public final class UltimateBarX {
    private UltimateBarX() {
    }

    public static Operator with(FragmentActivity activity) {
        return new Operator(activity);
    }
}
