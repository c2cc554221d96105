/*
 * Base activity adding toastOnUiThread, which posts a short toast to the main thread so it may be
 * called from any thread.
 */
package net.velridex.accounting.utils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 基类Activity
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 网络回调可能不在主线程，提示统一切回主线程
     */
    public void toastOnUiThread(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(BaseActivity.this, message);
            }
        });
    }
}
