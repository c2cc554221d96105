// Stand-in for support-appcompat-v7's AppCompatActivity, only as the type cn.jzvd.JZUtils tests with instanceof: no androidx activity is one, so JZUtils falls back to its own scanForActivity path.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
