/*
 * Empty view interface that ShowCategoryFragment implements.
 */
package com.welnovio.tceverywhere.showcategory.ui.view;

public interface ShowCategoryView {

}
