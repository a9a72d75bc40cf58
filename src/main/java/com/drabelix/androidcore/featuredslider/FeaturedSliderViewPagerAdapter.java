/*
 * An abstract PagerAdapter that uses RecyclerView.ViewHolder objects as page keys; subclasses
 * supply the real count, create holders and bind data. With wrapping on and items present, it
 * reports 10000 pages and maps each page to the real position modulo the count, reversed in RTL.
 * Since getItemPosition returns POSITION_NONE, every notify makes the pager destroy and recreate
 * its pages, and destroyItem hands each removed holder to onViewRecycled.
 */
package com.drabelix.androidcore.featuredslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.PagerAdapter;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class FeaturedSliderViewPagerAdapter<T extends RecyclerView.ViewHolder> extends PagerAdapter {
    protected boolean wrapAround;
    private boolean isRtl;

    public FeaturedSliderViewPagerAdapter() {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) object;
        container.removeView(holder.itemView);
        onViewRecycled((T) holder);
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages even with wrapping on, so the pager shows nothing.
        return this.wrapAround && getRealCount() > 0 ? 10000 : getRealCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (this.isRtl) {
            // With 5 items, RTL maps page 500 to 4 and page 502 to 2; LTR maps page 502 to 2.
            position = getRealCount() - (position % getRealCount()) - 1;
        } else {
            position = position % getRealCount();
        }

        // A new holder is created for every page; this class keeps no reuse pool.
        T holder = onCreateViewHolder(container, getViewItemType(position));
        bindData(holder, position);
        container.addView(holder.itemView);

        return holder;
    }

    public boolean isRtl() {
        return isRtl;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RecyclerView.ViewHolder) object).itemView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    // The pager reads this only when the adapter is attached, so set it before calling setAdapter.
    public void setRtl(boolean rtl) {
        isRtl = rtl;
    }

    // Notifies only on a real change, which lets the pager re-map its position.
    protected void setWrapAround(boolean wrapAround) {
        if (this.wrapAround == wrapAround) {
            return;
        }
        this.wrapAround = wrapAround;
        notifyDataSetChanged();
    }

    protected abstract void bindData(T holder, int position);

    // POSITION_NONE: items are always recreated
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    protected abstract int getRealCount();

    // The default -1 is passed as the viewType to onCreateViewHolder unless overridden.
    public int getViewItemType(int position) {
        return -1;
    }

    protected abstract T onCreateViewHolder(ViewGroup parent, int viewType);

    protected void onViewRecycled(T viewHolder) {
    }
}
