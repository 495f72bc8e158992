/*
 * A generic RecyclerView adapter. onCreateViewHolder inflates the same layout for every row into a
 * ViewHolder, and onBindViewHolder passes that row's item and position to the subclass's convert.
 * The list is kept by reference, not copied, so a caller that changes it must notify the adapter
 * itself.
 */
package com.ixrevex.hx.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * One row of layoutId per item of list; the subclass fills each row in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context mContext;
    private final int mLayoutId;
    private final List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout root's LayoutParams are resolved against it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on every call.
        return mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
