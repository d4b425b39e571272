/*
 * Routes function-call expression values to converters keyed by the decimal text of each
 * function's numeric code, and uses a general evaluator for names no converter claims. The
 * constructor fills the map from seven built-in converter groups before any call to convert.
 * convert then looks up the call's name and hands that name, the context and the argument list to
 * the chosen converter.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ConverterRegistry {
    public final FunctionCallEvaluator fallbackConverter;
    /**
     * Maps a code string such as "17" to the converter that declared it; the map is raw and its
     * values are cast back on lookup.
     */
    public final HashMap converters = new HashMap();

    public ConverterRegistry() {
        this.fallbackConverter = new FunctionCallEvaluator();

        FunctionConverter[] converters = {
                new PrimaryFunctions(),
                new SecondaryFunctions(),
                new TertiaryFunctions(),
                new QuaternaryFunctions(),
                new QuinaryFunctions(),
                new SenaryFunctions(),
                new SeptenaryFunctions()
        };

        // A code declared by two groups ends up with the group registered later, because put
        // overwrites the earlier entry.
        for (FunctionConverter converter : converters) {
            register(converter);
        }
    }

    public final void register(final FunctionConverter converter) {
        Iterator it = ((ArrayList)converter.keys).iterator();
        while (it.hasNext()) {
            FunctionKey functionKey = (FunctionKey) it.next();
            // Code 17 becomes the key "17", which must equal FunctionCallValue.name for convert to
            // find this converter.
            String typeName = Integer.valueOf(functionKey.code).toString();
            converters.put(typeName, converter);
        }
    }

    public final ExprValue convert(EvalContext context, ExprValue value) {
        ParamChecks.requireNonNull(context);
        if (value instanceof FunctionCallValue) {
            FunctionCallValue functionCall = (FunctionCallValue) value;
            ArrayList args = functionCall.args;
            String fnName = functionCall.name;
            
            FunctionConverter converter;
            HashMap map = this.converters;
            if (map.containsKey(fnName)) {
                converter = (FunctionConverter) map.get(fnName);
            } else {
                converter = this.fallbackConverter;
            }
            
            return converter.convert(fnName, context, args);
        }
        // Values that are not function calls pass through unchanged.
        return value;
    }
}
