/*
 * Shows a customer-service page whose title is set in code, and closes it when the back area is
 * tapped. Tapping tvFollow puts a fixed account name on the clipboard and confirms with a short
 * toast. Views are looked up with findViewById after setContentView, with no Butter Knife binding.
 */
package net.velridex.accounting;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;

/**
 * 在线客服 / 投诉反馈：显示客服公众号，可复制。
 */
public class CustomerServiceActivity extends AppCompatActivity {

    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // Uses the same status-bar calls as the other screens, made before any view is looked up.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("在线客服");
        findViewById(R.id.layoutBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tvFollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text-only android.text.ClipboardManager is used here, so setText replaces
                // whatever the clipboard held with this plain string.
                ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                copy.setText("会计职称考试中心");
                // The toast is the only feedback; nothing on screen changes after the copy.
                ToastUtil.showShort(getApplicationContext(), "已复制公众号");
            }
        });
    }
}
