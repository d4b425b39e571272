/*
 * Reads one JSON element by peeking at the next token code. Codes 1 and 0 are read as primitives,
 * with isString true and false respectively. Code 6 goes to readNested with the deep-recursive
 * scope, code 8 goes to readObject, and any other code fails with the lexer.
 */
package app.launcher

class ReadTreeCoroutine(private val jsonReader: JsonTreeReader) :
    suspend (DeepRecursiveScope<Unit, JsonElement>, Unit) -> JsonElement {
    /**
     * Replaced on every invoke; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: DeepRecursiveScope<Unit, JsonElement>

    override suspend operator fun invoke(scope: DeepRecursiveScope<Unit, JsonElement>, unit: Unit): JsonElement {
        this.scope = scope

        // dispatch on the class of the next token
        val tc = jsonReader.lexer.peekNextToken().toInt()
        return when {
            tc == 1 -> jsonReader.readPrimitive(isString = true)
            tc == 0 -> jsonReader.readPrimitive(isString = false)
            tc == 6 -> {
                // readNested is suspending, it can be just tailcalled
                jsonReader.readNested(scope)
            }
            tc == 8 -> {
                jsonReader.readObject()
            }
            else -> {
                fail(
                    jsonReader.lexer,
                    "Can't begin reading element, unexpected token"
                )
            }
        }
    }
}
