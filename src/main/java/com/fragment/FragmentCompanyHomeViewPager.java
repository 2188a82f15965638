/*
 * Shows up to three top products of one company for a single sort type, reloading each time the
 * page becomes visible to the user. setUserVisibleHint reads type and id from the arguments and
 * calls initData, which posts message 4 to start the loading indicator and then requests page 1.
 * On a reply with code "40000", responseSucceed stores it in entity and posts message 1. The
 * handler then refills list and the product slots from entity.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityProductDetail;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.CompanyNewEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentFragmentCompanyHomeViewPagerBinding;

/**
 * 描述：公司详情首页分页页面
 */

public class FragmentCompanyHomeViewPager extends BaseFragment implements IHttpRequest {
    private FragmentFragmentCompanyHomeViewPagerBinding binding = null;
    /**
     * Read from the arguments as a string and inserted into the URL as it is; both this and id
     * stay empty until the page is first shown.
     */
    private String type = "";
    private String id = "";
    private CompanyNewEntity entity = new CompanyNewEntity();
    /**
     * Buffer that the click listeners index into when clicked, so they follow the latest reply.
     */
    private List<CompanyNewEntity.ListBean.TopListBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_home_view_pager, container, false);
        return binding.getRoot();
    }


    private void initData() {
        // Message 4 makes the handler call startLoad, so the loading indicator starts from
        // handleMessage.
        handler.sendEmptyMessage(4);
        // Always page 1; the requestCode is not checked in responseSucceed.
        httpGetRequset(this, "apps/company/detail?id=" + id + "&token=" + UserUntil.getToken(context) + "&type=" + type + "&page=1", CompanyNewEntity.class, null, 0);
    }


    @Override
    public void responseSucceed(int requestCode, String data, Object obj) {
        // A code other than "40000", malformed JSON or a missing "code" leaves entity and the
        // views as they were.
        stopLoad();
        try {
            JSONObject object1 = new JSONObject(data);
            if (object1.getString("code").equals("40000")) {
                entity = com.alibaba.fastjson.JSONObject.parseObject(data, CompanyNewEntity.class);
                // Drawing is deferred to the handler as message 1, after entity has been replaced.
                handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Built at field initialisation with the no-argument Handler constructor, so it runs on the
     * Looper of the thread that creates the fragment. Message 1 draws, message 4 starts loading,
     * and any other value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (list.size() > 0) {
                    list.clear();
                }
                list.addAll(entity.getList().getTop_list());
                if (list.size() == 0) {
                    binding.lin.setVisibility(View.GONE);
                } else if (list.size() > 0) {
                    binding.lin.setVisibility(View.VISIBLE);
                    // Both extra slots are hidden first, so slots from a previous reply disappear
                    // before the new one is drawn. Example: two items show linProductTwo; three
                    // show the linProductThree row.
                    binding.linProductThree.setVisibility(View.GONE);
                    binding.linProductTwo.setVisibility(View.GONE);
                    binding.lin1Tv1.setText(list.get(0).getTitle());
                    binding.lin1Tv2.setText("¥ " + list.get(0).getPrice());
                    binding.lin1Tv3.setText(list.get(0).getSale_num());
                    LoadImage(binding.lin1Img, list.get(0).getImg());
                    binding.lin1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", list.get(0).getProduct_id());
                            StartActivity(ActivityProductDetail.class, bundle);
                        }
                    });
                    if (list.size() == 2) {
                        binding.linProductTwo.setVisibility(View.VISIBLE);
                        binding.linProductTwoTv1.setText(list.get(1).getTitle());
                        binding.linProductTwoTv2.setText("¥ " + list.get(1).getPrice());
                        binding.linProductTwoTv3.setText(list.get(1).getSale_num());
                        LoadImage(binding.linProductTwoImg, list.get(1).getImg());

                        binding.linProductTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", list.get(1).getProduct_id());
                                StartActivity(ActivityProductDetail.class, bundle);
                            }
                        });
                    } else if (list.size() == 3) {
                        binding.linProductThree.setVisibility(View.VISIBLE);
                        binding.lin2Tv1.setText(list.get(1).getTitle());
                        binding.lin2Tv2.setText("¥ " + list.get(1).getPrice());
                        binding.lin2Tv3.setText(list.get(1).getSale_num());
                        LoadImage(binding.lin2Img, list.get(1).getImg());
                        binding.lin2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", list.get(1).getProduct_id());
                                StartActivity(ActivityProductDetail.class, bundle);
                            }
                        });
                        binding.lin3Tv1.setText(list.get(2).getTitle());
                        binding.lin3Tv2.setText("¥ " + list.get(2).getPrice());
                        binding.lin3Tv3.setText(list.get(2).getSale_num());
                        LoadImage(binding.lin3Img, list.get(2).getImg());
                        binding.lin3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", list.get(2).getProduct_id());
                                StartActivity(ActivityProductDetail.class, bundle);
                            }
                        });
                    }
                }
            } else if (msg.what == 4) {
                startLoad(3);
            }

        }
    };


    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads, so switching back to a tab fetches again.
        // The arguments must hold "type" and "id".
        if (isVisibleToUser) {
            type = getArguments().getString("type");
            id = getArguments().getString("id");
            initData();
        }
    }


}
