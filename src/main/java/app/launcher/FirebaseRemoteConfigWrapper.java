package app.launcher;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

/** Exposes Firebase Remote Config API. */
public final class FirebaseRemoteConfigWrapper implements FeatureFlags {

  public static final Companion Companion = new Companion();

  /**
   * Initializes the default app before reading components, so getInstance() below does not find it
   * missing.
   */
  public FirebaseRemoteConfigWrapper(Context context) {

    FirebaseApp.initializeApp(context);

    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    firebaseApp.ensureInitialized();

    // The remote config holder comes from the app's component registry, not from a static
    // accessor.
    ConfigComponent configComponent =
        (ConfigComponent) firebaseApp.components.get(ConfigComponent.class);
    mHolder = configComponent.getRemoteConfig();
    mListeners = new ListenerSet<>();
  }

  public final RemoteConfigHolder mHolder;
  public final ListenerSet<OnboardingTarget> mListeners;

  @Override
  public final Long getLong(String key) {
    // getValue returns null unless the value came from the remote source, so defaults and missing
    // keys yield null here.
    RemoteValue valueRecord = getValue(key);
    if (valueRecord != null) {
      try {
        int source = valueRecord.source;
        long value;
        if (source == 0) {
          value = 0L;
        } else {
          String text;
          // Always false, since source 0 was handled above; text is always the stored value.
          if (source == 0) {
            text = "";
          } else {
            text = valueRecord.value;
            if (text == null) {
              throw new IllegalArgumentException(
                  "Value is null, and cannot be converted to the desired type.");
            }
          }
          String trimmed = text.trim();
          try {
            // Whitespace is trimmed first, so " 42 " parses as 42; "4.2" or "abc" is reported and
            // null is returned.
            value = Long.valueOf(trimmed);
          } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                String.format("[Value: %s] cannot be converted to a %s.", trimmed, "long"), e);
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
  public final Integer getInt(String key) {
    Integer value;

    Long longValue = getLong(key);
    if (longValue != null) {
      // Narrowing cast keeps only the low 32 bits, so 4294967297 becomes 1 instead of failing.
      value = (int) (longValue.longValue());
    } else {
      value = null;
    }

    return value;
  }

  @Override
  public final Boolean getBoolean(String key) {
    Boolean value = null;
    RemoteValue valueRecord = getValue(key);
    if (valueRecord != null) {
      try {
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
    RemoteValue valueRecord = getValue(key);
    if (valueRecord != null) {
      // Unlike the numeric getters, a null stored value throws here rather than being reported.
      if (valueRecord.source == 0) {
        value = "";
      } else {
        value = valueRecord.value;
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
      if (defaultValue == null) {
        return null;
      }
      typedValue = defaultValue;
    }
    // An empty string gives an empty list rather than a list holding one empty item.
    if (typedValue.length() == 0) {
      return EmptyList.INSTANCE;
    }
    // Items are split on commas only and are not trimmed.
    return StringUtils.split(typedValue, new String[] {","});
  }

  @Override
  public final List<Integer> getIntList(String key, String defaultValue) {
    List<String> typedValue = getStringList(key, defaultValue);
    List<Integer> value = null;
    if (typedValue == null) return null;
    // Empty lists return early so the parse loop always has at least one item.
    if (typedValue.isEmpty()) {
      return EmptyList.INSTANCE;
    }
    try {
      ArrayList<Integer> parsed =
          new ArrayList<>(CollectionUtils.collectionSizeOrDefault(typedValue, 10));
      for (String item : typedValue) {
        // One bad item discards the whole list: the error is reported and null is returned.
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
    // Reads a single fixed key; the result is null unless a remote value exists.
    RemoteValue valueRecord = getValue("rate_prompt_settings_probability");
    if (valueRecord != null) {
      try {
        int source = valueRecord.source;
        double value;
        if (source == 0) {
          value = 0.0;
        } else {
          String text;
          if (source == 0) {
            text = "";
          } else {
            text = valueRecord.value;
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

    // Immediate fetches ignore the cache age; otherwise a fetch waits until 43200 seconds (12
    // hours) have passed.
    long minimumFetchInterval =
        immediate
        ? (0L)
        : (43200L); // 12 hours

    ConfigFetchHandler fetchHandler = mHolder.fetchHandler;

    // Headers are copied so the fetch type header does not change the handler's shared map.
    HashMap<String, String> customHeaders = new HashMap<>(fetchHandler.customHttpHeaders);
    customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");

    // The fetch runs after the cached configs load, on the handler's executor.
    Task cachedConfigsTask = fetchHandler.fetchedConfigsCache.get();

    FetchRequest fetchRequest =
        new FetchRequest(fetchHandler, minimumFetchInterval, customHeaders);

    // The result listener runs on the completing thread; the update listener runs on the IO
    // dispatcher.
    cachedConfigsTask
        .continueWithTask(fetchHandler.executor, fetchRequest)
        .addOnCompleteListener(DirectExecutor.INSTANCE, new FetchResultListener())
        .addOnCompleteListener(
            Executors.fromDispatcher(Dispatchers.IO), new ConfigUpdateListener(this));
  }

  public final RemoteValue getValue(String key) {

    ConfigStore configStore = mHolder.store;

    // Get value from active source
    ConfigContainer activeContainer = ConfigStore.getContainer(configStore.activeSource);
    String activeString;
    if (activeContainer != null) {
      // A key missing from the active configs raises JSONException, which is treated as absent.
      try {
        activeString = activeContainer.configs.getString(key);
      } catch (JSONException e) {
        activeString = null;
      }
    } else {
      activeString = null;
    }

    RemoteValue valueBytes;
    if (activeString != null) {
      ConfigContainer container = ConfigStore.getContainer(configStore.activeSource);
      if (container != null) {
        // Listeners are notified only for reads served from the active source, each on the store's
        // executor.
        synchronized (configStore.listeners) {
          for (ConfigListener listener : (HashSet<ConfigListener>) configStore.listeners) {
            configStore.executor.execute(() -> listener.onValueRead(key, container));
          }
        }
      }
      // Source codes: 2 is remote/active, 1 is default, 0 is no value.
      valueBytes = new RemoteValue(activeString, 2);
    } else {
      // Get value from default source
      ConfigContainer defaultContainer = ConfigStore.getContainer(configStore.defaultSource);
      String defaultString;
      if (defaultContainer != null) {
        try {
          defaultString = defaultContainer.configs.getString(key);
        } catch (JSONException e) {
          defaultString = null;
        }
      } else {
        defaultString = null;
      }
      if (defaultString != null) {
        valueBytes = new RemoteValue(defaultString, 1);
      } else {
        // The formatted message is built but never used.
        String.format(
            "No value of type '%s' exists for parameter key '%s'.",
            "FirebaseRemoteConfigValue",
            key);
        valueBytes = new RemoteValue("", 0);
      }
    }

    // Only values that came from the remote source are returned
    return valueBytes.source == 2 ? valueBytes : null;
  }

  public static final class Companion {}
}
