/*
 * Inflates mItemLayoutId for every view type into a BaseViewHolder, and hands each bound
 * position's item to the subclass's convert, always with isScrolling false. mDatas is kept by
 * reference, so a caller changing that list must notify the adapter itself. A null list shows zero
 * items.
 */
package app.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter: one layout per item, filled by convert.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public Context mContext;
    public List<T> mDatas;
    public int mItemLayoutId;

    public CommonRecyclerAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    public abstract void convert(BaseViewHolder holder, T item, int position, boolean isScrolling);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies layout params while RecyclerView does the
        // attaching itself.
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new BaseViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position, false);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
