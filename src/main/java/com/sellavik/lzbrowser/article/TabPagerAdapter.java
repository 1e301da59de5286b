/*
 * Supplies one ViewPager page per column entry in list, choosing the page fragment by tabType.
 * Page count and titles come from list. tabType 0 returns fragments from the supplied fragment
 * list, 1 a VideoFragmentContent, 2 a BDFragmentContent and any other value a ZQFragmentContent.
 * Each of the last three is built from the column's type id and type name.
 */
package com.sellavik.lzbrowser.article;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.sellavik.lzbrowser.activity.fragment.BDFragmentContent;
import com.sellavik.lzbrowser.activity.fragment.VideoFragmentContent;
import com.sellavik.lzbrowser.activity.fragment.ZQFragmentContent;
import com.sellavik.lzbrowser.net.response.ZqArticleTitleTypeResponseEntity;
import com.sellavik.lzbrowser.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<ZqArticleTitleTypeResponseEntity.DatasBean> list; //栏目数据
    private List<Fragment> fragments; //栏目fragment
    private int tabType = 0;

    public TabPagerAdapter(FragmentManager fm, List<ZqArticleTitleTypeResponseEntity.DatasBean> list, int tabType) {
        super(fm);
        this.tabType=tabType;
        // A null list becomes an empty one, so getCount returns 0 and no page is requested.
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }

    public TabPagerAdapter(FragmentManager fm, List<ZqArticleTitleTypeResponseEntity.DatasBean> list, int tabType, List<Fragment> fragments) {
        super(fm);
        this.tabType=tabType;
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position exists yet. With
        // tabType 0, fragments must come from the four-argument constructor and hold an entry for
        // every index below list.size().
        if (tabType==0){
            return fragments.get(position);
        }else if (tabType==1){
            // The + "" turns the id and name into strings; a null value becomes "null".
            return VideoFragmentContent.Companion.newInstance(list.get(position).getArt_typeid() + "", list.get(position).getArt_typename() + "");
        }else if (tabType==2){
            return BDFragmentContent.Companion.newInstance(list.get(position).getArt_typeid() + "", list.get(position).getArt_typename() + "");
        }
        return ZQFragmentContent.Companion.newInstance(list.get(position).getArt_typeid() + "", list.get(position).getArt_typename() + "");
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (tabType==0){
            LogUtils.log("TabAdapter", "destroyItem -- "+String.valueOf(fragments.get(position)));
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getArt_typename();
    }

}
