/*
 * Immutable value made of four booleans plus a derived first-or-third flag, with equality and
 * hashing based on the four inputs.
 */
package app.launcher;

public final class FlagSet
{
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean firstOrThirdFlag;

    public FlagSet(boolean firstFlag,
                   boolean secondFlag,
                   boolean thirdFlag,
                   boolean fourthFlag)
    {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        // This flag is derived once here. equals and hashCode leave it out because it follows from
        // the first and third flags.
        firstOrThirdFlag = firstFlag || thirdFlag;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj) return true;
        if(!(obj instanceof FlagSet)) return false;
        FlagSet e = (FlagSet)obj;
        return firstFlag == e.firstFlag
                && secondFlag == e.secondFlag
                && thirdFlag == e.thirdFlag
                && fourthFlag == e.fourthFlag;
    }

    @Override
    public final int hashCode()
    {
        var result = 0;
        // Each flag adds 1 or 0 in a base-31 fold. With all four flags true the result is
        // 31³+31²+31+1 = 30784.
        result = 31 * result + (firstFlag ? 1 : 0);
        result = 31 * result + (secondFlag ? 1 : 0);
        result = 31 * result + (thirdFlag ? 1 : 0);
        result = 31 * result + (fourthFlag ? 1 : 0);
        return result;
    }

    @Override
    public final String toString()
    {
        // The labels do not follow field order: 1= prints secondFlag and 2= prints firstFlag. For
        // example, FlagSet(true,false,false,false) prints E(1=false, 2=true, 3=false, 4=false, ).
        return "E(1=" + secondFlag + ", 2=" + firstFlag + ", " + "3=" + thirdFlag + ", 4=" + fourthFlag + ", )";
    }
}
