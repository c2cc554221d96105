/*
 * Inflates the article details layout and binds the title TextView and web view fields; onCreate
 * sets no title text and loads nothing into the web view.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velridex.accounting.utils.LollipopFixedWebView;

/**
 * 文章详情
 */
public class TopDetailsActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.wbView)
    public LollipopFixedWebView wbView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_details);
        ButterKnife.bind(this);
    }
}
