/*
 * Lists the user's courses by merging two lists from one response. onCreateView inflates the same
 * list layout used for appointments, sets a linear layout manager and starts the request for the
 * stored user id. On success the regular list is kept as it is, and each record entry is turned
 * into a list item that carries only a product id and its task name, appended after the regular
 * items. The merged list is shown through a MyAppointmentAdapter if the view is still bound.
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

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.adapter.MyAppointmentAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.MyAppointmentVO;

public class MyCourseFragment extends Fragment {

    private View view;
    private Unbinder unbinder;
    private MyAppointmentAdapter myAppointmentAdapter;
    @BindView(R.id.rvMyAppointment)
    public RecyclerView rvMyAppointment;
    /**
     * Holds the list from the latest response and is changed in place when record entries are
     * appended; the adapter receives this same list object.
     */
    private List<MyAppointmentVO.DBean.ListBean> listBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.myappointment_fragment,container,false);
        unbinder = ButterKnife.bind(this, view);
        rvMyAppointment.setLayoutManager(new LinearLayoutManager(getContext()));
        getMyCourse();
        return view;
    }

    private void getMyCourse() {
        HttpClient.getMyCourse(SharedPreferencesUtils.getUserId(), new HttpCallback<MyAppointmentVO>() {
            @Override
            public void onSuccess(MyAppointmentVO myAppointmentVO) {
                listBeans = myAppointmentVO.getD().getList();
                List<MyAppointmentVO.DBean.ForRecordListBean> forRecordList = myAppointmentVO.getD().getForRecordList();
                // The size check only skips an empty loop; with 2 regular items and 3 records the
                // adapter receives 5 rows, with the records last and in response order.
                if (forRecordList.size()>0){
                    for (int i = 0; i <forRecordList.size() ; i++) {
                        // Only the product id and name are copied, so every other ListBean field
                        // stays at its default for these rows.
                        MyAppointmentVO.DBean.ListBean recordBean = new MyAppointmentVO.DBean.ListBean();
                        recordBean.setProductId(forRecordList.get(i).getProductId());
                        // The record's task name goes into the product name slot of the shared
                        // item type.
                        recordBean.setProductName(forRecordList.get(i).getTaskName());
                        listBeans.add(recordBean);
                    }
                }
                // The merge into listBeans runs even after the view is gone; only building and
                // setting the adapter is skipped.
                if (rvMyAppointment != null) {
                    myAppointmentAdapter = new MyAppointmentAdapter(R.layout.myappointment_item, listBeans, getActivity());
                    rvMyAppointment.setAdapter(myAppointmentAdapter);
                }

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls rvMyAppointment through the binding, so a response that arrives later skips the
        // adapter step.
        unbinder.unbind();
    }
}
