/*
 * Immutable token with its expiration and creation timestamps, compared by value against any
 * AbstractTokenResult through that object's getters.
 */
package app.launcher;

public final class TokenResult extends AbstractTokenResult
{
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public TokenResult(String token,
                       long tokenExpirationTimestamp,
                       long tokenCreationTimestamp)
    {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this) return true;
        // Equality accepts any AbstractTokenResult, not only this class, so the comparison goes
        // through the getters. A null token makes the equals call throw.
        if(!(obj instanceof AbstractTokenResult)) return false;
        AbstractTokenResult r = (AbstractTokenResult)obj;
        return token.equals(r.getToken())
                && tokenExpirationTimestamp == r.getTokenExpirationTimestamp()
                && tokenCreationTimestamp == r.getTokenCreationTimestamp();
    }

    @Override
    public final int hashCode()
    {
        // Folds the token's hash with each timestamp, using the multiplier 1000003. Each timestamp
        // is reduced to an int by XORing its high and low 32 bits, so a timestamp of 1 contributes
        // (int)(0 ^ 1) = 1.
        return (((((token.hashCode() ^ 1000003) * 1000003) ^
                ((int)(tokenExpirationTimestamp >>> 32 ^ tokenExpirationTimestamp)))
                * 1000003) ^
                ((int)(tokenCreationTimestamp >>> 32 ^ tokenCreationTimestamp)));
    }

    @Override
    public final long getTokenExpirationTimestamp()
    {
        return tokenExpirationTimestamp;
    }

    @Override
    public final long getTokenCreationTimestamp()
    {
        return tokenCreationTimestamp;
    }

    @Override
    public final String getToken()
    {
        return token;
    }

    @Override
    public final String toString()
    {
        return "InstallationTokenResult{" +
                "token=" + token + ", " +
                "tokenExpirationTimestamp=" + tokenExpirationTimestamp + ", " +
                "tokenCreationTimestamp=" + tokenCreationTimestamp + "}";
    }
}
