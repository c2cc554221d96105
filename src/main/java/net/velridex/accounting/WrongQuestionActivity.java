/*
 * Displays the activity_wrong_question layout on creation and does nothing else.
 */
package net.velridex.accounting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WrongQuestionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question);
    }
}
