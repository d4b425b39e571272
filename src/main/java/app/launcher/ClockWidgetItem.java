/*
 * A home-screen list item that shows the clock, the date, the next alarm, a change line with an
 * icon, and an event line, bound into a GlanceTileViewHolder. bind writes only what differs from
 * what the holder last showed. Layout setup is keyed on the holder's stateHolder, the tiny-clock
 * style on pendingRefresh, and the alarm, change and event views on the last
 * AgendaController.State the holder recorded. A click on the clock opens the alarms screen, and a
 * click on the agenda container opens the calendar or the agenda. Long clicks open the home widget
 * options unless an active agenda takes them.
 */
package app.launcher;

import kotlin.Lazy;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public final class ClockWidgetItem extends ItemList implements SortableHsi {
    public final boolean showPrimaryText;
    public final boolean showSecondaryText;
    /**
     * Key for this home screen, used by long click to look up the notification state behind the
     * options sheet.
     */
    public final HomeScreen key;
    public final Context context;
    public final AgendaController agendaController;
    public final ClockTextSource clockText;
    public final Lazy<ClockTheme> themeProvider;

    public ClockWidgetItem(boolean showPrimaryText, boolean showSecondaryText, boolean compact, int type, HomeScreen key, Context context, PaddingProvider agendaSource, ClockTextSource clockText, AgendaController agendaController, Lazy<? extends ClockTheme> themeProvider, ControllerProvider controllerProvider) {
        super(type, 2, 412316860417L);
        this.showPrimaryText = showPrimaryText;
        this.showSecondaryText = showSecondaryText;
        this.key = key;
        this.context = context;
        this.agendaSource = agendaSource;
        this.clockText = clockText;
        this.agendaController = agendaController;
        this.themeProvider = (Lazy<ClockTheme>) themeProvider;
        this.controllerProvider = controllerProvider;
        // Compact mode spans 3 columns, otherwise 5; getSpanSize returns this value.
        this.spanCount = compact ? 3 : 5;
    }

    public final int spanCount;
    public final PaddingProvider agendaSource;
    public final ControllerProvider controllerProvider;

    @Override
    public boolean isSameContent(ModelBase other) {
        // Callers must compare only against another ClockWidgetItem. Any other type throws instead
        // of returning false.
        if (!(other instanceof ClockWidgetItem)) throw new IllegalArgumentException("Failed requirement.".toString());
        if (!super.isSameContent(other)) return false;
        final ClockWidgetItem otherItem = (ClockWidgetItem) other;
        // Only the two text flags and the span count are compared beyond the base class, so items
        // that differ only in context, controllers or key count as the same content.
        if (this.showPrimaryText != otherItem.showPrimaryText) return false;
        if (this.showSecondaryText != otherItem.showSecondaryText) return false;
        if (this.spanCount != otherItem.spanCount) return false;
        return true;
    }

    @Override
    public boolean onLongClick(ItemDecorator decorator, ListItemHolder holder, View view) {
        final int id = view.getId();
        // A long click on the agenda container is consumed here only while the agenda is active.
        // Every other view, and an inactive agenda, falls through to the options sheet.
        if (id == R.id.agenda_container) {
            AgendaController agendaController = this.agendaController;
            if (agendaController.isActive) {
                agendaController.openAgenda();
                return true;
            }
        }
        final NotificationState controller = this.controllerProvider.getRecord(this.key);
        final HomeWidgetOptionsAction collection = new HomeWidgetOptionsAction(controller, false);
        // Each sheet the event stream yields is passed to the options action. The long click is
        // reported as handled either way.
        controller.events.collectItems(sheet -> { collection.invoke(sheet); return kotlin.Unit.INSTANCE; });
        return true;
    }

    @Override
    public void onClick(ClickEvent event, ListItemHolder holder, View view) {
        final int id = view.getId();
        // Views other than the agenda container and the clock are ignored.
        if (id != R.id.agenda_container) {
            if (id == R.id.clock) {
                final Intent intent = new Intent("android.intent.action.SHOW_ALARMS");

                String packageName = null;
                // resolveActivity returns null when no app handles SHOW_ALARMS. packageName then
                // stays null, and the plain intent is launched as is.
                ComponentName resolveActivity = intent.resolveActivity(this.context.getPackageManager());
                if (resolveActivity != null) {
                    packageName = resolveActivity.getPackageName();
                }

                if ("com.sec.android.app.clockpackage".equals(packageName)) {
                    // This clock app is started through its launcher activity
                    final Intent intent2 = new Intent("android.intent.action.MAIN");
                    intent2.setClassName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage");
                    intent2.addCategory("android.intent.category.LAUNCHER");
                    ActivityLauncher.launch(this.context, intent2, view);
                } else {
                    ActivityLauncher.launch(this.context, intent, view);
                }
            }
        } else {
            final AgendaController agendaController = this.agendaController;
            // This is the reverse of long click: an active agenda launches the calendar's view-now
            // intent, passing null instead of the view, while an inactive one is opened.
            if (agendaController.isActive) {
                ActivityLauncher.launch(this.context, CalendarAgendaLoader.Companion.buildViewNowIntent(), null);
            } else {
                agendaController.openAgenda();
            }
        }
    }

    @Override
    public int getSpanSize() {
        return this.spanCount;
    }

    @Override
    public void bind(ListItemHolder holder) {
        super.bind(holder);
        final GlanceTileViewHolder viewHolder = (GlanceTileViewHolder) holder;
        // Clock and date text are written on every bind. Everything below is written only when
        // something changed.
        viewHolder.clockText.setText(this.clockText.getClockText());
        viewHolder.dateText.setText(this.clockText.getDateText());

        // Set only when the shown agenda state changes
        boolean shouldUpdateAgenda = false;
        final Context context = viewHolder.context;

        // Compared by reference: the setup below runs only when the holder was last bound to a
        // different item instance, so rebinding the same item skips it.
        if (viewHolder.stateHolder != this) {
            final TextView clockText = viewHolder.clockText;
            int primaryVisibility;
            // 0 and 8 are View.VISIBLE and View.GONE.
            if (this.showPrimaryText) primaryVisibility = 0;
            else primaryVisibility = 8;
            clockText.setVisibility(primaryVisibility);
            final TextView dateText = viewHolder.dateText;
            int secondaryVisibility;
            if (this.showSecondaryText) secondaryVisibility = 0;
            else secondaryVisibility = 8;
            dateText.setVisibility(secondaryVisibility);

            // Items no taller than the tiny clock limit use the small clock style
            final Boolean pendingRefresh = (Boolean) (this.height <= DimenResolver.resolvePixels(context, R.dimen.favorites_top_padding_use_tiny_clock_max_height));
            // The style is rewritten only when the tiny flag differs from the value the holder
            // recorded, so repeated binds at the same height cost nothing.
            if (!Equality.areEqual(pendingRefresh, viewHolder.pendingRefresh)) {
                if (pendingRefresh == null) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                viewHolder.pendingRefresh = pendingRefresh;
                // Resolve padding and text sizes
                final int padding = DimenResolver.resolvePixels(context, pendingRefresh ? R.dimen.material8 : R.dimen.smallMargin);
                final TextView clockText2 = viewHolder.clockText;
                clockText2.setPadding(padding, clockText2.getPaddingTop(), padding, clockText2.getPaddingBottom());
                final int textSizeRes = pendingRefresh ? R.dimen.primary_text_size : R.dimen.large_clock_text_size;
                final FontTheme fontTheme = ((FontManager) viewHolder.fontManagerHolder.getValue()).getFontTheme();
                final FontStyle style;
                if (pendingRefresh) style = fontTheme.resolveStyle(false, true);
                else style = fontTheme.defaultStyle;
                // The dimension is scaled by the style, so, for example, a 20 px dimension with
                // sizeScale 1.1 gives 22 px.
                final float textSize = DimenResolver.resolveFloat(context, textSizeRes) * style.sizeScale;
                final TextView clockText3 = viewHolder.clockText;
                clockText3.setTypeface(style.typeface);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled size is applied as raw
                // pixels.
                clockText3.setTextSize(0, textSize);
            }
            viewHolder.updateAgendaLayout(this);
            // Recorded after setup so that the next bind of this same item skips it.
            viewHolder.stateHolder = this;
        }
        final AgendaController.State state = this.agendaController.getState();
        // Before the first recording this is null, so the first bind treats any non-null alarm as
        // a change.
        final AgendaController.State previousState = viewHolder.weatherState;
        NextAlarm nextAlarm;
        if (previousState != null) {
            nextAlarm = previousState.nextAlarm;
        } else {
            nextAlarm = null;
        }
        final NextAlarm nextAlarm2 = state.nextAlarm;
        // The time is read once, so the expiry check and the formatted text agree on the same
        // instant.
        final long timeInMillis = System.currentTimeMillis();
        // Alarm views are redrawn when the alarm differs from the recorded one or once its
        // nextUpdate time has passed. For example, with nextUpdate at 1000 and now at 1001, the
        // same alarm is reformatted. This block alone does not set shouldUpdateAgenda.
        if (!Equality.areEqual(nextAlarm, nextAlarm2) || (nextAlarm2 != null && timeInMillis > nextAlarm2.label.nextUpdate)) {

            String text = null;
            if (nextAlarm2 != null) {
                text = nextAlarm2.rule.text;
            }
            // An empty string counts as absent. The view is hidden, and its old text is left in
            // place.
            final boolean hasText = text != null && text.length() != 0;
            final int primaryEventVisibility = hasText ? 0 : 8;
            final TextView primaryEventText = viewHolder.primaryEventText;
            primaryEventText.setVisibility(primaryEventVisibility);
            if (hasText) primaryEventText.setText(text);
            CharSequence timeText = null;
            if (nextAlarm2 != null) {
                timeText = nextAlarm2.format(timeInMillis);
            }
            final boolean hasTimeText = timeText != null && timeText.length() != 0;
            byte secondaryEventVisibility;
            if (hasTimeText) secondaryEventVisibility = 0;
            else secondaryEventVisibility = 8;
            final TextView secondaryEventText = viewHolder.secondaryEventText;
            secondaryEventText.setVisibility(secondaryEventVisibility);
            if (hasTimeText) secondaryEventText.setText(timeText);
        }
        // The rest runs only when the whole state differs from the one recorded. Each part inside
        // is then redrawn only if its own sub-value changed.
        if (!Equality.areEqual(viewHolder.weatherState, state)) {

            final AgendaController.State state3 = viewHolder.weatherState;
            NextChange nextChange;
            if (state3 != null) {
                nextChange = state3.nextChange;
            } else {
                nextChange = null;
            }
            final NextChange nextChange2 = state.nextChange;

            if (!Equality.areEqual(nextChange, nextChange2)) {
                CharSequence changeText = null;
                if (nextChange2 != null) {
                    changeText = nextChange2.text;
                }
                final boolean hasChangeText = changeText != null && changeText.length() != 0;
                byte temperatureVisibility;
                if (hasChangeText) temperatureVisibility = 0;
                else temperatureVisibility = 8;
                final TextView temperatureText = viewHolder.temperatureText;
                temperatureText.setVisibility(temperatureVisibility);
                if (hasChangeText) temperatureText.setText(changeText);
                int iconVisibility;
                // The icon view stays visible whenever a change exists. When getIcon returns null,
                // setImageDrawable(null) clears the image.
                if (nextChange2 != null) iconVisibility = 0;
                else iconVisibility = 8;
                final ImageView iconView = viewHolder.weatherIcon;
                iconView.setVisibility(iconVisibility);
                IconTinter tintedIcon = null;
                if (nextChange2 != null) {
                    final Drawable icon = nextChange2.getIcon(context);
                    if (icon != null) {
                        // The drawable is tinted through IconTinter with a factor of 0.7f before
                        // it is shown.
                        tintedIcon = IconTinter.Companion.tint(icon, context, 0.7f);
                    }
                }
                iconView.setImageDrawable(tintedIcon);
            }

            final AgendaController.State state4 = viewHolder.weatherState;
            EventTag nextEvent;
            if (state4 != null) {
                nextEvent = state4.nextEvent;
            } else {
                nextEvent = null;
            }
            final EventTag nextEvent2 = state.nextEvent;

            if (!Equality.areEqual(nextEvent, nextEvent2)) {

                String label = null;
                if (nextEvent2 != null) {
                    label = nextEvent2.label;
                }
                final boolean hasLabel = label != null && label.length() != 0;
                final int batteryTextVisibility = hasLabel ? 0 : 8;
                final TextView batteryText = viewHolder.batteryText;
                batteryText.setVisibility(batteryTextVisibility);
                if (hasLabel) batteryText.setText(label);
                int batteryIconVisibility = 8;
                // The icon is shown only when a next event exists and its hasIcon is true.
                if (nextEvent2 != null ? nextEvent2.hasIcon : false) batteryIconVisibility = 0;
                viewHolder.batteryIcon.setVisibility(batteryIconVisibility);
            }

            // Stored only after the comparisons above, which read the previous weatherState.
            // Storing it earlier would make every sub-value compare equal.
            viewHolder.weatherState = state;
            shouldUpdateAgenda = true;
        }

        // The agenda layout and theme are reapplied only after the views above have been updated
        // for a changed state.
        if (shouldUpdateAgenda) {
            viewHolder.updateAgendaLayout(this);
            ((ClockTheme) this.themeProvider.getValue()).apply(viewHolder.hasEventText());
        }
    }

    @Override
    public int getViewType() {
        // Every ClockWidgetItem reports view type 0.
        return 0;
    }

    public String toString() {
        return "Aaghsi()";
    }

    /** The glance sorts first on the home page (HomeFragment's comparator). */
    @Override
    public int type() {
        return HsiOrder.AT_A_GLANCE;
    }

    /** Within its rank, by layout kind: a compact glance (the clock swapped with a widget) is another slot. */
    @Override
    public int position() {
        return getLayoutKind();
    }

    /** The layout kind HomeFragment compares before replacing the glance: its span count. */
    public int getLayoutKind() {
        return this.spanCount;
    }

    /** The glance takes the whole width of the grid layouts too. */
    @Override
    public boolean isFullWidth() {
        return true;
    }
}
