/*
 * Holds the outcome of one HTTP request: the status, a body, and an optional error and error body.
 * Equality and hashing compare all four fields.
 */
package easy.launcher

public class HttpResponse(
    public val error: Throwable?,
    public val errorBody: String?,
    public val status: Int,
    public val body: Any?,
) {
    public override fun toString(): String =
        "HttpResponse(status=$status, body=$body, errorBody=$errorBody, error=$error)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpResponse) return false

        if (status != other.status) return false
        if (body != other.body) return false
        if (errorBody != other.errorBody) return false
        if (error != other.error) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = status.hashCode()
        // Kotlin's Any?.hashCode() returns 0 for a null body, so a null body does not throw here.
        result = 31 * result + body.hashCode()
        result = 31 * result + (errorBody?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
