/*
 * Lets the user pick one entry from a server list: a village, a building of a village, or a unit
 * of a building, chosen by the "type" argument 1, 2 or 3. onCreate reads the arguments. onInitView
 * installs the matching adapter and sends one POST request carrying the user's token. handleMsg
 * fills the shared list when the reply comes back under the same request code. A row click reports
 * the choice through OnSelectListener and closes the dialog.
 */
package com.melladex.warmHome.utils.dialog;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.base.BaseDialogFragment;
import com.melladex.warmHome.model.AreaBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.ui.adapter.AreaAdapter;
import com.melladex.warmHome.ui.adapter.FloorElementAdapter;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AreaDialogFragment extends BaseDialogFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AreaAdapter recyclerViewAdapter;
    private FloorElementAdapter floorElementAdapter;
    /**
     * These are the backing lists handed to the adapters. They are filled in place, so each
     * adapter keeps the same list object and notifyDataSetChanged is enough to refresh it.
     */
    private List<AreaBean> list = new ArrayList<>();
    private List<Integer> floorList = new ArrayList<>();
    private List<Integer> elementList = new ArrayList<>();

    /**
     * type selects the level (1, 2 or 3). village_id is read only for types 2 and 3, and build
     * only for type 3; otherwise they stay 0 and null.
     */
    private int type,village_id;
    private String build;

    public AreaDialogFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            if (type == 2){
                village_id = bundle.getInt("village_id");
            }else if (type == 3){
                village_id = bundle.getInt("village_id");
                build = bundle.getString("build");
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_area;
    }

    @Override
    protected void handleMsg(Message msg) {
        // Replies are matched by arg1 against the request codes passed to UserApi.postMethod
        // below: 2056 for villages, 2064 for buildings and 2065 for units.
        if (msg.what == 10001){
            NewsResponse response = (NewsResponse) msg.obj;
            switch (msg.arg1){
                case 2056:
                    hideProgress();
                    // The view may already be destroyed when the reply arrives. recyclerView is
                    // then null and the result is dropped.
                    if (recyclerView == null) {
                        return;
                    }
                    List<AreaBean> data = GsonUtil.GsonToList(response.getData(), AreaBean.class);
                    // Unlike the other two cases, an empty or null village reply leaves the
                    // previous list in place. For example, a list of 3 villages stays at 3 when
                    // the reply has none.
                    if (data!= null && data.size() >0){
                        list.clear();
                        list.addAll(data);
                    }
                    recyclerViewAdapter.notifyDataSetChanged();
                    break;
                case 2064:
                    List<Integer> floor = GsonUtil.GsonToList(response.getData(), Integer.class);
                    // The list is cleared before adding, so an empty reply empties it: a building
                    // list of 4 entries becomes 0.
                    floorList.clear();
                    if (floor!= null && floor.size() >0){
                        floorList.addAll(floor);
                    }
                    floorElementAdapter.notifyDataSetChanged();
                    break;
                case 2065:
                    List<Integer> element = GsonUtil.GsonToList(response.getData(), Integer.class);
                    elementList.clear();
                    if (element!= null && element.size() >0){
                        elementList.addAll(element);
                    }
                    floorElementAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onInitView() {
        // Only one of the three branches runs. Any other type leaves the list without an adapter
        // and sends no request.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (type==1){
            recyclerViewAdapter = new AreaAdapter(mContext,list);
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Type 1 reports the village's id and name. The listener must have been set
                    // through setOnSelectListener before a row is clicked.
                    mOnSelectListener.mOnSelectListener(1,list.get(position).getId(),list.get(position).getName());
                    dismiss();
                }
            });
            getHouseVillage();
        }else if (type==2){
            floorElementAdapter = new FloorElementAdapter(mContext,floorList,type);
            recyclerView.setAdapter(floorElementAdapter);
            floorElementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Building rows are plain integers, so the id is 0 and the value goes out as
                    // text; for example, 5 becomes "5".
                    mOnSelectListener.mOnSelectListener(2,0,floorList.get(position)+"");
                    dismiss();
                }
            });
            getHouseBuild();
        }else if (type==3){
            // Type 3 reuses FloorElementAdapter over elementList, and its clicks report 3 with the
            // unit number as text in the same way.
            floorElementAdapter = new FloorElementAdapter(mContext,elementList,type);
            recyclerView.setAdapter(floorElementAdapter);
            floorElementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mOnSelectListener.mOnSelectListener(3,0,elementList.get(position)+"");
                    dismiss();
                }
            });
            getHouseUnit();
        }
    }

    private void getHouseVillage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getUserToken(mContext));
        // The cast expects the host activity to be a BaseActivity; any other host fails here with
        // a ClassCastException.
        UserApi.postMethod(handler, mContext, 2056, params, Urls.HOUSE_VILLAGE, (BaseActivity) getActivity());
    }

    private void getHouseBuild() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getUserToken(mContext));
        params.put("village_id", village_id);
        UserApi.postMethod(handler, mContext, 2064, params, Urls.GET_HOUSE_BUILD, (BaseActivity) getActivity());
    }

    private void getHouseUnit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getUserToken(mContext));
        params.put("village_id", village_id);
        // build is the string from the arguments; a type 3 dialog opened without it puts null into
        // the map.
        params.put("build", build);
        UserApi.postMethod(handler, mContext, 2065, params, Urls.GET_HOUSE_UNIT, (BaseActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    /**
     * Receives the selection: the level type, a numeric id (0 for types 2 and 3) and a display
     * name.
     */
    public interface OnSelectListener {
        void mOnSelectListener(int type,int id,String name);
    }

}
