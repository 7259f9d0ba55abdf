// Stand-in for the MVPArms framework, written from this app's calls: a RecyclerView holder with ButterKnife bindings.
package com.jess.arms.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        // Binds the subclass's @BindView fields and @OnClick methods through its _ViewBinding.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the item at position.
     */
    public abstract void setData(T data, int position);
}
