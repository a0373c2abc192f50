/*
 * Wires the ButterKnife-annotated view fields of IndexTodayNewsFragment to views found under a
 * source view, and clears them again. bind resolves each field by resource id and casts it to the
 * field's declared type. unbind sets the same fourteen fields to null, so the fragment's
 * ButterKnife.unbind call in onDestroyView drops every view reference that bind made.
 */
package com.ellatec.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;

public class IndexTodayNewsFragment$$ViewBinder<T extends com.ellatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Looks fields up in declaration order. findRequiredView throws, naming the quoted field, when
	 * an id is absent from source, so fields before a missing id stay assigned and later ones do
	 * not.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
		// castView converts the found View to the field's declared type, ImageView here. The
		// quoted description is what appears in its error message if the cast fails.
		target.imageTitleTodayLogo = finder.castView(view, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
		view = finder.findRequiredView(source, R.id.linear_title_search_rec, "field 'linearTitleSearchRec'");
		target.linearTitleSearchRec = finder.castView(view, R.id.linear_title_search_rec, "field 'linearTitleSearchRec'");
		view = finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
		target.linearIndexTitleLogo = finder.castView(view, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
		view = finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
		target.tvTitleTodayHotSearchDesc = finder.castView(view, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
		view = finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
		target.linearTodayDeploy = finder.castView(view, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
		view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
		target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
		view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
		target.tab = finder.castView(view, R.id.tab, "field 'tab'");
		view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
		target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
		view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
		target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
		view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
		target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
		view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
		target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
		view = finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
		target.imageFloatIndexAd = finder.castView(view, R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
		view = finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
		target.dragFloatViewIndexAd = finder.castView(view, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
		view = finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
		// No cast is needed because viewCutLineIndicator is declared as a plain View.
		target.viewCutLineIndicator = view;
	}

	/**
	 * Must clear the same fields that bind assigns, so none keeps a stale view after the
	 * fragment's view is destroyed.
	 */
	@Override
	public void unbind(T target) {
		target.imageTitleTodayLogo = null;
		target.linearTitleSearchRec = null;
		target.linearIndexTitleLogo = null;
		target.tvTitleTodayHotSearchDesc = null;
		target.linearTodayDeploy = null;
		target.linearTab = null;
		target.tab = null;
		target.imageErrorReminder = null;
		target.tvErrorReminder = null;
		target.btnErrorReload = null;
		target.linearErrorReload = null;
		target.imageFloatIndexAd = null;
		target.dragFloatViewIndexAd = null;
		target.viewCutLineIndicator = null;
	}
}
