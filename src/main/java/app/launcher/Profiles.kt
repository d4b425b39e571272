package app.launcher

/** The user profiles; ValueHolder3 and ValueHolder4 hold a profile's key, whose members no caller uses. */
class Profiles {
    class ProfileKey
}
