/*
 * Wraps one posted StatusBarNotification, together with its parsed NotificationInfo and reply
 * actions, as an entry the launcher can rank, sort, bind into views and act on. The constructor
 * reads the notification's flags, template and extras once and derives grouping, clearability,
 * conversation state and a rank from 0 to 3. The lighter NotificationDigest view model and the
 * fuller RecordDigest render data are built only on first use and then reused. The bind methods
 * fill view holders from those two, reusing existing child rows and chips. Dismissing or opening
 * the content records a reason and time once and reports the entry to NotificationSettingsView.
 */
package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.ContextUtils;
import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationSettingsView;

import androidx.core.view.ViewGroupKt;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Equality and hashing use only the notification key, while compareTo orders by rank, color,
 * priority, category presence, post time and then key, so two entries that are equal also compare
 * as 0.
 */
public final class NotificationEntry implements NotificationItem, Comparable<NotificationEntry> {
    public static final Companion Companion = new Companion();
    // Categories that keep a clearable notification out of the second-highest rank
    public static final Set<String> LOW_RANK_CATEGORIES = CollectionUtils.setOf(new String[]{"promo", "sys",
            "progress", "err", "service"});
    // Templates whose content can be shown by the launcher itself
    public static final Set<String> SUPPORTED_TEMPLATES = CollectionUtils.setOf(new String[]{"android.app.Notification$Style",
            "android.app.Notification$MessagingStyle", "android.app.Notification$BigTextStyle",
            "android.app.Notification$InboxStyle", "android.app.Notification$BigPictureStyle",
            "android.app.Notification$DecoratedCustomViewStyle"});
    /**
     * Owned by the caller and used to build the view model and render data and to start intents.
     */
    public final Context context;
    public final NotificationInfo info;
    public final StatusBarNotification statusBarNotification;
    /**
     * Decides which pair of dismiss reasons dismiss and launchContent record.
     */
    public final boolean isMinimized;
    public final PackageUserKey packageUserKey;
    /** The same package and profile as packageUserKey, the profile by its serial number (NotificationGroupEntry). */
    public final PackageUser appKey;
    public final Notification androidNotification;
    public final Bundle extras;
    public final String template;
    public final String category;
    /**
     * Cached hash of the key; it is both hashCode and the first check in equals and
     * isSameNotification.
     */
    public final int keyHash;
    /**
     * True only for a group summary, i.e. when the notification has a group key and the
     * group-summary flag is set.
     */
    public final boolean isGrouped;
    public final Collection<ReplyAction> actions;
    public final boolean isClearable;
    /**
     * Ranges from 0 to 3 and is fixed in the constructor; higher ranks sort first in compareTo.
     */
    public final int rank;
    /**
     * These stay null until set; dismissTime and dismissReason are written together, and only the
     * first dismissal or auto-cancel launch sets them.
     */
    public Long seenTime;
    public Long dismissTime;
    public Integer dismissReason;
    public boolean expanded;
    /**
     * Holds the NotificationDigest; built on first getViewModel call with Kotlin's default
     * synchronized lazy mode.
     */
    public final Lazy viewModelLazy;
    /**
     * Stays empty until getRenderData first runs, then holds the RecordDigest built there.
     */
    public final AtomicReference<RecordDigest> renderDataCache;
    public final boolean isConversation;
    public final boolean isGroupConversation;
    /**
     * Uses LazyThreadSafetyMode.NONE, so its value should only be read from one thread.
     */
    public final Lazy hasCustomViewLazy;

    @Override
    public final boolean isConversation() {
        return this.isConversation;
    }

    @Override
    public final boolean isHighestPriority() {
        return this.rank == 0;
    }

    @Override
    public final String getPackageName() {
        return this.statusBarNotification.getPackageName();
    }

    @Override
    public final boolean hasContentIntent() {
        return this.info.contentIntent != null;
    }

    @Override
    public final boolean isClearable() {
        return this.isClearable;
    }

    @Override
    public final boolean isGroup() {
        return this.isGrouped;
    }

    @Override
    public final int getPriorityLevel() {
        return this.info.priority;
    }

    @Override
    public final CharSequence getTitle() {
        return this.info.title;
    }

    @Override
    public final String getChannelId() {
        return this.info.channelId;
    }

    @Override
    public final String getCategoryName() {
        return this.category;
    }

    @Override
    public final Integer getColor() {
        return this.info.color;
    }

    @Override
    public final PackageUserKey getPackageUserKey(AppSettings appSettings) {
        return this.packageUserKey;
    }

    public final NotificationDigest getViewModel() {
        return (NotificationDigest) this.viewModelLazy.getValue();
    }

    public final String getGroupKey() {
        return this.androidNotification.getGroup();
    }

    /** getGroupKey under the name NotificationGroupEntry reads. */
    public final String getGroup() {
        return getGroupKey();
    }

    public final String getKey() {
        return this.statusBarNotification.getKey();
    }

    /**
     * Returns the cached RecordDigest when one exists; otherwise builds one from this entry's
     * notification, extras, template, info and actions and tries to store it with compareAndSet,
     * looping only while the slot is still empty.
     */
    public final RecordDigest getRenderData() {
        AtomicReference<RecordDigest> atomicReference = this.renderDataCache;
        RecordDigest recordDigest = atomicReference.get();
        if (recordDigest != null) {
            return recordDigest;
        }
        RecordDigest recordDigest2 = new RecordDigest(this, this.androidNotification, this.extras, this.template, this.context, this.info, this.actions);
        while (!atomicReference.compareAndSet(null, recordDigest2) && atomicReference.get() == null) {
        }
        return recordDigest2;
    }

    /**
     * Identity counts as the same; otherwise the key hash, key, post time and info must all match,
     * so a repost with the same key but a new post time is different.
     */
    public final boolean isSameNotification(NotificationEntry other) {
        if (this != other) {
            if (this.keyHash != other.keyHash || !Equality.equal(getKey(), other.getKey()) || this.statusBarNotification.getPostTime() != other.statusBarNotification.getPostTime() || !Equality.equal(this.info, other.info)) {
                return false;
            }
        }
        return true;
    }

    public final int getContrastColor() {
        return ColorContrast.ensureContrast(this.androidNotification.color, -1, 3.0d);
    }

    /**
     * Compares only the sizes of the reply choice and extra line lists, not their contents.
     */
    public final boolean hasSameCounts(NotificationEntry other) {
        return this.info.replyChoices.size() == other.info.replyChoices.size() && this.info.extraLines.size() == other.info.extraLines.size();
    }

    /**
     * Group summaries come first, then entries with a sort key before those without, in ascending
     * string order of the key; ties fall through to compareTo. For example, two non-summary
     * entries with sort keys "a" and "b" order as "a" then "b" regardless of rank.
     */
    public final int compareForSort(NotificationEntry other) {
        int compare = Boolean.compare(this.isGrouped, other.isGrouped);
        if (compare != 0) {
            return -compare;
        }
        String sortKey = this.androidNotification.getSortKey();
        String sortKey2 = other.androidNotification.getSortKey();
        if (sortKey != null) {
            if (sortKey2 == null) {
                return -1;
            }
            int compareTo = sortKey.compareTo(sortKey2);
            if (compareTo != 0) {
                return compareTo;
            }
        } else if (sortKey2 != null) {
            return 1;
        }
        return compareTo(other);
    }

    @Override // java.lang.Comparable
    public final int compareTo(NotificationEntry other) {
        int compareInts = Equality.compareInts(this.rank, other.rank);
        if (compareInts != 0) {
            return -compareInts;
        }
        int compareInts2 = Equality.compareInts(this.info.color, other.info.color);
        if (compareInts2 != 0) {
            return -compareInts2;
        }
        int compareInts3 = Equality.compareInts(this.info.priority, other.info.priority);
        if (compareInts3 != 0) {
            return -compareInts3;
        }
        int compare = Boolean.compare(this.category == null, other.category == null);
        if (compare != 0) {
            return compare;
        }
        int compareLongs = Equality.compareLongs(this.androidNotification.when, other.androidNotification.when);
        return compareLongs != 0 ? -compareLongs : getKey().compareTo(other.getKey());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // obj.hashCode() equals the other entry's keyHash, so this is a cheap check before
        // comparing the keys themselves.
        return (obj instanceof NotificationEntry) && this.keyHash == obj.hashCode() && Equality.equal(getKey(), ((NotificationEntry) obj).getKey());
    }

    @Override
    public final int hashCode() {
        return this.keyHash;
    }

    @Override
    public final String toString() {
        return "Ln(cc=" + getViewModel() + ")";
    }

    /**
     * Returns false without recording anything when the notification is not clearable. Otherwise
     * it picks the reason by isMinimized, stores it and the time only if no reason was recorded
     * yet, and returns whatever settingsView.isRecordActive reports for this entry.
     */
    public final boolean dismiss(NotificationSettingsView settingsView) {
        if (!this.isClearable) {
            return false;
        }
        int i = -5;
        if (this.isMinimized) {
            i = -2;
        }
        if (this.dismissReason == null) {
            this.dismissReason = Integer.valueOf(i);
            this.dismissTime = Long.valueOf(System.currentTimeMillis());
        }
        return settingsView.isRecordActive(this);
    }

    /**
     * Uses the content intent and falls back to the full-screen intent. When one starts, it
     * returns true whether or not the notification auto-cancels. When there is no intent or
     * starting fails, it shows the app-not-available toast and returns false.
     */
    public final boolean launchContent(NotificationSettingsView settingsView, View anchorView) {
        Notification notification = this.androidNotification;
        PendingIntent pendingIntent = notification.contentIntent;
        if (pendingIntent == null) {
            pendingIntent = notification.fullScreenIntent;
        }
        boolean z = false;
        Context context = this.context;
        if (pendingIntent != null && ActivityStarter.startPendingIntent(context, anchorView, pendingIntent, null)) {
            // Auto-cancel notifications are removed once their content was opened
            if ((notification.flags & 16) != 0) {
                z = true;
            }
            if (z) {
                // Launch reasons differ from the dismiss reasons, and again are kept only when no
                // earlier reason exists.
                int i = -6;
                if (this.isMinimized) {
                    i = -3;
                }
                if (this.dismissReason == null) {
                    this.dismissReason = Integer.valueOf(i);
                    this.dismissTime = Long.valueOf(System.currentTimeMillis());
                }
                // The result is ignored here; the call only reports the entry after its reason was
                // recorded.
                settingsView.isRecordActive(this);
            }
            return true;
        }
        CrashLogger.showAppNotAvailableToast(context);
        return z;
    }

    /**
     * Only entries posted by this app's own package that have a channel id open settings; any
     * other entry returns false without launching.
     */
    public static boolean openAppSettings(NotificationEntry notificationEntry, Context context, View anchorView) {
        PackageUserKey packageUserKey = notificationEntry.packageUserKey;
        if (!Equality.equal(packageUserKey.packageName, context.getPackageName())) {
            return false;
        }
        String channelId = notificationEntry.info.channelId;
        if (channelId == null) {
            return false;
        }
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        Bundle bundle = new Bundle();
        // The channel id is passed both directly and inside the fragment-arguments bundle under
        // the same key, so the settings screen receives it either way.
        intent.putExtra(":settings:fragment_args_key", channelId);
        bundle.putString(":settings:fragment_args_key", channelId);
        intent.putExtra(":settings:show_fragment_args", bundle);
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageUserKey.packageName);
        IntentLauncher.launch(notificationEntry.context, intent, anchorView);
        return true;
    }

    /**
     * Expanded binding reads title, body, large icon, messages and replies from renderData, while
     * collapsed binding reads title and text from the view model and shows no large icon, message
     * rows or chips. A missing title falls back to the channel name, and the title view is hidden
     * when both are empty.
     */
    public final void bindNotificationView(IconCache iconCache, FontManager fontManager, NotificationSettingsView settingsView, RecordDigest renderData, NotificationViewHolder holder, boolean actionsExpanded, boolean isExpanded, boolean showReplies) {
        CharSequence charSequence;
        if (isExpanded) {
            charSequence = renderData.title;
        } else {
            charSequence = getViewModel().title;
        }
        String channelName = getViewModel().channelName;
        boolean hasTitle = charSequence != null && charSequence.length() != 0;
        boolean showTitle = hasTitle || (channelName != null && channelName.length() != 0);
        TextView textView = holder.titleView;
        // 0 and 8 are View.VISIBLE and View.GONE; the same pair is used throughout.
        textView.setVisibility(showTitle ? 0 : 8);
        if (showTitle) {
            textView.setText(hasTitle ? charSequence : channelName);
        }
        bindSubtitle(holder);
        Drawable largeIcon;
        if (isExpanded) {
            largeIcon = renderData.largeIcon;
        } else {
            largeIcon = null;
        }
        CharSequence body;
        if (isExpanded) {
            body = renderData.body;
        } else {
            body = getViewModel().text;
        }
        boolean hasLargeIcon = largeIcon != null;
        ImageView imageView = holder.iconView;
        imageView.setVisibility(0);
        imageView.setImageDrawable(renderData.smallIcon);
        TextView textView2 = holder.textView;
        TextView bodyView = holder.bodyView;
        // Expanded body text goes to textView and bodyView is hidden, while collapsed text goes to
        // bodyView; renderData.body is read without a null check here.
        if (isExpanded) {
            bodyView.setVisibility(8);
            boolean hasBody = body.length() > 0;
            textView2.setVisibility(hasBody ? 0 : 8);
            if (hasBody) {
                textView2.setText(body);
            }
        } else {
            boolean hasBody = body != null && body.length() != 0;
            bodyView.setVisibility(hasBody ? 0 : 8);
            if (hasBody) {
                bodyView.setText(body);
            }
            textView2.setVisibility(8);
        }
        ImageView imageView2 = holder.largeIconView;
        imageView2.setVisibility(hasLargeIcon ? 0 : 8);
        if (hasLargeIcon) {
            imageView2.setImageDrawable(largeIcon);
            imageView2.setContentDescription(renderData.description);
        }
        List<RecordDigest.MessageItem> list = renderData.messages;
        int size = list.size();
        ViewGroup viewGroup = holder.conversationLayout;
        if (isExpanded && size != 0) {
            // Reuse the existing rows, adding or removing only the difference
            int childCount = size - viewGroup.getChildCount();
            if (childCount != 0) {
                if (childCount > 0) {
                    for (int i4 = 0; i4 < childCount; i4++) {
                        View inflateView = ViewUtils.inflateView(viewGroup, R.layout.popup_tile_notification_conversation_item);
                        // Each row carries its holder as the view tag, which the loop below reads
                        // back.
                        inflateView.setTag(new ConversationViewHolder(iconCache, inflateView));
                        viewGroup.addView(inflateView);
                    }
                } else {
                    viewGroup.removeViews(size, -childCount);
                }
            }
            for (int i5 = 0; i5 < size; i5++) {
                RecordDigest.MessageItem messageItem = list.get(i5);
                ConversationViewHolder conversationViewHolder = (ConversationViewHolder) ViewGroupKt.get(viewGroup, i5).getTag();
                Drawable icon = messageItem.icon;
                conversationViewHolder.iconView.setImageDrawable(icon);
                CharSequence charSequence5 = messageItem.sender;
                boolean hasSender = charSequence5 != null && charSequence5.length() != 0;
                TextView headerView = conversationViewHolder.headerView;
                headerView.setVisibility(hasSender ? 0 : 8);
                if (hasSender) {
                    headerView.setText(charSequence5);
                }
                CharSequence charSequence6 = messageItem.text;
                boolean hasText = charSequence6 != null && charSequence6.length() != 0;
                TextView contentView = conversationViewHolder.contentView;
                contentView.setVisibility(hasText ? 0 : 8);
                if (hasText) {
                    contentView.setText(charSequence6);
                }
            }
        } else if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        ChipGroup chipGroup = holder.chipGroup;
        if (isExpanded && showReplies) {
            ArrayList list2 = renderData.replies;
            NotificationFilter filter = renderData.filter;
            // The first reply action is left out when the filter is shown instead
            int skipped = (filter != null && actionsExpanded) ? 1 : 0;
            Context context = holder.rootView.getContext();
            chipGroup.getContext();
            // Reply chips come first, then one chip per filter choice. For example, 3 replies, a
            // filter with 2 choices and actionsExpanded give skipped 1, size2 2 and size3 4: chips
            // 0 and 1 show replies 1 and 2, chips 2 and 3 show choices 0 and 1.
            int size2 = list2.size() - skipped;
            List<CharSequence> choices;
            if (filter != null) {
                choices = filter.choices;
            } else {
                choices = null;
            }
            int size3 = (choices != null ? choices.size() : 0) + size2;
            int childCount2 = size3 - chipGroup.getChildCount();
            if (childCount2 != 0) {
                if (childCount2 > 0) {
                    // New chips get only the typeface; text, icon, stroke and listener are set for
                    // every chip in the loop below.
                    for (int i = 0; i < childCount2; i++) {
                        Chip chip = new Chip(context, null);
                        chip.setTypeface(fontManager.getFontTheme().getStyle(true, true).typeface);
                        chipGroup.addView(chip);
                    }
                } else {
                    chipGroup.removeViews(size3, -childCount2);
                }
            }
            int childCount3 = chipGroup.getChildCount();
            for (int i8 = 0; i8 < childCount3; i8++) {
                // When the filter is null the chip count equals size2, so the choices branch is
                // never reached with a null list.
                if (i8 < size2) {
                    ReplyAction replyAction = (ReplyAction) list2.get(i8 + skipped);
                    Chip chip2 = (Chip) ViewGroupKt.get(chipGroup, i8);
                    chip2.setText(replyAction.title);
                    chip2.setTag(replyAction);
                    chip2.setChipIcon(replyAction.icon);
                    chip2.setChipStrokeWidth(0.0f);
                    // Reply chips have no stroke, while choice chips use the dimension resource
                    // stroke width, so the two kinds look distinct.
                    chip2.setOnClickListener(new ReplyClickListener(this, settingsView, renderData, replyAction));
                } else {
                    float dimension2 = ContextUtils.dimen(context, R.dimen.notification_reply_chip_stroke_width);
                    CharSequence charSequence7 = choices.get(i8 - size2);
                    Chip chip3 = (Chip) ViewGroupKt.get(chipGroup, i8);
                    chip3.setText(charSequence7);
                    chip3.setTag(charSequence7);
                    chip3.setChipIcon(null);
                    chip3.setChipStrokeWidth(dimension2);
                    chip3.setOnClickListener(new ChoiceClickListener(settingsView, filter, chip3));
                }
            }
        } else if (chipGroup.getChildCount() > 0) {
            chipGroup.removeAllViews();
        }
    }

    /**
     * The formatted time is stored in viewModel.subtitle and the prefixed text in
     * viewModel.category; when the time text has not changed, the stored prefixed text is reused
     * instead of being rebuilt. No time stamp leaves the subtitle hidden.
     */
    public final void bindSubtitle(ContentHolder holder) {
        NotificationDigest viewModel = getViewModel();
        TimeDisplay timeDisplay = viewModel.timeStamp;
        String str;
        if (timeDisplay == null) {
            str = null;
        } else {
            // The formatted suffix is cached until the time text changes
            CharSequence format = timeDisplay.format();
            if (Equality.equal(format, viewModel.subtitle)) {
                str = viewModel.category;
            } else {
                viewModel.subtitle = format;
                str = viewModel.category = " \u2022 " + format;
            }
        }
        boolean z = str != null && str.length() != 0;
        TextView subtitleView = holder.subtitleView;
        subtitleView.setVisibility(z ? 0 : 8);
        if (z) {
            subtitleView.setText(str);
        }
    }

    /**
     * Here titleView gets the item label, bodyView the notification title and textView the
     * notification text, and both notification lines are hidden when showContent is false;
     * viewModel.text is read without a null check.
     */
    public final void bindContent(ItemInfo itemInfo, ContentHolder holder, boolean showContent) {
        NotificationDigest viewModel = getViewModel();
        CharSequence charSequence = viewModel.title;
        bindSubtitle(holder);
        holder.titleView.setText(itemInfo.getLabel());
        boolean showTitle = charSequence != null && charSequence.length() != 0 && showContent;
        CharSequence charSequence2 = viewModel.text;
        boolean showText = charSequence2.length() > 0 && showContent;
        TextView textView = holder.bodyView;
        textView.setVisibility(showTitle ? 0 : 8);
        if (showTitle) {
            textView.setText(charSequence);
        }
        TextView textView2 = holder.textView;
        textView2.setVisibility(showText ? 0 : 8);
        if (showText) {
            // Conversations get up to 3 lines and others 1; setMaxLines is skipped when the value
            // is already set.
            int maxLines = this.isConversation ? 3 : 1;
            if (textView2.getMaxLines() != maxLines) {
                textView2.setMaxLines(maxLines);
            }
            textView2.setText(charSequence2);
        }
    }

    /**
     * getKey reads statusBarNotification, so keyHash must be computed after that field is
     * assigned; the rank at the end needs isClearable and the conversation flag computed first.
     */
    public NotificationEntry(Context context, StatusBarNotification statusBarNotification, NotificationInfo info, Collection<ReplyAction> actions, boolean isMinimized) {
        this.context = context;
        this.statusBarNotification = statusBarNotification;
        this.info = info;
        this.actions = actions;
        this.isMinimized = isMinimized;
        this.packageUserKey = new PackageUserKey(statusBarNotification.getPackageName(), statusBarNotification.getUser());
        this.appKey = new PackageUser(statusBarNotification.getPackageName(),
                ((android.os.UserManager) context.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(statusBarNotification.getUser()));
        Notification notification = statusBarNotification.getNotification();
        this.androidNotification = notification;
        Bundle bundle = notification.extras;
        this.extras = bundle;
        this.template = bundle.getString("android.template");
        this.category = notification.category;
        this.keyHash = getKey().hashCode();
        int i = 1;
        this.isGrouped = notification.getGroup() != null && ((notification.flags & 512) == 512);
        // Clearable unless the ongoing-event flag is set.
        this.isClearable = !((notification.flags & 2) == 2);
        final class CreateViewModel extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                NotificationEntry notificationEntry = NotificationEntry.this;
                return new NotificationDigest(notificationEntry, notificationEntry.context, notificationEntry.template, notificationEntry.extras);
            }

            public CreateViewModel() {
                super(0);
            }
        }
        this.viewModelLazy = LazyKt.lazy(new CreateViewModel());
        this.renderDataCache = new AtomicReference<>();
        // The "msg" category or MessagingStyle marks the entry as a conversation.
        boolean z2 = Equality.equal(this.category, "msg") || Equality.equal(this.template, "android.app.Notification$MessagingStyle");
        this.isConversation = z2;
        // API 28 and above read the isGroupConversation extra, API 24 to 27 treat a conversation
        // title extra as a group conversation, and older releases always give false.
        this.isGroupConversation = z2 && (SdkLevels.atLeastApi28 ? bundle.getBoolean("android.isGroupConversation") : SdkLevels.atLeastApi24 ? bundle.containsKey("android.conversationTitle") : false);
        final class CheckMediaStyle extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                boolean z3;

                NotificationEntry notificationEntry = NotificationEntry.this;
                // True for the MediaStyle template, the "transport" category, a media session
                // extra or the custom-view extra; otherwise false.
                if (Equality.equal(notificationEntry.template, "android.app.Notification$MediaStyle") || Equality.equal(notificationEntry.category, "transport")) {
                    return true;
                }
                Bundle bundle2 = notificationEntry.extras;
                if (bundle2.get("android.mediaSession") != null) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                if (bundle2.getBoolean("android.contains.customView", false)) {
                    return true;
                }
                return Boolean.valueOf(z3);
            }

            public CheckMediaStyle() {
                super(0);
            }
        }
        this.hasCustomViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CheckMediaStyle());
        String str = this.template;
        // A null template counts as supported. Rank starts at 1, drops to 0 for unsupported
        // templates, ongoing or silent notifications, and only promoted, clearable notifications
        // whose priority is not 1 rise higher.
        boolean z = str == null || SUPPORTED_TEMPLATES.contains(str);
        if (!z || info.isOngoing || info.isSilent) {
            i = 0;
        } else if (info.isPromoted) {
            boolean isTopPriority = info.priority == 1;
            if (this.isClearable && !isTopPriority) {
                // For example, a promoted, clearable entry with priority 0 gets rank 3 if it is a
                // conversation, 2 if its category is "social" or null, and keeps rank 1 if its
                // category is "promo".
                if (z2) {
                    i = 3;
                } else if (!CollectionsKt.contains(LOW_RANK_CATEGORIES, this.category)) {
                    i = 2;
                }
            }
        }
        this.rank = i;
    }

    /**
     * When mask bit 8 is set the actions are an empty list, otherwise null, and bit 16 forces
     * isMinimized to false.
     */
    public NotificationEntry(Context context, StatusBarNotification statusBarNotification, NotificationInfo info, boolean isMinimized, int mask) {
        this(context, statusBarNotification, info, (mask & 8) != 0 ? EmptyList.INSTANCE : null,
                (mask & 16) != 0 ? false : isMinimized);
    }

    /**
     * Copies another entry's context and notification; mask bit 2 keeps the other entry's info and
     * bit 4 its actions instead of the given ones, and isMinimized is always false.
     */
    public NotificationEntry(NotificationEntry other, NotificationInfo info, Collection collection, int mask) {
        this(other.context, other.statusBarNotification, (mask & 2) != 0 ? other.info : info,
                (mask & 4) != 0 ? other.actions : collection, false);
    }

    /**
     * Any call throws NullPointerException, so entries come only from the other constructors.
     */
    public NotificationEntry() {
        throw null;
    }

    public static final class Companion {}

    /**
     * Holds the views of one conversation row and is stored as that row's tag.
     */
    public static final class ConversationViewHolder {
        public final ImageView iconView;
        public final TextView headerView;
        public final TextView contentView;

        public ConversationViewHolder(IconCache iconCache, View view) {
            iconView = (ImageView) view.findViewById(R.id.icon_image_view);
            headerView = (TextView) view.findViewById(R.id.header_text_view);
            contentView = (TextView) view.findViewById(R.id.content_text_view);
            // The popup icon style is applied once when the row is created, so reused rows keep it
            // across binds.
            iconCache.applyIconStyle(iconView, IconPlacement.POPUP);
        }
    }
}
