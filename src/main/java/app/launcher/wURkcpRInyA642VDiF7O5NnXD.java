package app.launcher;

/** A flag supplier under the name InstanceProvider2 implements: the method hands out the flag's value. */
public interface wURkcpRInyA642VDiF7O5NnXD {
    Object RUFhn871Yf1Lwly();
}
