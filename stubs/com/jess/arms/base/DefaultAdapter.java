// Stand-in for the MVPArms framework, written from this app's calls: a list adapter that inflates one layout per view type, lets a BaseHolder show each item and reports item clicks to its listener.
package com.jess.arms.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> mInfos;
    private OnRecyclerViewItemClickListener<T> mOnItemClickListener;

    public DefaultAdapter(List<T> infos) {
        super();
        this.mInfos = infos;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return getHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        holder.setData(mInfos.get(position), position);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(view, getItemViewType(at), mInfos.get(at), at);
                }
            });
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(@NonNull View view, int viewType, @NonNull T data, int position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * Layout inflated for the given view type.
     */
    public abstract int getLayoutId(int viewType);

    /**
     * Holder for a view inflated from getLayoutId(viewType).
     */
    public abstract BaseHolder<T> getHolder(@NonNull View v, int viewType);
}
