/*
 * AutoValue generates the concrete subclass that stores and returns this set.
 */
package app.launcher;

import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue
public abstract class StringSetHolder {
    public abstract Set<String> getValues();
}
