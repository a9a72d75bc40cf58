/*
 * Binds the search fragment's views and resource values when constructed and releases the views in
 * unbind. The constructor resolves the ten views by id, then reads the boolean, the drawable and
 * six strings from the same context's resources. Every view lookup goes through
 * findRequiredViewAsType, so a missing id or a view of the wrong class throws during binding
 * instead of leaving a null field. unbind can run once per binding and nulls only the view fields.
 */
package com.welnovio.tceverywhere.search.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;
import com.welnovio.tceverywhere.widgets.PageLayoutComponent;
import com.drabelix.androidcore.utils.ColorCursorEditText;

public class SearchResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    // The base binding receives the context of the view being bound, the same context used below
    // for resources.
    super(target, source.getContext());

    this.target = target;

    // Lookups run in field order; the first required view that is missing stops the constructor
    // with an exception.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchResultBlock = Utils.findRequiredViewAsType(source, R.id.search_result_block, "field 'searchResultBlock'", NestedScrollView.class);
    target.recyclerViewSuggestions = Utils.findRequiredViewAsType(source, R.id.recycler_view_suggestions, "field 'recyclerViewSuggestions'", RecyclerView.class);
    target.noResultView = Utils.findRequiredViewAsType(source, R.id.no_result_view, "field 'noResultView'", LinearLayout.class);
    target.noResultTextView = Utils.findRequiredViewAsType(source, R.id.no_result_view_text, "field 'noResultTextView'", TextView.class);
    target.pageLayoutComponent = Utils.findRequiredViewAsType(source, R.id.page_layout_component, "field 'pageLayoutComponent'", PageLayoutComponent.class);
    target.suggestionsOverlay = Utils.findRequiredViewAsType(source, R.id.suggestions_overlay, "field 'suggestionsOverlay'", ViewGroup.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'searchEdit'", ColorCursorEditText.class);
    target.hideSuggestionsImage = Utils.findRequiredViewAsType(source, R.id.toolbar_hide_suggestions, "field 'hideSuggestionsImage'", ImageView.class);

    // Resource values are read after all views, from the context of the view being bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.smartPhone = res.getBoolean(R.bool.smart_phone);
    target.arrow = ContextCompat.getDrawable(context, R.drawable.arrow_back);
    target.searchString = res.getString(R.string.search_hint);
    target.extraShowDetailTeaserModel = res.getString(R.string.extra_show_detail_teaser_model);
    target.saveInstanceKeyPageLayout = res.getString(R.string.save_instance_page_layout);
    target.saveInstanceKeyPageRows = res.getString(R.string.save_instance_page_rows);
    target.saveInstanceKeyPageScrolls = res.getString(R.string.save_instance_page_scrolls);
    target.saveInstanceKeyAbandonDisabled = res.getString(R.string.save_instance_abandon_disabled);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the resource strings, drawable and flag stay on the
    // fragment.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.searchResultBlock = null;
    target.recyclerViewSuggestions = null;
    target.noResultView = null;
    target.noResultTextView = null;
    target.pageLayoutComponent = null;
    target.suggestionsOverlay = null;
    target.searchEdit = null;
    target.hideSuggestionsImage = null;

    super.unbind();
  }
}
