package com.garnonex.finance.view.home.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseFrag;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MsgBean;
import com.garnonex.finance.model.bean.OtherCourseBean;
import com.garnonex.finance.model.bean.StudycenterBean;
import com.garnonex.finance.model.bean.TodayliveBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.utils.LiveUtils;
import com.garnonex.finance.view.home.activity.AllCourseListActivity;
import com.garnonex.finance.view.home.activity.CourseDetActivity;
import com.garnonex.finance.view.home.activity.MsgActivity;
import com.garnonex.finance.view.home.activity.MyCourseDetActivity;
import com.garnonex.finance.view.home.webview.WebViewKfActivity;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.NetWorkUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class FindFragment extends BaseFrag {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.iv_isshow)
    ImageView iv_isshow;
    @BindView(R.id.rv_today_openl_list)
    RecyclerView rv_today_openl_list;
    @BindView(R.id.rv_my_course)
    RecyclerView rv_my_course;
    @BindView(R.id.tv_gd_course)
    TextView tv_gd_course;
    @BindView(R.id.ll_today_group)
    LinearLayout ll_today_group;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_null_course)
    LinearLayout ll_null_course;
    @BindView(R.id.tv_yk)
    TextView tv_yk;
@BindView(R.id.ll_null_data)
LinearLayout ll_null_data;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
@BindView(R.id.rv_find_course_list)
RecyclerView rv_find_course_list;
    @BindView(R.id.ll_null_xinshou_data)
    LinearLayout ll_null_xinshou_data;
    @BindView(R.id.rv_xinshou_course_list)
    RecyclerView rv_xinshou_course_list;
    @BindView(R.id.rv_licaifudao_list)
    RecyclerView rv_licaifudao_list;
    @BindView(R.id.swipe)
    VerticalSwipeRefreshLayout swipe;

    @Override
    protected int getLayoutId() {
        return R.layout.find_fragment;
    }

    @Override
    public void initView(View view) {
        rl_right.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("学习中心");
        rv_licaifudao_list.setLayoutManager(new LinearLayoutManager(context));
        tv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "initView  " + context);
                IntentUtils.startActivity(context, WebViewKfActivity.class);
            }
        });
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIsLogin()) {
                    IntentUtils.startActivity(context, MsgActivity.class);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
            }
        });
        tv_yk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIsLogin()) {
                    IntentUtils.startActivity(context, AllCourseListActivity.class);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
            }
        });
        rv_xinshou_course_list.setLayoutManager(new LinearLayoutManager(context));
        rv_find_course_list.setLayoutManager(new LinearLayoutManager(context));
        rv_today_openl_list.setLayoutManager(new LinearLayoutManager(context));
        rv_my_course.setLayoutManager(new LinearLayoutManager(context));

        //刷新样式
        swipe.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary, R.color.colorPrimaryDark);
    }

    @Override
    public void initData() {

    }

    private void refresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetWorkUtils.isConnected(context)) {
                    getFinds();
                    Mymsglist("0", "2");
                } else {
                    ToastUtils.ToastMessage(context, "网络未连接");
                    swipe.setRefreshing(false);
                }
            }
        });
    }
    private MyLoader loader;

private void Mymsglist(String ifread,String types){
    MyLoader loader=new MyLoader(getActivity());
    loader.Mymsglist(ifread,types).subscribe(new SxlSubscriber<BaseBean<MsgBean>>() {
        @Override
        public void onSuccess(BaseBean<MsgBean> baseBean) {
            if (baseBean.getData()!=null&&baseBean.getData().getUnread()>0){
                iv_isshow.setVisibility(View.VISIBLE);
            }else {
                iv_isshow.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onFinish() {

        }
    });


}
    private void getFinds() {

        showLoading();
         loader = new MyLoader(getActivity());
        loader.Studycentre().subscribe(new SxlSubscriber<BaseBean<StudycenterBean>>() {
            @Override
            public void onSuccess(BaseBean<StudycenterBean> indexBeanBaseBean) {
                Log.e(TAG, "getFinds  " + indexBeanBaseBean.getData());
                if (indexBeanBaseBean.getData() != null) {

                    setData(indexBeanBaseBean.getData());
                } else {
                    ToastUtils.ToastMessage(context, "暂无数据");
                }
            }

            @Override
            protected void onFinish() {
                stopLoading();
                swipe.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.ToastMessage(context, "暂无数据");
            }
        });

    }

    private void setData(StudycenterBean data) {
        Log.e(TAG, "setData  " + data);

        if (data.getMy_course()!=null&&data.getMy_course().getData()!=null&&data.getMy_course().getData().size()>0){

            setWordAdaple(data.getMy_course().getData());
            ll_null_course.setVisibility(View.GONE);
            rv_my_course.setVisibility(View.VISIBLE);
        }else {
            rv_my_course.setVisibility(View.GONE);
            ll_null_course.setVisibility(View.VISIBLE);
        }
        if (data.getToday_live()!=null&&data.getToday_live().size()>0){
            ll_today_group.setVisibility(View.VISIBLE);
            tv_top_title.setText("今日直播");
            setTodayaAdaple(rv_today_openl_list, data.getToday_live());
        }else {

            ll_today_group.setVisibility(View.GONE);
        }
        //理财辅导课程
        if (data.getLicaifudao() != null&&data.getLicaifudao().getData()!=null&&data.getLicaifudao().getData().size()>0) {
            rv_licaifudao_list.setVisibility(View.VISIBLE);
            fudaoAdaple(data.getLicaifudao().getData());

        } else {
            rv_licaifudao_list.setVisibility(View.GONE);

        }
        Log.e(TAG, "setData  实战课 > 0"+data.getShizhan_course());
        //实战课
        if (data.getShizhan_course() != null&&data.getShizhan_course().getData()!=null&&data.getShizhan_course().getData().size()>0) {
            rv_find_course_list.setVisibility(View.VISIBLE);
            ll_null_data.setVisibility(View.GONE);
            courseAdaple(rv_find_course_list, data.getShizhan_course().getData(),1);

        } else {
            rv_find_course_list.setVisibility(View.GONE);
            ll_null_data.setVisibility(View.VISIBLE);

        }
        //新手课
        if (data.getXinshou_course() != null&&data.getXinshou_course().getData()!=null&&data.getXinshou_course().getData().size()>0) {
            rv_xinshou_course_list.setVisibility(View.VISIBLE);
            ll_null_xinshou_data.setVisibility(View.GONE);
            courseAdaple(rv_xinshou_course_list, data.getXinshou_course().getData(),2);

        } else {
            rv_xinshou_course_list.setVisibility(View.GONE);
            ll_null_xinshou_data.setVisibility(View.VISIBLE);

        }

    }

    private void fudaoAdaple(List<StudycenterBean.LicaifudaoBean.DataBean> licaidata) {
        BaseRecyclerAdapter<StudycenterBean.LicaifudaoBean.DataBean> adapter = new BaseRecyclerAdapter<StudycenterBean.LicaifudaoBean.DataBean>(context, licaidata) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.fudao_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, StudycenterBean.LicaifudaoBean.DataBean item) {
                ImageView iv_fudao_picture = holder.getImageView(R.id.iv_fudao_picture);
                TextView tv_fudao_course_title = holder.getTextView(R.id.tv_fudao_course_title);
                TextView tv_fudao_desc = holder.getTextView(R.id.tv_fudao_desc);
                TextView tv_fudao_course_tags1 = holder.getTextView(R.id.tv_fudao_course_tags1);
                TextView tv_fudao_course_tags2 = holder.getTextView(R.id.tv_fudao_course_tags2);
                TextView tv_fudao_course_tags3 = holder.getTextView(R.id.tv_fudao_course_tags3);
                GlideUtile.setTransformImage(context, item.getPicture(), iv_fudao_picture, 16);
                tv_fudao_course_title.setText(item.getCourse_title());
                tv_fudao_desc.setText(item.getDesc());
                //课程标签
                if (item.getCourse_tags() != null && item.getCourse_tags().size() > 0) {
                    tv_fudao_course_tags1.setText(item.getCourse_tags().get(0));
                    if (item.getCourse_tags().size() > 1) {
                        tv_fudao_course_tags2.setText(item.getCourse_tags().get(1));
                    }
                    if (item.getCourse_tags().size() > 2) {
                        tv_fudao_course_tags3.setText(item.getCourse_tags().get(2));
                    }
                }

            }
        };
        rv_licaifudao_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                intent.putExtra("courseid", "" + adapter.getData().get(pos).getCourse_id());
                intent.putExtra("isaddvideo", "" + adapter.getData().get(pos).getIsaddvideo());
                intent.setClass(context, CourseDetActivity.class);
                startActivity(intent);
            }
        });
    }

    //我的课程列表
    private void setWordAdaple(List<StudycenterBean.MyCourseBean.DataBean> dataBeans) {
        BaseRecyclerAdapter<StudycenterBean.MyCourseBean.DataBean> adapter = new BaseRecyclerAdapter<StudycenterBean.MyCourseBean.DataBean>(context, dataBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.home_cousser_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, StudycenterBean.MyCourseBean.DataBean item) {
                ImageView iv_tj_pic = holder.getImageView(R.id.iv_tj_pic);
                TextView tv_tj_title = holder.getTextView(R.id.tv_tj_title);
                TextView tv_tj_teacher = holder.getTextView(R.id.tv_tj_teacher);
                holder.getTextView(R.id.tv_sale_num);
                holder.getTextView(R.id.tv_price);
                GlideUtile.setTransformImage(mContext, item.getPicture(), iv_tj_pic, 16);
                tv_tj_title.setText(item.getCourse_title());
                tv_tj_teacher.setText(item.getDesc());


            }
        };
        rv_my_course.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                intent.putExtra("courseid", "" + adapter.getData().get(pos).getCourse_id());
                intent.setClass(context, MyCourseDetActivity.class);
                startActivity(intent);

            }
        });
    }

    //今日列表
    private void setTodayaAdaple(RecyclerView rv, List<TodayliveBean> dataBeans) {
        BaseRecyclerAdapter<TodayliveBean> adapter = new BaseRecyclerAdapter<TodayliveBean>(context, dataBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.home_cousser_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, TodayliveBean item) {
                ImageView iv_tj_pic = holder.getImageView(R.id.iv_tj_pic);
                TextView tv_tj_title = holder.getTextView(R.id.tv_tj_title);
                TextView tv_tj_teacher = holder.getTextView(R.id.tv_tj_teacher);
                TextView tv_tj_introduction = holder.getTextView(R.id.tv_tj_introduction);
                holder.getTextView(R.id.tv_sale_num);
                TextView tv_good_course = holder.getTextView(R.id.tv_good_course);
                GlideUtile.setTransformImage(mContext, item.getPicture(), iv_tj_pic, 16);
                if (item.getCourse().equals("16")) {
                    tv_tj_title.setText("大咖公开课");
                } else {
                    tv_tj_title.setText(item.getClass_title());
                }
                tv_tj_teacher.setText(item.getLesson_name());

                tv_tj_introduction.setText("直播时间：" + item.getSchool_time());
                tv_good_course.setBackgroundResource(R.drawable.tv_bg_ff3838);
                if (item.getLive_status() == 1) {
                    tv_good_course.setText("未开始");
                } else if (item.getLive_status() == 2) {
                    tv_good_course.setText("直播中");
                } else if (item.getLive_status() == 3) {
                    if (item.getPlaybacktag() == 1) {
                        tv_good_course.setText("看回放");
                    } else {
                        tv_good_course.setText("已结束");
                    }
                }
                tv_good_course.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!getIsLogin()) { IntentUtils.startActivity(context, LogingTypeActivity.class); return; }
                        if (item.getLive_status() != 1) {
                            if (item.getLive_status() == 2) {
                                LiveUtils.Live(context, loader, item.getOnline_interface(), item.getLivetype());
                            } else if (item.getLive_status() == 3) {
                                if (item.getPlaybacktag() == 1) {
                                    LiveUtils.Liveback(context, loader, item.getOnline_interface());
                                }

                            }

                        }

                    }
                });

            }
        };
        rv.setAdapter(adapter);

    }
    //实战课和新手课列表

    private void courseAdaple(RecyclerView rv,List<OtherCourseBean.DataBean> coursedata,int flg){
        BaseRecyclerAdapter<OtherCourseBean.DataBean> adapter=new BaseRecyclerAdapter<OtherCourseBean.DataBean>(context,coursedata) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.top_course_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, OtherCourseBean.DataBean item) {
                ImageView iv_tj_pic = holder.getImageView(R.id.iv_tj_pic);
                TextView tv_tj_title = holder.getTextView(R.id.tv_tj_title);
                TextView tv_tj_teacher = holder.getTextView(R.id.tv_tj_teacher);
                TextView tv_tj_introduction = holder.getTextView(R.id.tv_tj_introduction);
                TextView tv_sale_num = holder.getTextView(R.id.tv_sale_num);
                TextView tv_price = holder.getTextView(R.id.tv_price);
                GlideUtile.setTransformImage(mContext,item.getPicture(),iv_tj_pic,16);
                tv_tj_title.setText(item.getCourse_title());
                tv_tj_teacher.setText(item.getTeacher());
                tv_tj_introduction.setText(item.getDesc());
                if (flg==1){
                    tv_sale_num.setVisibility(View.GONE);
                    tv_price.setText("去了解");

                    tv_price.setBackgroundResource(R.drawable.tv_bg_12ff3838);
                    tv_price.setTextColor(getResources().getColor(R.color.white));
                }else if (flg==2){
                    tv_sale_num.setVisibility(View.VISIBLE);

                    tv_sale_num.setText("共" + item.getCorenum() + "节课");
                    tv_price.setText("¥"+item.getActual_price());
                    tv_price.setTextColor(getResources().getColor(R.color.coll_FF3838));
                }

            }
        };
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent=new Intent();
                intent.putExtra("courseid",""+adapter.getData().get(pos).getCourse_id());

                intent.putExtra("isaddvideo",adapter.getData().get(pos).getIsaddvideo());
                intent.setClass(context, CourseDetActivity.class);

                startActivity(intent);

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        getFinds();
        Mymsglist("0", "2");

    }
}
