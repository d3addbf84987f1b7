package easy.launcher

/**
 * No-argument lambdas that capture nothing, told apart by index. 2 is DialogHost's dismiss
 * request: it does nothing, so back and taps outside leave the dialog open, and only the dialog's
 * own buttons close it.
 */
class IndexedNoArgLambda(val index: Int) : () -> Unit {
    override fun invoke() {}
}
