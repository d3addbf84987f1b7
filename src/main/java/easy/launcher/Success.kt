/*
 * Wraps one result value as a UiResult; equality, hash and text all follow data, and a null data
 * hashes to 0.
 */
package easy.launcher

class Success(
    val data: Any?
) : UiResult<Any?> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success) return false

        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }

}
