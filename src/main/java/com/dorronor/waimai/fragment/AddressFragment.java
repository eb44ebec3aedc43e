/*
 * Lets the user pick an address near the device. initData starts a one-shot AMap location fix. A
 * successful fix reports the city to the LocationListener passed in the constructor and runs a POI
 * search around that point, while search(keyWord) asks AMap input tips for the typed text instead.
 * Both result callbacks refill the data and pointData lists, which stay index-aligned so a tapped
 * row maps to its name and coordinates. Picking a row posts a LocationEvent on EventBus and opens
 * MainActivity, while statusview switches between error, empty and content states as results
 * arrive.
 */
package com.dorronor.waimai.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.classic.common.MultipleStatusView;
import com.dorronor.common.utils.AMapErrorCode;
import com.dorronor.common.utils.DividerListItemDecoration;
import com.dorronor.common.utils.LogUtil;
import com.dorronor.common.utils.ToastUtil;
import com.dorronor.common.utils.Utils;
import com.dorronor.waimai.R;
import com.dorronor.waimai.activity.MainActivity;
import com.dorronor.waimai.adapter.AddressItemAdapter;
import com.dorronor.waimai.interfaces.LocationListener;
import com.dorronor.waimai.model.LocationEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址选择搜索
 */

@SuppressLint("ValidFragment")
public class AddressFragment extends CustomerBaseFragment
        implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {

    @BindView(R.id.content_view)
    RecyclerView rvAddress;
    @BindView(R.id.statusview)
    MultipleStatusView statusview;
    Unbinder unbinder;
    /**
     * Names of the listed places, filled by onPoiSearched or onGetInputtips; index i here matches
     * index i in pointData, which dealWithItemAdd relies on.
     */
    List<String> data = new ArrayList<>();
    /**
     * Coordinates for each entry in data, kept in the same order and at the same length.
     */
    List<LatLonPoint> pointData = new ArrayList<>();
    AddressItemAdapter addressAdapter;
    private DividerListItemDecoration divider;
    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption = null;


    /**
     * Indexed by num: POI gives the type for the nearby search and POI_NUM the matching type codes
     * for input tips, so both arrays must keep the same length and order; a num outside 0..3
     * throws ArrayIndexOutOfBoundsException in either search.
     */
    private String[] POI = new String[]{
            "",
            "楼宇",
            "住宅区",
            "学校|培训机构|驾校"
    };
    private String[] POI_NUM = new String[]{
            "",
            "120200|120201|120202|120203",
            "120300|120301|120302|120303|120304",
            "141200"};


    private int num;
    private LocationListener listener;
    /**
     * Set only by a successful location fix; searchAdd and search use it to scope their queries to
     * that city.
     */
    private String cityName;

    /**
     * Settings arrive through the constructor rather than fragment arguments, which is why the
     * class suppresses the ValidFragment lint check; listener receives the located city.
     */
    public AddressFragment(int num, LocationListener listener) {
        this.num = num;
        this.listener = listener;
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_address, null);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initData() {
        // Retry reruns the location fix; fast double taps are dropped so one tap does not start
        // two clients.
        statusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utils.isFastDoubleClick()) {
                    initLocation();
                }
            }
        });
        // The fix is asynchronous; its result reaches mLocationListener, which starts the POI
        // search.
        initLocation();
        this.divider = new DividerListItemDecoration.Builder(getActivity()).setHeight(R.dimen.dp_1).setColorResource(R.color.background).build();
        addressAdapter = new AddressItemAdapter(getActivity());
        this.rvAddress.addItemDecoration(divider);
        this.rvAddress.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.rvAddress.setAdapter(addressAdapter);
        // Rows report their position, which indexes data and pointData directly.
        addressAdapter.setOnAddItemClickListener(new AddressItemAdapter.OnAddItemClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                dealWithItemAdd(position);
            }
        });
    }


    /**
     * 处理item的选择
     *
     * @param position
     */
    private void dealWithItemAdd(int position) {
        // A position missing from either list, or a null point, lands in the catch and only shows
        // a toast, so no event is posted.
        try {
            LocationEvent locationEvent = new LocationEvent();
            locationEvent.setAddress(data.get(position));
            locationEvent.setLat(pointData.get(position).getLatitude());
            locationEvent.setLng(pointData.get(position).getLongitude());
            // The address and coordinates reach subscribers through EventBus rather than the
            // Intent, which carries no extras.
            EventBus.getDefault().post(locationEvent);
            startActivity(new Intent(getActivity(), MainActivity.class));
        } catch (Exception e) {
            ToastUtil.show(R.string.获取不到相关地址信息);
        }
    }

    private void initLocation() {
        // Each call builds a new client, so a retry destroys the previous one.
        if (this.mLocationClient != null) {
            this.mLocationClient.onDestroy();
        }
        this.mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        this.mLocationClient.setLocationListener(mLocationListener);
        this.mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        this.mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        this.mLocationOption.setOnceLocation(true);
        this.mLocationOption.setOnceLocationLatest(true);
        //设置是否返回逆地理地址信息
        this.mLocationOption.setNeedAddress(true);
        // Mock locations are not allowed and the location cache is off, so the search centers on a
        // fresh fix.
        this.mLocationOption.setMockEnable(false);
        //设置网络请求超时时间
        this.mLocationOption.setHttpTimeOut(10000);
        this.mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        this.mLocationClient.setLocationOption(this.mLocationOption);
        //启动定位
        this.mLocationClient.startLocation();

    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is ignored; error code 0 means success, and any other code shows the
            // error view plus a message mapped from that code.
            if (null != aMapLocation) {
                try {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        cityName = aMapLocation.getCity();
                        // The city goes to the listener before the search starts, so the caller
                        // has it even if the POI search fails.
                        listener.setCity(cityName);
                        searchAdd(aMapLocation, cityName);

                    } else {
                        ToastUtil.show(R.string.获取位置失败);
                        statusview.showError();
                        ToastUtil.show(AMapErrorCode.getResult(aMapLocation.getErrorCode()));
                        LogUtil.e("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                } catch (Exception e) {

                }
            }
        }
    };

    private void searchAdd(AMapLocation aMapLocation, String cityName) {
        // Searches by type only, within the located city; the first page holds up to 30 places.
        PoiSearch.Query query = new PoiSearch.Query("", POI[num], cityName);//keyWord表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示城市区号或者城市名。
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        // Limits results to a 1000 m radius around the fix; the answer arrives in onPoiSearched.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 1000));//第一个参数表示一个Latlng，第二个参数表示范围多少米
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls statusview and rvAddress, which is why the search callbacks check
        // statusview for null before touching any view.
        this.unbinder.unbind();
        this.mLocationClient.onDestroy();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // A null statusview means the view was destroyed while the search was in flight.
        if (statusview == null) {
            return;
        }
        // Any code other than 1000 counts as a failure.
        if (code != 1000) {
            statusview.showError();
            return;
        }
        List<PoiItem> pois = poiResult.getPois();//返回第一页的poi数据
        // Old rows are dropped first; the loop then adds title, snippet and point for each POI in
        // step, keeping the three lists the same length.
        data.clear();
        pointData.clear();
        if (pois.size() > 0) {
            List<String> address = new ArrayList<>();
            for (PoiItem p : pois) {
                data.add(p.getTitle());
                address.add(p.getSnippet());
                pointData.add(p.getLatLonPoint());
            }
            addressAdapter.setData(data, address);
            statusview.showContent();
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    public void search(String keyWord) {
        // The located city comes first. Tip types come from POI_NUM[num].
        InputtipsQuery inputquery = new InputtipsQuery(keyWord, cityName);
        // num picks the type codes that match the POI type used by the nearby search.
        inputquery.setType(POI_NUM[num]);
        Inputtips inputTips = new Inputtips(getActivity(), inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }


    @Override
    public void onGetInputtips(List<Tip> list, int code) {
        // Replies with any code other than 1000, or arriving after the view is gone, are ignored
        // and leave the previous list in place.
        if (code == 1000 && statusview != null) {
            data.clear();
            pointData.clear();
            if (list.size() > 0) {
                List<String> address = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    Tip tip = list.get(j);
                    // 如果该关键字不包含位置信息，则跳过
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    // Name, address and point are added together only for tips that passed the
                    // check, so data and pointData stay aligned; three tips where the second has
                    // no point yield two rows, at positions 0 and 1.
                    data.add(tip.getName());
                    address.add(tip.getAddress());
                    pointData.add(tip.getPoint());
                }
                addressAdapter.setData(data, address);
                statusview.showContent();
            } else {
                // An empty reply shows the empty state.
                statusview.showEmpty();
            }

        }
    }
}
