/*
 * Shows a radio screen with a banner, a three-column grid of radio items and a list of albums,
 * both loaded over HTTP for the stored user and app-data id, plus a play bar driven by a
 * ControlPanel. Tapping a grid item runs PlayOnlineMusic, builds a Music from that item, reads its
 * duration and hands it to the shared AudioPlayer. onCreateView registers the fragment on the
 * default EventBus and adds the panel as a player listener; onDestroyView removes both. A
 * StringEvent naming one of two subjects reloads both lists for a fixed app-data id.
 */
package net.velridex.accounting.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import net.velridex.accounting.R;
import net.velridex.accounting.adapter.RadioAlbumListAdapter;
import net.velridex.accounting.adapter.RadioListAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.play.PlayActivity;
import net.velridex.accounting.play.executor.ControlPanel;
import net.velridex.accounting.play.executor.PlayOnlineMusic;
import net.velridex.accounting.play.service.AudioPlayer;
import net.velridex.accounting.play.service.OnPlayerEventListener;
import net.velridex.accounting.play.vo.AlbumPlayListVO;
import net.velridex.accounting.play.vo.Music;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.RadioAlbumListVO;
import net.velridex.accounting.vo.RadiosVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadioStationFragment extends Fragment implements View.OnClickListener, OnPlayerEventListener {

    private Unbinder unbinder;
    @BindView(R.id.rvRadioList)
    public RecyclerView rvRadioList;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivBanner)
    public ImageView ivBanner;
    @BindView(R.id.layoutBack)
    public LinearLayout layoutBack;
    /**
     * Replaced on each successful grid load; the item click handler indexes it by position, so it
     * must be the same list the current adapter shows.
     */
    private List<RadiosVO.DBean.ListBean> listBeans;
    private RadioListAdapter radioListAdapter;
    @BindView(R.id.rvRadioAlbumList)
    public RecyclerView rvRadioAlbumList;
    private List<RadioAlbumListVO.DBean.ListBean> list;
    public String BannerURl;
    @BindView(R.id.iv_play_bar_cover)
    public ImageView imgPaly;
    @BindView(R.id.fl_play_bar)
    public FrameLayout flPlayBar;
    private View view;
    /**
     * Created anew for each view; it needs flPlayBar, so it can only be built after ButterKnife
     * has bound the fields.
     */
    private ControlPanel controlPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_radiostation,container,false);
        unbinder = ButterKnife.bind(this,view);
        controlPanel = new ControlPanel(flPlayBar,getActivity());
        rvRadioAlbumList.setLayoutManager(new LinearLayoutManager(getContext()));
        EventBus.getDefault().register(this);
        // Three columns, so for example seven radio items fill two full rows and put one item on a
        // third.
        rvRadioList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        tvTitle.setText("电台");
        // The back control is hidden, so this screen offers no way back from its own title bar.
        layoutBack.setVisibility(View.GONE);
        getRadioStation(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getAppDataId());
        getRadioStationSpecial(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getAppDataId());
        AudioPlayer.get().addOnPlayEventListener(controlPanel);
        return view;
    }

    private void getRadioStation(String UserId, String AppDataId) {
        HttpClient.getradioStation(UserId, AppDataId, new HttpCallback<RadiosVO>() {
            @Override
            public void onSuccess(RadiosVO radiosVO) {
                // The response can arrive after onDestroy has run unbind and nulled the fields;
                // returning here keeps the callback from touching cleared views.
                if (rvRadioList == null) return;
                if (radiosVO != null) {
                    listBeans = radiosVO.getD().getList();
                    BannerURl = radiosVO.getD().getBanner().getPictureURL();
                    // requireNonNull throws if the fragment is no longer attached when the
                    // response arrives.
                    Glide.with(Objects.requireNonNull(getActivity())).load(BannerURl)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .into(ivBanner);
                    // A new adapter is built on every load, so a reload from change or a
                    // StringEvent replaces the whole grid rather than appending to it.
                    radioListAdapter = new RadioListAdapter(R.layout.radiolist_item, listBeans, getActivity());
                    rvRadioList.setAdapter(radioListAdapter);
                    radioListAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes listBeans, the same list the adapter was built
                            // with, so item and position stay in step.
                            play(listBeans.get(position));
                        }
                    });
                }


            }

            // On failure the grid keeps whatever it showed before, or stays empty on the first
            // load.
            @Override
            public void onFail(Exception e) {

            }
        });

    }

    private void getRadioStationSpecial(String userId, String appDataId) {
        HttpClient.getradioStationSpecial(userId, appDataId, new HttpCallback<RadioAlbumListVO>() {
            @Override
            public void onSuccess(RadioAlbumListVO radioAlbumListVO) {
                // Same guard as the grid load: skip the update once the bindings are cleared.
                if (rvRadioAlbumList == null) return;
                list = radioAlbumListVO.getD().getList();
                RadioAlbumListAdapter radioAlbumListAdapter = new RadioAlbumListAdapter(R.layout.radioalbum_item, list, getActivity());
                rvRadioAlbumList.setAdapter(radioAlbumListAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Reloads only the radio grid, using the stored app-data id, even if a StringEvent switched
     * the lists to another one; the album list is left as it is.
     */
    @OnClick(R.id.layoutChange)
    void change() {
        getRadioStation(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getAppDataId());
    }

    private void play(RadiosVO.DBean.ListBean onlineMusic) {
        new PlayOnlineMusic(getActivity(), onlineMusic) {

            @Override
            public void onPrepare() {
            }

            @Override
            public void onExecuteSuccess(Music music) {
                // The Music is built from the tapped item's name, audio URL and topic image, not
                // from the music argument passed in.
                Music localMusic = new Music();
                localMusic.setTitle(onlineMusic.getRadioAudioName());
                localMusic.setPath(onlineMusic.getRadioAudioURL());
                localMusic.setCoverPath(onlineMusic.getRadioTopicsURL());
                // prepare blocks until the stream can report its length. If it throws an
                // IOException, the duration stays unset, but the track is still added and played
                // below.
                try {
                    // Prepare the stream once to read its duration
                    MediaPlayer mMediaPlayer;
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setDataSource(onlineMusic.getRadioAudioURL());
                    mMediaPlayer.prepare();
                    int duration = mMediaPlayer.getDuration();
                    localMusic.setDuration(duration);
                    mMediaPlayer.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Adds the track to the shared player and starts it; the toast then confirms that
                // it was added to the play list.
                AudioPlayer.get().addAndPlay(localMusic);
                ToastUtil.showShort(getContext(), "已添加到播放列表");
            }

            @Override
            public void onExecuteFail(Exception e) {
                ToastUtil.showShort(getContext(), "暂时无法播放");
            }
        }.execute();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with what onCreateView adds, so a re-created view adds them again.
        EventBus.getDefault().unregister(this);
        AudioPlayer.get().removeOnPlayEventListener(controlPanel);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onChange(Music music) {
        // Loads the current track's cover into the play bar thumbnail that opens PlayActivity when
        // tapped.
        Glide.with(getActivity()).load(music.getCoverPath()).into(imgPaly);
    }

    /**
     * The other player events need no action in this fragment, so these overrides are empty.
     */
    @Override
    public void onChanges(AlbumPlayListVO.DataBean.PageQueryBean.ListBean music) {

    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @OnClick(R.id.iv_play_bar_cover)
    void paly() {
        Intent intent = new Intent(getContext(), PlayActivity.class);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the requests started here can later update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upAppContent(StringEvent messageEvent) {
        // Only these two subject names trigger a reload, each with its own fixed app-data id; any
        // other text is ignored. The stored app-data id is not changed here.
        if (messageEvent.getTextStr().equals("初级会计实务")) {
            getRadioStation(SharedPreferencesUtils.getUserId(),"4facd4bb-2c74-4576-b6fa-261216acb162");
            getRadioStationSpecial(SharedPreferencesUtils.getUserId(),"4facd4bb-2c74-4576-b6fa-261216acb162");
        }else if (messageEvent.getTextStr().equals("经济法基础")){
            getRadioStation(SharedPreferencesUtils.getUserId(),"6ed76011-5b3b-47f4-9ba9-cc721c165086");
            getRadioStationSpecial(SharedPreferencesUtils.getUserId(),"6ed76011-5b3b-47f4-9ba9-cc721c165086");
        }
    }
}
