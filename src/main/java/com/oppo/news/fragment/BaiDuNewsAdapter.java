package com.oppo.news.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadMode;
import unnamed.StyleApplier;

/** The news tab's pages: one feed page of the content module a channel, in the order the feed gave them. */
public class BaiDuNewsAdapter extends FragmentStateAdapter {
    private final List<String> channels = new ArrayList<>();
    private LoadMode loadMode;

    public BaiDuNewsAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setData(List<String> titles) {
        channels.clear();
        channels.addAll(titles);
    }

    public void setLoadMode(LoadMode loadMode) {
        this.loadMode = loadMode;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return StyleApplier.getInstance().createChannelPage(channels.get(position), loadMode);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
