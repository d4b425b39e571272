/*
 * Builds the community section of the launcher settings as one preference group of tappable
 * actions. The actions open external links, share the app, open the store review page, compose an
 * email, or navigate to the credits screen. buildPreferences nests a new group builder under the
 * caller's builder and fills it with ActionPreference items in display order. It then builds the
 * group, adds it to the parent and returns it. Each click handler does its action and then records
 * a click through AnalyticsTracker, using screenNode and a per-item name; the credits handler
 * records the click first.
 */
package app.launcher;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.BaseLauncherActivity;

/**
 * The three injected collaborators are read only inside click handlers, at click time. The
 * constructor must set them, and they are never reassigned.
 */
public final class CommunityScreen extends BaseScreen {
	public final ScreenDependencies screenDependencies;
	public final AppListBlacklist reviewChecker;
	public final HomeScreen navigator;

	public CommunityScreen(Endpoint host, ScreenDependencies screenDependencies, AppListBlacklist reviewChecker, HomeScreen navigator) {
		// The screen registers with the superclass under a fixed key string, separate from the one
		// getScreenKey returns.
		super(host, "KEY_SCREEN_COMMUNITY");
		this.screenDependencies = screenDependencies;
		this.reviewChecker = reviewChecker;
		this.navigator = navigator;
	}

	@Override
	public final String getScreenKey() {
		return "pref_screen_community";
	}

	@Override
	public final PreferenceGroup buildPreferences(BaseLauncherActivity activity, PreferenceGroup.PreferenceGroupBuilder builder) {
		// The child builder is tied to the caller's builder and the inherited key, so the finished
		// group belongs to that parent hierarchy.
		var group = new PreferenceGroup.PreferenceGroupBuilder(builder, key);
		group.titleRes = R.string.pref_category_community;
		group.iconRes = R.drawable.ic_hand_waving;
		group.dividerAllowed = false;

		//Discord
		var discord = new ActionPreference("KEY_DISCORD");
		discord.titleRes = R.string.pref_discord;
		discord.summaryRes = R.string.pref_discord_summary_new;
		discord.icon = createIcon(R.drawable.ic_logo_discord_foreground_svg, R.color.discord);
		// The handler captures context and screenNode from the screen and resolves the link
		// resource on every click, not at build time. The holder's view goes to IntentLauncher
		// with the intent as the view launching it.
		discord.onClick = (holder) -> {
			final View v = holder.pVrIv0ld58W66lDrOK25ioSukX1;
			IntentLauncher.launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.discord_link))), v);
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_discord");
		};
		group.add(discord);

		//Twitter
		var twitter = new ActionPreference("KEY_TWITTER");
		twitter.titleRes = R.string.pref_twitter;
		twitter.summaryRes = R.string.pref_twitter_summary;
		twitter.icon = createIcon(R.drawable.ic_logo_twitter_foreground, R.color.twitter);
		twitter.onClick = (holder) -> {
			final View v = holder.pVrIv0ld58W66lDrOK25ioSukX1;
			IntentLauncher.launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.twitter_link))), v);
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_twitter");
		};
		group.add(twitter);

		//Medium
		var medium = new ActionPreference("KEY_MEDIUM");
		medium.titleRes = R.string.pref_medium;
		medium.summaryRes = R.string.pref_medium_summary;
		medium.icon = createIcon(R.drawable.ic_logo_medium_foreground, R.color.medium);
		medium.onClick = (holder) -> {
			// UrlOpener receives only the URL string, with no view from the holder, unlike the
			// IntentLauncher-based entries.
			UrlOpener.open(context, context.getString(R.string.medium_link));
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_medium");
		};
		group.add(medium);

		//Telegram
		var telegram = new ActionPreference("KEY_TELEGRAM");
		telegram.titleRes = R.string.pref_telegram_group;
		telegram.summaryRes = R.string.pref_telegram_group_summary;
		telegram.icon = createIcon(R.drawable.ic_logo_telegram_foreground, R.color.telegram);
		telegram.onClick = (holder) -> {
			final View v = holder.pVrIv0ld58W66lDrOK25ioSukX1;
			IntentLauncher.launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.telegram_discussion_group_link))), v);
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_telegram");
		};
		group.add(telegram);

		//Reddit
		var reddit = new ActionPreference("KEY_REDDIT");
		reddit.titleRes = R.string.pref_reddit;
		reddit.summaryRes = R.string.pref_reddit_summary;
		reddit.icon = createIcon(R.drawable.ic_logo_reddit_foreground_svg, R.color.reddit);
		reddit.onClick = (holder) -> {
			final View v = holder.pVrIv0ld58W66lDrOK25ioSukX1;
			IntentLauncher.launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.reddit_link))), v);
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_reddit");
		};
		group.add(reddit);

		//Share
		var share = new ActionPreference("KEY_SHARE_APP");
		// The title is resolved to a string once, while building, instead of being stored as
		// titleRes like the entries above.
		share.title = context.getString(R.string.pref_share);
		share.iconRes = R.drawable.ic_share;
		share.onClick = (holder) -> {
			final var appLabel = context.getString(R.string.niagara_launcher);
			// The shared text comes from the concatenation_dot format resource applied to the
			// store link resource and the app label. The same label is also passed separately to
			// ShareHelper.
			final var shareLinkString = StringFormatter.format(context, R.string.concatenation_dot, 0, R.string.play_store_link, appLabel, null);
			ShareHelper.INSTANCE.share(context, shareLinkString, appLabel);
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_share");
		};
		group.add(share);

		//Rate
		var rate = new ActionPreference("KEY_RATE");
		rate.title = context.getString(R.string.pref_rate);
		rate.iconRes = R.drawable.ic_star;
		rate.onClick = (holder) -> {
			final View v = holder.pVrIv0ld58W66lDrOK25ioSukX1;
			// openInPlayStore returns false when it cannot open the store, which triggers the
			// toast. The click is tracked either way.
			if (!reviewChecker.openInPlayStore(v)) {
				CrashLogger.INSTANCE.showAppNotAvailableToast(context);
			}
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_rate");
		};
		group.add(rate);

		//Contact via email
		var contactViaMail = new ActionPreference("KEY_CONTACT_VIA_MAIL");
		contactViaMail.title = context.getString(R.string.pref_contact_us);
		contactViaMail.iconRes = R.drawable.ic_mail;
		contactViaMail.onClick = (holder) -> {
			MailHelper.composeEmail(context);
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_contact_via_mail");
		};
		group.add(contactViaMail);

		//Translations
		var translations = new ActionPreference("KEY_TRANSLATIONS");
		translations.titleRes = R.string.pref_translations;
		translations.iconRes = R.drawable.ic_translate;
		translations.onClick = (holder) -> {
			final var v = holder.pVrIv0ld58W66lDrOK25ioSukX1;
			IntentLauncher.launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.translations_link))), v);
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_translations");
		};
		group.add(translations);

		//Credits
		var credits = new ActionPreference("KEY_CREDITS");
		credits.title = context.getString(R.string.pref_credits);
		credits.iconRes = R.drawable.ic_popcorn;
		credits.onClick = (holder) -> {
			// Tracking runs before navigation here, so the click is recorded even if setScreen
			// throws.
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_credits");
			// A fresh NavigationRequest is built on each click from the three parts of
			// screenDependencies.
			navigator.setScreen(new NavigationRequest(screenDependencies.first, screenDependencies.second, screenDependencies.third));
		};
		group.add(credits);

		//Press kit
		var pressKit = new ActionPreference("KEY_PRESS_KIT");
		pressKit.title = context.getString(R.string.pref_press_kit);
		pressKit.iconRes = R.drawable.ic_presentation;
		pressKit.onClick = (holder) -> {
			// The link is a literal rather than a string resource, so it is the same for every
			// locale.
			UrlOpener.open(context, "https://help.product.example/article/83-press-kit");
			AnalyticsTracker.Companion.trackClick(screenNode, "pref_press_kit");
		};
		group.add(pressKit);

		// The group is built once and that same instance is both added to the parent builder and
		// returned.
		final PreferenceGroup build = group.build();
		builder.add(build);
		return build;
	}

	/**
	 * Loads the drawable through IconLoader and resolves the colour resource to a colour value. It
	 * pairs them with Color.WHITE at a fixed 1.5 scale. For example,
	 * createIcon(R.drawable.ic_star, R.color.discord) would give the star drawable, white plus the
	 * resolved colour, and 1.5f.
	 */
	public final DrawablePair createIcon(int icon, int color) {
		return new DrawablePair(ColorResolver.IconLoader.load(context, icon), new FgBgColors(Color.WHITE, ColorResolver.resolve(context, color)), 1.5f);
	}
}
