/*
 * Displays the activity_order_message layout and adds no views, listeners or data loading of its
 * own.
 */
package net.velridex.accounting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class OrderMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_message);
    }
}
