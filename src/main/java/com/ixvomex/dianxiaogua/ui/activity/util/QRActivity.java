/*
 * Hosts a barcode scanner screen on top of the base MVP activity. In onCreate the bound
 * DecoratedBarcodeView is handed to a CaptureManager, which starts decoding at once. Each
 * lifecycle callback (pause, resume, save, destroy) is then forwarded to that manager, so the
 * camera follows the activity's state. The back icon goes through onBackPressed, and key presses
 * reach the scanner view first.
 */
package com.ixvomex.dianxiaogua.ui.activity.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class QRActivity extends BaseMvpActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.dbv)
    DecoratedBarcodeView mDBV;
    private CaptureManager captureManager;

    private View.OnClickListener BackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void initViewAndEvents() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_qr;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager needs the bound mDBV, so it is built only after super.onCreate; it depends
        // on the views being bound by that point.
        captureManager = new CaptureManager(this, mDBV);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key event first, and only keys it does not consume fall
        // through to the default handling.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
