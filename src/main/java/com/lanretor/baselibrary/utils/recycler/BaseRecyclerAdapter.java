/*
 * Base adapter for RecyclerView: subclasses give a layout id per view type and bind each item,
 * while this class inflates rows, holds the data list and forwards row clicks to one optional
 * listener. The list passed in is kept by reference and returned by getData, so callers who change
 * it must notify the adapter themselves.
 */
package com.lanretor.baselibrary.utils.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：子类给出行布局并绑定数据，传入 null 时使用一个空列表
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected final List<T> mData;
    protected Context mContext;
    private OnItemClickListener mClickListener;

    public BaseRecyclerAdapter(Context ctx, List<T> list) {
        // A null list becomes a new empty ArrayList, so mData is never null.
        mData = list != null ? list : new ArrayList<T>();
        mContext = ctx;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        // The listener is set once per created holder, not per bind, so it must read the position
        // at click time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder may show a different row than when it was created, hence the position
                // is read now; NO_POSITION means it currently has none and the click is dropped.
                int pos = holder.getLayoutPosition();
                if (mClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mClickListener.onItemClick(holder.itemView, pos);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos);
    }
}
