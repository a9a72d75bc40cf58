/*
 * Looks up the holder's title text, nested list and arrow image in the row view and assigns them
 * to its fields, failing if any view is missing or of another type. unbind nulls those fields and
 * the stored holder.
 */
package com.welnovio.tceverywhere.widgets.teaseritem.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;

public class CollectionAdapter$CollectionAdapterViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.CollectionAdapterViewHolder target;

  public CollectionAdapter$CollectionAdapterViewHolder_ViewBinding(
      CollectionAdapter.CollectionAdapterViewHolder target, View source) {
    // The target is kept only so unbind can clear its fields later.
    this.target = target;

    target.collectionTitle = Utils.findRequiredViewAsType(source, R.id.collection_title, "field 'collectionTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.horizontalAdapter, "field 'recyclerView'", RecyclerView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionAdapter.CollectionAdapterViewHolder target = this.target;
    // Because target is nulled below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionTitle = null;
    target.recyclerView = null;
    target.arrow = null;
  }
}
