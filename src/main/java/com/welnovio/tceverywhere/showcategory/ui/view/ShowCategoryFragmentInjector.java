/*
 * Static setters that place the analytics tracker, the data layer and the presenter into
 * ShowCategoryFragment's package-private fields; each one overwrites its field, so they must run
 * before the fragment reads those fields.
 */
package com.welnovio.tceverywhere.showcategory.ui.view;

import app.showcategory.model.CategoryTitleModel;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.drabelix.dal.SinclairDal;

public final class ShowCategoryFragmentInjector {

	public static void injectAnalyticsManager(ShowCategoryFragment target, AnalyticsManager tracker) {
		target.tracker = tracker;
	}

	public static void injectDal(ShowCategoryFragment target, SinclairDal sinclairDal) {
		target.sinclairDal = sinclairDal;
	}

	public static void injectCategoryTitleModel(ShowCategoryFragment target, CategoryTitleModel presenter) {
		target.presenter = presenter;
	}
}
