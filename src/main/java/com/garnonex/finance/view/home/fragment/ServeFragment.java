/*
 * Shows a service screen: each resume requests one service-index response, and setData spreads it
 * over a header section and several RecyclerViews built from the same BaseRecyclerAdapter pattern.
 * Most item click handlers share one gate: a user who is not logged in goes to LogingTypeActivity,
 * a logged-in user without access sees the rl_dialog_group overlay, and a user with access gets
 * the item's action, usually a WebViewActivity opened with a path and a title. Two tab rows keep a
 * position-to-selected map, and binding the selected tab fills a second list, so a tab click that
 * calls notifyDataSetChanged swaps the list shown below it. The overlay's course list records
 * course_id and isaddvideo for the confirm button, and setData resets both on every reload.
 */
package com.garnonex.finance.view.home.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseFrag;
import com.garnonex.finance.model.bean.ApplyloginBean;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MYTestBean;
import com.garnonex.finance.model.bean.ServiceIndexBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.view.home.activity.CourseDetActivity;
import com.garnonex.finance.view.home.activity.MainActivity;
import com.garnonex.finance.view.home.activity.MyCourseDetActivity;
import com.garnonex.finance.view.home.activity.PdfActivity;
import com.garnonex.finance.view.home.activity.TestActivity;
import com.garnonex.finance.view.home.activity.TestResultActivity;
import com.garnonex.finance.view.home.webview.WebViewKfActivity;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.NetWorkUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so initView can register the fragment itself on fourteen header
 * and overlay views; onClick tells them apart by view id, and ll_no_buy and rl_dialog_group reach
 * only its default case.
 */
public class ServeFragment extends BaseFrag implements View.OnClickListener {
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_fenxpingu)
    LinearLayout ll_fenxpingu;
    @BindView(R.id.ll_caishancep)
    LinearLayout ll_caishancep;
    @BindView(R.id.ll_counter)
    LinearLayout ll_counter;
    @BindView(R.id.ll_jj_group)
    LinearLayout ll_jj_group;
    @BindView(R.id.ll_no_buy)
    LinearLayout ll_no_buy;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_server_course_title)
    TextView tv_server_course_title;
    @BindView(R.id.tv_server_end_time)
    TextView tv_server_end_time;
    @BindView(R.id.tv_server_gobuy)
    TextView tv_server_gobuy;
    @BindView(R.id.rl_server_fanan)
    RelativeLayout rl_server_fanan;
    @BindView(R.id.tv_fangan)
    TextView tv_fangan;
    @BindView(R.id.rv_jijin)
    RecyclerView rv_jijin;
    @BindView(R.id.rv_jj_lab)
    RecyclerView rv_jj_lab;
    @BindView(R.id.ll_server_53kf)
    LinearLayout ll_server_53kf;
    @BindView(R.id.rv_jjjx_tab)
    RecyclerView rv_jjjx_tab;
    @BindView(R.id.rv_productlist)
    RecyclerView rv_productlist;
    /**
     * Pull-to-refresh container; its listener is attached in refresh(), and getFinds turns its
     * spinner off when a request finishes.
     */
    @BindView(R.id.swipe)
    VerticalSwipeRefreshLayout swipe;
    @BindView(R.id.rv_bangdanlis)
    RecyclerView rv_bangdanlis;
    @BindView(R.id.rv_jjtj_lab)
    RecyclerView rv_jjtj_lab;
    /**
     * Course list inside the overlay; DialogCourseAdapter fills it, and a tap there chooses what
     * the confirm button opens.
     */
    @BindView(R.id.rv_dialog_course_list)
    RecyclerView rv_dialog_course_list;
    /**
     * Overlay inside the layout used as a dialog: the access gate shows it, tv_dlg_qx and
     * iv_server_dlg_clos hide it, and tv_dlg_qd hides it after opening a chosen course.
     */
    @BindView(R.id.rl_dialog_group)
    RelativeLayout rl_dialog_group;
    @BindView(R.id.iv_server_dlg_clos)
    ImageView iv_server_dlg_clos;
    @BindView(R.id.tv_dlg_qx)
    TextView tv_dlg_qx;
    @BindView(R.id.tv_dlg_qd)
    TextView tv_dlg_qd;
    /**
     * Gets a plain WebViewClient in initData, so pages loaded into this view navigate inside it
     * instead of being handed to another app.
     */
    @BindView(R.id.web_null)
    WebView web_null;
    @BindView(R.id.rl_jj_chicang)
    RelativeLayout rl_jj_chicang;


    /**
     * Latest response passed to setData; the access checks in the item click handlers and several
     * onClick cases read its vip_server part.
     */
    private ServiceIndexBean serviceIndexdata;
    /**
     * Course chosen in the overlay list, or -1 when none is chosen; setData resets it, the overlay
     * list click sets it and tv_dlg_qd refuses to continue while it is -1.
     */
    private int course_id = -1;
    /**
     * Travels with course_id: set from the same list row and sent as a string extra only when
     * course_id is not -1.
     */
    private int isaddvideo = -1;

    /**
     * Replaced with a new MyLoader on each getFinds call; applylogin and getcsTest build their own
     * loader instead of reusing this one.
     */
    private MyLoader loader;
    @Override
    protected int getLayoutId() {
        return R.layout.serve_fragment;
    }

    /**
     * Hides the right header action, shows the title, registers this fragment as click listener
     * and gives each RecyclerView its layout manager before any adapter is set.
     */
    @Override
    public void initView(View view) {
        rl_right.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("服务");
        ll_fenxpingu.setOnClickListener(this);
        ll_caishancep.setOnClickListener(this);
        ll_counter.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_server_course_title.setOnClickListener(this);
        rl_server_fanan.setOnClickListener(this);
        ll_no_buy.setOnClickListener(this);
        ll_server_53kf.setOnClickListener(this);
        tv_server_gobuy.setOnClickListener(this);
        rl_dialog_group.setOnClickListener(this);
        tv_dlg_qx.setOnClickListener(this);
        tv_dlg_qd.setOnClickListener(this);
        iv_server_dlg_clos.setOnClickListener(this);
        rl_jj_chicang.setOnClickListener(this);


        // The fund picture row, the tab rows and the ranking row scroll sideways, so their
        // managers are switched to HORIZONTAL; rv_productlist and the overlay list keep the
        // default vertical direction.
        LinearLayoutManager ms=new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jijin.setLayoutManager(ms);


        LinearLayoutManager jjjxms=new LinearLayoutManager(context);
        jjjxms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jjjx_tab.setLayoutManager(jjjxms);


        LinearLayoutManager bangdanlisms=new LinearLayoutManager(context);
        bangdanlisms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bangdanlis.setLayoutManager(bangdanlisms);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_productlist.setLayoutManager(linearLayoutManager);

        LinearLayoutManager tjsms=new LinearLayoutManager(context);
        tjsms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jjtj_lab.setLayoutManager(tjsms);

        LinearLayoutManager dilisms = new LinearLayoutManager(context);
        rv_dialog_course_list.setLayoutManager(dilisms);

        // Five columns: for example, seven service entries lay out as a row of five and a row of
        // two.
        rv_jj_lab.setLayoutManager(new GridLayoutManager(context,5));

        // Only the colours of the refresh spinner are set here; what a pull does is decided later
        // in refresh().
        swipe.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary,
                R.color.colorPrimaryDark);
    }

    /**
     * Runs only the WebView setup; loading data is left to onResume, so the screen refreshes each
     * time it becomes visible again.
     */
    @Override
    public void initData() {
        web_null.setWebViewClient(new WebViewClient());
    }


    /**
     * Requests a joint-login response for the given user and mobile and, on success, opens
     * WebViewActivity on the returned auth URL with a fixed title.
     */
    private void applylogin(String userId, String mobile){
        showLoading();
        // A fresh loader per call; the third argument is a fixed "1" sent with every request.
        new MyLoader(getActivity()).applylogin(userId,mobile,"1")
                .subscribe(new SxlSubscriber<BaseBean<ApplyloginBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ApplyloginBean> plansstuBean) {
                        Log.e("url","联合登录" + plansstuBean.getMsg());
                        Log.e("联合登录url","AuthUrl" + plansstuBean.getData().getBody().getAuthUrl());
                        Intent intentjj=new Intent();
                        // The auth URL is read through getData().getBody(), so success assumes
                        // both levels of the response are present.
                        intentjj.putExtra("path",plansstuBean.getData().getBody().getAuthUrl());
                        intentjj.putExtra("title", "基金持仓");
                        intentjj.setClass(context, WebViewActivity.class);
                        startActivity(intentjj);
                    }

                    // Clears the loading indicator that applylogin showed before the request.
                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }

                });
    }
    /**
     * Loads the service-index data; on a non-null body it hands it to setData, otherwise it shows
     * a toast and leaves the current lists as they are.
     */
    private void getFinds() {
        showLoading();
        loader = new MyLoader(getActivity());
        loader.ServiceIndex()
                .subscribe(new SxlSubscriber<BaseBean<ServiceIndexBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ServiceIndexBean> indexBean) {
                        // A successful reply with no data counts as empty: the same toast as a
                        // failed request, and setData is skipped.
                        if (indexBean.getData() != null) {
                            setData(indexBean.getData());
                        }else{
                            ToastUtils.ToastMessage(context,"暂无数据");
                        }
                    }

                    // Stops both the loading indicator and the swipe spinner, so a pull-to-refresh
                    // that triggered this request ends here too.
                    @Override
                    protected void onFinish() {
                        stopLoading();
                        swipe.setRefreshing(false);
                    }

                    // Lets the base subscriber handle the error first, then shows the same
                    // empty-data toast as the null-body case.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.ToastMessage(context,"暂无数据");
                    }
                });
    }


    /**
     * Rebuilds the whole screen from one response: resets the overlay choice, sets the header by
     * VIP state and then replaces the adapter of every list.
     */
    private void setData(ServiceIndexBean data) {
        // Any earlier overlay choice is cleared because DialogCourseAdapter builds a new map with
        // nothing selected; without this reset tv_dlg_qd could open a course that no row shows as
        // chosen.
        course_id = -1;
        isaddvideo = -1;
        serviceIndexdata=data;

        // Access rule used all over this class: isvip "1", or isviewfund "1" or "2". Example:
        // isvip "0" with isviewfund "2" passes and shows ll_jj_group; isvip "0" with isviewfund
        // "0" hides it.
        if (serviceIndexdata.getVip_server().getIsvip().equals("1") || serviceIndexdata.getVip_server().getIsviewfund().equals("1")|| serviceIndexdata.getVip_server().getIsviewfund().equals("2")){
            ll_jj_group.setVisibility(View.VISIBLE);
        }else{
            ll_jj_group.setVisibility(View.GONE);
        }
        // VIP branch: shows the clickable course title and end time and hides ll_no_buy; this
        // check also tolerates a null isvip.
        if (data.getVip_server().getIsvip() != null && data.getVip_server().getIsvip().equals("1")) {
            tv_server_course_title.setVisibility(View.VISIBLE);
            tv_server_course_title.setText(data.getVip_server().getTitle());
            tv_server_end_time.setText(data.getVip_server().getEnd_time());
            ll_no_buy.setVisibility(View.GONE);
            // Uses the same non-null, non-empty test as the rl_server_fanan click, so the label
            // says a plan exists exactly when tapping it can open PdfActivity.
            if (serviceIndexdata.getVip_server().getFangan() != null && !serviceIndexdata.getVip_server().getFangan().equals("")) {
                tv_fangan.setText("您的最新方案");
            } else {
                tv_fangan.setText("暂无方案");
            }
        } else {
            // Non-VIP users get an empty end time and the ll_no_buy block, whose tv_server_gobuy
            // button opens MainActivity.
            tv_server_end_time.setText("");
            tv_server_course_title.setVisibility(View.GONE);
            ll_no_buy.setVisibility(View.VISIBLE);
        }

        // The five lists are filled in this order; tjAdaple and JjjxAdaple also fill rv_jijin and
        // rv_productlist indirectly once their first tab is bound.
        jjfwAdaple(data.getJijin_server());

        tjAdaple(data.getJijin_ad());

        JjjxAdaple(data.getJijin_jingxuan().getList());

        bangdanAdaple(data.getJijin_bangdan());

        DialogCourseAdapter(data.getLicaifudao().getData());
    }

    /**
     * Single-choice list for the overlay: a position-to-checked map drives the check icon, and a
     * tap stores the row's course id and video flag in the fields tv_dlg_qd reads.
     */
    private void DialogCourseAdapter(List<ServiceIndexBean.licaifudaoBean.DataDTO> licaifudaodata) {

        // Every row starts unchecked, matching course_id being -1 after setData.
        Map<Integer, Boolean> map = new HashMap<>();
        for (int i=0;i<licaifudaodata.size();i++){
                map.put(i,false);
        }

        BaseRecyclerAdapter<ServiceIndexBean.licaifudaoBean.DataDTO> adapter = new BaseRecyclerAdapter<ServiceIndexBean.licaifudaoBean.DataDTO>(context, licaifudaodata){

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.dlg_course_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ServiceIndexBean.licaifudaoBean.DataDTO item) {
                ImageView iv_dlg_flg = holder.getImageView(R.id.iv_dlg_flg);
                TextView tv_dlg_title = holder.getTextView(R.id.tv_dlg_title);

                tv_dlg_title.setText(item.getCourse_title());
                // The map has an entry for each index of the list, so get(position) always returns
                // a Boolean here.
                if (map.get(position)){
                    iv_dlg_flg.setBackgroundResource(R.mipmap.icon_checkitup);
                }else{
                    iv_dlg_flg.setBackgroundResource(R.drawable.iv_bg_cccccc360);
                }
            }
        };

        rv_dialog_course_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Clears every mark, checks the tapped row and rebinds all rows so the icons
                // update. Example: tapping row 2 after row 0 leaves {0:false, 1:false, 2:true},
                // and course_id becomes row 2's course id.
                for (int i=0;i<adapter.getData().size();i++){
                    map.put(i,false);
                }
                map.put(pos,true);
                adapter.notifyDataSetChanged();
                course_id = adapter.getData().get(pos).getCourse_id();
                isaddvideo = adapter.getData().get(pos).getIsaddvideo();
            }
        });

    }


    /**
     * Fills the five-column service grid; each cell shows a title and an image, and a tap passes
     * the access gate before opening that entry's url.
     */
    private void jjfwAdaple(List<ServiceIndexBean.JijinServerDTO> jijinServer) {
        BaseRecyclerAdapter<ServiceIndexBean.JijinServerDTO> adapter = new BaseRecyclerAdapter<ServiceIndexBean.JijinServerDTO>(context,jijinServer){

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.jjfw_lab;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ServiceIndexBean.JijinServerDTO item) {
                TextView tv_jjfw_1 = holder.getTextView(R.id.tv_jjfw_1);
                ImageView iv_jjfw_1 = holder.getImageView(R.id.iv_jjfw_1);

                tv_jjfw_1.setText(item.getTitle());
                // R.mipmap.place is passed as the placeholder drawable for the cell image.
                GlideUtile.setImage(context,item.getImgUrl(),R.mipmap.place,iv_jjfw_1);
            }
        };

        rv_jj_lab.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Gate order: login first, then the access rule; only when both pass is the tapped
                // entry's url and title sent to WebViewActivity.
                if (getIsLogin()){
                    if (serviceIndexdata.getVip_server().getIsvip().equals("1") || serviceIndexdata.getVip_server().getIsviewfund().equals("1")|| serviceIndexdata.getVip_server().getIsviewfund().equals("2")){
                        Intent intentpaihang=new Intent();
                        intentpaihang.putExtra("path",adapter.getData().get(pos).getUrl());
                        intentpaihang.putExtra("title", adapter.getData().get(pos).getTitle());
                        intentpaihang.setClass(context, WebViewActivity.class);
                        startActivity(intentpaihang);
                    }else{
                        rl_dialog_group.setVisibility(View.VISIBLE);
                    }
                }else{
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
            }
        });
    }

    /**
     * Fills the horizontal ranking row; each card has an icon, a title, its own nested product
     * list and an image that opens the card's urls through the access gate.
     */
    private void bangdanAdaple(List<ServiceIndexBean.JijinBangdanDTO> bangdan) {
        BaseRecyclerAdapter<ServiceIndexBean.JijinBangdanDTO> adapter = new BaseRecyclerAdapter<ServiceIndexBean.JijinBangdanDTO>(context,bangdan){

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.bangdan_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ServiceIndexBean.JijinBangdanDTO item) {
                TextView tv_bd_title = holder.getTextView(R.id.tv_bd_title);
                ImageView iv_urls = holder.getImageView(R.id.iv_urls);
                ImageView iv_01_icon = holder.getImageView(R.id.iv_01_icon);

                // Each card holds a nested RecyclerView that gets a new vertical manager and a new
                // adapter on every bind, so a recycled card always shows the list of the item now
                // bound to it.
                RecyclerView rv_productList = (RecyclerView) holder.getView(R.id.rv_productList);
                LinearLayoutManager bangdanproduct=new LinearLayoutManager(context);
                rv_productList.setLayoutManager(bangdanproduct);
                GlideUtile.setImage(context,item.getIcon(),R.mipmap.place,iv_01_icon);
                tv_bd_title.setText(item.getTitle());

                bangdanProduct(rv_productList, item.getProductList());

                // Set again on each bind; the listener replaces the one from the card's previous
                // item and opens the current item's urls.
                iv_urls.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getIsLogin()){
                            if (serviceIndexdata.getVip_server().getIsvip().equals("1") || serviceIndexdata.getVip_server().getIsviewfund().equals("1")|| serviceIndexdata.getVip_server().getIsviewfund().equals("2")){
                                Intent intent=new Intent();
                                intent.putExtra("path",item.getUrls());
                                intent.putExtra("title", "知行学堂");
                                intent.setClass(context, WebViewActivity.class);
                                startActivity(intent);
                            }else{
                                rl_dialog_group.setVisibility(View.VISIBLE);
                            }
                        }else{
                            IntentUtils.startActivity(context, LogingTypeActivity.class);
                        }
                    }
                });

            }
        };

        rv_bangdanlis.setAdapter(adapter);
    }

    /**
     * Fills one card's nested product list: rank number and name per row, the first three ranks
     * highlighted, and a tap opening the product's urls through the access gate.
     */
    private void bangdanProduct(RecyclerView rv, List<ServiceIndexBean.JijinBangdanDTO.ProductListDTO> productList) {

        BaseRecyclerAdapter<ServiceIndexBean.JijinBangdanDTO.ProductListDTO> adapter = new BaseRecyclerAdapter<ServiceIndexBean.JijinBangdanDTO.ProductListDTO>(context,productList){

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.bd_product_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ServiceIndexBean.JijinBangdanDTO.ProductListDTO item) {
                TextView tv_pos = holder.getTextView(R.id.tv_pos);
                TextView tv_prod_title = holder.getTextView(R.id.tv_prod_title);

                tv_prod_title.setText(item.getName());
                // Concatenation with an empty string turns the number into text before setText.
                tv_pos.setText(item.getNumber()+"");
                // Positions 0, 1 and 2 get the larger highlight colour; any later row, for example
                // position 3, gets grey at size 16. The else branch matters because recycled rows
                // would otherwise keep the highlight.
                if (position==0 || position==1 || position==2){
                    tv_pos.setTextColor(getResources().getColor(R.color.coll_FF3838));
                    tv_pos.setTextSize(18);
                }else{
                    tv_pos.setTextColor(getResources().getColor(R.color.color_999));
                    tv_pos.setTextSize(16);
                }
            }
        };

        rv.setAdapter(adapter);

        // Same gate as the card image: not logged in opens LogingTypeActivity, logged in without
        // access shows the overlay.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (getIsLogin()){
                    if (serviceIndexdata.getVip_server().getIsvip().equals("1") || serviceIndexdata.getVip_server().getIsviewfund().equals("1")|| serviceIndexdata.getVip_server().getIsviewfund().equals("2")){
                        Intent intent=new Intent();
                        intent.putExtra("path",adapter.getData().get(pos).getUrls());
                        intent.putExtra("title", "知行学堂");
                        intent.setClass(context, WebViewActivity.class);
                        startActivity(intent);
                    }else{
                        rl_dialog_group.setVisibility(View.VISIBLE);
                    }
                }else{
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
            }
        });

    }


    /**
     * Builds the recommendation tab row; the selected tab shows its second label style and pushes
     * its product list into rv_jijin through jijinAdaple.
     */
    private void tjAdaple(List<ServiceIndexBean.JijinTuijianDTO> tuijiandata) {

        // The first tab starts selected so rv_jijin is filled on the first bind; with an empty
        // list no entry exists and jijinAdaple is not called from here.
        Map<Integer, Boolean> map = new HashMap<>();
        for (int i=0;i<tuijiandata.size();i++){
            if (i==0){
                map.put(i,true);
            }else{
                map.put(i,false);
            }
        }

        BaseRecyclerAdapter<ServiceIndexBean.JijinTuijianDTO> adapter = new BaseRecyclerAdapter<ServiceIndexBean.JijinTuijianDTO>(context,tuijiandata){

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.tj_lab_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ServiceIndexBean.JijinTuijianDTO item) {
                TextView tv_server_tuijian1 = holder.getTextView(R.id.tv_server_tuijian1);
                TextView tv_server_tuijian2 = holder.getTextView(R.id.tv_server_tuijian2);

                tv_server_tuijian1.setText(item.getTab());
                tv_server_tuijian2.setText(item.getTab());
                // Binding the selected tab has a side effect: it replaces rv_jijin's adapter with
                // that tab's products, so the tab row and the picture row stay in step.
                if (map.get(position)){
                    tv_server_tuijian1.setVisibility(View.GONE);
                    tv_server_tuijian2.setVisibility(View.VISIBLE);
                    jijinAdaple(item.getProductList());
                }else{
                    tv_server_tuijian1.setVisibility(View.VISIBLE);
                    tv_server_tuijian2.setVisibility(View.GONE);
                }
            }
        };

        rv_jjtj_lab.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // A permitted tap moves the selection and rebinds the row, which makes the newly
                // selected tab refill rv_jijin; without access the selection stays and the overlay
                // appears.
                if (getIsLogin()){
                    if (serviceIndexdata.getVip_server().getIsvip().equals("1") || serviceIndexdata.getVip_server().getIsviewfund().equals("1")|| serviceIndexdata.getVip_server().getIsviewfund().equals("2")){
                        for (int i=0;i<adapter.getData().size();i++){
                            map.put(i,false);
                        }
                        map.put(pos,true);
                        adapter.notifyDataSetChanged();
                    }else{
                        rl_dialog_group.setVisibility(View.VISIBLE);
                    }
                }else{
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }

            }
        });
    }

    //挑选基金
    private void jijinAdaple(List<ServiceIndexBean.JijinTuijianDTO.ProductListDTO> starsbean) {
        // One picture per product, loaded into iv_jijin_pic through GlideUtile.setTransformImage;
        // this adapter replaces whatever rv_jijin showed before.
        BaseRecyclerAdapter<ServiceIndexBean.JijinTuijianDTO.ProductListDTO> adapter = new BaseRecyclerAdapter<ServiceIndexBean.JijinTuijianDTO.ProductListDTO>(context,starsbean){

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.jijin_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ServiceIndexBean.JijinTuijianDTO.ProductListDTO item) {
                ImageView iv_jijin_pic = holder.getImageView(R.id.iv_jijin_pic);
                GlideUtile.setTransformImage(context,item.getBanner_img(),iv_jijin_pic,16);
            }
        };

        rv_jijin.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (getIsLogin()){
                    if (serviceIndexdata.getVip_server().getIsvip().equals("1") || serviceIndexdata.getVip_server().getIsviewfund().equals("1")|| serviceIndexdata.getVip_server().getIsviewfund().equals("2")){
                        // Products with a null or empty link_url do nothing on tap even when the
                        // user passes the gate.
                        if (adapter.getData().get(pos).getLink_url()!=null && !adapter.getData().get(pos).getLink_url().equals("")){
                            Intent intent=new Intent();
                            intent.putExtra("path",adapter.getData().get(pos).getLink_url());
                            intent.putExtra("title", "知行学堂");
                            intent.setClass(context, WebViewActivity.class);
                            startActivity(intent);
                        }
                    }else {
                        rl_dialog_group.setVisibility(View.VISIBLE);
                    }
                }else{
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
            }
        });
    }


    /**
     * Builds the featured tab row: the selected tab gets a larger title and a visible indicator
     * and fills rv_productlist through productListAdaple.
     */
    private void JjjxAdaple(List<ServiceIndexBean.JijinJingxuanDTO.ListDTO> jingxuan) {

        // Same start state as tjAdaple: tab 0 is selected, so the first bind fills the product
        // list below.
        Map<Integer, Boolean> map = new HashMap<>();
        for (int i=0;i<jingxuan.size();i++){
            if (i==0){
                map.put(i,true);
            }else{
                map.put(i,false);
            }
        }
        //基金精选
        BaseRecyclerAdapter<ServiceIndexBean.JijinJingxuanDTO.ListDTO> adapter2 = new BaseRecyclerAdapter<ServiceIndexBean.JijinJingxuanDTO.ListDTO>(context,jingxuan){

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.jx_tab_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ServiceIndexBean.JijinJingxuanDTO.ListDTO item) {
                TextView tv_jx_title = holder.getTextView(R.id.tv_jx_title);
                View v_tab = holder.getView(R.id.v_tab);
                tv_jx_title.setText(item.getTitle());
                // Selected tab: size 16, indicator shown and product list rebuilt; other tabs:
                // size 14 with the indicator hidden, which also resets recycled views.
                if (map.get(position)){
                    tv_jx_title.setTextSize(16);
                    v_tab.setVisibility(View.VISIBLE);
                    productListAdaple(item.getProductList());
                }else{
                    tv_jx_title.setTextSize(14);
                    v_tab.setVisibility(View.GONE);
                }
            }
        };

        rv_jjjx_tab.setAdapter(adapter2);


        adapter2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (getIsLogin()){
                    if (serviceIndexdata.getVip_server().getIsvip().equals("1") || serviceIndexdata.getVip_server().getIsviewfund().equals("1")|| serviceIndexdata.getVip_server().getIsviewfund().equals("2")){
                        // Clears the marks over the same list the adapter holds, then marks the
                        // tapped tab; the rebind then calls productListAdaple for it.
                        for (int i=0;i<jingxuan.size();i++){
                            map.put(i,false);
                        }
                        map.put(pos,true);
                        adapter2.notifyDataSetChanged();
                    }else {
                        rl_dialog_group.setVisibility(View.VISIBLE);
                    }
                }else{
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }

            }
        });
    }


    /**
     * Fills rv_productlist with fund rows: name, type tag, button text and two labelled figures,
     * each figure turned green when its text starts with a minus sign.
     */
    private void productListAdaple(List<ServiceIndexBean.JijinJingxuanDTO.ListDTO.ProductListDTO> productList) {
        BaseRecyclerAdapter<ServiceIndexBean.JijinJingxuanDTO.ListDTO.ProductListDTO> adapter = new BaseRecyclerAdapter<ServiceIndexBean.JijinJingxuanDTO.ListDTO.ProductListDTO>(context,productList){

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.product_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ServiceIndexBean.JijinJingxuanDTO.ListDTO.ProductListDTO item) {

                TextView tv_product_name = holder.getTextView(R.id.tv_product_name);
                TextView tv_product_fundType = holder.getTextView(R.id.tv_product_fundType);
                TextView tv_buttontext = holder.getTextView(R.id.tv_buttontext);

                TextView tv_zbnr = holder.getTextView(R.id.tv_zbnr);
                TextView tv_zbmc = holder.getTextView(R.id.tv_zbmc);

                TextView tv_sy2 = holder.getTextView(R.id.tv_sy2);
                TextView tv_sybt2 = holder.getTextView(R.id.tv_sybt2);


                // The view's original text colours are stored once in its own tag and restored on
                // every bind, so a recycled row that was green for a negative figure goes back to
                // its default colour. Example: "-1.2" turns green, a later "3.4" in the same view
                // shows the stored colour.
                if (tv_zbnr.getTag(R.id.tv_zbnr) == null) tv_zbnr.setTag(R.id.tv_zbnr, tv_zbnr.getTextColors());
                tv_zbnr.setTextColor((ColorStateList) tv_zbnr.getTag(R.id.tv_zbnr));
                if (tv_sy2.getTag(R.id.tv_sy2) == null) tv_sy2.setTag(R.id.tv_sy2, tv_sy2.getTextColors());
                tv_sy2.setTextColor((ColorStateList) tv_sy2.getTag(R.id.tv_sy2));
                // Empty figures skip the sign check because substring(0,1) on an empty string
                // throws StringIndexOutOfBoundsException.
                if (!item.getSy1().equals("")){
                    String substr1 = item.getSy1().substring(0,1);
                    if(substr1.equals("-")){
                        tv_zbnr.setTextColor(getResources().getColor(R.color.colors_46cc2b));
                    }
                    Log.e("url","substr1:"+substr1);
                }

                if (!item.getSy2().equals("")){
                    String substr2 = item.getSy2().substring(0,1);
                    if(substr2.equals("-")){
                        tv_sy2.setTextColor(getResources().getColor(R.color.colors_46cc2b));
                    }
                    Log.e("url","substr2:"+substr2);

                }


                // Text is set after the colour decision; the colour only depends on the first
                // character of the same string.
                tv_zbnr.setText(item.getSy1());
                tv_sy2.setText(item.getSy2());

                tv_zbmc.setText(item.getSybt1());
                tv_sybt2.setText(item.getSybt2());

                tv_product_name.setText(item.getName());
                tv_product_fundType.setText(item.getTag());
                tv_buttontext.setText(item.getMs());
            }
        };

        rv_productlist.setAdapter(adapter);


        // A permitted tap opens the product url only when it is non-null and non-empty; otherwise
        // nothing happens.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (getIsLogin()){
                    if (serviceIndexdata.getVip_server().getIsvip().equals("1") || serviceIndexdata.getVip_server().getIsviewfund().equals("1")|| serviceIndexdata.getVip_server().getIsviewfund().equals("2")){
                        if (adapter.getData().get(pos).getUrl()!=null && !adapter.getData().get(pos).getUrl().equals("")){
                            Intent intent=new Intent();
                            intent.putExtra("path",adapter.getData().get(pos).getUrl());
                            intent.putExtra("title", "知行学堂");
                            intent.setClass(context, WebViewActivity.class);
                            startActivity(intent);
                        }
                    }else {
                        rl_dialog_group.setVisibility(View.VISIBLE);
                    }
                }else{
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
            }
        });

    }


    /**
     * 刷新
     */
    private void refresh() {

        // Pull-to-refresh reloads only when NetWorkUtils reports a connection; offline it shows a
        // toast and stops the spinner itself, since no request will reach getFinds' onFinish.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetWorkUtils.isConnected(context)) {
                    getFinds();
                } else {
                    ToastUtils.ToastMessage(context, "网络未连接");
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Each resume reloads the screen and registers the refresh listener again, so data shown after
     * returning from another screen is current.
     */
    @Override
    public void onResume() {
        super.onResume();
        // For a logged-in user the stored uid is read and logged; the mobile value read on the
        // next line is not kept.
        if (getIsLogin()) {
            Long uid = DbUserInfoUtils.getInstance(context).getUserInfo().getUid();
            DbUserInfoUtils.getInstance(context).getUserInfo().getMobile();
            Log.e("url","uid:"+uid);
        }
        getFinds();
        refresh();
    }


    /**
     * Routes clicks from the views registered in initView; several cases read serviceIndexdata, so
     * they rely on setData having run at least once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // This entry only shows a toast.
            case R.id.ll_caishancep:
                ToastUtils.ToastMessage(context,"待开发");
                break;
            // Opens a fixed calculator page in WebViewActivity with its own title.
            case R.id.ll_counter:
                Intent intentylc=new Intent();
                intentylc.putExtra("path","https://tools.example/tools/calculator.html");
                intentylc.putExtra("title", "理财计算器");
                intentylc.setClass(context, WebViewActivity.class);
                startActivity(intentylc);
                break;
            // Opens the VIP course from vip_server; the view is only visible in the VIP branch of
            // setData.
            case R.id.tv_server_course_title:
                Intent intent=new Intent();
                intent.putExtra("courseid",serviceIndexdata.getVip_server().getCourse_id());
                intent.setClass(context, MyCourseDetActivity.class);
                startActivity(intent);
                break;
            // Both the cancel text and the close icon just hide the overlay and keep the current
            // course choice.
            case R.id.tv_dlg_qx:
            case R.id.iv_server_dlg_clos:
                rl_dialog_group.setVisibility(View.GONE);
                break;
            // Confirm opens CourseDetActivity only after a row was chosen in the overlay list;
            // both values go as strings, and the overlay closes once the activity is started.
            case R.id.tv_dlg_qd:
                if(course_id != -1){
                    Intent dlgintent=new Intent();
                    dlgintent.putExtra("courseid",""+course_id);
                    dlgintent.putExtra("isaddvideo",""+isaddvideo);
                    dlgintent.setClass(context, CourseDetActivity.class);
                    startActivity(dlgintent);
                    rl_dialog_group.setVisibility(View.GONE);
                }else{
                    ToastUtils.ToastMessage(context,"请选择课程");
                }
                break;
            // Opens either the test or its result, decided by getcsTest's response.
            case R.id.ll_fenxpingu:
                getcsTest();
                break;
            // Both customer-service entries open the same WebViewKfActivity.
            case R.id.ll_server_53kf:
            case R.id.tv_kefu:
                IntentUtils.startActivity(context,WebViewKfActivity.class);
                break;
            // Passes 2 as the extra argument of IntentUtils.startActivity when opening
            // MainActivity.
            case R.id.tv_server_gobuy:
                IntentUtils.startActivity(context, MainActivity.class,2);
                break;
            // Opens the plan PDF only when vip_server holds a non-empty fangan value; otherwise a
            // toast says there is none.
            case R.id.rl_server_fanan:
                if (serviceIndexdata.getVip_server().getFangan()!=null && !serviceIndexdata.getVip_server().getFangan().equals("")){
                    Intent intentpdf=new Intent();
                    intentpdf.putExtra("pdfurl",serviceIndexdata.getVip_server().getFangan());
                    intentpdf.setClass(context, PdfActivity.class);
                    startActivity(intentpdf);
                }else{
                    ToastUtils.ToastMessage(context,"没有方案");
                }
                break;
            // Logged-in users start the joint-login request with their stored uid as text and
            // their mobile; others go to LogingTypeActivity.
            case R.id.rl_jj_chicang:
                if (getIsLogin()){
                    Log.e("点击基金持仓AAAA","AA");
                    Long uid = DbUserInfoUtils.getInstance(context).getUserInfo().getUid();
                    String mobile = DbUserInfoUtils.getInstance(context).getUserInfo().getMobile();
                    applylogin(uid+"",mobile);

                }else{
                    Log.e("点击基金持仓BBB","BBB");
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            default:break;
        }
    }

    /**
     * Requests test status with the fixed argument "3" and uses only the first returned element:
     * is_exam 1 opens TestResultActivity with the exam id, anything else opens TestActivity with
     * the paper id and exam id.
     */
    private void getcsTest(){
        new MyLoader(getActivity()).Mytest("3")
                .subscribe(new SxlSubscriber<BaseBean<List<MYTestBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<MYTestBean>> listBaseBean) {
                        // A null or empty list ends the handler without opening anything.
                        if (listBaseBean.getData() == null || listBaseBean.getData().isEmpty()) return;
                        if (listBaseBean.getData().get(0).getIs_exam()==1 ){
                            Intent intent=new Intent();
                            intent.putExtra("examid",""+listBaseBean.getData().get(0).getExam_id());
                            intent.setClass(context, TestResultActivity.class);
                            startActivity(intent);
                        }else{
                            Intent intent=new Intent();
                            intent.putExtra("paper_id",""+listBaseBean.getData().get(0).getTpid());
                            intent.putExtra("examid",""+listBaseBean.getData().get(0).getExam_id());
                            intent.setClass(context, TestActivity.class);
                            startActivity(intent);
                        }
                    }

                    // Nothing to clean up here, since getcsTest never calls showLoading.
                    @Override
                    protected void onFinish() {

                    }

                    // Only the base subscriber's handling runs; no toast is shown for this
                    // request.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }
}
