/*
 * Lists a course's explanation videos as a chapter tree and plays one inline. onCreate binds the
 * views, registers on the EventBus, stores itself in the static activity field and reads the
 * VideoId and courseId extras. It then calls getVideoList with the stored user id when logged in,
 * or with "" and the login banner shown otherwise. getVideoList builds the tree through getEntity
 * and records isshow. getVideoInfo then uses isshow to choose between FindVideoPopup and
 * setVideoPlay. A StringEvent with id 10023 reloads the list. onResume and onPause attach and
 * detach the accelerometer auto-fullscreen listener.
 */
package net.velridex.accounting;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.adapter.tree.NodeTreeAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.FindVideoPopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.application;
import net.velridex.accounting.vo.FineVideoVO;
import net.velridex.accounting.vo.StringEvent;
import net.velridex.accounting.vo.VideoInfoVO;
import net.velridex.accounting.vo.node.tree.FirstNode;
import net.velridex.accounting.vo.node.tree.SecondNode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FineTalkVideoActivity extends AppCompatActivity {

	/**
	 * Holds the most recently created instance, assigned in onCreate.
	 */
	public static FineTalkVideoActivity activity = null;
	public FindVideoPopup findVideoPopup;//暂无视频
	SensorManager mSensorManager;
	Jzvd.JZAutoFullscreenListener mSensorEventListener;
	@BindView(R.id.ivPlay)
	public ImageView ivPlay;//播放
	@BindView(R.id.layoutPlayBg)
	public RelativeLayout layoutPlayBg;//播放背景
	private JzvdStd jsFineVideo;
	private TextView tvTitle;
	private RecyclerView mRecyclerView;
	private String VideoId;
	private NodeTreeAdapter adapter = new NodeTreeAdapter();
	/**
	 * Set from the list response; getVideoInfo plays the video when it is non-zero and shows
	 * FindVideoPopup when it is 0. It stays 0 until getVideoList succeeds.
	 */
	private int isshow;
	private String courseId;
	@BindView(R.id.layoutNoLogin)
	public LinearLayout layoutNoLogin;//未登录



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fine_talk_video);
		EventBus.getDefault().register(this);
		activity = this;
		StatusBarUtil.transparencyBar(this);
		StatusBarUtil.setLightStatusBar(this, true, false);
		ButterKnife.bind(this);
		StatusBarUtil.transparencyBar(this);
		StatusBarUtil.setLightStatusBar(this, true, false);
		tvTitle = findViewById(R.id.tvTitle);
		VideoId = getIntent().getStringExtra("VideoId");
		tvTitle.setText("精讲视频");
		jsFineVideo = findViewById(R.id.jsFineVideo);
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		courseId = getIntent().getStringExtra("courseId");
		mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
		mRecyclerView = findViewById(R.id.rv_list);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// SAVE_PROGRESS is a static Jzvd flag, so setting it here affects every Jzvd player in the
		// process.
		Jzvd.SAVE_PROGRESS = true;
		String UserId =SharedPreferencesUtils.getUserId();
		// Both branches load the list; only a logged-in user's id is sent, and a logged-out user
		// also sees the layoutNoLogin banner.
		if (SharedPreferencesUtils.getIsLogin()== true) {
			getVideoList(UserId);
			layoutNoLogin.setVisibility(View.GONE);
		} else {
			layoutNoLogin.setVisibility(View.VISIBLE);
			getVideoList("");
		}

	}


	public void getVideoList(String UserId) {
		HttpClient.getFineVideo(UserId, courseId,new HttpCallback<FineVideoVO>() {
			@Override
			public void onSuccess(FineVideoVO data) {
				// Only a response whose code is 1 rebuilds the tree; any other code leaves the
				// current list and isshow unchanged.
				if (data.getD().getCode() == 1) {

					// VideoId is overwritten with the first video of the response ("" when it has
					// none), replacing the value taken from the intent.
					VideoId = data.getD().getVideoList().isEmpty() ? "" : data.getD().getVideoList().get(0).getVideoId();
					isshow = data.getD().getIsshow();
					if (VideoId.equals("")) {
						adapter.setNewData(getEntity(data.getD().getCapterInfo(), data.getD().getVideoList()));
						mRecyclerView.setAdapter(adapter);
					} else {
						adapter.setNewData(getEntity(data.getD().getCapterInfo(), data.getD().getVideoList()));
						mRecyclerView.setAdapter(adapter);
					}

				}
			}

			@Override
			public void onFail(Exception e) {

			}
		});

	}

	public void getVideoInfo(String ChapterId, String VideoId) {
		HttpClient.getVideoInfo(SharedPreferencesUtils.getUserId(), ChapterId, VideoId, new HttpCallback<VideoInfoVO>() {
			@Override
			public void onSuccess(VideoInfoVO data) {
				// getVideoInfo can return before getVideoList, and then isshow is still 0, so the
				// popup shows.
				if (isshow == 0) {
					findVideoPopup = new FindVideoPopup(getApplicationContext(),courseId);
					findVideoPopup.showPopupWindow();

				} else {
					setVideoPlay(data.getD().getVideoInfo().getVideoUrl(), data.getD().getVideoInfo().getVideoTitle());
				}

			}

			@Override
			public void onFail(Exception e) {

			}
		});

	}

	/**
	 * 播放
	 */
	public void setVideoPlay(String url, String videoName) {
		layoutPlayBg.setVisibility(View.GONE);
		jsFineVideo.setVisibility(View.VISIBLE);
		if (jsFineVideo != null) {
			// The player is given the proxy's URL for the video, not the url passed in.
			String proxyUrl = application.getProxy(this).getProxyUrl( url);
			JZDataSource jzDataSource = new JZDataSource(proxyUrl, videoName);
			// looping restarts the video when it reaches the end.
			jzDataSource.looping = true;
			// setUp loads the source, and clicking the start button from code begins playback at
			// once without a tap.
			jsFineVideo.setUp(jzDataSource, 0);
			jsFineVideo.startButton.performClick();
		}

	}

	/**
	 * 适配解析
	 */
	private List<BaseNode> getEntity(List<FineVideoVO.DBean.CapterInfoBean> chapters, List<FineVideoVO.DBean.VideoListBean> videos) {
		List<BaseNode> list = new ArrayList<>();
		// Groups videos under chapters by equal capterId, scanning every video for each chapter. A
		// video matching no chapter is left out, and a chapter without videos gets an empty child
		// list. For example, chapters A and B with videos a1(A), b1(B) and a2(A) give A[a1, a2]
		// and B[b1].
		for (int i = 0; i < chapters.size(); i++) {
			List<BaseNode> secondNodeList = new ArrayList<>();
			for (int n = 0; n < videos.size(); n++) {
				if (chapters.get(i).getCapterId().equals(videos.get(n).getCapterId())) {
					SecondNode seNode = new SecondNode(secondNodeList, videos.get(n));
					secondNodeList.add(seNode);
				}
			}
			FirstNode entity = new FirstNode(secondNodeList, chapters.get(i));
			// Only the first chapter starts expanded; the rest start collapsed.
			entity.setExpanded(i == 0);
			list.add(entity);
		}
		return list;
	}

	@OnClick(R.id.ivPlay)
	void ivPlay() {
	}

	@OnClick(R.id.layoutBack)
	void back() {
		this.finish();
	}

	/**
	 * 去登录
	 */
	@OnClick(R.id.layoutNoLogin)
	void goLogin() {
		Intent intent = new Intent(this, LoginOtherActivity.class);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// When the player consumes the back press, the activity stays open; otherwise the default
		// handling closes it.
		if (Jzvd.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so the auto-fullscreen listener receives
		// accelerometer readings only while this screen is in the foreground.
		mSensorManager.unregisterListener(mSensorEventListener);
		Jzvd.goOnPlayOnPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// SENSOR_DELAY_NORMAL is the slowest standard rate and is enough for detecting orientation
		// changes.
		mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void videoEx(StringEvent event) {
		// Only id 10023 causes a reload, which uses the user id stored at that moment, such as one
		// saved after logging in.
		if (event.getId() == 10023) {
			getVideoList(SharedPreferencesUtils.getUserId());
		}
	}
}
