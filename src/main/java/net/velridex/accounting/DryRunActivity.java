/*
 * Shows a screen with a title, a name label and a vertical RecyclerView. Tapping the ivBack view
 * closes it.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.utils.StatusBarUtil;

public class DryRunActivity extends AppCompatActivity {

    @BindView(R.id.tvDryRunName)
    public TextView tvDryRunName;
    @BindView(R.id.rvDryRun)
    public RecyclerView rvDryRun;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dry_run);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true, false);
        tvTitle.setText("模考大赛");
        // Gives rvDryRun a vertical LinearLayoutManager built from the application context.
        rvDryRun.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Bound to ivBack, where the other screens here use layoutBack. The layout must contain
     * ivBack, or binding fails when the screen opens.
     */
    @OnClick(R.id.ivBack)
    void finished(){
        finish();
    }

}
