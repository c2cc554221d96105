/*
 * Runs the main screen, where a bottom RadioGroup of four buttons switches among four fragments
 * that share the layoutMain container. Each tab's fragment is created and added on its first
 * selection, then hidden and shown rather than replaced. Tags let a recreated activity find these
 * fragments again. onCreate also requests runtime permissions, styles the status bar and tab
 * icons, and fetches the server version so it can offer an update when that version is newer than
 * the installed versionCode. A back press exits only if it comes within two seconds of the
 * previous one.
 */
package net.velridex.accounting;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velridex.accounting.fragment.FindFragment;
import net.velridex.accounting.fragment.HomePageFragment;
import net.velridex.accounting.fragment.MineFragment;
import net.velridex.accounting.fragment.RadioStationFragment;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.CheckVersionPopup;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.VersionVo;

public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Time in ms of the last back press that showed the exit hint. Its start value of 0 makes the
     * first press always exceed the 2000 ms gap.
     */
    private long firstTime = 0;

    /**
     * Each fragment field stays null until its tab is first chosen or it is found by tag after a
     * restore, and hideFragment and onCheckedChanged treat null as not yet added.
     */
    private HomePageFragment homePageFragment;

    private RadioStationFragment radioStationFragment;

    private FindFragment findFragment;

    private MineFragment mineFragment;

    private FragmentManager fm;

    @BindView(R.id.rgMain)
    public RadioGroup radioGroup;
    @BindView(R.id.rbHomePage)
    public RadioButton rbHomePage;
    @BindView(R.id.rbLiveVideo)
    public RadioButton rbLiveVideo;
    @BindView(R.id.rbShopMall)
    public RadioButton rbShopMall;
    @BindView(R.id.rbMine)
    public RadioButton rbMine;
    @BindView(R.id.layoutMain)
    public FrameLayout layoutMain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before the views are bound, and its returned result is ignored here.
        checkPermission(this);
        ButterKnife.bind(this);
        setSystemBarTransparent();
        setAndroidNativeLightStatusBar(this, true);
        homePageFragment = new HomePageFragment();
        radioGroup.setOnCheckedChangeListener(this);
        fm = getSupportFragmentManager();
        // A restored activity gets the tabs' fragments back from the manager: they are used again
        // instead of adding copies over them.
        if (savedInstanceState != null) {
            // A tab that was never opened before the restore has no tagged fragment, so its field
            // becomes null and the fragment is added when the tab is first chosen.
            homePageFragment = (HomePageFragment) fm.findFragmentByTag("homePageFragment");
            radioStationFragment = (RadioStationFragment) fm.findFragmentByTag("radioStationFragment");
            findFragment = (FindFragment) fm.findFragmentByTag("findFragment");
            mineFragment = (MineFragment) fm.findFragmentByTag("mineFragment");
        }
        //开启一个事务
        FragmentTransaction ft = fm.beginTransaction();
        // Only a fresh start adds the home fragment here, because after a restore the manager
        // already holds it.
        if (savedInstanceState == null) ft.add(R.id.layoutMain, homePageFragment, "homePageFragment").commit();
        // The listener is already set, so if this changes the checked state it runs
        // onCheckedChanged, which hides the others, shows the home fragment and colors the labels.
        rbHomePage.setChecked(true);
        initViews();
        GetVersion();
    }

    private void setSystemBarTransparent() {
        // From Lollipop on, content is laid out under a fully transparent status bar. On KitKat
        // only the translucent-status flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Replaces the whole set of system UI flags instead of adding to it, so with dark true the
     * result is just LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR, which gives dark status-bar icons.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every change hides all the added fragments and then shows or adds the chosen one in the
        // same transaction, so only the chosen one stays visible.
        FragmentTransaction ft = fm.beginTransaction();
        hideFragment(ft);

        switch (checkedId) {
            case R.id.rbHomePage:
                // The tag given when a fragment is added is what onCreate looks up after the
                // activity is recreated.
                if (null == homePageFragment) {
                    homePageFragment = new HomePageFragment();
                    ft.add(R.id.layoutMain, homePageFragment, "homePageFragment");
                } else {
                    ft.show(homePageFragment);
                }
                break;
            case R.id.rbLiveVideo:
                if (null == radioStationFragment) {
                    radioStationFragment = new RadioStationFragment();
                    ft.add(R.id.layoutMain, radioStationFragment, "radioStationFragment");
                } else {
                    ft.show(radioStationFragment);
                }
                break;
            case R.id.rbShopMall:
                if (null == findFragment) {
                    findFragment = new FindFragment();
                    ft.add(R.id.layoutMain, findFragment, "findFragment");
                } else {
                    ft.show(findFragment);
                }
                break;
            case R.id.rbMine:
                if (null == mineFragment) {
                    mineFragment = new MineFragment();
                    ft.add(R.id.layoutMain, mineFragment, "mineFragment");
                } else {
                    ft.show(mineFragment);
                }
                break;
            // An id outside the four buttons leaves every fragment hidden.
            default:
                break;
        }
        ft.commit();
        // Runs after the commit so the label colors follow the button that is now checked.
        setTextState();
    }

    private void initViews() {
        // setCompoundDrawables uses the drawable's own bounds, so each icon gets explicit 48x48
        // pixel bounds. A transparent button drawable hides the radio circle so that only the icon
        // and text show.
        Drawable HomepageDrawable = getResources().getDrawable(R.drawable.icon_homepage_selector);
        HomepageDrawable.setBounds(0, 0, 48, 48);
        rbHomePage.setCompoundDrawables(null, HomepageDrawable, null, null);
        rbHomePage.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

        Drawable findDrawable = getResources().getDrawable(R.drawable.icon_find_selector);
        findDrawable.setBounds(0, 0, 48, 48);
        rbShopMall.setCompoundDrawables(null, findDrawable, null, null);
        rbShopMall.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));


        Drawable radioDrawable = getResources().getDrawable(R.drawable.icon_radio_selector);
        radioDrawable.setBounds(0, 0, 48, 48);
        rbLiveVideo.setCompoundDrawables(null, radioDrawable, null, null);
        rbLiveVideo.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));


        Drawable mineDrawable= getResources().getDrawable(R.drawable.icon_mine_selector);
        mineDrawable.setBounds(0, 0, 48, 48);
        rbMine.setCompoundDrawables(null, mineDrawable, null, null);
        rbMine.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Gives the checked button the orangeF228 color and each other button gayF292, so exactly the
     * checked tab stands out.
     */
    public void setTextState() {
        if (rbHomePage.isChecked()) {
            rbHomePage.setTextColor(getResources().getColor(R.color.orangeF228));
            rbHomePage.setChecked(true);
        } else {
            rbHomePage.setTextColor(getResources().getColor(R.color.gayF292));
        }
        if (rbLiveVideo.isChecked()) {
            rbLiveVideo.setTextColor(getResources().getColor(R.color.orangeF228));
        } else {
            rbLiveVideo.setTextColor(getResources().getColor(R.color.gayF292));

        }
        if (rbShopMall.isChecked()) {
            rbShopMall.setTextColor(getResources().getColor(R.color.orangeF228));
        } else {
            rbShopMall.setTextColor(getResources().getColor(R.color.gayF292));
        }
        if (rbMine.isChecked()) {
            rbMine.setTextColor(getResources().getColor(R.color.orangeF228));
        } else {
            rbMine.setTextColor(getResources().getColor(R.color.gayF292));
        }
    }

    /**
     * Hides only fragments that were already created, because null ones were never added to the
     * transaction.
     */
    public void hideFragment(FragmentTransaction ft) {
        if (null != homePageFragment) {
            ft.hide(homePageFragment);
        }
        if (null != radioStationFragment) {
            ft.hide(radioStationFragment);
        }
        if (null != findFragment) {
            ft.hide(findFragment);
        }
        if (null != mineFragment) {
            ft.hide(mineFragment);
        }
    }

    public void GetVersion() {
        // The server callback compares two integers: for example, server "12" against installed 11
        // shows the update popup, while an installed 12 or higher shows nothing. A failed request
        // does nothing.
        HttpClient.GetVersion(new HttpCallback<VersionVo>() {
            @Override
            public void onSuccess(VersionVo versionVo) {
                // A version string that is not a plain integer makes parseInt throw inside this
                // callback.
                int version = Integer.parseInt(versionVo.getD().getVersionsFirst().getVersionNumber());
                int versionCode = getVersionCode(getApplicationContext());
                if (versionCode < version) {
                    CheckVersionPopup checkVersionPopup = new CheckVersionPopup(getApplicationContext());
                    checkVersionPopup.showPopupWindow();
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Returns 0 when the package lookup throws, which makes any positive server version look
     * newer.
     */
    public static synchronized int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //动态权限
    public static boolean checkPermission(MainActivity activity) {
        // Before Marshmallow, permissions are granted at install, so there is nothing to check or
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            boolean isGranted = true;
            // Only four permissions decide isGranted, but a missing one triggers a request for the
            // full list of ten under request code 102.
            if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }

            if (activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }

            if (activity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
            if (activity.checkSelfPermission("android.permission.CALL_PHONE")
                    != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }

            if (!isGranted) {
                activity.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.VIBRATE", "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE", "android.permission.CAMERA"}, 102);
            }

            // requestPermissions does not wait for the user, so this value reflects only the state
            // before the request.
            return isGranted;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: presses at 10000 ms and 11500 ms. The first press shows the hint and stores
        // 10000. The second comes 1500 ms later, which is not over 2000, so finish() runs. A press
        // 2500 ms after the first would show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                ToastUtil.showShort(this, "再按一次退出程序");
                firstTime = secondTime;//更新firstTime
                return true;
            } else {//两次按键小于2秒时，退出应用
                // After finish() the event still falls through to super.onKeyUp below.
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
