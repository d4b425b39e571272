/*
 * Adapts link and classification requests to the platform TextClassifier. On API 28 and later,
 * link generation builds a platform TextLinks.Request and converts the returned links into
 * TextLinksResult spans. Older devices send the whole request to a process-wide
 * FallbackTextClassifier. Classification builds a request with an optional UTC reference time on
 * API 28 and later, and otherwise uses the four-argument classifyText. Both classification paths
 * convert the result through ClassificationResult.fromPlatform, and both entry points assert that
 * they are not on the main thread.
 */
package app.launcher;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.SpannedString;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class PlatformTextClassifier extends TaskApi {

    public final Context context;

    public final TextClassifier classifier;

    public final FallbackTextClassifier sharedManager;

    public PlatformTextClassifier(Context context, TextClassifier textClassifier) {
        Objects.requireNonNull(context);
        this.context = context;
        Objects.requireNonNull(textClassifier);
        this.classifier = textClassifier;
        // The fallback is a static singleton built from the application context by the first
        // instance created. Later constructors reuse it.
        if (FallbackTextClassifier.instance == null) {
            FallbackTextClassifier.instance = new FallbackTextClassifier(
                    new FallbackTextClassifier.Config(context.getApplicationContext()));
        }
        this.sharedManager = FallbackTextClassifier.instance;
    }

    @Override
    public final TextLinksResult fetchTask(TextLinksResult.Request r) {
        // Checked before any version branching, so the fallback path is guarded too.
        TaskApi.assertNotMainThread();

        if (Build.VERSION.SDK_INT >= 28) {
            TextLinksSupport.check();
            SpannedString spannedString = r.text;

            TextLinks.Request.Builder builder = TextLinksRequests.newBuilder(spannedString);

            LocaleListHolder locales = r.defaultLocales;
            // A null locale holder leaves the default locales unset. Otherwise the platform
            // LocaleList is unwrapped from it.
            builder.setDefaultLocales(
                    locales == null ? null : (LocaleList) locales.impl.unwrap());

            Options options = r.entityOptions;

            // Stays null when the request has no entity options.
            TextClassifier.EntityConfig entityConfig = null;
            if (options != null) {
                List hintsx = options.hints;
                List inclusionsx = options.includedTypes;
                List exclusionsx = options.excludedTypes;
                boolean includeFromClassifierx = options.includeTypesFromTextClassifier;

                // API 29 and later express every option through the builder, including whether to
                // add the classifier's own types.
                if (Build.VERSION.SDK_INT >= 29) {
                    EntityConfigSupport.check();
                    TextClassifier.EntityConfig.Builder configBuilder = EntityConfigs.newBuilder();
                    entityConfig = configBuilder.setIncludedTypes(inclusionsx).setExcludedTypes(exclusionsx).setHints(hintsx).includeTypesFromTextClassifier(includeFromClassifierx)
                            .build();
                } else if (includeFromClassifierx) {
                    // On API 28, the create factory combines the hints, inclusions and exclusions
                    // with the classifier's default types.
                    entityConfig = TextClassifier.EntityConfig.create(hintsx, inclusionsx, exclusionsx);
                } else {
                    // Without the classifier's types, API 28 needs an explicit list made of
                    // inclusions minus exclusions. For example, included [email, phone] with
                    // excluded [phone] gives [email]. With no inclusions the list is empty.
                    CompactSet types = new CompactSet(0);
                    if (inclusionsx != null) {
                        types.addAll(inclusionsx);
                    }

                    if (exclusionsx != null) {
                        types.removeAll(exclusionsx);
                    }
                    entityConfig = TextClassifier.EntityConfig.createWithExplicitEntityList(
                            new ArrayList<String>(types));
                }
            }

            TextLinks.Request linksRequest = builder
                    .setEntityConfig(entityConfig)
                    .build();

            TextLinks links = classifier.generateLinks(linksRequest);

            int mode = TextLinksResult.DEFAULT_MODE;

            // These calls throw a NullPointerException at once if the platform returned no links
            // or the request text is null.
            links.getClass();
            spannedString.getClass();
            Collection<TextLinks.TextLink> collection = links.getLinks();
            String text = spannedString.toString();
            text.getClass();

            ArrayList<TextLinksResult.TextLink> arrayList = new ArrayList();

            // Each platform link becomes a span with its start, its end and a map from entity type
            // to confidence score.
            for (TextLinks.TextLink textLink : collection) {
                int begin = textLink.getStart();
                int end = textLink.getEnd();
                int length = textLink.getEntityCount();

                CompactMap<String, Float> entityScores = new CompactMap(length);

                // Entity types are read by index and their scores by type, so a repeated type
                // keeps a single map entry.
                for (int j = 0; j < length; ++j) {
                    String label = textLink.getEntity(j);
                    entityScores.put(label, textLink.getConfidenceScore(label));
                }

                arrayList.add(new TextLinksResult.TextLink(
                        begin, end, entityScores));
            }

            Bundle extras = Bundle.EMPTY;

            return new TextLinksResult(
                    text, arrayList);
        }

        // Below API 28 the whole request goes to the shared fallback classifier.
        return sharedManager.fetchTask(r);
    }

    @Override
    public final ClassificationResult classifyText(ClassificationResult.Request r) {
        TaskApi.assertNotMainThread();

        ZonedDateTime referenceTime;

        if (Build.VERSION.SDK_INT >= 28) {
            ViewAccessibility.noOp();
            TextClassification.Request.Builder builder = ClassificationRequests.newBuilder(
                    r.text, r.startIndex, r.endIndex);
            // Classification requests set no default locales.
            builder.setDefaultLocales(null);

            Long referenceTimeInMsx = r.referenceTime;

            referenceTime = null;

            // An epoch-millisecond reference time becomes a UTC ZonedDateTime. For example, 60000
            // becomes one minute past the epoch. Without one, the request carries a null reference
            // time.
            if (referenceTimeInMsx != null) {
                referenceTime = ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(referenceTimeInMsx),
                        ZoneOffset.UTC);
            }

            builder.setReferenceTime(referenceTime);

            return ClassificationResult.fromPlatform(context, classifier.classifyText(builder.build()));
        }

        // The older overload has no reference-time parameter and is passed null for locales.
        return ClassificationResult.fromPlatform(context, classifier.classifyText(
                r.text, r.startIndex, r.endIndex, null));
    }
}
