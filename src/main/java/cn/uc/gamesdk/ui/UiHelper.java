/*
 * Shows a centered spinner over the activity's content and later removes it on the UI thread.
 * attach must run first and on the UI thread; detach before attach does nothing.
 */
package cn.uc.gamesdk.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * SDK加载时盖在游戏界面上的加载视图
 */
public class UiHelper {
    private Activity activity;
    private View loadingView;

    public void attach(Activity activity) {
        this.activity = activity;
        loadingView = new ProgressBar(activity);
        activity.addContentView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void detach() {
        // Captures the view in a local so that the posted Runnable removes the view that existed
        // when detach was called.
        final View view = loadingView;
        if (activity == null || view == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ViewGroup parent = (ViewGroup) view.getParent();
                // Skips removal when the view has no parent any more, so a repeated detach does
                // nothing.
                if (parent != null) {
                    parent.removeView(view);
                }
            }
        });
    }
}
