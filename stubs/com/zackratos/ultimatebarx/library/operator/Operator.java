// Stand-in for UltimateBarX 0.4.x Operator: collects colour, light (dark icons) and fitWindow, then
// applyStatusBar() sets the window's status bar colour, its icon appearance, and whether the
// content is laid out below the bar (fitWindow) or drawn under it.
package com.zackratos.ultimatebarx.library.operator;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

public class Operator {
    private final FragmentActivity activity;
    private Integer color;
    private boolean light;
    private boolean fitWindow = true;

    public Operator(FragmentActivity activity) {
        this.activity = activity;
    }

    /** A see-through bar with the content drawn under it. */
    public Operator transparent() {
        color = Color.TRANSPARENT;
        fitWindow = false;
        return this;
    }

    /** true: dark icons for a light bar. */
    public Operator light(boolean light) {
        this.light = light;
        return this;
    }

    public Operator fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public Operator color(int color) {
        this.color = color;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void applyStatusBar() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (color != null) {
            window.setStatusBarColor(color);
        }
        WindowCompat.setDecorFitsSystemWindows(window, fitWindow);
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
