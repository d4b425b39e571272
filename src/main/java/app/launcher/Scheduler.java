/*
 * Groups unrelated static helpers behind one singleton that also serves as a Supplier. They cover
 * moving the work database files into the no-backup directory, building database objects, array
 * reduce and filter for a script evaluator, bit iteration, hash mixing, and serializer lookup.
 * They share no mutable state, only the constant marker objects and INSTANCE.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.encoding.Encoder;

public final class Scheduler implements Supplier {
    /**
     * Named marker instances, each created once and shared through these static fields.
     */
    public static final RemoveAction EMPTY = new RemoveAction("EMPTY");
    public static final RemoveAction OFFER_SUCCESS = new RemoveAction("OFFER_SUCCESS");
    public static final RemoveAction OFFER_FAILED = new RemoveAction("OFFER_FAILED");
    public static final RemoveAction POLL_FAILED = new RemoveAction("POLL_FAILED");
    public static final RemoveAction ENQUEUE_FAILED = new RemoveAction("ENQUEUE_FAILED");
    public static final RemoveAction ON_CLOSE_HANDLER_INVOKED = new RemoveAction("ON_CLOSE_HANDLER_INVOKED");
    public static final Scheduler INSTANCE = new Scheduler();

    /**
     * Moves the main work database file and each file formed by adding a suffix from
     * DbFileSuffixes to its name. Each file goes from the default database directory to the same
     * name under the no-backup directory. It does nothing below API 23 or when the main file is
     * absent.
     */
    public static final void migrateWorkDatabase(Context context) {
        Map migrationPaths;
        File targetPath;
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        if (Build.VERSION.SDK_INT < 23 || !databasePath.exists()) {
            return;
        }
        LogTag logTag = LogTag.getInstance();
        String[] suffixes = DbFileSuffixes.SUFFIXES;
        logTag.getClass();
        if (Build.VERSION.SDK_INT >= 23) {
            File defaultPath = context.getDatabasePath("androidx.work.workdb");
            // Inside this branch the SDK is at least 23, so the no-backup target is the one
            // chosen.
            if (Build.VERSION.SDK_INT < 23) {
                targetPath = context.getDatabasePath("androidx.work.workdb");
            } else {
                targetPath = new File(NoBackupDirProvider.INSTANCE.getNoBackupDirectory(context), "androidx.work.workdb");
            }
            String[] fileSuffixes = DbFileSuffixes.SUFFIXES;
            // The map capacity is raised to at least 16 whatever the suffix count.
            int capacityFor = MapCapacity.capacityFor(fileSuffixes.length);
            if (capacityFor < 16) {
                capacityFor = 16;
            }
            LinkedHashMap suffixedPaths = new LinkedHashMap(capacityFor);
            for (String str : fileSuffixes) {
                // For a suffix s, defaultPath+s maps to targetPath+s, so companion files keep
                // their names in the new directory.
                suffixedPaths.put(new File(defaultPath.getPath() + str), new File(targetPath.getPath() + str));
            }
            if (suffixedPaths.isEmpty()) {
                migrationPaths = Collections.singletonMap(defaultPath, targetPath);
            } else {
                // LinkedHashMap keeps insertion order, so the suffixed companions are moved before
                // the main file, which is added last.
                migrationPaths = new LinkedHashMap(suffixedPaths);
                migrationPaths.put(defaultPath, targetPath);
            }
        } else {
            migrationPaths = EmptyMap.INSTANCE;
        }
        for (Map.Entry entry : (Set<Map.Entry>) migrationPaths.entrySet()) {
            File source = (File) entry.getKey();
            File target = (File) entry.getValue();
            // Sources that do not exist are skipped, so running this again after a move does
            // nothing for those entries.
            if (source.exists()) {
                if (target.exists()) {
                    LogTag logger = LogTag.getInstance();
                    String[] fileSuffixes = DbFileSuffixes.SUFFIXES;
                    target.toString();
                    logger.getClass();
                }
                // renameTo returns false on failure. The loop goes on either way, leaving that
                // file where it was. An existing target is not deleted first.
                if (source.renameTo(target)) {
                    source.toString();
                    target.toString();
                } else {
                    source.toString();
                    target.toString();
                }
                LogTag logger = LogTag.getInstance();
                String[] fileSuffixes = DbFileSuffixes.SUFFIXES;
                logger.getClass();
            }
        }
    }

    /**
     * Assembles an AppDatabase from the builder's context, config and executor. Two suppliers
     * bound to the builder and the shared NewInstanceFactory are each wrapped in a LazyCache.
     */
    public static final AppDatabase create(Context context) {
        ImageContext.Builder builder = new ImageContext.Builder(context);
        return new AppDatabase(builder.context, builder.config, new LazyCache(new ContextSupplier(builder)), new LazyCache(new DatabaseSupplier(builder)), new LazyCache(NewInstanceFactory.instance), new Serializer(), builder.executor);
    }

    /**
     * Grows a value that is null, a single element or an ArrayList. For example, null with a gives
     * a; a with b gives the list [a, b], created with capacity 4; [a, b] with c appends to that
     * same list.
     */
    public static final Object appendItem(Object key, ListElement element) {
        if (key == null) {
            key = element;
        } else if (key instanceof ArrayList) {
            ((ArrayList) key).add(element);
        } else {
            ArrayList list = new ArrayList(4);
            list.add(key);
            list.add(element);
            key = list;
        }
        return key;
    }

    public static final Drawable getDrawableOrThrow(Context context, int i) {
        Drawable drawable = LauncherCompatImpl.getDrawable(context, i);
        if (drawable != null) {
            return drawable;
        }
        // A null drawable means the ID could not be resolved, and the message includes the ID.
        throw new IllegalStateException(ObjectChecks.formatMessage("Invalid resource ID: ", i).toString());
    }

    public static final void addSuppressedIfDistinct(Throwable exception, Throwable suppressed) {
        // Throwable.addSuppressed rejects an exception suppressing itself, so the identity check
        // skips that case.
        if (exception != suppressed) {
            ThrowableSupport.INSTANCE.addSuppressed(exception, suppressed);
        }
    }

    /**
     * Folds the array with a script callback, taking 1 or 2 arguments: the callback and an
     * optional initial value. With no initial value the first visited element seeds the
     * accumulator, and an empty array is rejected.
     */
    public static Value reduceIndexed(ValueArray valueArray, Evaluator evaluator, ArrayList args, boolean fromStart) {
        ArgumentChecks.requireAtLeast("reduce", 1, args);
        ArgumentChecks.requireAtMost("reduce", 2, args);
        Value callback = evaluator.evaluate((Value) args.get(0));
        if (!(callback instanceof MethodValue)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        Value accumulator;
        if (args.size() == 2) {
            accumulator = evaluator.evaluate((Value) args.get(1));
            if (accumulator instanceof ErrorValue) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            if (valueArray.size() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            accumulator = null;
        }
        MethodValue method = (MethodValue) callback;
        int size = valueArray.size();
        // Walk forwards from the first element or backwards from the last one
        int index = fromStart ? 0 : size - 1;
        // For size 3 going backwards: index starts at 2, end is 0 and step is -1. Without an
        // initial value, element 2 seeds the accumulator and the walk continues from index 1.
        int end = fromStart ? size - 1 : 0;
        int step = fromStart ? 1 : -1;
        if (accumulator == null) {
            accumulator = valueArray.get(index);
            index += step;
        }
        // (end - index) * step stays non-negative while index has not passed end in either
        // direction. For size 1 with no initial value, the seed moves index past end and the
        // callback is never called.
        for (; (end - index) * step >= 0; index += step) {
            // Indices with no element are skipped, so gaps in the array do not reach the callback.
            if (valueArray.contains(index)) {
                // The callback gets the accumulator, the current element, its index as a number
                // and the whole array.
                accumulator = method.invoke(evaluator, Arrays.asList(new Value[]{accumulator, valueArray.get(index), new NumberValue((double) index), valueArray}));
                if (accumulator instanceof ErrorValue) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return accumulator;
    }

    /**
     * Calls the function with the element, its index and the array for each present index. It
     * stops at the first outcome equal to stopWhen, keeping only the results gathered before it.
     * When keepWhen is null or matches, the outcome, not the element, is stored at that same
     * index.
     */
    public static ValueArray filterIndexed(ValueArray valueArray, Evaluator evaluator, ScriptFunction function, Boolean stopWhen, Boolean keepWhen) {
        ValueArray filtered = new ValueArray();
        Iterator<Integer> it = valueArray.iterator();
        while (it.hasNext()) {
            int intValue = it.next().intValue();
            if (valueArray.contains(intValue)) {
                Value outcome = function.call(evaluator, Arrays.asList(new Value[]{valueArray.get(intValue), new NumberValue((double) intValue), valueArray}));
                if (outcome.toBoolean().equals(stopWhen)) {
                    return filtered;
                }
                if (keepWhen == null || outcome.toBoolean().equals(keepWhen)) {
                    filtered.put(intValue, outcome);
                }
            }
        }
        return filtered;
    }

    public static final ShortcutDatabase.Builder databaseBuilder(Context context, Class cls, String name) {
        // Null or empty names are rejected before a builder is made.
        if (!(!StringUtils.isNullOrEmpty(name))) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
        }
        return new ShortcutDatabase.Builder(context, cls, name);
    }

    /**
     * Calls the transformer with each set bit, lowest first, as its own value. For bits 10 it
     * passes 2, then 8, and stops at 16 because 16 exceeds 10. For a negative bits the first bit
     * already exceeds it, so nothing is passed.
     */
    public static final void forEachSetBit(long bits, Transformer transformer) {
        for (int i = 0; i < 64; i++) {
            long bit = 1L << i;
            if (bit > bits) {
                return;
            }
            if ((bit & bits) == bit) {
                transformer.accept(bit);
            }
        }
    }

    // Murmur3 32-bit mixing step
    public static int mixHash(int i) {
        // Multiplies, rotates left by 15 and multiplies again, all with wrapping 32-bit int
        // arithmetic.
        return (int) ((((int) Integer.rotateLeft((int) (i * (-862048943)), 15)) * 461845907) & (-1));
    }

    public static final ValueSerializer encodeValue(SerializerHolder serializerHolder, Encoder encoder, Object obj) {
        // Looks up a polymorphic serializer for the runtime class of obj in the encoder's module,
        // under the holder's descriptor.
        ValueSerializer serializer = (ValueSerializer) encoder.getSerializersModule().getPolymorphic(serializerHolder.getDescriptor(), obj);
        if (serializer != null) {
            return serializer;
        }
        KeyedMatcher descriptor = serializerHolder.getDescriptor();
        KClass classKey = Reflection.getOrCreateKotlinClass(obj.getClass());
        String className = classKey.getSimpleName();
        // Falls back to the KClass string when the class has no simple name.
        if (className == null) {
            className = String.valueOf(classKey);
        }
        BuildersKt.throwMissing(className, descriptor);
        // If throwMissing returns, throw null raises a NullPointerException, so this path never
        // yields a serializer.
        throw null;
    }

    @Override // app.launcher.Supplier
    public Object get() {
        List list = ItemLists.items;
        // Supplies whatever offerFailed returns on the registry's current object.
        return Registry.INSTANCE.get().offerFailed();
    }
}
