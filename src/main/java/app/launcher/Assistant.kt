package app.launcher

/**
 * The Icon Assistant's answer from the backend: for the icon pack [packName], the name of the pack
 * drawable that fits each app ([icons]: app package name -> drawable name in the pack).
 */
class Assistant(val packName: String, val icons: Map<String, String>)
