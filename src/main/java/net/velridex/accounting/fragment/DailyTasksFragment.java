/*
 * Shows the signed-in user's daily tasks in a vertical list. The layout is inflated and bound, the
 * list gets a linear layout manager, and the task request is sent, all from onCreateView. The
 * response callback keeps the returned list in listBeans and installs a DailyTasksAdapter built
 * from it. Unbinding in onDestroy nulls rvDailyTasks, and the callback checks that field before
 * touching the view.
 */
package net.velridex.accounting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import net.velridex.accounting.DailyTasksAdapter;
import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.DailyTasksVO;

public class DailyTasksFragment extends Fragment {
    private View view;
    private Unbinder unbinder;
    private DailyTasksAdapter dailyTasksAdapter;

    @BindView(R.id.rvDailyTasks)
    public RecyclerView rvDailyTasks;

    /**
     * Holds the most recent response list. It is assigned only in the success callback, so it
     * stays null until a response has arrived.
     */
    private List<DailyTasksVO.DBean.ListBean> listBeans;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dailytasks_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);


        // The layout manager is set before the request goes out. The callback only sets the
        // adapter and relies on the list already being laid out linearly.
        rvDailyTasks.setLayoutManager(new LinearLayoutManager(getContext()));
        getDailyTasksList();
        return view;
    }

    private void getDailyTasksList() {
        HttpClient.getTaskList(SharedPreferencesUtils.getUserId(), new HttpCallback<DailyTasksVO>() {
            @Override
            public void onSuccess(DailyTasksVO dailyTasksVO) {
                // If the fragment was destroyed while the request was in flight, unbind has nulled
                // this field, and the late response is dropped.
                if (rvDailyTasks == null) return;
                listBeans = dailyTasksVO.getD().getList();
                dailyTasksAdapter = new DailyTasksAdapter(R.layout.dailytasks_item,listBeans, getActivity());
                rvDailyTasks.setAdapter(dailyTasksAdapter);
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then unbind clears rvDailyTasks. Calling this twice would
        // throw, because the binding allows one unbind.
        unbinder.unbind();
    }
}
