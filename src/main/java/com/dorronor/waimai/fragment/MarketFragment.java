/*
 * Shows a paged list of nearby markets fetched from the server for the stored coordinates and an
 * optional keyword. initView wires pull-to-refresh, load-more and the first request to
 * requestData, which posts page, position and keyword and then either replaces the adapter's rows
 * for page 1 or appends them. The search label opens NearMarketSearchDialogFragment, whose text
 * becomes the keyword for that request and every later refresh or load-more. The current page
 * lives in a static field, so every instance of the fragment shares it.
 */
package com.dorronor.waimai.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorronor.common.listener.BaseListener;
import com.dorronor.common.utils.Api;
import com.dorronor.common.utils.HttpUtils;
import com.dorronor.common.utils.JHRoute;
import com.dorronor.common.utils.OnRequestSuccessCallback;
import com.dorronor.waimai.R;
import com.dorronor.waimai.adapter.MyNearMarketRvAdapter;
import com.dorronor.waimai.model.NearMarketModel;
import com.dorronor.waimai.utils.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketFragment extends WaiMai_BaseFragment {
    private static final String TAG = "MarketFragment";

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private Gson gson = new Gson();
    private MyNearMarketRvAdapter nearMarketRvAdapter;
    private String mSearchText = "";

    /**
     * Refresh and search reset it to 1, load-more adds one, and a failed later page rolls it back.
     */
    private static int page = 1;

    @Override
    protected View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_market_layout, null);
        ButterKnife.bind(this, view);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        nearMarketRvAdapter = new MyNearMarketRvAdapter(getContext());
        rvList.setAdapter(nearMarketRvAdapter);
        //下拉刷新
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from the first page with the current keyword.
                page = 1;
                requestData(page, mSearchText);
            }
        });
        //加载更多
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; a failure undoes this in the callback.
                page++;
                requestData(page, mSearchText);
            }
        });
        requestData(page, "");

        nearMarketRvAdapter.setOnItemClickListener(new BaseListener<NearMarketModel.DataBean.ItemsBean>() {
            @Override
            public void onItemClick(int position, NearMarketModel.DataBean.ItemsBean data) {
                // Items without a link do nothing when tapped; others are handed to JHRoute.
                if (TextUtils.isEmpty(data.getLink())) {
                    return;
                }
                Log.d(TAG, "onItemClick: 点击 == " + data.getLink());
                JHRoute.route(data.getLink());
            }
        });


        return view;
    }

    /**
     * 请求网络数据
     */
    private void requestData(int page, String keyword) {
        Log.d(TAG, "requestData: 位置信息 == " + Api.LAT + "," + Api.LON);
        JSONObject object = new JSONObject();
        // Api.LON and Api.LAT are read at call time, so each request uses the last stored
        // position.
        try {
            object.put("page", page);
            object.put("lng", Api.LON);
            object.put("lat", Api.LAT);
            object.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace(); 
        }
        // Inside the callback, page is this method's parameter, which shadows the static field, so
        // writes back go through MarketFragment.page explicitly.
        HttpUtils.postUrl(getContext(), "client/waimai/market/index", object.toString(), false, new OnRequestSuccessCallback() {
            @Override
            public void onSuccess(String tag, String json) {
                Log.d(TAG, "onSuccess: json ==  " + json);
                try {
                    NearMarketModel nearMarketModel = gson.fromJson(json, NearMarketModel.class);
                    // Error "0" marks an accepted reply; page 1 replaces the rows and later pages
                    // append.
                    if (nearMarketModel.getError().equals("0")) {
                        List<NearMarketModel.DataBean.ItemsBean> items = nearMarketModel.getData().getItems();
                        if (page != 1) {
                            nearMarketRvAdapter.addData(items);
                        } else {
                            //如果是第一页的话
                            nearMarketRvAdapter.clearData();
                            nearMarketRvAdapter.addData(items);
                        }
                        nearMarketRvAdapter.notifyDataSetChanged();
                    } else if (page != 1) {
                        MarketFragment.page = page - 1;
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Both finishers run on every outcome, including a JSON parse failure, so neither
                // the refresh nor the load-more indicator keeps spinning.
                srlRefresh.finishRefresh(true);
                srlRefresh.finishLoadMore();
            }

            @Override
            public void onBeforeAnimate() {
                Log.d(TAG, "onBeforeAnimate: ");
            }

            @Override
            public void onErrorAnimate() {
                Log.d(TAG, "onErrorAnimate: ");
                // Same rollback as for a rejected reply; page 1 needs none.
                if (page != 1) {
                    MarketFragment.page = page - 1;
                }
                srlRefresh.finishRefresh(true);
                srlRefresh.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.tv_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                //搜索逻辑
                NearMarketSearchDialogFragment searchDialog = NearMarketSearchDialogFragment.getInstance();
                searchDialog.show(getActivity().getSupportFragmentManager(), "searchtu");
                // The listener is set after show; it only has to be in place before the user taps
                // search.
                searchDialog.setOnSearchListener(new NearMarketSearchDialogFragment.OnSearchListener() {
                    @Override
                    public void onSearch(String searchText) {
                        Log.d(TAG, "onSearch: 搜索词 == " + searchText);
                        mSearchText = searchText;
                        // An empty query puts the prompt text back on the label.
                        if (TextUtils.isEmpty(mSearchText)) {
                            tvSearch.setText(getString(R.string.请输入您要搜索的市场名));
                        } else {
                            tvSearch.setText(mSearchText);
                        }
                        // A new keyword starts from page 1, and mSearchText keeps it for later
                        // refresh and load-more calls.
                        page = 1;
                        requestData(page,searchText);
                        searchDialog.dismiss();
                    }
                });
                break;

        }
    }

    @Override
    protected void initData() {
        super.initData();
        ScreenUtils.setPaddingHeight(getContext(),llRoot);
    }
}
