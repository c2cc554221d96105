/*
 * Shows the activity_learning_plan screen under a fixed title and closes when the back layout is
 * tapped.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LearningPlanActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_plan);
        // Binding has to come after setContentView so the views exist, and before setText, which
        // would otherwise find tvTitle null.
        ButterKnife.bind(this);
        // The title is the Chinese caption for a questionnaire survey.
        tvTitle.setText("问卷调查");
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
    @OnClick(R.id.layoutRemarkReview)
    void goQuestion() {
    }
}
