/*
 * Builds a page that lists the feed repository's items under a title, between a leading and a
 * trailing spacer, sorted by a saved preference. It also supplies a fixed icon and transition
 * request, opens an add-item screen from the floating button, and refreshes the feed after each
 * load. Its top-level action either launches settings or reloads the current screen, depending on
 * the flag given at construction.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import common.ContextUtils;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class BlacklistPage extends ItemLoader {

	public final boolean showSettings;

	public final ListProvider listProvider;

	public final DrawableIcon icon;

	public final SearchRequest categoryItem;

	public BlacklistPage(final boolean showSettings, final ScreenNode.Payload payload, final ListProvider listProvider) {

		// The current screen is read from the lazy screen manager here, so that lazy value is
		// resolved as soon as the page is built.
		super(payload, PageType.BLACKLIST, new int[] { 9 }, false, payload.screenManagerLazy.getValue().getCurrentScreen());

		this.showSettings = showSettings;

		this.listProvider = listProvider;

		final Context context = super.context;

		// The icon and request are created once, so getIcon and createTransition return the same
		// instances on every call.
		this.icon = new DrawableIcon(context, R.drawable.ic_edit_24dp);
		this.categoryItem = new SearchRequest(context.getText(R.string.category_blacklist), false, 3, false, 10);
	}

	@Override
	public Object fetchPage(final Continuation<? super LoadResult> continuation) {

		Iterable items = (Iterable) feedRepository.getSnapshot().items;

		// The preference defaults to true, so smart sort is used unless it has been stored as
		// false.
		boolean b = sharedPreferences.getBoolean("dralalio.launcher.key.SMART_SORT", true);

		List sorted = CollectionsKt.sortedWith(items, b ? ItemInfo.SMART_SORT : ItemInfo.ALPHABETICAL);

		SectionList itemList = new SectionList(sorted.size());

		// The list opens with a spacer sized to the drawer, then the title, then one row per
		// sorted item.
		itemList.add(new ItemList(dimensionsManager.getDrawerSize()));

		itemList.add(new TitleItem(context, R.string.category_blacklist, 0, null, 28));

		for (ItemInfo itemInfo : (List<ItemInfo>) sorted) {

			ModelBase itemRow = new ItemRow(itemInfo, getRowStyle());
			itemList.add(itemRow);
		}

		// The trailing spacer's height is the sum of the material36 and material56 dimensions in
		// pixels.
		Context context2 = context;
		// Appended straight to the list, bypassing add().
		itemList.items.add(new ItemList(ContextUtils.dimenPx(context2, R.dimen.material36) + ContextUtils.dimenPx(context2, R.dimen.material56)));

		// The result is built and returned directly, and the continuation is never used.
		return new LoadResult(itemList.items, itemList.getSectionKeys());
	}

	@Override
	public void onLoaded() {

		super.onLoaded();
		getFeedRepository().refresh();

	}

	@Override
	public boolean isTopLevel() {

		// Both branches report the action as handled by returning true.
		if (showSettings) {
			SettingsActivity.Companion.launch(context, null);

		} else {
			getScreenManager().reloadScreen();
		}

		return true;
	}

	@Override
	public void onFabClick(final FloatingActionButton floatingActionButton) {

		PageNavigator screenManager = navigator();

		// The add screen receives the list provider's current items and is pushed with the flag
		// set to true.
		AddItemAction addItemAction = new AddItemAction(listProvider.items);

		screenManager.push(addItemAction, true);
	}

	@Override
	public Drawable getIcon() {
		return icon;
	}

	@Override
	public SearchRequest createTransition() {
		return categoryItem;
	}
}
