/*
 * Builds and shows a dialog model whose content comes from a caller-supplied configure function
 * run against a SheetBuilder. build runs configure on a new builder and, when awaitSelection has
 * registered a listener, attaches it. It then freezes the builder's title, items, flags and
 * callback into a BuilderResult and records the values of the tiles that start checked as the
 * current selection. showAndAwait builds and hands that result to an ImageItemList together with
 * the host payload. On dismiss, the stored result's completion callback receives the current
 * selection unless the result ignores dismissal selections and the sheet is not dirty.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.launcher.ActivityHost;
import app.launcher.AnalyticsTracker;
import kotlin.coroutines.Continuation;
import app.launcher.CountOverflow;
import app.launcher.DialogModel;
import kotlin.collections.EmptyList;
import app.launcher.Equality;
import common.DisplaySurface;
import kotlin.jvm.functions.Function2;
import app.launcher.IntegrationSwitch;
import common.StringBuilderExt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import dralalio.launcher.R;
import dralalio.launcher.ui.ButtonDefaultBackground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public class SelectionSheet<ItemId> extends DialogModel {
    /**
     * Given to every SheetBuilder, whose getString resolves button labels through it.
     */
    public final Context context;
    /**
     * Passed unchanged to ImageItemList in showAndAwait.
     */
    public final BaseDialogController.Payload host;
    /**
     * Called on a new SheetBuilder by each build and each toString, so it can run several times
     * for one sheet.
     */
    public final Function1<DialogSheet<ItemId>, Unit> configure;
    /**
     * Null until the first build; onDismiss does nothing while it is null.
     */
    public BuilderResult<ItemId> result;
    /**
     * Starts as an empty list and is replaced by each build with the values of the checked tiles.
     */
    public Collection<? extends ItemId> selectedItems;
    /**
     * Cleared by build; when true, onDismiss reports the selection even if the result asks to
     * ignore selections on dismiss.
     */
    public boolean dirty;
    /** Set by awaitSelection: receives the selection when the sheet is dismissed. */
    public Function2 resultListener;

    /**
     * The transformer is cast to an invariant Function1 type; the cast is unchecked and changes
     * nothing at runtime.
     */
    public SelectionSheet(Context context, BaseDialogController.Payload payload, Function1<? super DialogSheet<ItemId>, Unit> transformer) {
        this.context = context;
        this.host = payload;
        this.configure = (Function1<DialogSheet<ItemId>, Unit>) (Function1) transformer;
        this.selectedItems = EmptyList.INSTANCE;
    }

    /**
     * Keeps, in list order, the value of each checked TileItem; other item kinds, unchecked tiles
     * and checked tiles whose value is null are dropped. Example: [LayoutItem, Tile(a, checked),
     * Tile(b, unchecked), Tile(null, checked)] gives [a]; an empty input gives an empty list.
     */
    public static ArrayList selectedValues(Iterable iterable) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if ((obj instanceof DialogSheetAdapter.TileItem) && ((DialogSheetAdapter.TileItem) obj).checked) {
                obj = ((DialogSheetAdapter.TileItem) obj).value;
            } else {
                obj = null;
            }
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Order matters: configure runs first, then the awaitSelection listener replaces whatever
     * callback configure set, and only then is the title checked, so a configure that never sets a
     * title makes this throw IllegalStateException. The result keeps the builder's own item list,
     * so the selection computed below reflects the tiles exactly as configure left them.
     */
    public final BuilderResult<ItemId> build() {
        SheetBuilder newBuilder = newBuilder();
        this.configure.invoke(newBuilder);
        // Added after configure, as showDialog does, so a waiting awaitSelection gets the result.
        if (this.resultListener != null) {
            // Passing false for ignoreSelectionOnDismiss means onDismiss invokes this listener
            // whether or not the sheet is dirty.
            newBuilder.setOnSelectionChanged(false, this.resultListener);
        }
        CharSequence charSequence = newBuilder.title;
        if (charSequence == null) {
            throw new IllegalStateException("Title cannot be null".toString());
        }
        ArrayList arrayList = newBuilder.items;
        Object backStackGroupTag = newBuilder.backStackGroupTag;
        // smallImage and fullyExpandOnOpen are not passed; the BuilderResult constructor fixes
        // them to null and false.
        BuilderResult builderResult = new BuilderResult<>(charSequence, newBuilder.tintSmallImage, arrayList, newBuilder.multiSelectionCallback, newBuilder.closeOnSelection, newBuilder.ignoreSelectionOnDismiss, newBuilder.showProBadge, backStackGroupTag, newBuilder.gradientDrawableCount);
        this.result = builderResult;
        this.selectedItems = selectedValues((Iterable) arrayList);
        // Each build starts clean, so only a later change to dirty forces onDismiss to report an
        // ignored selection.
        this.dirty = false;
        // Publishes the builder's tag through the field inherited from DialogModel.
        this.backStackGroupTag = backStackGroupTag;
        return builderResult;
    }

    /**
     * Example: with ignoreSelectionOnDismiss true and dirty false the callback is skipped; if
     * either ignoreSelectionOnDismiss is false or dirty is true it receives this sheet and
     * selectedItems. A null callback makes the call a no-op.
     */
    @Override
    public final void onDismiss() {
        BuilderResult<ItemId> builderResult = this.result;
        if (builderResult == null) {
            return;
        }
        if (this.dirty || !builderResult.ignoreSelectionOnDismiss) {
            Function2 function2 = builderResult.multiSelectionCompleteCallback;
            if (function2 != null) {
                function2.invoke(this, this.selectedItems);
            }
        }
    }

    /**
     * Returns the inner SheetBuilder bound to this sheet, so its getSelected and setAdapter reach
     * this instance; the method is public and non-final, so a subclass can supply another builder.
     */
    public SelectionSheet<ItemId>.SheetBuilder newBuilder() {
        return new SheetBuilder(this.context);
    }

    /**
     * Rebuilds on every call, so configure runs again and selection and dirty are reset; the
     * ImageItemList is returned directly and the continuation is not passed on.
     */
    @Override
    public Object showAndAwait(ActivityHost activityHost, Continuation<? super BaseDialogController<? extends DialogModel>> continuation) {
        BuilderResult<ItemId> build = build();
        return new ImageItemList<>(activityHost, this, this.host, build);
    }

    @Override
    public final String toString() {
        // Runs configure on a fresh builder, as DialogComposer's toString does, so the shown sheet's
        // result, selection and dirty flag stay as they are; the title is masked in the output.
        this.configure.invoke(newBuilder());
        return "Ssm(t=***)";
    }

    /**
     * Snapshot of one build, with equals, hashCode and toString covering all eleven fields.
     */
    public static final class BuilderResult<ItemId> {
        public final CharSequence title;
        public final Drawable smallImage;
        public final boolean tintSmallImage;
        public final List<DialogSheetAdapter.SheetItem> items;
        public final Function2<SelectionSheet<ItemId>, Collection<? extends ItemId>, Unit> multiSelectionCompleteCallback;
        public final boolean closeOnSelection;
        public final boolean ignoreSelectionOnDismiss;
        public final boolean showProBadge;
        public final boolean fullyExpandOnOpen;
        public final Object backStackGroupTag;
        public final int gradientDrawableCount;

        /**
         * smallImage and fullyExpandOnOpen have no parameter, so every instance holds null and
         * false for them.
         */
        public BuilderResult(CharSequence title, boolean tintSmallImage, ArrayList items, Function2 multiSelectionCompleteCallback, boolean closeOnSelection, boolean ignoreSelectionOnDismiss, boolean showProBadge, Object backStackGroupTag, int gradientDrawableCount) {
            this.title = title;
            this.smallImage = null;
            this.tintSmallImage = tintSmallImage;
            this.items = items;
            this.multiSelectionCompleteCallback = multiSelectionCompleteCallback;
            this.closeOnSelection = closeOnSelection;
            this.ignoreSelectionOnDismiss = ignoreSelectionOnDismiss;
            this.showProBadge = showProBadge;
            this.fullyExpandOnOpen = false;
            this.backStackGroupTag = backStackGroupTag;
            this.gradientDrawableCount = gradientDrawableCount;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("BuilderResult(title=");
            sb.append(this.title);
            sb.append(", smallImage=");
            sb.append(this.smallImage);
            sb.append(", tintSmallImage=");
            sb.append(this.tintSmallImage);
            sb.append(", items=");
            sb.append(this.items);
            sb.append(", multiSelectionCompleteCallback=");
            sb.append(this.multiSelectionCompleteCallback);
            sb.append(", closeOnSelection=");
            sb.append(this.closeOnSelection);
            sb.append(", ignoreSelectionOnDismiss=");
            sb.append(this.ignoreSelectionOnDismiss);
            sb.append(", showProBadge=");
            sb.append(this.showProBadge);
            sb.append(", fullyExpandOnOpen=");
            sb.append(this.fullyExpandOnOpen);
            sb.append(", backStackGroupTag=");
            sb.append(this.backStackGroupTag);
            sb.append(", gradientDrawableCount=");
            return StringBuilderExt.finish(sb, this.gradientDrawableCount, ")");
        }

        /**
         * Folds the fields with the usual multiply-by-31 scheme, booleans as 1 or 0 and null
         * references as 0. title is dereferenced, so a null title throws NullPointerException;
         * build never passes one.
         */
        @Override
        public final int hashCode() {
            int hashCode = this.title.hashCode() * 31;
            Drawable drawable = this.smallImage;
            int hashCode2 = (hashCode + (drawable == null ? 0 : drawable.hashCode())) * 31;
            int hashCode3 = (this.items.hashCode() + ((hashCode2 + (this.tintSmallImage ? 1 : 0)) * 31)) * 31;
            Function2<SelectionSheet<ItemId>, Collection<? extends ItemId>, Unit> function2 = this.multiSelectionCompleteCallback;
            int hashCode4 = (hashCode3 + (function2 == null ? 0 : function2.hashCode())) * 31;
            int i3 = (hashCode4 + (this.closeOnSelection ? 1 : 0)) * 31;
            int i4 = (i3 + (this.ignoreSelectionOnDismiss ? 1 : 0)) * 31;
            int i5 = (i4 + (this.showProBadge ? 1 : 0)) * 31;
            int i6 = (i5 + (this.fullyExpandOnOpen ? 1 : 0)) * 31;
            Object obj = this.backStackGroupTag;
            return ((i6 + (obj != null ? obj.hashCode() : 0)) * 31) + this.gradientDrawableCount;
        }

        /**
         * Compares the same eleven fields that hashCode folds, so equal results hash alike; the
         * callback and tag compare by their own equals.
         */
        @Override
        public final boolean equals(Object obj)
        {
            if (this == obj) {
                return true;
            }   
            if (!(obj instanceof BuilderResult))
            {
                return false;
            }
            BuilderResult builderresult = (BuilderResult)obj;
            if (!Equality.areEqual(title, builderresult.title))
            {
                return false;
            }
            if (!Equality.areEqual(smallImage, builderresult.smallImage))
            {
                return false;
            }
            if (tintSmallImage != builderresult.tintSmallImage)
            {
                return false;
            }
            if (!Equality.areEqual(items, builderresult.items))
            {
                return false;
            }
            if (!Equality.areEqual(multiSelectionCompleteCallback, builderresult.multiSelectionCompleteCallback))
            {
                return false;
            }
            if (closeOnSelection != builderresult.closeOnSelection)
            {
                return false;
            }
            if (ignoreSelectionOnDismiss != builderresult.ignoreSelectionOnDismiss)
            {
                return false;
            }
            if (showProBadge != builderresult.showProBadge)
            {
                return false;
            }
            if (fullyExpandOnOpen != builderresult.fullyExpandOnOpen)
            {
                return false;
            }
            if (!Equality.areEqual(backStackGroupTag, builderresult.backStackGroupTag))
            {
                return false;
            }
            return gradientDrawableCount == builderresult.gradientDrawableCount;
        }
    }

    /**
     * Collects the configure function's calls into an ordered item list plus flags. Each added
     * item records items.size() at insertion as its position, so positions match list indices as
     * long as items are only appended or replaced in place.
     */
    public class SheetBuilder implements OptionsSheet<ItemId> {
        public final Context context;
        public CharSequence title;
        /**
         * Final and always true, so every result built from a SheetBuilder has tintSmallImage set.
         */
        public final boolean tintSmallImage;
        public final ArrayList items;

        /**
         * Written by both setOnSelectionChanged and setOnItemSelectionChanged, so whichever runs
         * last wins.
         */
        public Function2<? super SelectionSheet<ItemId>, ? super Collection<? extends ItemId>, Unit> multiSelectionCallback;
        public boolean ignoreSelectionOnDismiss;
        public boolean closeOnSelection;
        public boolean showProBadge;
        public Object backStackGroupTag;
        /**
         * Counts getSectionAt calls; build copies the final count into the result.
         */
        public int gradientDrawableCount;

        public SheetBuilder(Context context) {
            this.context = context;
            this.items = new ArrayList();
            this.tintSmallImage = true;
            // By default the result closes on selection; show turns this off.
            this.closeOnSelection = true;
        }

        /**
         * Builds the label from text and subtitle through ButtonDefaultBackground.formatButtonText
         * and appends it with the positive button layout; addInputField passes a null subtitle.
         */
        @Override
        public final void addAction(CharSequence text, CharSequence subtitle, Function1<? super View, Unit> onClick) {
            ButtonDefaultBackground.Companion.getClass();
            CharSequence resolved = ButtonDefaultBackground.formatButtonText(text, subtitle);
            int size = this.items.size();
            this.items.add(new DialogSheetAdapter.SheetAction(resolved, size, R.layout.dialog_sheet_button_positive, onClick));
        }

        /**
         * Appends the text unchanged with the negative button layout.
         */
        @Override
        public final void addButton(CharSequence text, Function1<? super View, Unit> transformer) {
            int size = this.items.size();
            this.items.add(new DialogSheetAdapter.SheetAction(text, size, R.layout.dialog_sheet_button_negative, transformer));
        }

        /**
         * Both branches set showProBadge through setCancelable(true). With the tracker enabled it
         * adds the two buttons of addInputField; otherwise it adds the integration's action
         * button, then one negative button whose label depends on z and whose click goes through
         * ToggleClickHandler.
         */
        @Override
        public final void addHeader(AnalyticsTracker analyticsTracker, IntegrationSwitch integrationSwitch, boolean z, Function0 action, Function1 sectionFooter) {
            setCancelable(true);
            if (analyticsTracker.isEnabled()) {
                addInputField(action, sectionFooter, z);
            } else {
                setButtonEnabled(integrationSwitch, false);
                addButton(getString(z ? R.string.button_disable : R.string.button_keep_disabled), new ToggleClickHandler(action, sectionFooter, z));
            }
        }

        /**
         * z picks the labels: true gives keep enabled and disable, false gives enable and keep
         * disabled. Both listeners receive the same target, transformer and z.
         */
        @Override
        public final void addInputField(Function0 target, Function1 transformer, boolean z) {
            addAction(getString(z ? R.string.button_keep_enabled : R.string.button_enable), null, new InverseToggleClickListener(target, transformer, z));
            addButton(getString(z ? R.string.button_disable : R.string.button_keep_disabled), new ToggleClickListener(target, transformer, z));
        }

        /**
         * Maps the indicator to a tile layout and marks the tile as a radio tile only for
         * RADIO_BUTTON. A null indicator fails at the switch with NullPointerException; the
         * default branch is reached only by a constant with no case here.
         */
        @Override
        public final void addItem(Indicator indicator, ItemId itemId, CharSequence charSequence, CharSequence charSequence2, Function3<? super ImageItemList<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ? extends Object> suspendFunction3, Function2<? super View, ? super Boolean, Unit> function2, boolean z, boolean z2) {
            int layoutId;
            switch (indicator) {
                case SWITCH:
                    layoutId = R.layout.dialog_sheet_tile_switch;
                    break;
                case RADIO_BUTTON:
                    layoutId = R.layout.dialog_sheet_tile_radio_button;
                    break;
                case CHECKBOX:
                    layoutId = R.layout.dialog_sheet_tile_checkbox;
                    break;
                case NO_INDICATOR:
                    layoutId = R.layout.dialog_sheet_tile_no_selection_indicator;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            DialogSheetAdapter.TileItem tileItem = new DialogSheetAdapter.TileItem(charSequence, charSequence2, suspendFunction3, function2, this.items.size(), itemId, z, layoutId, indicator == Indicator.RADIO_BUTTON, z2);
            this.items.add(tileItem);
        }

        /**
         * Adds a CHECKBOX tile through the DialogSheetDefaults helper.
         */
        @Override
        public final void addLabeledItem(Object obj, String str, CharSequence charSequence, Function3 suspendFunction3, Function2 function2, boolean z) {
            DialogSheet.DialogSheetDefaults.addItem$default(this, Indicator.CHECKBOX, obj, str, charSequence, suspendFunction3, function2, z);
        }

        /**
         * Adds a SWITCH tile through the same helper.
         */
        @Override
        public final void addItemWithAction(ItemId itemId, CharSequence charSequence, CharSequence charSequence2, Function3<? super ImageItemList<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ? extends Object> suspendFunction3, Function2<? super View, ? super Boolean, Unit> function2, boolean z) {
            DialogSheet.DialogSheetDefaults.addItem$default(this, Indicator.SWITCH, itemId, charSequence, charSequence2, suspendFunction3, function2, z);
        }

        /**
         * Wraps the one-argument click handler in ToggleListener so it fits the (view, checked)
         * listener slot; a null handler leaves the tile without a listener. Always uses
         * NO_INDICATOR and passes false as the first flag.
         */
        @Override
        public final void addItemWithHandler(ItemId itemId, CharSequence charSequence, CharSequence charSequence2, Function3<? super ImageItemList<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ? extends Object> suspendFunction3, Function1<? super View, Unit> transformer, boolean z) {
            ToggleListener function2;
            if (transformer != null) {
                function2 = new ToggleListener(transformer);
            } else {
                function2 = null;
            }
            addItem(Indicator.NO_INDICATOR, itemId, charSequence, charSequence2, suspendFunction3, function2, false, z);
        }

        /**
         * Adds a RADIO_BUTTON tile through the same helper.
         */
        @Override
        public final void addRow(ItemId itemId, CharSequence charSequence, CharSequence charSequence2, Function3<? super ImageItemList<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ? extends Object> suspendFunction3, Function2<? super View, ? super Boolean, Unit> function2, boolean z) {
            DialogSheet.DialogSheetDefaults.addItem$default(this, Indicator.RADIO_BUTTON, itemId, charSequence, charSequence2, suspendFunction3, function2, z);
        }

        /**
         * Appends the text as a subheader LayoutItem at the next position.
         */
        @Override
        public final void setSubtitle(CharSequence charSequence) {
            int size = this.items.size();
            this.items.add(new DialogSheetAdapter.LayoutItem(charSequence, size, R.layout.dialog_sheet_tile_subheader));
        }

        @Override
        public final void setAdapter(ItemPickerActions itemPickerActions) {
            // Delegates to the ItemPickerActions default, passing this outer sheet.
            ItemPickerActions.Defaults.addItemDefault(itemPickerActions, SelectionSheet.this, false, null, 4);
        }

        /**
         * Appends a divider item at the next position; it does not close the sheet.
         */
        @Override
        public final void dismiss() {
            int size = this.items.size();
            this.items.add(new DialogSheetAdapter.DividerItem(size));
        }

        // Marks the unselected tile holding the given id as selected.
        @Override
        public final void removeItem(ItemId itemId) {
            // Every matching unchecked tile is replaced with its copy, not just the first;
            // matching checked tiles and non-tile items stay, and an id with no tile changes
            // nothing. Calling set inside the for-each is allowed because ArrayList.set does not
            // change the modification count, so no ConcurrentModificationException occurs.
            ArrayList arrayList = this.items;
            int i = 0;
            for (Object obj : arrayList) {
                int i2 = i + 1;
                // Catches the counter wrapping past Integer.MAX_VALUE into negative values.
                if (i < 0) {
                    CountOverflow.throwIndexOverflow();
                    throw null;
                }
                DialogSheetAdapter.SheetItem sheetItem = (DialogSheetAdapter.SheetItem) obj;
                if (sheetItem instanceof DialogSheetAdapter.TileItem) {
                    DialogSheetAdapter.TileItem tileItem = (DialogSheetAdapter.TileItem) sheetItem;
                    if (Equality.areEqual(tileItem.value, itemId) && !tileItem.checked) {
                        arrayList.set(i, tileItem.copy());
                    }
                }
                i = i2;
            }
        }

        /**
         * Asks the integration switch for a binder for the FEATURE_PREVIEW surface and the given
         * state, then adds its title and subtitle as a positive button whose click ClickAction
         * forwards to the binder; it also sets showProBadge.
         */
        @Override
        public final void setButtonEnabled(IntegrationSwitch integrationSwitch, boolean z) {
            setCancelable(true);
            IntegrationSwitch.Binder2 resolve = integrationSwitch.resolve(z, DisplaySurface.FEATURE_PREVIEW);
            addAction(resolve.title, resolve.subtitle, new ClickAction(resolve));
        }

        /**
         * Adds a negative button labelled with the cancel string that runs the given handler.
         */
        @Override
        public final void setCancelListener(Function1<? super View, Unit> transformer) {
            addButton(getString(R.string.button_cancel), transformer);
        }

        /**
         * Stores the flag into showProBadge, which build copies into the result; addHeader and
         * setButtonEnabled always pass true here.
         */
        @Override
        public final void setCancelable(boolean showProBadge) {
            this.showProBadge = showProBadge;
        }

        /**
         * z picks the centered message layout; false gives the plain one.
         */
        @Override
        public final void setHeader(CharSequence text, boolean z) {
            int layoutId;
            if (z) {
                layoutId = R.layout.dialog_sheet_message_centered;
            } else {
                layoutId = R.layout.dialog_sheet_message;
            }
            int size = this.items.size();
            this.items.add(new DialogSheetAdapter.LayoutItem(text, size, layoutId));
        }

        /**
         * Applies removeItem to each id in turn; an empty collection leaves the items unchanged.
         */
        @Override
        public final void setItems(Collection<? extends ItemId> items) {
            for (ItemId obj : items) {
                removeItem(obj);
            }
        }

        /**
         * With ignoreSelectionOnDismiss true, onDismiss skips this callback unless the sheet is
         * dirty.
         */
        @Override
        public final void setOnSelectionChanged(boolean ignoreSelectionOnDismiss, Function2<? super SelectionSheet<ItemId>, ? super Collection<? extends ItemId>, Unit> function2) {
            this.multiSelectionCallback = function2;
            this.ignoreSelectionOnDismiss = ignoreSelectionOnDismiss;
        }

        /**
         * Wraps the per-item callback in SingleSelectionCallback, which throws unless exactly one
         * value is selected when it fires.
         */
        @Override
        public final void setOnItemSelectionChanged(boolean ignoreSelectionOnDismiss, Function2<? super SelectionSheet<ItemId>, ? super ItemId, Unit> function2) {
            this.multiSelectionCallback = new SingleSelectionCallback(function2);
            this.ignoreSelectionOnDismiss = ignoreSelectionOnDismiss;
        }

        /**
         * Stored as the back-stack tag that build copies into both the result and the sheet.
         */
        @Override
        public final void setTag(String data) {
            this.backStackGroupTag = data;
        }

        /**
         * Accepts one non-null title; a second call throws IllegalArgumentException even with the
         * same text. Passing null leaves the title unset, so a later call still succeeds, but
         * build throws if none follows.
         */
        @Override
        public final void setTitle(CharSequence charSequence) {
            boolean z = false;
            if (this.title == null) {
                z = true;
            } 
            if (!z) {
                throw new IllegalArgumentException("Title already set".toString());
            }
            this.title = charSequence;
        }

        @Override
        public final Context getContext() {
            return this.context;
        }

        @Override
        public final ThemeIconLoader getItemAt(int i) {
            return new ThemeIconLoader(i, null);
        }

        /**
         * build updates the outer selection only after configure returns, so during configure this
         * is the previous build's selection, or empty on the first build.
         */
        @Override
        public final Collection<? extends ItemId> getSelected() {
            return SelectionSheet.this.selectedItems;
        }

        /**
         * Context.getText keeps any styling of the string resource in the returned CharSequence.
         */
        @Override
        public final CharSequence getString(int resId) {
            return this.context.getText(resId);
        }

        /**
         * Hands out increasing numbers from gradientDrawableCount: the first call gets 0, the
         * second 1, and after two calls build records 2.
         */
        @Override
        public final LazyDrawableLoadContinuation getSectionAt(int i) {
            int gradientDrawable = this.gradientDrawableCount;
            this.gradientDrawableCount = gradientDrawable + 1;
            return new LazyDrawableLoadContinuation(i, gradientDrawable, null);
        }

        @Override
        public final DrawableLoadContinuation getOffset(int i, int j) {
            return new DrawableLoadContinuation(i, j, null);
        }

        /**
         * Only clears closeOnSelection for the coming result; it does not display anything.
         */
        @Override
        public final void show() {
            this.closeOnSelection = false;
        }
    }

    /**
     * Chooses the tile layout in addItem, where each of the four constants has its own branch.
     */
    public enum Indicator {
        SWITCH,
        RADIO_BUTTON,
        CHECKBOX,
        NO_INDICATOR;

        Indicator() {}
    }
}
