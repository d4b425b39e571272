/*
 * Reads typed feature flags from Firebase Remote Config and accepts only values whose source is
 * remote, treating anything else as absent (null). getLong, getInt, getDouble and getBoolean
 * report conversion failures to ErrorReporter and return null rather than throwing. getInt builds
 * on getLong, and the list getters build on getString by splitting its text on commas. fetchConfig
 * starts a fetch and hands its completion to two listeners, one of which receives this wrapper.
 * The constructor has to run first so that the default FirebaseApp exists.
 */
package app.launcher;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/** Exposes Firebase Remote Config API. */
public final class FirebaseRemoteConfigWrapper implements FeatureFlags {

  public static final Companion Companion = new Companion();

  public FirebaseRemoteConfigWrapper(Context context) {

    // initializeApp has to come before getInstance, which throws IllegalStateException when the
    // default app has not been initialized.
    FirebaseApp.initializeApp(context);

    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    mHolder = FirebaseRemoteConfig.getInstance(firebaseApp);
    mListeners = new ListenerSet<>();
  }

  /**
   * Remote Config instance bound to the default app; every getter and fetchConfig go through it.
   */
  public final FirebaseRemoteConfig mHolder;
  /**
   * Returned as-is by getListeners, so listeners that callers register land in this set.
   */
  public final ListenerSet<OnboardingTarget> mListeners;

  @Override
  public final Long getLong(String key) {
    FirebaseRemoteConfigValue valueRecord = getValue(key);
    if (valueRecord != null) {
      try {
        int source = valueRecord.getSource();
        long value;
        if (source == 0) {
          value = 0L;
        } else {
          String text;
          if (source == 0) {
            text = "";
          } else {
            text = valueRecord.asString();
            if (text == null) {
              throw new IllegalArgumentException(
                  "Value is null, and cannot be converted to the desired type.");
            }
          }
          // Whitespace is trimmed before parsing, so " 42 " gives 42, while "4.5" fails
          // Long.valueOf and is rethrown as IllegalArgumentException with the value in its
          // message.
          String trimmed = text.trim();
          try {
            value = Long.valueOf(trimmed);
          } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                String.format("[Value: %s] cannot be converted to a %s.", trimmed, "long"), e);
          }
        }
        return value;
      } catch (IllegalArgumentException e) {
        // Catches both the null-text error and the wrapped parse error raised above, reports them
        // and falls through to return null.
        ErrorReporter.report(e);
      }
    }
    return null;
  }

  @Override
  public final Integer getInt(String key) {
    Integer value;

    Long longValue = getLong(key);
    if (longValue != null) {
      // The narrowing cast keeps only the low 32 bits, so 4294967297 becomes 1; a null from
      // getLong stays null.
      value = (int) (longValue.longValue());
    } else {
      value = null;
    }

    return value;
  }

  @Override
  public final Boolean getBoolean(String key) {
    Boolean value = null;
    FirebaseRemoteConfigValue valueRecord = getValue(key);
    if (valueRecord != null) {
      try {
        // asBoolean throws IllegalArgumentException for text it does not read as a boolean; that
        // is reported and null is returned.
        value = valueRecord.asBoolean();
      } catch (IllegalArgumentException e) {
        ErrorReporter.report(e);
      }
    }
    return value;
  }

  @Override
  public final String getString(String key) {
    String value = null;
    FirebaseRemoteConfigValue valueRecord = getValue(key);
    if (valueRecord != null) {
      if (valueRecord.getSource() == 0) {
        value = "";
      } else {
        value = valueRecord.asString();
        // Unlike the numeric getters, nothing here catches this exception, so it reaches the
        // caller.
        if (value == null) {
          throw new IllegalArgumentException(
              "Value is null, and cannot be converted to the desired type.");
        }
      }
    }
    return value;
  }

  @Override
  public final List<String> getStringList(String key, String defaultValue) {
    String typedValue = this.getString(key);
    if (typedValue == null) {
      // A missing remote value falls back to defaultValue; with no default as well, the result is
      // null.
      if (defaultValue == null) {
        return null;
      }
      typedValue = defaultValue;
    }
    // Empty text, whether remote or the default, gives an empty list without calling split.
    if (typedValue.length() == 0) {
      return EmptyList.INSTANCE;
    }
    return StringUtils.split(typedValue, new String[] {","});
  }

  @Override
  public final List<Integer> getIntList(String key, String defaultValue) {
    List<String> typedValue = getStringList(key, defaultValue);
    List<Integer> value = null;
    if (typedValue == null) return null;
    if (typedValue.isEmpty()) {
      return EmptyList.INSTANCE;
    }
    // Each item goes through Integer.parseInt, so one bad item, as in "1,x", discards the whole
    // list: the error is reported and null is returned.
    try {
      ArrayList<Integer> parsed =
          new ArrayList<>(CollectionUtils.collectionSizeOrDefault(typedValue, 10));
      for (String item : typedValue) {
        parsed.add(Integer.valueOf(Integer.parseInt(item)));
      }
      value = parsed;
    } catch (NumberFormatException e) {
      ErrorReporter.report(e);
    }
    return value;
  }

  @Override
  public final Double getDouble() {
    // Reads one fixed key, so the method takes no argument; trimming, parsing and error reporting
    // follow getLong, using Double.valueOf instead.
    FirebaseRemoteConfigValue valueRecord = getValue("rate_prompt_settings_probability");
    if (valueRecord != null) {
      try {
        int source = valueRecord.getSource();
        double value;
        if (source == 0) {
          value = 0.0;
        } else {
          String text;
          if (source == 0) {
            text = "";
          } else {
            text = valueRecord.asString();
            if (text == null) {
              throw new IllegalArgumentException(
                  "Value is null, and cannot be converted to the desired type.");
            }
          }
          String trimmed = text.trim();
          try {
            value = Double.valueOf(trimmed);
          } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                String.format("[Value: %s] cannot be converted to a %s.", trimmed, "double"), e);
          }
        }
        return value;
      } catch (IllegalArgumentException e) {
        ErrorReporter.report(e);
      }
    }
    return null;
  }

  @Override
  public final ListenerSet getListeners() {
    return mListeners;
  }

  @Override
  public final void fetchConfig(boolean immediate) {

    // The interval is in seconds; zero lets the fetch go to the server even if cached values are
    // fresh, otherwise values fetched within the last interval are reused.
    long minimumFetchInterval =
        immediate
        ? (0L)
        : (43200L); // 12 hours

    Task<Void> fetchTask = mHolder.fetch(minimumFetchInterval);

    // FetchResultListener runs on the direct executor, that is on the thread that completes the
    // task, while ConfigUpdateListener runs on the IO dispatcher and gets this wrapper.
    fetchTask
        .addOnCompleteListener(FirebaseExecutors.directExecutor(), new FetchResultListener())
        .addOnCompleteListener(
            ExecutorsKt.asExecutor(Dispatchers.getIO()), new ConfigUpdateListener(this));
  }

  /**
   * Values from the default (1) and static (0) sources become null here, so in-app defaults never
   * reach callers as flag values.
   */
  public final FirebaseRemoteConfigValue getValue(String key) {

    FirebaseRemoteConfigValue valueBytes = mHolder.getValue(key);

    // Only values that came from the remote source are returned
    return valueBytes.getSource() == 2 ? valueBytes : null;
  }

  public static final class Companion {}
}
