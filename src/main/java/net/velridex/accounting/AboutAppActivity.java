/*
 * Shows an about screen with a back control and two text links. Each link opens LoadPdfActivity,
 * passing the document's address in the "PdfUrl" extra and its display name in the "PdfName"
 * extra.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.utils.StatusBarUtil;

public class AboutAppActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvComment)
    public TextView tvComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Binding must come before the setText and setVisibility calls below, because the
        // annotated view fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true, false);
        tvTitle.setText("关于初级会计职称");
        // The comment link is hidden here, so goPrivacyPolicy() cannot be reached by tapping until
        // tvComment is made visible again.
        tvComment.setVisibility(View.GONE);
    }
    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }
    @OnClick(R.id.tvComment)
    void goPrivacyPolicy(){
        Intent intent = new Intent(AboutAppActivity.this,LoadPdfActivity.class);
        intent.putExtra("PdfUrl","http://files.docs.example/PrimaryAccounting/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.pdf");
        intent.putExtra("PdfName","隐私政策");
        startActivity(intent);
    }

    @OnClick(R.id.tvInfo)
    void goDisclaimer(){
        Intent intent = new Intent(AboutAppActivity.this,LoadPdfActivity.class);
        intent.putExtra("PdfUrl","http://files.docs.example/PrimaryAccounting/cjkj-fwxy.pdf");
        intent.putExtra("PdfName","免责声明");
        startActivity(intent);

    }

}
