package app.launcher;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;

import dralalio.launcher.R;
import dralalio.launcher.ui.BaseLauncherActivity;

public final class LicensesPreference extends BaseScreen {
   public
   LicensesPreference(BaseScreen.Endpoint endpoint) {
      // KEY_LICENSES becomes this.key, which later keys the group builder.
      super(endpoint, "KEY_LICENSES");
   }

   @Override
   public final String getSubtitle() {
      // Always returns null rather than a subtitle string.
      return null;
   }

   @Override
   public final PreferenceGroup buildPreferences(
      BaseLauncherActivity activity, PreferenceGroup.PreferenceGroupBuilder parent
   ) {
      // The builder is tied to the parent but holds the entries until build is called.
      PreferenceGroup.PreferenceGroupBuilder builder = (
         new PreferenceGroup.PreferenceGroupBuilder(parent, this.key)
      );
      builder.titleRes = R.string.pref_licenses;
      // The group is marked collapsible, so its entries can be folded under the title.
      builder.collapsible = true;
      Context context = this.context;
      // The Apache text is parsed from HTML once, and this same Spannable object is assigned to
      // every Apache entry, so the centering span below shows on all of them. The parsed text must
      // be at least 70 characters long, or setSpan throws IndexOutOfBoundsException.
      Spannable apacheLicense = SpannableString.valueOf(Html.fromHtml(context.getString(R.string.license_apache_20)));
      // Center-align the first 70 characters of the license text.
      apacheLicense.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 70, 0);

      // Each entry pairs a unique key with title and author resources. Apache entries receive the
      // shared summary object instead of their own copy.
      LicenseEntry aospEntry = new LicenseEntry("license_aosp");
      aospEntry.titleRes = R.string.license_aosp;
      aospEntry.authorRes = R.string.license_aosp_author;
      aospEntry.summary = apacheLicense;
      builder.add(aospEntry);

      LicenseEntry androidxEntry = new LicenseEntry("license_androidx");
      androidxEntry.titleRes = R.string.license_androidx;
      androidxEntry.authorRes = R.string.license_androidx_author;
      androidxEntry.summary = apacheLicense;
      builder.add(androidxEntry);

      // The sound entries pass a raw string resource through textRes instead of a prebuilt
      // summary, so no HTML parsing happens here.
      LicenseEntry bounceSoundEntry = new LicenseEntry("license_arcade_game_bounce_sound");
      bounceSoundEntry.titleRes = R.string.license_arcade_game_bounce_sound_sound;
      bounceSoundEntry.authorRes = R.string.license_arcade_game_bounce_sound_sound_author;
      bounceSoundEntry.textRes = R.string.license_arcade_game_bounce_sound_sound_text;
      builder.add(bounceSoundEntry);

      LicenseEntry coinFlipEntry = new LicenseEntry("license_coin_flip_sound");
      coinFlipEntry.titleRes = R.string.license_coin_flip_sound;
      coinFlipEntry.authorRes = R.string.license_coin_flip_sound_author;
      coinFlipEntry.textRes = R.string.license_coin_flip_sound_text;
      builder.add(coinFlipEntry);

      LicenseEntry featherEntry = new LicenseEntry("license_feather_icons");
      featherEntry.titleRes = R.string.license_feather_icons;
      featherEntry.authorRes = R.string.license_feather_icons_author;
      featherEntry.summary = Html.fromHtml(formatLicenseText(R.string.license_feather_icons_copyright));
      builder.add(featherEntry);

      LicenseEntry jwtDecodeEntry = new LicenseEntry("license_jwt_decode");
      jwtDecodeEntry.titleRes = R.string.license_jwt_decode;
      jwtDecodeEntry.authorRes = R.string.license_jwt_decode_author;
      jwtDecodeEntry.summary = Html.fromHtml(formatLicenseText(R.string.license_jwt_decode_copyright));
      builder.add(jwtDecodeEntry);

      LicenseEntry kotlinEntry = new LicenseEntry("license_kotlin");
      kotlinEntry.titleRes = R.string.license_kotlin;
      kotlinEntry.authorRes = R.string.license_kotlin_author;
      kotlinEntry.summary = apacheLicense;
      builder.add(kotlinEntry);

      LicenseEntry launcher3Entry = new LicenseEntry("license_launcher_3");
      launcher3Entry.titleRes = R.string.license_launcher_3;
      launcher3Entry.authorRes = R.string.license_launcher_3_author;
      launcher3Entry.summary = apacheLicense;
      builder.add(launcher3Entry);

      LicenseEntry libsuEntry = new LicenseEntry("license_libsu");
      libsuEntry.titleRes = R.string.license_libsu;
      libsuEntry.authorRes = R.string.license_libsu_author;
      libsuEntry.summary = apacheLicense;
      builder.add(libsuEntry);

      LicenseEntry loopingLayoutEntry = new LicenseEntry("license_looping_layout");
      loopingLayoutEntry.titleRes = R.string.license_looping_layout;
      loopingLayoutEntry.authorRes = R.string.license_looping_layout_author;
      loopingLayoutEntry.summary = apacheLicense;
      builder.add(loopingLayoutEntry);

      LicenseEntry dotsIndicatorEntry = new LicenseEntry("license_dots_indicator");
      dotsIndicatorEntry.titleRes = R.string.license_dots_indicator;
      dotsIndicatorEntry.authorRes = R.string.license_dots_indicator_author;
      dotsIndicatorEntry.summary = apacheLicense;
      builder.add(dotsIndicatorEntry);

      LicenseEntry muzeiEntry = new LicenseEntry("license_muzei");
      muzeiEntry.titleRes = R.string.license_muzei;
      muzeiEntry.authorRes = R.string.license_muzei_author;
      muzeiEntry.summary = apacheLicense;
      builder.add(muzeiEntry);

      LicenseEntry preferencesEntry = new LicenseEntry("license_modern_android_preferences");
      preferencesEntry.titleRes = R.string.license_modern_android_preferences;
      preferencesEntry.authorRes = R.string.license_modern_android_preferences_author;
      preferencesEntry.summary = apacheLicense;
      builder.add(preferencesEntry);

      LicenseEntry okHttpEntry = new LicenseEntry("license_ok_http");
      okHttpEntry.titleRes = R.string.license_ok_http;
      okHttpEntry.authorRes = R.string.license_ok_http_author;
      okHttpEntry.summary = apacheLicense;
      builder.add(okHttpEntry);

      LicenseEntry oklabEntry = new LicenseEntry("license_oklab");
      oklabEntry.titleRes = R.string.license_oklab;
      oklabEntry.authorRes = R.string.license_oklab_author;
      oklabEntry.summary = Html.fromHtml(
         context.getString(R.string.license_oklab_text) + formatLicenseText(R.string.license_oklab_copyright)
      );
      builder.add(oklabEntry);

      LicenseEntry phosphorEntry = new LicenseEntry("license_phosphor");
      phosphorEntry.titleRes = R.string.license_phosphor_icons;
      phosphorEntry.authorRes = R.string.license_phosphor_icons_author;
      phosphorEntry.summary = Html.fromHtml(formatLicenseText(R.string.license_phosphor_icons_copyright));
      builder.add(phosphorEntry);

      LicenseEntry roundedImageViewEntry = new LicenseEntry("license_rounded_image_view");
      roundedImageViewEntry.titleRes = R.string.license_rounded_plaid;
      roundedImageViewEntry.authorRes = R.string.license_rounded_plaid_author;
      roundedImageViewEntry.summary = apacheLicense;
      builder.add(roundedImageViewEntry);

      LicenseEntry plaidEntry = new LicenseEntry("license_plaid");
      plaidEntry.titleRes = R.string.license_rounded_image_view;
      plaidEntry.authorRes = R.string.license_rounded_image_view_author;
      plaidEntry.summary = apacheLicense;
      builder.add(plaidEntry);

      LicenseEntry timberEntry = new LicenseEntry("license_timber");
      timberEntry.titleRes = R.string.license_timber;
      timberEntry.authorRes = R.string.license_timber_author;
      timberEntry.summary = apacheLicense;
      builder.add(timberEntry);

      // The group is built only after all entries are added. It is then attached to the parent
      // builder and also returned to the caller.
      PreferenceGroup group = builder.build();
      parent.add(group);
      return group;
   }

   /**
    * Fetches the string for resId and passes it as the format argument of the license_mit template
    * through getString(int, Object...). The returned text is unparsed HTML.
    */
   public final String formatLicenseText(int resId) {
      Context context = this.context;
      return context.getString(
         R.string.license_mit, context.getString(resId)
      );
   }
}
