/*
 * Shows the current user's appointment list. onCreateView inflates the list layout, binds the
 * RecyclerView, gives it a linear layout manager and immediately requests the data. The request
 * uses the stored user id and app data id, and the success callback builds an adapter over the
 * returned lives list and sets it on the list. The binding taken in onCreateView is released in
 * onDestroy.
 */
package net.velridex.accounting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.velridex.accounting.R;
import net.velridex.accounting.adapter.MyAppointmentAdapters;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.MyAppointmentYuVO;

public class MyAppointmentFragment extends Fragment {


    private View view;
    private Unbinder unbinder;
    private MyAppointmentAdapters myAppointmentAdapters;
    /**
     * Filled during ButterKnife.bind and nulled by its unbind; the success callback checks this
     * field to tell whether the view still exists.
     */
    @BindView(R.id.rvMyAppointment)
    public RecyclerView rvMyAppointment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.myappointment_fragment,container,false);
        unbinder = ButterKnife.bind(this, view);
        // The layout manager is set before the request starts, so it is in place whenever the
        // adapter arrives.
        rvMyAppointment.setLayoutManager(new LinearLayoutManager(getContext()));
        // Started only after binding, because the callback needs rvMyAppointment; the response may
        // still come back after the view has been released.
        getMyAppointment();
        return view;
    }

    private void getMyAppointment() {
        HttpClient.getMyAppointment(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getAppDataId(), new HttpCallback<MyAppointmentYuVO>() {
            @Override
            public void onSuccess(MyAppointmentYuVO myAppointmentYuVO) {
                // If unbind already ran, the field is null and the response is dropped instead of
                // touching a released view.
                if (rvMyAppointment == null) return;
                // A new adapter is built on each successful response, replacing any earlier one;
                // the item layout and the host activity are passed in along with the lives list.
                myAppointmentAdapters = new MyAppointmentAdapters(R.layout.myappointment_item, myAppointmentYuVO.getD().getListLives(), getActivity());
                rvMyAppointment.setAdapter(myAppointmentAdapters);
            }
            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls rvMyAppointment through the binding, which is what the null check in the success
        // callback relies on.
        unbinder.unbind();
    }
}
