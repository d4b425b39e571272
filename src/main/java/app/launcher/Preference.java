/*
 * Pairs a string key with an optional Long value and gives the pair value-based equality, hashing
 * and a readable text form. Both fields take part in equality.
 */
package app.launcher;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Preference)) {
            return false;
        }
        Preference other = (Preference) o;
        String otherKey = other.key;
        // Equality.areEqual is used for the key and the value, so a null on either side is
        // compared without dereferencing it.
        if (!Equality.areEqual(key, otherKey)) {
            return false;
        }
        if (!Equality.areEqual(value,
                other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built as key hash times 31 plus the value hash. For example, a null value adds 0, so the
        // result is just key.hashCode() * 31.
        int hash = key.hashCode() * 31;
        Long current = value;
        return hash + (current == null ? 0 : current.hashCode());
    }

    @Override
    public final String toString() {
        return "Preference(key=" + key + ", value=" + value + ")";
    }
}
