package com.sellavik.lzbrowser.base;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sellavik.lzbrowser.utils.LogUtils;

/**
 * Screens hand their clicks on to onClickView.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onClickView(v);
    }

    protected void onClickView(View v) {
    }

    protected void mPrint(Context context, String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    /**
     * Shows the reward the page granted. The type is not used yet.
     */
    protected void showRewardDialog(String rewardText, int type) {
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setTitle("恭喜获得奖励").setMessage(rewardText)
                    .setPositiveButton("确定", null).show();
        }
    }
}
