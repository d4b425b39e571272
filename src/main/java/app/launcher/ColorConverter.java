package app.launcher;

/** Makes the map that colour conversions are cached in (ColorSpaces). */
public interface ColorConverter {
    Object newMap();
}
