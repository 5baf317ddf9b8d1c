/*
 * Case-management screen built as a three-tab pager. The titles and child fragments are paired by
 * index: pending, handled and closed cases. The inflated view is cached in a field. Because of
 * that, setup runs once per fragment instance, and the child list and tabs are not added again
 * when the view is requested later. A CommPagerAdapter built on the child fragment manager feeds
 * the pager, and the tab layout is then tied to it.
 */
package com.lansalix.video.hb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lansalix.video.R;
import com.lansalix.video.hb.adapter.CommPagerAdapter;
import com.lansalix.video.hb.base.BaseFragmentWH;

import java.util.ArrayList;
import java.util.List;

public class CaseManageFragment extends BaseFragmentWH {

    XTabLayout tablayout;
    ViewPager viewpager;
    private View v;
    private ArrayList<BaseFragmentWH> fragments =new ArrayList<>();
    private CommPagerAdapter commPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view keeps initView from running twice, which would append three more
        // fragments and tabs.
        if (v == null) {
            v = inflater.inflate(R.layout.fragmnet_casemanage, null);
            initView();
        }
        return v;
    }

    private void initView() {
        tablayout = v.findViewById(R.id.tablayout);
        viewpager = v.findViewById(R.id.viewpager);
        //准备的标题数据
        String [] mTitles = {"待处理","已处理","已结案"};
        List<String> titles =  new ArrayList<>();
        // The order must match mTitles, because the adapter pairs fragments[i] with titles[i].
        fragments.add(new UnfinishedCaseFragmentWH());
        fragments.add(new HandledTheCaseFragmentWH());
        fragments.add(new CloseCaseFragment());
        tablayout.addTab(tablayout.newTab().setText(mTitles[0]));
        titles.add(mTitles[0]);
        tablayout.addTab(tablayout.newTab().setText(mTitles[1]));
        titles.add(mTitles[1]);
        tablayout.addTab(tablayout.newTab().setText(mTitles[2]));
        titles.add(mTitles[2]);
        // Uses the child fragment manager because these pages are nested inside this fragment.
        commPagerAdapter = new CommPagerAdapter(getChildFragmentManager(),fragments,titles);
        viewpager.setAdapter(commPagerAdapter);
        tablayout.setupWithViewPager(viewpager);
    }

}
