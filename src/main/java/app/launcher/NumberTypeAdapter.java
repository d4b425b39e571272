/*
 * Reads JSON numbers for Gson using a pluggable number strategy. The static block builds a single
 * adapter with the lazily parsed policy and wraps it in the shared factory. read either parses a
 * number, consumes a JSON null, or rejects the token.
 */
package app.launcher;

import com.google.gson.JsonSyntaxException;

public final class NumberTypeAdapter extends TypeAdapter {
    public static final NumberAdapterFactory factory;
    public final ToNumberStrategy policy;

    static {
        ToNumberPolicy policy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        NumberTypeAdapter adapter = new NumberTypeAdapter(policy);
        factory = new NumberAdapterFactory(adapter);
    }

    public NumberTypeAdapter(ToNumberPolicy policy) {
        this.policy = policy;
    }

    @Override
    public final Object read(JsonReader reader) {
        int token = reader.peek();
        // The raw peek value is mapped to a category, and the category decides the branch.
        int category = IconIndexKt.tokenCategory(token);
        Number number;
        // Categories 5 and 6 go to the policy, and category 8 is read as null. Any other category
        // throws, with the token's name in the message.
        if (category != 5 && category != 6) {
            if (category != 8) {
                throw new JsonSyntaxException("Expecting number, got: ".concat(LogMessages.tokenName(token)));
            }
            // The null token must be consumed so the reader moves past it before null is returned.
            reader.nextNull();
            number = null;
        } else {
            number = policy.readNumber(reader);
        }
        return number;
    }
}
