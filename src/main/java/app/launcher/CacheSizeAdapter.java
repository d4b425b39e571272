/*
 * Describes how a cache-statistics object is serialized. The static block builds two field
 * descriptors, and write then emits their values as longs. Each descriptor carries an unmodifiable
 * map from CacheEntry.class to its own SdkAdapter, numbered 1 and 2.
 */
package app.launcher;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CacheSizeAdapter implements FieldWriter {
  public static final CacheSizeAdapter INSTANCE = new CacheSizeAdapter();
  public static final FieldInfo currentSizeField;
  public static final FieldInfo maxSizeField;

  static {
    SdkAdapter sdkAdapter = new SdkAdapter(1);
    HashMap typeMap = new HashMap();
    typeMap.put(CacheEntry.class, sdkAdapter);

    Map map = Collections.unmodifiableMap(new HashMap(typeMap));
    FieldInfo field = new FieldInfo("currentCacheSizeBytes", map);
    currentSizeField = field;

    SdkAdapter sdkAdapter2 = new SdkAdapter(2);
    HashMap typeMap2 = new HashMap();
    typeMap2.put(CacheEntry.class, sdkAdapter2);

    Map map2 = Collections.unmodifiableMap(new HashMap(typeMap2));
    FieldInfo field2 = new FieldInfo("maxCacheSizeBytes", map2);
    maxSizeField = field2;
  }

  @Override
  public void write(Object o, Object o1) throws IOException {
    CacheStats model = (CacheStats) o;
    Output output = (Output) o1;
    long currentSize = model.currentSize;
    output.writeLong(currentSizeField, currentSize);
    long maxSize = model.maxSize;
    output.writeLong(maxSizeField, maxSize);
  }
}
