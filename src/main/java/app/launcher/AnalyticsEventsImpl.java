/*
 * Bridges an analytics connector interface onto a measurement SDK's manager. Origins, event names,
 * parameters and user-property names are checked against AnalyticsRules before anything is queued,
 * and accepted work goes to the manager as runAsync tasks. Listener registration keeps one bridge
 * object per origin in a concurrent map, and creates one only for the "fiam" and "clx" origins.
 * Conditional user properties travel as Bundles with a fixed set of string keys:
 * setConditionalUserProperty writes those keys and getConditionalUserProperties reads the same
 * keys back, so the two must change together. Reads of user properties and limits go straight to
 * the manager and return synchronously.
 */
package app.launcher;

import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventsImpl implements AnalyticsConnector {
    public static volatile AnalyticsEventsImpl sInstance;
    /**
     * All manager calls in this class go through this field, and the listener bridges receive the
     * SDK itself.
     */
    public final MeasurementSdk provider;
    /**
     * Maps an origin string to its listener bridge; a non-null entry blocks a second registration
     * for that origin.
     */
    public final ConcurrentHashMap listeners;

    public AnalyticsEventsImpl(MeasurementSdk appMeasurementSdk) {
        // Fails fast on a null SDK, so later calls never need to check provider.
        Checks.checkNotNull(appMeasurementSdk);
        this.provider = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * Returns a new handle only when a bridge was stored, and null in every other case: an
     * excluded origin, an origin that already holds a bridge, or any origin other than "fiam" and
     * "clx". For example, registering "clx" twice gives a handle and then null, because the second
     * call finds the stored bridge.
     */
    @Override
    public final ListenerHandle registerListener(String origin, AnalyticsListener listener) {
        boolean allowed = !AnalyticsRules.EXCLUDED_ORIGINS.contains(origin);
        if (!allowed) {
            return null;
        }
        boolean empty = origin.isEmpty();
        ConcurrentHashMap map = this.listeners;
        // An empty origin is never treated as registered, but it still reaches the bridge choice
        // below, where it gets no bridge and so returns null.
        boolean containsKey = (empty || !map.containsKey(origin) || map.get(origin) == null) ? false : true;
        if (containsKey) {
            return null;
        }
        boolean isFiam = "fiam".equals(origin);
        MeasurementSdk sdk = this.provider;
        Object bridge;
        if (isFiam) {
            bridge = new FiamListenerBridge(sdk, listener);
        } else if ("clx".equals(origin)) {
            bridge = new ClxListenerBridge(sdk, listener);
        } else {
            bridge = null;
        }
        if (bridge != null) {
            map.put(origin, bridge);
            return new ListenerHandle();
        }
        return null;
    }

    /**
     * Does no origin or name filtering, unlike the setter, and returns before the queued task
     * runs.
     */
    @Override
    public final void clearConditionalUserProperty(String name) {
        AnalyticsManager analytics = this.provider.manager;
        analytics.runAsync(new ClearConditionalUserPropertyTask(analytics, name, null, null));
    }

    /**
     * Synchronous read straight from the manager; the two null arguments are passed through
     * unchanged and includeAll is forwarded as given.
     */
    @Override
    public final Map<String, Object> getUserProperties(boolean includeAll) {
        return this.provider.manager.getUserProperties(null, null, includeAll);
    }

    /**
     * Drops the event silently at the first failing check: excluded origin, then disallowed
     * parameters, then disallowed event. Only an event that passes all three is queued, with true
     * as the last task argument.
     */
    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        boolean allowed = !AnalyticsRules.EXCLUDED_ORIGINS.contains(origin);
        if (!allowed) {
            return;
        }
        boolean paramsAllowed = AnalyticsRules.isAllowedParams(bundle, name);
        if (!paramsAllowed) {
            return;
        }
        boolean eventAllowed = AnalyticsRules.isAllowedEvent(origin, name, bundle);
        if (eventAllowed) {
            boolean isClx = "clx".equals(origin);
            // For origin "clx" and event "_ae", the flag "_r" = 1 is written into the caller's own
            // Bundle before queueing, so the caller sees that key afterwards.
            if (isClx && "_ae".equals(name)) {
                bundle.putLong("_r", 1L);
            }
            AnalyticsManager analytics = this.provider.manager;
            analytics.runAsync(new LogEventTask(analytics, origin, name, bundle, true));
        }
    }

    // Rethrows any throwable without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Validates the property in stages and queues a SetConditionalUserPropertyTask only when every
     * stage passes; any rejection returns silently, with no result or exception. Checked
     * exceptions from the body are rethrown unwrapped through rethrow.
     */
    @Override
    public final void setConditionalUserProperty(AnalyticsConnector.ConditionalUserProperty property) {
        try {
            RuleSet rules = AnalyticsRules.RULES;
            String origin = property.origin;
            boolean allowed = true;
            // A null or empty origin skips all work, so such a property is never stored.
            if (origin != null && !origin.isEmpty()) {
                Object value = property.value;
                if (value != null) {
                    // Copy the value through Java serialization; values that cannot be copied are rejected.
                    ObjectOutputStream objectOutput = null;
                    ObjectInputStream objectInput = null;
                    try {
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            objectOutput = new ObjectOutputStream(byteArrayOutputStream);
                            objectOutput.writeObject(value);
                            objectOutput.flush();
                            objectInput = new ObjectInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
                            value = objectInput.readObject();
                            objectOutput.close();
                            objectInput.close();
                        } catch (Throwable error) {
                            if (objectOutput != null) {
                                objectOutput.close();
                            }
                            if (objectInput != null) {
                                objectInput.close();
                            }
                            throw error;
                        }
                    } catch (IOException | ClassNotFoundException ignored) {
                        value = null;
                    }
                    // Reached with null either when copying failed or when deserialization itself
                    // produced null; in both cases the property is dropped.
                    if (value == null) {
                        return;
                    }
                }
                // Excluded origins fall through with nothing queued, as do names rejected below.
                boolean contains = AnalyticsRules.EXCLUDED_ORIGINS.contains(origin);
                if (!contains) {
                    String name = property.name;
                    boolean isCe1 = "_ce1".equals(name);
                    // Reserved names are tied to specific origins: "_ce1" and "_ce2" only from
                    // "fcm" or "frc", and "_ln" only from "fcm" or "fiam". For example, "_ln" from
                    // "frc" is rejected, and these three names bypass the block lists.
                    if (isCe1 || "_ce2".equals(name)) {
                        allowed = "fcm".equals(origin) || "frc".equals(origin);
                    } else if ("_ln".equals(name)) {
                        allowed = "fcm".equals(origin) || "fiam".equals(origin);
                    } else if (AnalyticsRules.BLOCKED_NAMES.contains(name)) {
                        allowed = false;
                    } else {
                        // Each entry is a regular expression matched against the whole name by
                        // String.matches; the first match rejects the name, and an empty list
                        // accepts it.
                        PatternList patterns = AnalyticsRules.BLOCKED_NAME_PATTERNS;
                        int patternCount = patterns.size;
                        int index = 0;
                        while (true) {
                            if (index >= patternCount) {
                                allowed = true;
                                break;
                            }
                            boolean matches = name.matches((String) patterns.get(index));
                            if (matches) {
                                allowed = false;
                                break;
                            }
                            index++;
                        }
                    }
                    if (allowed) {
                        String expiredName = property.expiredEventName;
                        // Each of the three optional follow-up events (expired, triggered, timed
                        // out) is validated only if its name is set, using the same parameter and
                        // event checks that logEvent uses; a single failure drops the whole
                        // property.
                        if (expiredName == null || (AnalyticsRules.isAllowedParams(property.expiredEventParams, expiredName) && AnalyticsRules.isAllowedEvent(origin, property.expiredEventName, property.expiredEventParams))) {
                            String triggeredName = property.triggeredEventName;
                            if (triggeredName == null || (AnalyticsRules.isAllowedParams(property.triggeredEventParams, triggeredName) && AnalyticsRules.isAllowedEvent(origin, property.triggeredEventName, property.triggeredEventParams))) {
                                String timedOutName = property.timedOutEventName;
                                if (timedOutName == null || (AnalyticsRules.isAllowedParams(property.timedOutEventParams, timedOutName) && AnalyticsRules.isAllowedEvent(origin, property.timedOutEventName, property.timedOutEventParams))) {
                                    // The keys written here are the same keys
                                    // getConditionalUserProperties reads back. Optional strings,
                                    // bundles and the value are written only when non-null, while
                                    // the timeout, time to live, both timestamps and the active
                                    // flag are always written.
                                    Bundle bundle = new Bundle();
                                    String propertyOrigin = property.origin;
                                    if (propertyOrigin != null) {
                                        bundle.putString("origin", propertyOrigin);
                                    }
                                    String propertyName = property.name;
                                    if (propertyName != null) {
                                        bundle.putString("name", propertyName);
                                    }
                                    Object propertyValue = property.value;
                                    if (propertyValue != null) {
                                        // BundleValues chooses how the value is stored, while the
                                        // reader looks for it under "value".
                                        BundleValues.putValue(bundle, propertyValue);
                                    }
                                    String triggerEventName = property.triggerEventName;
                                    if (triggerEventName != null) {
                                        bundle.putString("trigger_event_name", triggerEventName);
                                    }
                                    bundle.putLong("trigger_timeout", property.triggerTimeout);
                                    String timedOutEventName = property.timedOutEventName;
                                    if (timedOutEventName != null) {
                                        bundle.putString("timed_out_event_name", timedOutEventName);
                                    }
                                    Bundle timedOutEventParams = property.timedOutEventParams;
                                    if (timedOutEventParams != null) {
                                        bundle.putBundle("timed_out_event_params", timedOutEventParams);
                                    }
                                    String triggeredEventName = property.triggeredEventName;
                                    if (triggeredEventName != null) {
                                        bundle.putString("triggered_event_name", triggeredEventName);
                                    }
                                    Bundle triggeredEventParams = property.triggeredEventParams;
                                    if (triggeredEventParams != null) {
                                        bundle.putBundle("triggered_event_params", triggeredEventParams);
                                    }
                                    bundle.putLong("time_to_live", property.timeToLive);
                                    String expiredEventName = property.expiredEventName;
                                    if (expiredEventName != null) {
                                        bundle.putString("expired_event_name", expiredEventName);
                                    }
                                    Bundle expiredEventParams = property.expiredEventParams;
                                    if (expiredEventParams != null) {
                                        bundle.putBundle("expired_event_params", expiredEventParams);
                                    }
                                    bundle.putLong("creation_timestamp", property.creationTimestamp);
                                    bundle.putBoolean("active", property.active);
                                    bundle.putLong("triggered_timestamp", property.triggeredTimestamp);
                                    AnalyticsManager analytics = this.provider.manager;
                                    analytics.runAsync(new SetConditionalUserPropertyTask(analytics, bundle));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally; putting throw in front of the call only lets the
            // catch block end cleanly under Java's flow rules.
            throw rethrow(throwable);
        }
    }

    /**
     * Synchronous pass-through to the manager for the per-origin limit.
     */
    @Override
    public final int getMaxUserProperties(String origin) {
        return this.provider.manager.getMaxUserProperties(origin);
    }

    /**
     * Converts each stored Bundle from the manager back into a ConditionalUserProperty, passing ""
     * as the second argument. Origin and name are required, and checkNotNull fails on a bundle
     * that lacks either. Other fields fall back to null, 0 or false when absent, so a missing
     * "active" reads as inactive.
     */
    @Override
    public final ArrayList getConditionalUserProperties(String origin) {
        AnalyticsManager analytics = this.provider.manager;
        List conditionalUserProperties = analytics.getConditionalUserProperties(origin, "");
        // Presized to the source list, which the result matches one to one and in the same order.
        ArrayList result = new ArrayList(conditionalUserProperties.size());
        Iterator it = conditionalUserProperties.iterator();
        while (it.hasNext()) {
            Bundle bundle = (Bundle) it.next();
            RuleSet rules = AnalyticsRules.RULES;
            Checks.checkNotNull(bundle);
            AnalyticsConnector.ConditionalUserProperty property = new AnalyticsConnector.ConditionalUserProperty();
            Class stringClass = String.class;
            String propertyOrigin = (String) BundleValues.getValue(bundle, "origin", stringClass, null);
            Checks.checkNotNull(propertyOrigin);
            property.origin = propertyOrigin;
            String propertyName = (String) BundleValues.getValue(bundle, "name", stringClass, null);
            Checks.checkNotNull(propertyName);
            property.name = propertyName;
            property.value = BundleValues.getValue(bundle, "value", Object.class, null);
            property.triggerEventName = (String) BundleValues.getValue(bundle, "trigger_event_name", stringClass, null);
            Class longClass = Long.class;
            Long zero = 0L;
            property.triggerTimeout = (Long) BundleValues.getValue(bundle, "trigger_timeout", longClass, zero);
            property.timedOutEventName = (String) BundleValues.getValue(bundle, "timed_out_event_name", stringClass, null);
            property.timedOutEventParams = (Bundle) BundleValues.getValue(bundle, "timed_out_event_params", Bundle.class, null);
            property.triggeredEventName = (String) BundleValues.getValue(bundle, "triggered_event_name", stringClass, null);
            property.triggeredEventParams = (Bundle) BundleValues.getValue(bundle, "triggered_event_params", Bundle.class, null);
            property.timeToLive = (Long) BundleValues.getValue(bundle, "time_to_live", longClass, zero);
            property.expiredEventName = (String) BundleValues.getValue(bundle, "expired_event_name", stringClass, null);
            property.expiredEventParams = (Bundle) BundleValues.getValue(bundle, "expired_event_params", Bundle.class, null);
            property.active = ((Boolean) BundleValues.getValue(bundle, "active", Boolean.class, false)).booleanValue();
            property.creationTimestamp = ((Long) BundleValues.getValue(bundle, "creation_timestamp", longClass, zero)).longValue();
            property.triggeredTimestamp = ((Long) BundleValues.getValue(bundle, "triggered_timestamp", longClass, zero)).longValue();
            result.add(property);
        }
        return result;
    }
}
